package com.madhouse.android.ads;

/**
 * Stand-in for the SmartMad SDK's listener.
 */
public interface AdListener {
	void onAdEvent(AdView view, int event);

	void onAdFullScreenStatus(boolean fullScreen);
}
