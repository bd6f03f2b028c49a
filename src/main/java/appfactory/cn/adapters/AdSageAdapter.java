/*
 * Base for the per-network ad adapters. The static getAdapter factory maps a ration's network type
 * to its adapter. handle(layout, ration, token) builds that adapter, logs a request track and
 * starts it. A started adapter may arm addRequestTimer and reports through onAdapterReceiveAd or
 * onAdapterFailedToReceiveAd; takeFirstResult lets only the first of these, or the timeout, take
 * effect and disarms the timer. The layout is held only weakly, so every step first checks it
 * still exists and does nothing once it is gone. adapterWillDestroy disarms the timer before the
 * subclass releases its resources.
 */
package appfactory.cn.adapters;

import android.view.ViewGroup;

import appfactory.cn.adplatform.AdSageLayout;
import appfactory.cn.adplatform.AdSageListener;
import appfactory.cn.adplatform.AdSageSize;
import appfactory.cn.obj.AdSageRation;
import appfactory.cn.track.AdSageTrackManager;
import appfactory.cn.util.AdSageLog;
import appfactory.cn.util.AdSageUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 各广告平台适配类的基类：请求超时、结果处理及事件通知
 */
public abstract class AdSageAdapter {
	// 拉取广告的超时时间（毫秒）
	private static final long REQUEST_TIMEOUT = 15000;
	/**
	 * The order here is the order of getLocalTotalNetwork's list. NETWORK_TYPE_MOBISAGE (0) is not
	 * included, and getAdapter has no case for it either.
	 */
	private static final int[] LOCAL_NETWORK_TYPES = { AdSageUtil.NETWORK_TYPE_ADWO,
			AdSageUtil.NETWORK_TYPE_INMOBI, AdSageUtil.NETWORK_TYPE_SMARTMAD,
			AdSageUtil.NETWORK_TYPE_MOBWIN, AdSageUtil.NETWORK_TYPE_MOBPLATE };

	/**
	 * A weak reference does not keep the layout alive. Once it is collected, get() returns null
	 * and the timer, result and listener methods all skip their work.
	 */
	protected WeakReference<AdSageLayout> adLayoutReference;
	protected AdSageRation ration;
	/**
	 * onAdapterReceiveAd posts whatever this holds at that moment, so it is the view that gets
	 * shown.
	 */
	protected ViewGroup adView;
	protected int adSizeWidth = 0;
	protected int adSizeHeight = 0;
	// Only the first success or failure of a request counts.
	protected boolean isFirstReceiveOrFail = true;
	/**
	 * Sent with every request and impression track of this adapter.
	 */
	private String token;

	/**
	 * Posted by addRequestTimer. When it runs it cancels the request and reports a failure, which
	 * counts only if no result has arrived yet.
	 */
	private final Runnable requestTimeout = new Runnable() {
		public void run() {
			AdSageLog.d("平台" + ration.type + "请求超时", "requestTimeout");
			cancelHandle();
			onAdapterFailedToReceiveAd();
		}
	};

	/**
	 * Only stores its arguments; no request starts until handle() is called.
	 */
	public AdSageAdapter(AdSageLayout adLayout, AdSageRation ration, String token) {
		this.adLayoutReference = new WeakReference<AdSageLayout>(adLayout);
		this.ration = ration;
		this.token = token;
	}

	// 本地支持的广告平台，每个适配类一个
	public static List<AdSageRation> getLocalTotalNetwork() {
		// Each ration gets only its type set; every other field stays as AdSageRation's
		// constructor leaves it.
		List<AdSageRation> rations = new ArrayList<AdSageRation>();
		for (int type : LOCAL_NETWORK_TYPES) {
			AdSageRation ration = new AdSageRation();
			ration.type = type;
			rations.add(ration);
		}
		return rations;
	}

	// ration.type对应的适配类，尚未开始请求；没有该平台时为null
	public static AdSageAdapter getAdapter(AdSageLayout adLayout, AdSageRation ration, String token) {
		switch (ration.type) {
		case AdSageUtil.NETWORK_TYPE_ADWO:
			return new AdSageAdapterAdwo(adLayout, ration, token);
		case AdSageUtil.NETWORK_TYPE_INMOBI:
			return new AdSageAdapterInMobi(adLayout, ration, token);
		case AdSageUtil.NETWORK_TYPE_SMARTMAD:
			return new AdSageAdapterSmartMad(adLayout, ration, token);
		case AdSageUtil.NETWORK_TYPE_MOBWIN:
			return new AdSageAdapterMobWin(adLayout, ration, token);
		case AdSageUtil.NETWORK_TYPE_MOBPLATE:
			return new AdSageAdapterMobPlate(adLayout, ration, token);
		default:
			return null;
		}
	}

	/**
	 * Creates the adapter for the ration, records the request and starts it. Runs on the
	 * layout's thread.
	 */
	public static AdSageAdapter handle(AdSageLayout adLayout, AdSageRation ration, String token)
			throws Exception {
		// The request track is pushed before adapter.handle(), so it is recorded even if handle()
		// throws.
		AdSageAdapter adapter = getAdapter(adLayout, ration, token);
		AdSageTrackManager.getInstance(adLayout.getActivityReference().get()).pushAdRequestTrack(
				adLayout.getPublishId(), token, adapter.getDisplayType(), ration.type);
		adapter.handle();
		return adapter;
	}

	protected abstract void handle() throws Exception;

	public abstract boolean hasViewSize(AdSageSize viewSizeType);

	// 释放平台的监听等资源
	protected abstract void willDestroy();

	// 取消本次请求，需要的平台重载
	public void cancelHandle() {
	}

	// The request fails when no answer comes within REQUEST_TIMEOUT.
	protected void addRequestTimer() {
		// The timeout runs on the layout handler's thread. With no layout, no timer is armed and
		// only a reported result can end the request.
		AdSageLayout adLayout = adLayoutReference.get();
		if (adLayout != null) {
			adLayout.getHandler().postDelayed(requestTimeout, REQUEST_TIMEOUT);
		}
	}

	private void removeRequestTimer() {
		AdSageLayout adLayout = adLayoutReference.get();
		if (adLayout != null) {
			adLayout.getHandler().removeCallbacks(requestTimeout);
		}
	}

	// The layout when this is the request's first result, which stops the timer; else null
	private AdSageLayout takeFirstResult() {
		AdSageLayout adLayout = adLayoutReference.get();
		// A collected layout returns null without clearing the flag.
		if (!isFirstReceiveOrFail || adLayout == null) {
			return null;
		}
		// The flag is cleared before the timer is removed. Any later success, failure or timeout
		// then gets null, so each adapter rotates or rolls over the layout at most once.
		isFirstReceiveOrFail = false;
		removeRequestTimer();
		return adLayout;
	}

	/**
	 * Shows the ad view, records the impression and waits for the next rotation.
	 */
	protected void onAdapterReceiveAd() {
		AdSageLayout adLayout = takeFirstResult();
		if (adLayout == null) {
			return;
		}
		// The view is handed over in a posted runnable, so it is shown on the handler's thread
		// after this method returns.
		adLayout.getHandler().post(new AdSageLayout.ViewAdRunnable(adLayout, adView));
		AdSageTrackManager.getInstance(adLayout.getActivityReference().get()).pushAdImpressionTrack(
				adLayout.getPublishId(), token, getDisplayType(), ration.type);
		// nextRotate is reached only on success; a failure goes to addRollOverTask instead.
		adLayout.nextRotate();
	}

	// Rolls over to the next network.
	protected void onAdapterFailedToReceiveAd() {
		AdSageLayout adLayout = takeFirstResult();
		if (adLayout != null) {
			adLayout.addRollOverTask();
		}
	}

	// 0为banner，1为全屏
	private int getDisplayType() {
		AdSageLayout adLayout = adLayoutReference.get();
		// Example: a layout of AdSageSize_FullScreen gives 1. Any other size, or a collected
		// layout, gives 0.
		return (adLayout != null && adLayout.getAdSageSize() == AdSageSize.AdSageSize_FullScreen) ? 1 : 0;
	}

	/**
	 * Null when the layout is collected or when getAdListener returns null.
	 */
	private AdSageListener getListener() {
		AdSageLayout adLayout = adLayoutReference.get();
		return adLayout == null ? null : adLayout.getAdListener();
	}

	/**
	 * Each notify method forwards one event to the app's listener and does nothing when there is
	 * none.
	 */
	protected void notifyOnPresentScreen() {
		AdSageListener listener = getListener();
		if (listener != null) {
			listener.onPresentScreen();
		}
	}

	protected void notifyOnDismissScreen() {
		AdSageListener listener = getListener();
		if (listener != null) {
			listener.onDismissScreen();
		}
	}

	public void notifyOnCloseFullAd() {
		AdSageListener listener = getListener();
		if (listener != null) {
			listener.onCloseFullScreenAd();
		}
	}

	/**
	 * The pending timeout is stopped first, so it cannot report a failure after the subclass has
	 * released its resources.
	 */
	public void adapterWillDestroy() {
		removeRequestTimer();
		willDestroy();
	}

	public AdSageRation getRation() {
		return ration;
	}

	public String getToken() {
		return token;
	}
}
