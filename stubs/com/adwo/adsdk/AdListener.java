package com.adwo.adsdk;

/**
 * Stand-in for the Adwo SDK's listener.
 */
public interface AdListener {
	void onReceiveAd(AdwoAdView view);

	void onFailedToReceiveAd(AdwoAdView view);

	void onFailedToReceiveAd(AdwoAdView view, ErrorCode errorCode);

	void onFailedToReceiveRefreshedAd(AdwoAdView view);
}
