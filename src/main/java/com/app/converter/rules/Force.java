/*
 * Force units keyed by symbol, with N at 1. Field 1 times field 3 is close to 1, as with 9.80665
 * and 0.102 for kgf.
 */
package com.app.converter.rules;

import java.util.HashMap;

public class Force {
	private String[] info1 = {"N","1","1","1","1"};
	private String[] info2 = {"dyn","0.00001","1","100000","1"};
	private String[] info3 = {"kgf","9.80665","1","0.102","1"};
	private String[] info4 = {"lbf","4.448","1","0.2248","1"};
	private String[] info5 = {"pdl","0.138225","1","7.233","1"};
	/**
	 * Shared by all instances and replaced on each getForce call.
	 */
	private static HashMap<String,String[]> hmap;
	public HashMap<String,String[]> getForce(){
		hmap = new HashMap<String,String[]>();
		hmap.put("N", info1);
		hmap.put("dyn", info2);
		hmap.put("kgf", info3);
		hmap.put("lbf", info4);
		hmap.put("pdl", info5);
		return hmap;
	}
}
