package com.inmobi.androidsdk;

/**
 * Stand-in for the InMobi SDK's listener.
 */
public interface IMAdListener {
	void onAdRequestCompleted(IMAdView view);

	void onAdRequestFailed(IMAdView view, IMAdRequest.ErrorCode errorCode);

	void onDismissAdScreen(IMAdView view);

	void onLeaveApplication(IMAdView view);

	void onShowAdScreen(IMAdView view);
}
