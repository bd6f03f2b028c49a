package com.inmobi.androidsdk;

import android.app.Activity;

import standin.StandInAdView;

/**
 * Stand-in for the InMobi banner view: a placeholder that reports a received ad for each load.
 */
public class IMAdView extends StandInAdView {
	private IMAdListener listener;

	/**
	 * adSize and appId are ignored; every size gets the same 320x50 placeholder.
	 */
	public IMAdView(Activity activity, int adSize, String appId) {
		super(activity, "InMobi", 0xFF1565C0);
	}

	public void setIMAdListener(IMAdListener listener) {
		this.listener = listener;
	}

	public void setIMAdRequest(IMAdRequest request) {
	}

	public void loadNewAd() {
		answer(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdRequestCompleted(IMAdView.this);
				}
			}
		});
	}
}
