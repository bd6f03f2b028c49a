package com.suizong.mobplate.ads;

/**
 * Stand-in for the MobPlate SDK's banner sizes.
 */
public enum AdSize {
	BANNER, PAD_LEADERBOARD, PAD_BANNER, PAD_RECT
}
