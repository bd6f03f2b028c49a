package com.suizong.mobplate.ads;

/**
 * Stand-in for the MobPlate SDK's ad.
 */
public interface Ad {
}
