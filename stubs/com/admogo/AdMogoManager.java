package com.admogo;

/**
 * Stand-in for the AdMogo ad service's manager; no AdMogo ad is shown, so there is nothing to
 * release.
 */
public class AdMogoManager {
	public static void clear() {
	}
}
