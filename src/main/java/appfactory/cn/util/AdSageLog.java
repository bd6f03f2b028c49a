/*
 * Wraps android.util.Log under one tag and filters by a level threshold. A message is written only
 * when LOG_LEVEL_CUR is at or below that method's level. Each level has three overloads; two of
 * them append "; @method" or "; @class @method" to the text.
 */
package appfactory.cn.util;

import android.util.Log;

public class AdSageLog {
	/**
	 * At 3, i (1) and d (2) are suppressed, and only w and e reach Log. For example, for i the
	 * test is 3 <= 1, which is false. Setting it to 1 lets every level through.
	 */
	private static int LOG_LEVEL_CUR = 3;

	/**
	 * Larger numbers mean more severe levels; each method compares the threshold against its own
	 * value.
	 */
	private static final int ADSAGE_LOG_LEVEL_I = 1;
	private static final int ADSAGE_LOG_LEVEL_D = 2;
	private static final int ADSAGE_LOG_LEVEL_W = 3;
	private static final int ADSAGE_LOG_LEVEL_E = 4;

	private static final String APPF_LOG_TAG = "APPF";

	public static void i(String msg) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_I) {
			Log.i(AdSageLog.APPF_LOG_TAG, msg);
		}
	}

	public static void i(String msg, String methodName) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_I) {
			Log.i(AdSageLog.APPF_LOG_TAG, buildMsg(msg, methodName));
		}
	}

	public static void i(String msg, String className, String methodName) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_I) {
			Log.i(APPF_LOG_TAG, buildMsg(msg, className, methodName));
		}
	}

	public static void d(String msg) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_D) {
			Log.d(APPF_LOG_TAG, msg);
		}
	}

	public static void d(String msg, String methodName) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_D) {
			Log.d(APPF_LOG_TAG, buildMsg(msg, methodName));
		}
	}

	public static void d(String msg, String className, String methodName) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_D) {
			Log.d(APPF_LOG_TAG, buildMsg(msg, className, methodName));
		}
	}

	public static void w(String msg) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_W) {
			Log.w(APPF_LOG_TAG, msg);
		}
	}

	public static void w(String msg, String methodName) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_W) {
			Log.w(APPF_LOG_TAG, buildMsg(msg, methodName));
		}
	}

	public static void w(String msg, String className, String methodName) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_W) {
			Log.w(APPF_LOG_TAG, buildMsg(msg, className, methodName));
		}
	}

	public static void e(String msg) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_E) {
			Log.e(APPF_LOG_TAG, msg);
		}
	}

	public static void e(String msg, String methodName) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_E) {
			Log.e(APPF_LOG_TAG, buildMsg(msg, methodName));
		}
	}

	public static void e(String msg, String className, String methodName) {
		if (LOG_LEVEL_CUR <= ADSAGE_LOG_LEVEL_E) {
			Log.e(APPF_LOG_TAG, buildMsg(msg, className, methodName));
		}
	}

	private static String buildMsg(String msg, String methodName) {
		StringBuilder msgBuilder = new StringBuilder();
		msgBuilder.append(msg).append("; @").append(methodName);
		return msgBuilder.toString();
	}

	private static String buildMsg(String msg, String className,
			String methodName) {
		StringBuilder msgBuilder = new StringBuilder();
		msgBuilder.append(msg).append("; @").append(className).append(" @")
				.append(methodName);
		return msgBuilder.toString();
	}
}
