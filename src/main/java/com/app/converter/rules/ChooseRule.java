/*
 * Maps a category number from 2 to 12 to one rule class and returns the unit table that class's
 * getter builds.
 */
package com.app.converter.rules;

import java.util.HashMap;

public class ChooseRule {
	private HashMap<String,String[]> hp;
	public HashMap<String,String[]> getRule(int pid){
		// For any other pid no case matches and hp keeps its earlier value: null on the first
		// call, otherwise the table this instance returned last.
		switch(pid){
			case 2:
				Length len = new Length();
				hp =len.getLength();	
				break;
			case 3:
				Volume vol =new Volume();
				hp =vol.getVolume();
				break;
			case 4:
				Weight wei = new Weight();
				hp = wei.getWeight();
				break;
			case 5:
				Speed sp = new Speed();
				hp = sp.getSpeed();
				break;
			case 6:
				Energy eng = new Energy();
				hp = eng.getEnergy();
				break;
			case 7:
				Power pow = new Power();
				hp = pow.getPower();
				break;
			case 8:
				Area area = new Area();
				hp = area.getArea();
				break;
			case 9:
				Pressure press = new Pressure();
				hp = press.getPressure();
				break;
			case 10:
				Radiation rad = new Radiation();
				hp = rad.getRadiation();
				break;
			case 11:
				Resistance res = new Resistance();
				hp = res.getResistance();
				break;
			case 12:
				Force force = new Force();
				hp = force.getForce();
				break;			
		}
		return hp;
	}
	
}
