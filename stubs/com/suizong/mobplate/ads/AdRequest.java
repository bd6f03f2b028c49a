package com.suizong.mobplate.ads;

/**
 * Stand-in for the MobPlate SDK's request; test mode changes nothing here.
 */
public class AdRequest {
	public void setTesting(boolean testing) {
	}
}
