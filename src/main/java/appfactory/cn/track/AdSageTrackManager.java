/*
 * Queues tracking URLs and sends them one at a time by HTTP GET on a single background thread.
 * Tracks come from cache files read at startup, or from the push methods that build them with
 * AdSageSystemTrack or AdSageAdTrack. checkWorker moves the head of trackList into workerList and
 * submits it whenever no send is in flight. Each send removes itself from workerList when it
 * finishes and calls checkWorker again, which drains the queue in order. Both lists are changed
 * only while holding the manager's monitor.
 */
package appfactory.cn.track;

import android.app.Activity;

import appfactory.cn.util.AdSageAppInfoUtil;
import appfactory.cn.util.AdSageDeviceInfoUtil;
import appfactory.cn.util.AdSageEnvironmentUtil;
import appfactory.cn.util.AdSageFileUtil;
import appfactory.cn.util.AdSageLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * 1、负责收集系统track和广告track
 */
public class AdSageTrackManager {
	private static AdSageTrackManager ourInstance = null;
	// 任务队列
	private List<AdSageTrack> workerList;
	// 发送队列
	private List<AdSageTrack> trackList;
	// 发送线程池
	private ExecutorService executor = null;

	// 最大工作数
	public static final int MaxWorkerNum = 1;
	// 重发次数
	public static final int TrackSendRetryCount = 3;
	// SendTrack的URL前缀
	public static final String SendTrackURLHeader = "";

	/**
	 * Lazily created. Only the Activity from the first call initializes the device and app
	 * utilities; later calls ignore their argument.
	 */
	public static AdSageTrackManager getInstance(Activity activity) {
		if (ourInstance == null) {
			ourInstance = new AdSageTrackManager(activity);
		}
		return ourInstance;
	}

	/**
	 * The utilities are initialized first because every track built later reads device and app
	 * values from them.
	 */
	private AdSageTrackManager(Activity activity) {
		// 初始化基础配置
		AdSageDeviceInfoUtil.initDeviceInfoUtil(activity);
		AdSageAppInfoUtil.initAppInfoUtil(activity);
		
		workerList = new ArrayList<AdSageTrack>();
		trackList = new ArrayList<AdSageTrack>();
		// One thread runs the cache load and every send, so sends never overlap and run in
		// submission order.
		executor = Executors.newSingleThreadScheduledExecutor();
		// 异步初始化缓存的track
		executor.execute(new Runnable() {

			@Override
			public void run() {
				initCacheTrack();
			}
		});
	}

	private void initCacheTrack() {
		AdSageLog.i("开始检查本地track缓存 ;@initCacheTrack");
		File fileDirCache = new File(AdSageAppInfoUtil.getPackageDataDir() + "/"
				+ AdSageEnvironmentUtil.ADSAGE_TRACK_DIR);
		// listFiles gives null when the folder does not exist. Nothing is loaded then, but
		// checkWorker still runs for anything already pushed.
		File[] files = fileDirCache.listFiles();
		if (files != null && files.length != 0) {
			for (int i = 0; i < files.length; i++) {
				AdSageTrack track = new AdSageTrack();
				// The cached track keeps its file path, so a successful send deletes that file.
				track.filePath = files[i].getAbsolutePath();
				track.content = AdSageFileUtil.readStringFromFile(files[i]);
				synchronized (this) {
					trackList.add(track);
				}
				AdSageLog.d("将缓存里的track加入track队列，track内容："
						+ track.content);
			}
		}
		checkWorker();
	}

	private void pushTrack(AdSageTrack track) {
		if (track != null) {
			// 先将track写入缓存文件，如果发送过程出错，track还能被再次加载重发
			if (track.filePath != null && !"".equals(track.filePath)) {
				AdSageFileUtil.overwriteStringToFile(new File(track.filePath), track.content);
			}
			// 加入发送队列
			synchronized (this) {
				trackList.add(track);
			}
			AdSageLog.d("[pushTrack]添加track到任务队列，track内容：" + track.content);
			checkWorker();
		}
	}

	private synchronized void checkWorker() {
		// MaxWorkerNum is 1, so a new send starts only after the previous one has left workerList.
		// The queue head is taken, giving FIFO order.
		if (workerList.size() < AdSageTrackManager.MaxWorkerNum
				&& trackList.size() != 0) {
			AdSageTrack curTrack = trackList.get(0);
			workerList.add(curTrack);
			trackList.remove(0);
			// 开始发送
			executor.execute(new SendTrackRunnable(curTrack));
		}
	}

	public void pushSystemBeginTrack(String publisherID) {
		pushSystemTrack(publisherID, AdSageEnvironmentUtil.App_Launching_Event);
	}

	public void pushSystemEndTrack(String publisherID) {
		pushSystemTrack(publisherID, AdSageEnvironmentUtil.App_Terminating_Event);
	}

	private void pushSystemTrack(String publisherID, int eventType) {
		AdSageTrackParams params = new AdSageTrackParams();
		params.setPublisherID(publisherID);
		params.setEventType(eventType);
		AdSageTrack track = new AdSageSystemTrack().buildTrack(params);
		pushTrack(track);
	}

	public void pushAdRequestTrack(String publisherID, String token,
			int displayType, long networkMask) {
		pushAdTrack(publisherID,
				AdSageEnvironmentUtil.AdEventType.Ad_Event_Request, token,
				displayType, networkMask);
	}

	public void pushAdImpressionTrack(String publisherID, String token,
			int displayType, long networkMask) {
		pushAdTrack(publisherID,
				AdSageEnvironmentUtil.AdEventType.Ad_Event_Impression, token,
				displayType, networkMask);
	}

	public void pushAdClickTrack(String publisherID, String token,
			int displayType, long networkMask) {
		pushAdTrack(publisherID,
				AdSageEnvironmentUtil.AdEventType.Ad_Event_Click, token,
				displayType, networkMask);
	}

	private void pushAdTrack(String publisherID, int adEventType, String token,
			int displayType, long networkMask) {
		AdSageTrackParams params = new AdSageTrackParams();
		params.setPublisherID(publisherID);
		params.setAdEventType(adEventType);
		params.setToken(token);
		params.setDisplayType(displayType);
		params.setNetworkMask(networkMask);
		AdSageTrack track = new AdSageAdTrack().buildTrack(params);
		pushTrack(track);
	}

	private class SendTrackRunnable implements Runnable {

		private AdSageTrack track;

		public SendTrackRunnable(AdSageTrack track) {
			this.track = track;
		}

		@Override
		public void run() {
			AdSageLog.i("发送track,content:" + track.content);
			boolean sendSuccess = false;
			try {
				// track.content is the whole request URL as built by buildTrackContent.
				HttpGet httpGet = new HttpGet(track.content);
				// 设置超时
				HttpConnectionParams.setConnectionTimeout(httpGet.getParams(),
						5000);
				HttpConnectionParams.setSoTimeout(httpGet.getParams(), 5000);
				HttpClient httpClient = new DefaultHttpClient();
				HttpResponse httpResponse = httpClient.execute(httpGet);
				int httpCode = httpResponse.getStatusLine().getStatusCode();
				AdSageLog.d("Track的Http返回码为：" + httpCode);
				httpClient.getConnectionManager().shutdown();
				// Only codes 200 through 299 count as success. Any other code, or an IOException,
				// is a failure.
				if (HttpStatus.SC_OK <= httpCode
						&& HttpStatus.SC_MULTIPLE_CHOICES > httpCode) {
					sendSuccess = true;
				}
			} catch (IOException e) {
				AdSageLog.d("Track发送出现异常");
			}
			AdSageLog.i("发送track完毕,content:" + track.content);
			// 如果发送失败，则给重发机会; 如果发送成功，则删除此track
			if (!sendSuccess) {
				// Failed tracks go back to the tail while retryCount is at most 3, so one track
				// gets at most four attempts. Example: the first failure makes the count 1 and
				// re-queues it; the fourth makes it 4 and drops it. A dropped track's file is not
				// deleted here, so initCacheTrack loads it again on a later start.
				track.retryCount++;
				if (TrackSendRetryCount >= track.retryCount) {
					synchronized (AdSageTrackManager.this) {
						trackList.add(track);
					}
				}
			} else {
				AdSageFileUtil.deleteFile(new File(track.filePath));
			}
			synchronized (AdSageTrackManager.this) {
				// Freeing the single worker slot before checkWorker is what lets the next queued
				// track start. Without it, sending would stop after this track.
				workerList.remove(track);
			}
			checkWorker();
		}
	}
}
