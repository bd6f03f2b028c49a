/*
 * Wraps the MobWin SDK as an AdSageAdapter. For non-fullscreen layouts, handle builds an AdView
 * from ration.key, registers this adapter as its listener and starts the request timer, with no
 * size mapping and no test flag. Received and failed callbacks go to onAdapterReceiveAd and
 * onAdapterFailedToReceiveAd, and an ad click counts as a present-screen event. willDestroy
 * detaches the listener.
 */
package appfactory.cn.adapters;

import android.app.Activity;

import appfactory.cn.adplatform.AdSageLayout;
import appfactory.cn.adplatform.AdSageSize;
import appfactory.cn.obj.AdSageRation;
import appfactory.cn.util.AdSageLog;

import com.tencent.mobwin.AdListener;
import com.tencent.mobwin.AdView;

public class AdSageAdapterMobWin extends AdSageAdapter implements AdListener {

	public AdSageAdapterMobWin(AdSageLayout adLayout, AdSageRation inRation, String token) {
		super(adLayout, inRation, token);
	}
	
	@Override
	protected void handle() throws Exception {
		AdSageLayout adLayout = this.adLayoutReference.get();
		Activity activity = adLayout.getActivityReference().get();
		AdSageSize sizeType = adLayout.getAdSageSize();
		// Fullscreen queues the roll-over task and creates no view.
		if (sizeType == AdSageSize.AdSageSize_FullScreen) {
			adLayout.addRollOverTask();
		} else {
			this.adView = new AdView(activity, ration.key, "", "");
			((AdView)this.adView).setAdListener(this);
			this.addRequestTimer();
		}
	}

	
	@Override
	public void onAdClick() {
		this.notifyOnPresentScreen();
	}

	@Override
	public void onReceiveAd() {
		AdSageLog.d("MobWin获取成功 @[onReceiveAd]");
		this.onAdapterReceiveAd();
	}

	@Override
	public void onReceiveFailed(int errorId) {
		AdSageLog.d("MobWin 获取失败 @onReceiveFailed");
		this.onAdapterFailedToReceiveAd();
	}
	
	@Override
	protected void willDestroy() {
		((AdView)this.adView).setAdListener(null);
	}


	@Override
	public boolean hasViewSize(AdSageSize viewSizeType) {
		// Only Auto and 320X50 are accepted.
		boolean result = false;
		switch (viewSizeType) {
		case AdSageSize_Auto:
		case AdSageSize_320X50:
			result = true;
			break;
		default:
			break;
		}
		return result;
	}

}
