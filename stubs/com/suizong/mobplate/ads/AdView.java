package com.suizong.mobplate.ads;

import android.app.Activity;

import standin.StandInAdView;

/**
 * Stand-in for the MobPlate banner view: a placeholder that reports a received ad for each load.
 */
public class AdView extends StandInAdView implements Ad {
	private AdListener listener;

	/**
	 * adSize and publisherId are ignored; all four sizes get one 320x50 placeholder.
	 */
	public AdView(Activity activity, AdSize adSize, String publisherId) {
		super(activity, "MobPlate", 0xFF00838F);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		answer(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onReceiveAd(AdView.this);
				}
			}
		});
	}

	public void destroy() {
		removeAllViews();
	}
}
