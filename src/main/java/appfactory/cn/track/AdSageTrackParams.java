/*
 * Mutable bag of the values a track's content is built from; a caller fills it through the setters
 * and passes it to buildTrack. Any field left unset keeps Java's default: 0 for the numbers and
 * null for the strings.
 */
package appfactory.cn.track;

public class AdSageTrackParams {
	private String publisherID;
	// 系统事件类型，见AdSageEnvironmentUtil.App_*_Event
	private int eventType;
	// 广告事件类型，见AdSageEnvironmentUtil.AdEventType
	private int adEventType;
	private String token;
	// 0为banner，1为全屏
	private int displayType;
	private long networkMask;

	public String getPublisherID() {
		return publisherID;
	}

	public void setPublisherID(String publisherID) {
		this.publisherID = publisherID;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public int getAdEventType() {
		return adEventType;
	}

	public void setAdEventType(int adEventType) {
		this.adEventType = adEventType;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getDisplayType() {
		return displayType;
	}

	public void setDisplayType(int displayType) {
		this.displayType = displayType;
	}

	public long getNetworkMask() {
		return networkMask;
	}

	public void setNetworkMask(long networkMask) {
		this.networkMask = networkMask;
	}
}
