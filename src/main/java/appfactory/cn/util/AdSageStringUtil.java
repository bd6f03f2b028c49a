/*
 * Null-to-empty helper; the device info getters use it so they never return null.
 */
package appfactory.cn.util;

public class AdSageStringUtil {
	/**
	 * 假如字符串为空则返回空字符串,保证不会返回null
	 */
	public static String nvl (String str) {
		return (str!=null?str:"");
	}
}
