package com.tencent.mobwin;

import android.app.Activity;

import standin.StandInAdView;

/**
 * Stand-in for the MobWin banner view: a placeholder that reports a received ad once it has a
 * listener.
 */
public class AdView extends StandInAdView {
	private AdListener listener;

	/**
	 * appId, channel and keywords are ignored; no ad is requested with them.
	 */
	public AdView(Activity activity, String appId, String channel, String keywords) {
		super(activity, "MobWin", 0xFF6A1B9A);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
		answer(new Runnable() {
			public void run() {
				if (AdView.this.listener != null) {
					AdView.this.listener.onReceiveAd();
				}
			}
		});
	}
}
