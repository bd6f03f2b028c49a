package com.suizong.mobplate.ads;

/**
 * Stand-in for the MobPlate SDK's request error.
 */
public class AdRequestError {
}
