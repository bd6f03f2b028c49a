/*
 * Wraps the SmartMad SDK as an AdSageAdapter. handle registers ration.key with AdManager as the
 * application id and maps the layout's size to a SmartMad size code and pixel dimensions. It then
 * builds an AdView for ration.key2 with this adapter as its listener and starts the request timer.
 * A single callback, onAdEvent, carries both outcomes and is split by event code into
 * onAdapterReceiveAd or onAdapterFailedToReceiveAd. willDestroy detaches the listener.
 */
package appfactory.cn.adapters;

import android.app.Activity;

import appfactory.cn.adplatform.AdSageLayout;
import appfactory.cn.adplatform.AdSageSize;
import appfactory.cn.obj.AdSageRation;
import appfactory.cn.util.AdSageLog;

import com.madhouse.android.ads.AdListener;
import com.madhouse.android.ads.AdManager;
import com.madhouse.android.ads.AdView;

public class AdSageAdapterSmartMad extends AdSageAdapter implements AdListener {

	public AdSageAdapterSmartMad(AdSageLayout adLayout, AdSageRation inRation, String token) {
		super(adLayout, inRation, token);
	}
	
	@Override
	public void handle() {
		AdSageLayout adLayout = this.adLayoutReference.get();
		Activity activity = adLayout.getActivityReference().get();
		AdSageSize sizeType = adLayout.getAdSageSize();

		// Fullscreen queues the roll-over task, just as in the other adapters.
		if (sizeType == AdSageSize.AdSageSize_FullScreen) {
			adLayout.addRollOverTask();
		} else {
			// The application id is set on AdManager before the AdView is created.
			AdManager.setApplicationId(activity, ration.key);
			AdSageLog.d("smartMad的AppID：" + ration.key + " @[handle]");
			// SmartMad size code; 0 means auto fit
			int adSize = 0;
			// Fixed sizes pass their width as the code; for example, 468X60 gives 468 and 468 by
			// 60. Auto records 0 by 0, and sizes without a case keep code 0 and the previous
			// dimensions.
			switch (sizeType) {
			case AdSageSize_320X50:
				adSize = 320;
				this.adSizeWidth = 320;
				this.adSizeHeight = 50;
				break;
			case AdSageSize_Auto:
				adSize = 0;
				this.adSizeWidth = 0;
				this.adSizeHeight = 0;
				break;
			case AdSageSize_728X90:
				adSize = 728;
				this.adSizeWidth = 728;
				this.adSizeHeight = 90;
				break;
			case AdSageSize_468X60:
				adSize = 468;
				this.adSizeWidth = 468;
				this.adSizeHeight = 60;
				break;
			case AdSageSize_300X250:
				adSize = 300;
				this.adSizeWidth = 300;
				this.adSizeHeight = 250;
				break;
			default:
				break;
			}
			AdSageLog.d("SmartMad的测试模式设置：ration.testMode = " + ration.testMode + " ;@handle");
			// Test mode is on unless testMode is 1; for example, testMode 0 passes true.
			this.adView = new AdView(activity, null, 0, ration.key2, 600, adSize, 1, ration.testMode != 1);
			AdSageLog.d("SmartMad的AdSpaceID：" + ration.key2 + " @[handle]");
			((AdView)this.adView).setListener(this);
			this.addRequestTimer();
		}
	}

	@Override
	public void onAdEvent(AdView view, int event) {
		// 1: ad received; 2, 3: failed
		switch (event) {
		case 2:
		case 3:
			AdSageLog.d("SmartMad获取失败 @onAdEvent");
			this.onAdapterFailedToReceiveAd();
			break;
		case 1:
			AdSageLog.d("SmartMad获取成功 @onAdEvent");
			this.onAdapterReceiveAd();
			break;
		// Any other event code is ignored, so the request neither succeeds nor fails from it.
		default:
			break;
		}
	}

	/**
	 * Fullscreen status changes are not forwarded to the base class.
	 */
	@Override
	public void onAdFullScreenStatus(boolean fullScreen) {
		
	}

	@Override
	protected void willDestroy() {
		((AdView)this.adView).setListener(null);
	}


	@Override
	public boolean hasViewSize(AdSageSize viewSizeType) {
		boolean result = false;
		switch (viewSizeType) {
		case AdSageSize_Auto:
		case AdSageSize_320X50:
		case AdSageSize_728X90:
		case AdSageSize_468X60:
		case AdSageSize_300X250:
			result = true;
			break;
		default:
			break;
		}
		return result;
	}

}
