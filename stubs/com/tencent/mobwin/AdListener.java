package com.tencent.mobwin;

/**
 * Stand-in for the MobWin SDK's listener.
 */
public interface AdListener {
	void onAdClick();

	void onReceiveAd();

	void onReceiveFailed(int errorId);
}
