/*
 * Constants shared by the SDK: versions and client identifiers sent in track URLs, lifecycle and
 * ad event codes, cache folder and file names, and the tracking and default-config endpoints.
 * NetworkState also maps its int codes to the names sent as ns.
 */
package appfactory.cn.util;

/**
 * 特殊字段和值的定义和解释
 */
public class AdSageEnvironmentUtil {
	// 基本参数
	public static final int PROTOCOL_VERSION = 3;
	public static final String SDK_VERSION = "1.0.0";
	// 用于判断每个广告公司测试模式
	public static final int BROKEN = 1;
	// SDK的OEM ID
	public static final int SDK_OEM_ID = 0;
	// 用于记录APP融合方式
	public static final int CLIENT_TYPE = 2;
	// 平台标识
	public static final int PLATFORM = 2;
	// 默认国家
	public static final int DEFAULT_COUNTRY = 86;
	// 默认Token
	public static final String DEFAULT_TOKEN = "(null)";
	// 默认空字符串
	public static final String EMPTY_STRING = "";

	// 用于记录app状态变更的事件
	public static final int App_Launching_Event = 1;
	/**
	 * Codes 1 and 2 serve both as switch labels in AdSageSystemTrack and as the se value it sends.
	 */
	public static final int App_Terminating_Event = 2;

	// track的缓存文件夹名
	public static final String ADSAGE_TRACK_DIR = "adsage_track";
	// 广告配置文件夹名
	public static final String ADSAGE_CONFIG_DIR = "adsage_config";
	// 广告配置的文件名
	public static final String ADSAGE_AD_CONFIG_FILE = "adsage_ad.config";

	// 用于记录广告event类型
	public class AdEventType {
		/**
		 * Sent as the event parameter by AdSageAdTrack: 0 request, 1 impression, 2 click.
		 */
		public static final int Ad_Event_Request = 0;
		public static final int Ad_Event_Impression = 1;
		public static final int Ad_Event_Click = 2;
	}

	// 用于记录网络状态
	public static class NetworkState {
		public static final int NS_NA = 0;
		public static final int WIFI = 1;
		public static final int WWAN = 2;

		/**
		 * Any value other than WIFI or WWAN, including NS_NA itself, yields "NS_NA".
		 */
		public static final String getNetworkStateName(int state) {
			String networkState = null;
			switch (state) {
			case WIFI:
				networkState = "WIFI";
				break;
			case WWAN:
				networkState = "WWAN";
				break;
			default:
				networkState = "NS_NA";
				break;
			}
			return networkState;
		}
	}

	// track目标URL地址
	public static final String URL_TRACK = "http://trc.tracking-service.example/trc/sdk/x.gif";
	/**
	 * 默认配置的URL
	 */
	public static final String URL_DE = "http://mobi.tracking-service.example/sdkbox/default.js";

	// 描述APP状态变更的事件标识
	public class SystemEvent {
		/**
		 * Sent as eid alongside the matching launch or terminate code.
		 */
		public static final String App_Launching = "In";
		public static final String App_Terminating = "Out";
	}
}
