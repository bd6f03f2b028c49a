/*
 * Wraps the InMobi SDK as an AdSageAdapter. handle maps the layout's size to an InMobi size code
 * and a pixel width and height, then builds an IMAdView with ration.key. It attaches an
 * IMAdRequest whose test flag is on unless testMode is 1, starts loading and then starts the
 * request timer. InMobi callbacks go to the base class: request results to onAdapterReceiveAd or
 * onAdapterFailedToReceiveAd, and showing, dismissing or leaving to notifyOnPresentScreen or
 * notifyOnDismissScreen. willDestroy detaches the listener.
 */
package appfactory.cn.adapters;

import android.app.Activity;

import appfactory.cn.adplatform.AdSageLayout;
import appfactory.cn.adplatform.AdSageSize;
import appfactory.cn.obj.AdSageRation;
import appfactory.cn.util.AdSageLog;

import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;

public class AdSageAdapterInMobi extends AdSageAdapter implements IMAdListener {

	public AdSageAdapterInMobi(AdSageLayout adLayout, AdSageRation inRation, String token) {
		super(adLayout, inRation, token);
	}

	@Override
	protected void handle() throws Exception {
		AdSageLayout adLayout = this.adLayoutReference.get();
		Activity activity = adLayout.getActivityReference().get();
		AdSageSize sizeType = adLayout.getAdSageSize();
		// hasViewSize also refuses fullscreen, so handle queues the roll-over task and creates no
		// view.
		if (sizeType == AdSageSize.AdSageSize_FullScreen) {
			adLayout.addRollOverTask();
		} else {
			// InMobi ad unit ids
			int adSize = 15;
			// Each case sets the code, width and height together; for example, 468X60 gives code
			// 12 and 468 by 60. Auto shares the 320X50 branch, and any other size keeps code 15
			// with width and height unchanged.
			switch (sizeType) {
			case AdSageSize_320X50:
			case AdSageSize_Auto:
				adSize = 15;
				this.adSizeWidth = 320;
				this.adSizeHeight = 50;
				break;
			case AdSageSize_728X90:
				adSize = 11;
				this.adSizeWidth = 728;
				this.adSizeHeight = 90;
				break;
			case AdSageSize_468X60:
				adSize = 12;
				this.adSizeWidth = 468;
				this.adSizeHeight = 60;
				break;
			case AdSageSize_300X250:
				adSize = 10;
				this.adSizeWidth = 300;
				this.adSizeHeight = 250;
				break;
			default:
				break;
			}
			this.adView = new IMAdView(activity, adSize, this.ration.key);
			((IMAdView)this.adView).setIMAdListener(this);
			// The listener and the request are set before loadNewAd, so the result callbacks reach
			// this adapter.
			IMAdRequest adRequest = new IMAdRequest();
			adRequest.setTestMode(ration.testMode != 1);
			((IMAdView)this.adView).setIMAdRequest(adRequest);
			((IMAdView)this.adView).loadNewAd();
			this.addRequestTimer();
		}
	}

	
	@Override
	public void onAdRequestCompleted(IMAdView view) {
		AdSageLog.d("InMobi获取成功 @onAdRequestCompleted");
		this.onAdapterReceiveAd();
	}

	@Override
	public void onAdRequestFailed(IMAdView view, IMAdRequest.ErrorCode errorCode) {
		AdSageLog.d("InMobi获取失败 @onAdRequestFailed");
		this.onAdapterFailedToReceiveAd();
	}

	@Override
	public void onDismissAdScreen(IMAdView view) {
		this.notifyOnDismissScreen();
	}

	/**
	 * Leaving the application is reported the same way as a dismissal.
	 */
	@Override
	public void onLeaveApplication(IMAdView view) {
		this.notifyOnDismissScreen();
	}

	@Override
	public void onShowAdScreen(IMAdView view) {
		this.notifyOnPresentScreen();
	}

	@Override
	protected void willDestroy() {
		((IMAdView)this.adView).setIMAdListener(null);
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
