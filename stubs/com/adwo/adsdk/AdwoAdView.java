package com.adwo.adsdk;

import android.app.Activity;

import standin.StandInAdView;

/**
 * Stand-in for the Adwo banner view: a placeholder that reports a received ad once it has a
 * listener.
 */
public class AdwoAdView extends StandInAdView {
	private AdListener listener;

	/**
	 * pid, testMode and refreshInterval are ignored, and nothing is fetched or refreshed by them.
	 */
	public AdwoAdView(Activity activity, String pid, boolean testMode, int refreshInterval) {
		super(activity, "Adwo", 0xFF2E7D32);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
		answer(new Runnable() {
			public void run() {
				if (AdwoAdView.this.listener != null) {
					AdwoAdView.this.listener.onReceiveAd(AdwoAdView.this);
				}
			}
		});
	}
}
