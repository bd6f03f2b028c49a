package appfactory.cn.track;

import appfactory.cn.util.AdSageDeviceInfoUtil;
import appfactory.cn.util.AdSageEnvironmentUtil;

public class AdSageAdTrack extends AdSageTrack {
	/**
	 * Builds the ad event GET URL. Fields appear in append order, and every value is appended raw,
	 * without URL encoding.
	 */
	@Override
	protected String buildTrackContent(AdSageTrackParams params) {
		StringBuilder trackContent = new StringBuilder();
		// track目标URL地址
		trackContent.append(AdSageEnvironmentUtil.URL_TRACK);
		// 协议版本号
		trackContent.append("?ver=G1_01");
		// 事件类型，Ad Request：0, Ad Impression ：1,Ad Click ：2
		trackContent.append("&event=" + params.getAdEventType());
		// token
		String token = params.getToken();
		// A null or empty token is sent as DEFAULT_TOKEN.
		token = (token == null || "".equals(token)) ? AdSageEnvironmentUtil.DEFAULT_TOKEN : token;
		trackContent.append("&token=" + token);
		// publisher id
		trackContent.append("&pid=" + params.getPublisherID());
		// 服务提供商信息
		trackContent.append("&net=" + params.getNetworkMask());
		// 设备识别号
		trackContent.append("&uid=" + AdSageDeviceInfoUtil.getDeviceID());
		// SDK版本号
		trackContent.append("&sv=" + AdSageEnvironmentUtil.SDK_VERSION);
		// 平台类型
		trackContent.append("&plat=" + AdSageEnvironmentUtil.PLATFORM);
		// 显示类型
		trackContent.append("&dt=" + params.getDisplayType());
		// 国家
		trackContent.append("&country=" + AdSageEnvironmentUtil.DEFAULT_COUNTRY);
		return trackContent.toString();
	}
}
