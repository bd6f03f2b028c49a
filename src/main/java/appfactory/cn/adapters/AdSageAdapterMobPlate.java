/*
 * Wraps the MobPlate SDK as an AdSageAdapter. handle picks an SDK AdSize and pixel dimensions from
 * the layout's size, builds an AdView with ration.key and registers this adapter as its listener.
 * It then loads an AdRequest whose testing flag is on unless testMode is 1, and starts the request
 * timer. Load results and screen present or dismiss events go to the matching base-class methods.
 * On teardown, willDestroy detaches the listener and queues a MobPlateDestroyTask on the layout's
 * handler, which destroys the view later.
 */
package appfactory.cn.adapters;

import android.app.Activity;
import android.os.Handler;

import appfactory.cn.adplatform.AdSageLayout;
import appfactory.cn.adplatform.AdSageSize;
import appfactory.cn.obj.AdSageRation;
import appfactory.cn.util.AdSageLog;

import com.suizong.mobplate.ads.Ad;
import com.suizong.mobplate.ads.AdListener;
import com.suizong.mobplate.ads.AdRequest;
import com.suizong.mobplate.ads.AdRequestError;
import com.suizong.mobplate.ads.AdSize;
import com.suizong.mobplate.ads.AdView;

public class AdSageAdapterMobPlate extends AdSageAdapter implements AdListener {

	public AdSageAdapterMobPlate(AdSageLayout adLayout, AdSageRation inRation, String token) {
		super(adLayout, inRation, token);
	}
	
	@Override
	protected void handle() throws Exception {
		AdSageLayout adLayout = this.adLayoutReference.get();
		Activity activity = adLayout.getActivityReference().get();
		AdSageSize sizeType = adLayout.getAdSageSize();
		if (sizeType == AdSageSize.AdSageSize_FullScreen) {
			adLayout.addRollOverTask();
		} else {
			// BANNER is also the fallback for sizes without a case, and those sizes keep whatever
			// adSizeWidth and adSizeHeight held before.
			AdSize adSize = AdSize.BANNER;
			switch (sizeType) {
			case AdSageSize_320X50:
			case AdSageSize_Auto:
				adSize = AdSize.BANNER;
				this.adSizeWidth = 320;
				// The 320X50 slot is recorded as 48 pixels high, not 50.
				this.adSizeHeight = 48;
				break;
			case AdSageSize_728X90:
				adSize = AdSize.PAD_LEADERBOARD;
				this.adSizeWidth = 728;
				this.adSizeHeight = 90;
				break;
			case AdSageSize_468X60:
				adSize = AdSize.PAD_BANNER;
				this.adSizeWidth = 468;
				this.adSizeHeight = 60;
				break;
			case AdSageSize_300X250:
				adSize = AdSize.PAD_RECT;
				this.adSizeWidth = 300;
				this.adSizeHeight = 250;
				break;
			default:
				break;
			}
			this.adView = new AdView(activity, adSize, ration.key);
			((AdView)this.adView).setAdListener(this);
			AdRequest adRequest = new AdRequest();
			adRequest.setTesting(ration.testMode != 1);
			((AdView)this.adView).loadAd(adRequest);
			this.addRequestTimer();
		}
	}
	
	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequestError error) {
		AdSageLog.d("MobPlate 获取失败 @onFailedToReceiveAd");
		this.onAdapterFailedToReceiveAd();
	}

	@Override
	public void onReceiveAd(Ad ad) {
		AdSageLog.d("MobPlate 获取成功 @onReceiveAd");
		this.onAdapterReceiveAd();
	}


	@Override
	public void onPresentScreen(Ad ad) {
		this.notifyOnPresentScreen();
	}

	@Override
	public void onDismissScreen(Ad ad) {
		this.notifyOnDismissScreen();
	}

	/**
	 * Leaving the application produces no notification, unlike present and dismiss.
	 */
	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	protected void willDestroy() {
		((AdView)this.adView).setAdListener(null);
		// The listener is cleared first, so no callback reaches this adapter once teardown starts.
		// destroy runs later on the handler, and it is not queued at all if the layout has already
		// been collected.
		AdSageLayout adLayout = this.adLayoutReference.get();
		if (adLayout != null) {
			Handler handler = adLayout.getHandler();
			handler.post(new MobPlateDestroyTask((AdView)this.adView));
		}
	}

	
	/**
	 * Holds the view to destroy and drops its own reference after calling destroy, so the finished
	 * task does not keep the view reachable.
	 */
	class MobPlateDestroyTask implements Runnable {

		private AdView mobPlateAdView = null;
		
		MobPlateDestroyTask(AdView mAdView) {
			this.mobPlateAdView = mAdView;
		}
		
		@Override
		public void run() {
			this.mobPlateAdView.destroy();
			this.mobPlateAdView = null;
		}
		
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
