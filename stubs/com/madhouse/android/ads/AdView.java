package com.madhouse.android.ads;

import android.app.Activity;
import android.util.AttributeSet;

import standin.StandInAdView;

/**
 * Stand-in for the SmartMad banner view: a placeholder that reports a received ad (event 1) once
 * it has a listener.
 */
public class AdView extends StandInAdView {
	private AdListener listener;

	/**
	 * Only activity is used; every other argument, ad size included, is ignored.
	 */
	public AdView(Activity activity, AttributeSet attrs, int defStyle, String adSpaceId,
			int refreshInterval, int adSize, int animation, boolean testMode) {
		super(activity, "SmartMad", 0xFFEF6C00);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
		answer(new Runnable() {
			public void run() {
				if (AdView.this.listener != null) {
					AdView.this.listener.onAdEvent(AdView.this, 1);
				}
			}
		});
	}
}
