/*
 * Lazily created singleton whose getLocation always returns AdSageEnvironmentUtil.EMPTY_STRING.
 */
package appfactory.cn.util;

/**
 * The app asks for no location permission, so no location is known and an empty one is sent.
 */
public class AdSageLocationUtil {
	private static AdSageLocationUtil instance = null;

	/**
	 * Synchronized, so concurrent first calls share one instance.
	 */
	public static synchronized AdSageLocationUtil getInstance() {
		if (instance == null) {
			instance = new AdSageLocationUtil();
		}
		return instance;
	}

	public String getLocation() {
		return AdSageEnvironmentUtil.EMPTY_STRING;
	}
}
