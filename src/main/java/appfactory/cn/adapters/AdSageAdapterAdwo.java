/*
 * Wraps the Adwo banner SDK as one AdSageAdapter. handle builds an AdwoAdView for non-fullscreen
 * layouts, registers this adapter as its listener, posts the view to the layout hidden and starts
 * the request timer. The SDK then calls onReceiveAd or onFailedToReceiveAd, which pass the result
 * to the base class through onAdapterReceiveAd or onAdapterFailedToReceiveAd. cancelHandle and the
 * first failure remove the view through the layout's handler, and willDestroy detaches the
 * listener.
 */
package appfactory.cn.adapters;

import android.app.Activity;

import appfactory.cn.adplatform.AdSageLayout;
import appfactory.cn.adplatform.AdSageSize;
import appfactory.cn.obj.AdSageRation;
import appfactory.cn.util.AdSageLog;

import com.adwo.adsdk.AdListener;
import com.adwo.adsdk.AdwoAdView;
import com.adwo.adsdk.ErrorCode;

// Adwo适配类
public class AdSageAdapterAdwo extends AdSageAdapter implements AdListener {

	public AdSageAdapterAdwo(AdSageLayout adLayout, AdSageRation inRation, String token) {
		super(adLayout, inRation, token);
	}
	
	@Override
	public void handle() {
		AdSageLayout adLayout = this.adLayoutReference.get();
		Activity activity = adLayout.getActivityReference().get();
		
		try {
			AdSageSize sizeType = adLayout.getAdSageSize();
			// Fullscreen is not among the sizes hasViewSize accepts, so no view is made and the
			// layout's roll-over task is queued instead.
			if (sizeType == AdSageSize.AdSageSize_FullScreen) {
				adLayout.addRollOverTask();
			} else {
				AdSageLog.d("Adwo的测试模式设置：ration.testMode = " + ration.testMode + " ;@handle");
				// Test mode is on for every testMode except 1; for example, testMode 0 passes
				// true.
				this.adView = new AdwoAdView(activity, ration.key, ration.testMode != 1, 600);
				((AdwoAdView)this.adView).setListener(this);
				// The view is added hidden through the layout's handler before the request timer
				// starts, so a failure can still remove it.
				adLayout.getHandler().post(new AdSageLayout.ViewAdRunnable(adLayout, adView, AdSageLayout.ViewAdRunnable.PushSubViewType.PushSubViewTypeHidden));
				this.addRequestTimer();
			}
		} catch (Exception e) {
			adLayout.addRollOverTask();
		}
	}

	@Override
	public void cancelHandle() {
		AdSageLayout adLayout = this.adLayoutReference.get();
		if (adLayout == null) {
			return;
		}
		AdSageSize sizeType = adLayout.getAdSageSize();
		if (sizeType != AdSageSize.AdSageSize_FullScreen) {
			adLayout.getHandler().post(new AdSageLayout.RemoveViewRunnable(adLayout, this.adView));
		}
	}

	@Override
	public void onReceiveAd(AdwoAdView view) {
		AdSageLog.d("Adwo获取成功 @[onReceiveAd]");
		this.onAdapterReceiveAd();
	}

	@Override
	public void onFailedToReceiveAd(AdwoAdView view) {
		
	}

	@Override
	public void onFailedToReceiveAd(AdwoAdView view, ErrorCode errorCode) {
		AdSageLog.d("Adwo获取失败 @[onFailedToReceiveAd]" + errorCode.getErrorCode());
		// Only the first outcome removes the view; later failures leave it in place, and every
		// failure is still reported.
		if (this.isFirstReceiveOrFail) {
			AdSageLayout adLayout = this.adLayoutReference.get();
			if (adLayout != null) {
				adLayout.getHandler().post(new AdSageLayout.RemoveViewRunnable(adLayout, this.adView));
			}
		}
		this.onAdapterFailedToReceiveAd();
	}

	@Override
	public void onFailedToReceiveRefreshedAd(AdwoAdView view) {
		
	}

	@Override
	protected void willDestroy() {
		((AdwoAdView)this.adView).setListener(null);
	}


	@Override
	public boolean hasViewSize(AdSageSize viewSizeType) {
		boolean result = false;
		// Only Auto and 320X50 are accepted; fullscreen and the larger sizes return false.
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
