/*
 * Ad sizes a layout can ask for. The ordinal is sent to the DE server as size, so reordering the
 * constants changes requests.
 */
package appfactory.cn.adplatform;

/**
 * 广告尺寸；Auto时由各平台自行决定
 */
public enum AdSageSize {
	AdSageSize_Auto,
	AdSageSize_320X50,
	AdSageSize_728X90,
	AdSageSize_468X60,
	AdSageSize_300X250,
	AdSageSize_FullScreen
}
