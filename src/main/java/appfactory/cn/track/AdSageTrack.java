/*
 * Base track. buildTrack stamps the time, gets the URL from the overridable buildTrackContent and
 * picks a unique cache file under the app's data folder.
 */
package appfactory.cn.track;

import android.text.format.Time;

import appfactory.cn.util.AdSageAppInfoUtil;
import appfactory.cn.util.AdSageEnvironmentUtil;

import java.util.UUID;

/**
 * One track: the GET URL to send and the cache file it is kept in until it is sent.
 */
public class AdSageTrack {
	public String filePath = null;
	public String content = null;
	public int retryCount = 0;
	protected Time trackTime = null;

	/**
	 * Stamps the time, builds the content and gives the track its own file in the cache folder.
	 */
	public AdSageTrack buildTrack(AdSageTrackParams params) {
		trackTime = new Time();
		trackTime.setToNow();
		// trackTime is set before buildTrackContent runs, so a subclass can put the time into the
		// content.
		content = buildTrackContent(params);
		// A random UUID as the file name keeps each track's cache file separate, even for tracks
		// built at the same moment.
		filePath = AdSageAppInfoUtil.getPackageDataDir() + "/" + AdSageEnvironmentUtil.ADSAGE_TRACK_DIR
				+ "/" + UUID.randomUUID();
		return this;
	}

	// A bare track, such as one read back from the cache, keeps its content.
	protected String buildTrackContent(AdSageTrackParams params) {
		return content;
	}
}
