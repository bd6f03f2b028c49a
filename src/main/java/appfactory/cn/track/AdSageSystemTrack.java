/*
 * Builds the GET URL for an app launch or terminate event. It appends device, network, app, time
 * and location values as query parameters to the track endpoint. It also keeps the session start
 * in AdSageAppInfoUtil. A call with no stored start records the current time, and the next call
 * reports the elapsed seconds and clears it, so launch and terminate calls are expected to
 * alternate. The inherited trackTime supplies every timestamp, so all time fields in one URL
 * agree.
 */
package appfactory.cn.track;

import android.os.Build;
import android.text.format.Time;

import appfactory.cn.util.AdSageAppInfoUtil;
import appfactory.cn.util.AdSageDeviceInfoUtil;
import appfactory.cn.util.AdSageEnvironmentUtil;
import appfactory.cn.util.AdSageLocationUtil;

import java.net.URLEncoder;
import java.util.Locale;

/**
 * 用于收集系统数据
 */
public class AdSageSystemTrack extends AdSageTrack {
	/**
	 * Builds the launch and terminate GET URL. Free text (model, carrier, app name, channel,
	 * location) goes through URLEncoder; the other values are appended raw.
	 */
	@Override
	protected String buildTrackContent(AdSageTrackParams params) {
		StringBuilder trackContent = new StringBuilder();
		// track目标URL地址
		trackContent.append(AdSageEnvironmentUtil.URL_TRACK);
		// 协议版本号
		trackContent.append("?ver=M3_02");
		// 设备名称
		trackContent.append("&md=" + URLEncoder.encode(Build.MODEL));
		// publisher id
		trackContent.append("&pid=" + params.getPublisherID());
		// 设备识别号
		trackContent.append("&mid=" + AdSageDeviceInfoUtil.getDeviceID());
		// 网络类型
		trackContent.append("&ns="
				+ AdSageEnvironmentUtil.NetworkState
						.getNetworkStateName(AdSageDeviceInfoUtil.getNetworkState()));
		// 服务提供商信息
		trackContent.append("&nsr=" + URLEncoder.encode(AdSageDeviceInfoUtil.getCarrierInfo()));
		// SDK版本号
		trackContent.append("&av=" + AdSageEnvironmentUtil.SDK_VERSION);
		// 事件类型，Launching :1, Terminating :2
		switch (params.getEventType()) {
		// eid gets the text label and se the numeric code. Any other event type still emits both
		// keys with empty values, so the query keeps the same set of keys.
		case AdSageEnvironmentUtil.App_Launching_Event:
			trackContent.append("&eid=" + AdSageEnvironmentUtil.SystemEvent.App_Launching);
			trackContent.append("&se=" + AdSageEnvironmentUtil.App_Launching_Event);
			break;
		case AdSageEnvironmentUtil.App_Terminating_Event:
			trackContent.append("&eid=" + AdSageEnvironmentUtil.SystemEvent.App_Terminating);
			trackContent.append("&se=" + AdSageEnvironmentUtil.App_Terminating_Event);
			break;
		default:
			trackContent.append("&eid=&se=");
			break;
		}
		// 事件描述, AppName
		trackContent.append("&eb=" + URLEncoder.encode(AdSageAppInfoUtil.getAppName()));
		// 会话时长（秒）
		long sessionStart = AdSageAppInfoUtil.getActiveTime();
		// Zero means no session is open. st goes out as 0, now is stored as the start, and
		// sessionStart is re-read so sid below uses it. Example: a launch at 10:00:00 stores that
		// time in ms; a terminate at 10:05:30 sends st=330 and resets the stored time to 0.
		if (sessionStart == 0) {
			trackContent.append("&st=0");
			AdSageAppInfoUtil.setActiveTime(trackTime.toMillis(true));
			sessionStart = AdSageAppInfoUtil.getActiveTime();
		} else {
			long currentTime = trackTime.toMillis(true);
			trackContent.append("&st=" + (currentTime - AdSageAppInfoUtil.getActiveTime()) / 1000);
			// sessionStart still holds the value read before this reset, so a terminate sends the
			// same sid as its launch.
			AdSageAppInfoUtil.setActiveTime(0L);
		}
		// 事件发生时间
		trackContent.append("&et=" + trackTime.format("%Y-%m-%d"));
		// 屏幕分辨率
		trackContent.append("&scr=" + AdSageDeviceInfoUtil.getScreenResolution());
		// 与操作系统的联网状态
		trackContent.append("&ol=1");
		// 操作平台版本
		trackContent.append("&sv=" + Build.VERSION.RELEASE);
		// 语言（区域）
		trackContent.append("&sl=" + Locale.getDefault().getLanguage());
		// APP版本号
		trackContent.append("&cv=" + AdSageAppInfoUtil.getAppVersion());
		// 是否安装广告笔状态，0为未安装，1为安装
		trackContent.append("&ib=1");
		// 事件发生的时间
		trackContent.append("&tm=" + trackTime.format("%H:%M:%S"));
		// 时区
		trackContent.append("&tz=" + Time.getCurrentTimezone());
		// 会话ID（会话开始时间，秒）
		trackContent.append("&sid=" + sessionStart / 1000);
		// APP渠道的发布标识
		trackContent.append("&ich=" + URLEncoder.encode(AdSageAppInfoUtil.getDeployChannel()));
		// 设备MAC地址
		trackContent.append("&uid=" + AdSageDeviceInfoUtil.getMacAddress());
		// 客户端类型
		trackContent.append("&ct=" + AdSageEnvironmentUtil.CLIENT_TYPE);
		// 地理坐标
		trackContent.append("&loc=" + URLEncoder.encode(AdSageLocationUtil.getInstance().getLocation()));
		// OSC-OEM的ID,默认为0
		trackContent.append("&oid=" + AdSageEnvironmentUtil.SDK_OEM_ID);
		return trackContent.toString();
	}
}
