/*
 * Network type constants, and conversions between a type, its bit in a network mask and the way a
 * click on its ad is counted. Also a helper for screen density.
 */
package appfactory.cn.util;

import android.app.Activity;

public class AdSageUtil {
	// 广告平台类型
	public static final int NETWORK_TYPE_MOBISAGE = 0;
	public static final int NETWORK_TYPE_ADWO = 1;
	public static final int NETWORK_TYPE_INMOBI = 2;
	public static final int NETWORK_TYPE_SMARTMAD = 3;
	public static final int NETWORK_TYPE_MOBWIN = 4;
	public static final int NETWORK_TYPE_MOBPLATE = 5;

	/**
	 * Down: a click counts when the finger goes down on the ad. DownUp: when it is lifted inside
	 * the ad.
	 */
	public enum ClickAdType {
		ClickAdTypeDown, ClickAdTypeDownUp
	}

	// Each network type has its own bit: type 3 is mask 8.
	public static long networkTypeToMask(int networkType) {
		// Example: type 5 gives 32, and types 1 to 5 together make mask 62.
		return 1L << networkType;
	}

	// The type of the lowest bit set, so mask 8 is type 3.
	public static int networkMaskToType(long networkMask) {
		// A mask holding several networks gives only the lowest: mask 40 (types 3 and 5) gives 3.
		// Mask 0 gives 64, which matches no type.
		return Long.numberOfTrailingZeros(networkMask);
	}

	// Adwo and MobWin open the ad as the finger goes down.
	public static ClickAdType networkTypeToClickAdType(int networkType) {
		switch (networkType) {
		case NETWORK_TYPE_ADWO:
		case NETWORK_TYPE_MOBWIN:
			return ClickAdType.ClickAdTypeDown;
		default:
			return ClickAdType.ClickAdTypeDownUp;
		}
	}

	public static float getDensity(Activity activity) {
		return activity.getResources().getDisplayMetrics().density;
	}
}
