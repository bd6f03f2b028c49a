/*
 * Static store of facts about the app, read once from an activity, plus the session start time.
 * The getters pass the stored strings through AdSageStringUtil.nvl before returning them. All of
 * this is process-wide static state, shared by every caller.
 */
package appfactory.cn.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class AdSageAppInfoUtil {
	private static String packageDataDir = null;
	private static String appName = null;
	private static String appVersion = null;
	// 会话开始时间（毫秒），0为不在会话中
	private static long activeTime = 0;

	/**
	 * Reads the app's data folder, name and version from the activity's application.
	 */
	public static final void initAppInfoUtil(Activity activity) {
		// A null activity leaves every stored value as it was.
		if (activity == null) {
			return;
		}
		Context context = activity.getApplicationContext();
		packageDataDir = context.getApplicationInfo().dataDir;
		appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		try {
			// If the package lookup fails, appVersion keeps its previous value (null on a first
			// call), while the data folder and name are already set.
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			AdSageLog.d("读取应用版本失败", "initAppInfoUtil");
		}
	}

	public static String getPackageDataDir() {
		return AdSageStringUtil.nvl(packageDataDir);
	}

	public static String getAppName() {
		return AdSageStringUtil.nvl(appName);
	}

	public static String getAppVersion() {
		return AdSageStringUtil.nvl(appVersion);
	}

	// 本应用没有发布渠道标识
	public static String getDeployChannel() {
		return AdSageEnvironmentUtil.EMPTY_STRING;
	}

	public static long getActiveTime() {
		return activeTime;
	}

	public static void setActiveTime(long time) {
		activeTime = time;
	}
}
