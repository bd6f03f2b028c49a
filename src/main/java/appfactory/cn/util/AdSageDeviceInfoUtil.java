/*
 * Reads device details once from an Activity's application context and caches them in static
 * fields. These are an ID derived from the telephony IDs and Android ID, the carrier, screen
 * resolution and density, and the Wi-Fi MAC. Getters return the cached strings through nvl, so
 * they give "" before init instead of null. getNetworkState is the one value queried on each call,
 * and it uses the context set by init.
 */
package appfactory.cn.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.UUID;

public class AdSageDeviceInfoUtil {
	// 全局变量
	private static Context context = null;
	private static boolean isInitDone = false;

	// 设备信息
	private static String deviceID = null;
	private static String simSerialNum = "";

	// 屏幕分辨率
	private static String screenResolution = null;
	private static float density = 0f;

	// 系统特有
	private static String carrierInfo = null;
	private static String macAddress = null;

	public static final void initDeviceInfoUtil(Activity activity) {
		// Runs at most once. A null activity leaves isInitDone false, so a later call can still
		// initialize.
		if (!isInitDone) {
			if (activity != null) {
				// 基础配置
				context = activity.getApplicationContext();
				initDeviceID();
				initScreenResolution();
				initMacAddress();
				isInitDone = true;
			}
		} else {
			AdSageLog.i("设备信息已被初始化过，不需要再次初始化", "initDeviceInfoUtil");
		}
	}

	private static void initDeviceID() {
		String imei = "";
		String androidID = "";
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			// String concatenation turns a null result into the text "null", so hashCode below
			// always has a string to work on.
			imei += telephonyManager.getDeviceId();
			simSerialNum += telephonyManager.getSimSerialNumber();
			// A CDMA phone with a ready SIM reports the numeric network operator; any other ready
			// SIM reports the SIM operator name. With no ready SIM, carrierInfo stays null and
			// becomes "na" below.
			if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA
					&& telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
				carrierInfo = telephonyManager.getNetworkOperator();
			} else if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
				carrierInfo = telephonyManager.getSimOperatorName();
			}
		}
		androidID += Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);

		// The high 64 bits are the Android ID hash, sign-extended. In the low 64 bits the IMEI
		// hash fills the top 32 and the SIM serial hash the bottom 32. The 0xffffffffL mask stops
		// the sign extension of a negative SIM hash from overwriting the IMEI half. The same
		// inputs always give the same ID.
		UUID uuid = new UUID(androidID.hashCode(),
				((long) imei.hashCode() << 32)
						| (simSerialNum.hashCode() & 0xffffffffL));
		deviceID = uuid.toString();
		carrierInfo = (carrierInfo != null) ? carrierInfo : "na";
	}

	private static void initScreenResolution() {
		int width = 0, height = 0;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		if (windowManager != null) {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(displayMetrics);
			density = displayMetrics.density;
			width = displayMetrics.widthPixels;
			height = displayMetrics.heightPixels;
		}
		// The larger side always comes first, so the value does not depend on orientation.
		// Example: 720 wide by 1280 high gives "1280x720". With no WindowManager the result is
		// "0x0".
		if (width > height) {
			screenResolution = width + "x" + height;
		} else {
			screenResolution = height + "x" + width;
		}
		AdSageLog.i("本设备的分辨率为：" + width + "x" + height + "(width在前), density为："
				+ density, "initScreenResolution");
	}

	private static void initMacAddress() {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			macAddress = wifiManager.getConnectionInfo().getMacAddress();
		}
		macAddress = AdSageStringUtil.nvl(macAddress);
	}

	public static final int getNetworkState() {
		int networkState = AdSageEnvironmentUtil.NetworkState.NS_NA;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			if (networkInfo != null) {
				// With no active network the result stays NS_NA. Wi-Fi maps to WIFI, and every
				// other connection type maps to WWAN.
				if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					networkState = AdSageEnvironmentUtil.NetworkState.WIFI;
				} else {
					networkState = AdSageEnvironmentUtil.NetworkState.WWAN;
				}
			}
		}
		return networkState;
	}

	public static String getSimSerialNum() {
		return AdSageStringUtil.nvl(simSerialNum);
	}

	public static String getDeviceID() {
		return AdSageStringUtil.nvl(deviceID);
	}

	public static String getScreenResolution() {
		return AdSageStringUtil.nvl(screenResolution);
	}

	public static String getMacAddress() {
		return AdSageStringUtil.nvl(macAddress);
	}

	public static String getCarrierInfo() {
		return AdSageStringUtil.nvl(carrierInfo);
	}

	public static float getDensity() {
		return density;
	}
}
