package com.suizong.mobplate.ads;

/**
 * Stand-in for the MobPlate SDK's listener.
 */
public interface AdListener {
	void onFailedToReceiveAd(Ad ad, AdRequestError error);

	void onReceiveAd(Ad ad);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
