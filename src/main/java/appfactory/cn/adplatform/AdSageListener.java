/*
 * Callbacks the ad layout makes to the app: a failed load, and the opening and closing of
 * full-screen ad screens.
 */
package appfactory.cn.adplatform;

/**
 * 应用通过AdSageLayout.setAdListener接收广告事件
 */
public interface AdSageListener {
	// 一个轮换回合内所有平台均未拉到广告
	void onFailedReceiveAd();

	void onFailedReceiveFullScreenAd();

	// 广告打开了自己的全屏页面
	void onPresentScreen();

	void onDismissScreen();

	// 用户关闭了全屏广告
	void onCloseFullScreenAd();
}
