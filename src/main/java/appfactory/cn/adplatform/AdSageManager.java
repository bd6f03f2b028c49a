/*
 * Chooses which ad networks an ad slot may request from. It combines a JSON configuration with the
 * locally known networks that can render the slot's size. Construction first filters the local
 * networks by view size. It then loads the configuration from a cached file in the app data
 * directory, falling back to a bundled asset that is copied into that cache. updateConfig posts
 * the key to the configuration server and, on HTTP 200 with a body, overwrites the cache and
 * reparses. Each successful setCurrentConfig rebuilds supportRationList, the network mask and the
 * total weight under the object's lock; getRation and getRollover pick from successRationList,
 * which this class never assigns.
 */
package appfactory.cn.adplatform;

import android.app.Activity;
import android.content.Context;

import appfactory.cn.adapters.AdSageAdapter;
import appfactory.cn.obj.AdSageExtra;
import appfactory.cn.obj.AdSageRation;
import appfactory.cn.util.AdSageAppInfoUtil;
import appfactory.cn.util.AdSageEnvironmentUtil;
import appfactory.cn.util.AdSageFileUtil;
import appfactory.cn.util.AdSageLog;
import appfactory.cn.util.AdSageUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EncodingUtils;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Created only from inside the package, one per layout and ad size; it holds weak references so it
 * does not keep the layout or context reachable.
 */
public class AdSageManager {
	/**
	 * Holds the application context rather than the activity. It can be cleared at any time, so
	 * every use checks for null.
	 */
	private WeakReference<Context> contextReference = null;
	private WeakReference<AdSageLayout> adSageLayoutReference = null;
	
	/**
	 * Used both in the bundled asset file name and in the body of the update request.
	 */
	private String				keyAdSage = null;
	
	/**
	 * Set by parseExtraJson: true only when the previous extra had cycleTime 0 and the newly
	 * parsed one has a positive cycleTime, e.g. 0 then 30.
	 */
	public boolean				isNeedStart = false;
	
	private AdSageExtra			extra = null;
	private List<AdSageRation>	chBannerRationList;
	private List<AdSageRation>	chFullScreenRationList;
	
	//本地支持的广告平台列表（给定，不可改变）
	private List<AdSageRation>  localRationList = null;
	//在本地广告平台列表基础上去试用试图尺寸来过滤得到的广告平台列表
	private List<AdSageRation>  viewsizeRationList = null;

	//支持的广告平台列表（动态，每次更新后重新计算）
	public List<AdSageRation>	supportRationList = null;
	//尝试过的可以拉到广告的广告平台列表
	public List<AdSageRation>	successRationList = null;
	
	/**
	 * Bitwise OR of the per-network masks of supportRationList, recomputed by sumNetworkMask on
	 * each successful setCurrentConfig.
	 */
	public long totalNetworkMask = 0L;
	public long curErrNetworkMask = 0L;
	
	/**
	 * Sum of the weights over supportRationList; it is the upper bound of the random draw in
	 * getRation.
	 */
	private double totalWeight = 0;//投弹机制算法中普通阶段 用的total

	private AdSageSize adSageSize;//当前广告Banner或者FullScreen
	
	AdSageManager(Activity activity, AdSageLayout adSageLayout, String keyAd, AdSageSize adSageSize) {
		AdSageLog.i("初始化AdSageManager开始");
		Context context = null;
		if (activity != null) {
			//不会发生内存泄露
			context = activity.getApplicationContext();
		}
		contextReference = new WeakReference<Context>(context);
		adSageLayoutReference = new WeakReference<AdSageLayout>(adSageLayout);
		this.adSageSize = adSageSize;
		this.keyAdSage = keyAd;
		// Re-reads the weak reference. If the layout is already gone, the constructor stops here
		// and leaves the ration lists and configuration unset.
		AdSageLayout adSageLayout2 = adSageLayoutReference.get();
		if(adSageLayout2 == null) 
			return;
		
		//读取本地支持的广告平台
		localRationList = AdSageAdapter.getLocalTotalNetwork();
		
		viewsizeRationList = new ArrayList<AdSageRation>();//用来过滤出有广告View类且有viewsize的广告商
		for(int i=0; i<localRationList.size(); i++) {
			AdSageRation r = localRationList.get(i);
			// An adapter is built for each local network only to ask whether it supports this
			// size; each call takes the layout's next token.
			AdSageAdapter adapter = AdSageAdapter.getAdapter(adSageLayout2, r,adSageLayout2.getNextToken());
			if(adapter.hasViewSize(adSageSize))
				viewsizeRationList.add(r);
		}
		
		// Runs last because setCurrentConfig intersects the configuration with viewsizeRationList,
		// which must already be filled.
		initConfig();
		
	}

	private void initConfig() {
		AdSageLog.i("初始化本地文件开始initConfig");
		// The cached copy wins. The bundled asset is read only when no cached file exists.
		String jsonString = readLocalConfig();
		if (jsonString == null) {
			Context context = contextReference.get();
			// Without a live context the asset cannot be opened, so nothing is parsed and the
			// manager stays unconfigured.
			if (context == null) {
				return;
			}
			jsonString = readOfflineFile(context);
		}
		
		if(null != jsonString) {
			parseConfigurationString(jsonString);
			setCurrentConfig();
			AdSageLog.i("初始化本地文件成功，本地文件为：" + jsonString);
		}else {
			AdSageLog.i("初始化本地文件失败，本地文件为null");
		}
		AdSageLog.i("初始化本地文件结束initConfig");
	}
	
	private String readLocalConfig() {
		String jsonString = null;
		File configFile = new File(AdSageAppInfoUtil.getPackageDataDir() +
				"/" + AdSageEnvironmentUtil.ADSAGE_CONFIG_DIR +
				"/" + AdSageEnvironmentUtil.ADSAGE_AD_CONFIG_FILE);
		
		if (configFile.exists()) {
			jsonString = AdSageFileUtil.readStringFromFile(configFile);
		}
		AdSageLog.d("读本地配置，json：" + jsonString + ";@readLocalConfig");
		return jsonString;
	}
	
	private String readOfflineFile(Context context) {
		String jsonString = null;

		// For example, key abc gives the asset name adSageAgg_abc.config.
		String fileName = "adSageAgg_" + keyAdSage +".config";
		
		try {
			InputStream is = context.getAssets().open(fileName);
			jsonString = readStreamToString(is);
			// Copying the asset into the cache means later starts take the readLocalConfig path
			// instead.
			writeLocalConfig(jsonString);
			AdSageLog.i("读取离线配置成功:" + jsonString + "; @readOfflineFile");
		} catch (IOException e) {
			AdSageLog.d("读取离线配置失败；IOException; @readOfflineFile");
		}
		return jsonString;
	}

	private void writeLocalConfig(String jsonString) {
		File configFile = new File(AdSageAppInfoUtil.getPackageDataDir() +
				"/" + AdSageEnvironmentUtil.ADSAGE_CONFIG_DIR +
				"/" + AdSageEnvironmentUtil.ADSAGE_AD_CONFIG_FILE);
		AdSageFileUtil.overwriteStringToFile(configFile, jsonString);
		AdSageLog.d("写本地配置，json：" + jsonString + ";@writeLocalConfig");
	}
	
	
	// 给对应AdSageManager更新config配置文件 否则返回false
	public boolean updateConfig() {
		// Returns true whenever the server answers 200, even when the body is empty and nothing is
		// applied. Any other status, a ClientProtocolException or an IOException returns false and
		// leaves the current configuration untouched.
		AdSageLog.i("AdSageManager更新配置文件开始@updateConfig");
		boolean isUpdate = false;
		HttpClient httpClient = new DefaultHttpClient();
		
		AdSageLog.i("开始封装httpPost@updateConfig");
		HttpPost httpPost = buildHttpPost();

		AdSageLog.i("AdSageManager开始设置超时时间@updateConfig");
		// Both the connect and the socket-read timeouts are 5000 ms, set on the request's own
		// params.
		HttpConnectionParams.setConnectionTimeout(httpPost.getParams(), 5000);
		HttpConnectionParams.setSoTimeout(httpPost.getParams(), 5000);
		
		AdSageLog.i("AdSageManager开始http请求@updateConfig");
		
		try {
			HttpResponse httpResponse = httpClient.execute(httpPost);
			StatusLine statusLine = httpResponse.getStatusLine();
			
			if (statusLine != null) {
				int statusCode = statusLine.getStatusCode();
				AdSageLog.i("更新配置文件的HTTP返回码为: " + statusCode + " @updateConfig");
				
				if (statusCode == HttpStatus.SC_OK) {
					isUpdate = true;
                    HttpEntity entity = httpResponse.getEntity();
                    
                    String newConfigJson = "";
                    if (entity != null) {
                        newConfigJson = EntityUtils.toString(entity, "UTF-8");
                    }
                    onReceiveConfig(newConfigJson);
				} 
			}
		} catch (ClientProtocolException e) {
			AdSageLog.i("更新配置文件时发生异常ClientProtocolException @updateConfig");
		} catch (IOException e) {
			AdSageLog.i("更新配置文件时发生异常IOException @updateConfig");
		}
		// A new client is created per call, so its connection manager is shut down after each
		// handled outcome.
		httpClient.getConnectionManager().shutdown();
		
		return isUpdate;
	}
	
	
	private HttpPost buildHttpPost() {
		/**更新链接**/
		String request = "http://config.adsage.com/cfg/cfg.js";
		
		//POST
		HttpPost httpPost = new HttpPost(request);

		/**
		    Host: config.adsage.com
		    User-Agent: curl/7.22.0 (i686-pc-cygwin) libcurl/7.22.0 OpenSSL/0.9.8r zlib/1.2.5 
		    		libidn/1.18 libssh2/1.2.7
		    		keep-alive: close
		*/
		httpPost.setHeader("keep-alive", "close");
		httpPost.setHeader("Host", "config.adsage.com");
		httpPost.setHeader("User-Agent", "curl/7.22.0 (i686-pc-cygwin) libcurl/7.22.0 OpenSSL/0.9.8r zlib/1.2.5 " +
					"libidn/1.18 libssh2/1.2.7");
		
		/**请求数据**/
		String json = "{\"key\":\"" + this.keyAdSage + "\",\"c\":\"ag\"}";
		
		/**封装http POST**/
		byte[] jsonData = EncodingUtils.getBytes(json, "UTF-8");
		HttpEntity httpEntity = new ByteArrayEntity(jsonData);
		httpPost.setEntity(httpEntity);
		
		
		return httpPost;
	}
	
	/**
	 *  处理更新广告商配置文件 的 返回结果
	 * @param result 更新配置文件的时候status_code为200返回的相应Json字符串
	 */
	private void onReceiveConfig(String result) {
		if(null != result && !"".equals(result)) {
			// 用当前返回来的json去刷新缓存 广告商的配置文件
			writeLocalConfig(result);
			parseConfigurationString(result);
			AdSageLog.d("Json刷新缓存完毕！");
			setCurrentConfig();
		}
		else {
			AdSageLog.d("更新配置文件返回200，但响应中的的字符串为空 @onReceiveConfig");
		}
	}
	
	private void parseConfigurationString(String jsonString) {
		try {
			JSONObject rootJson = new JSONObject(jsonString);
			// A missing key throws and stops the remaining steps. If extra is missing, nothing is
			// replaced; if only the full-screen array is missing, only extra and the banner list
			// change.
			parseExtraJson(rootJson.getJSONObject("extra"));
			chBannerRationList = parseSageRationsJson(rootJson.getJSONArray("cn_banner_rations"));
			chFullScreenRationList = parseSageRationsJson(rootJson.getJSONArray("cn_fullscreen_rations"));
			AdSageLog.d("配置文件解析完毕 @parseConfigurationString");
		}
		catch(JSONException e) {
			AdSageLog.w("配置文件解析发生异常 @parseConfigurationString");
		}
	}
	
	private void parseExtraJson(JSONObject extraJson) {
		if (null == extraJson) return ;
		
		AdSageExtra tempExtra = new AdSageExtra();
		try {
			tempExtra.update_date	= extraJson.getInt("update_date");
			tempExtra.cycleTime     = extraJson.getInt("cycle_time");
			tempExtra.locationOn	= extraJson.getInt("location_on");
			
			// The configured code is remapped as written: 0→0, 1 and 3→2, 2 and 4→1, 5→5, 6→3,
			// 7→4, anything else→0.
			int animationType		= extraJson.getInt("transition");
			switch (animationType) {
				case 0:
					tempExtra.transition = 0;
					break;
				case 1:
					tempExtra.transition = 2;
					break;
				case 2:
					tempExtra.transition = 1;
					break;
				case 3:
					tempExtra.transition = 2;
					break;
				case 4:
					tempExtra.transition = 1;
					break;
				case 5:
					tempExtra.transition = 5;
					break;
				case 6:
					tempExtra.transition = 3;
					break;
				case 7:
					tempExtra.transition = 4;
					break;
					
				default:
					tempExtra.transition = 0;
					break;
			}

			JSONObject bgColorJson  = extraJson.getJSONObject("background_color_rgb");
			tempExtra.bgRed         = bgColorJson.getInt("red");
			tempExtra.bgGreen       = bgColorJson.getInt("green");
			tempExtra.bgBlue		= bgColorJson.getInt("blue");
			// Alpha is multiplied by 255, so a configured 1 becomes 255 and 0 stays 0; the
			// foreground alpha below works the same way.
			tempExtra.bgAlpha       = bgColorJson.getInt("alpha") * 255;
			
			JSONObject fgColorJson  = extraJson.getJSONObject("text_color_rgb");
			tempExtra.fgRed         = fgColorJson.getInt("red");
			tempExtra.fgGreen       = fgColorJson.getInt("green");
			tempExtra.fgBlue		= fgColorJson.getInt("blue");
			tempExtra.fgAlpha       = fgColorJson.getInt("alpha") * 255;			
		}
		catch(JSONException e) {
			AdSageLog.d("配置文件解析发生异常 @parseExtraJson");
			// On a parse error the previous extra is kept. Only when none exists yet does the
			// partly filled tempExtra replace it, with unparsed fields left at AdSageExtra's
			// starting values.
			if (null != this.extra) {
				return;
			}
		}
		
		if ((this.extra != null) && (this.extra.cycleTime == 0 && tempExtra.cycleTime > 0)) {
			this.isNeedStart = true;
		}
		else {
			this.isNeedStart = false;
		}
		
		this.extra = tempExtra;
	}
	
	private List<AdSageRation> parseSageRationsJson(JSONArray jsarray) {

		if (jsarray == null) {
			return null;
		}

		List<AdSageRation> tempRationList = new ArrayList<AdSageRation>();
		try {
			for (int i = 0; i < jsarray.length(); i++) {
				JSONObject jsobj = jsarray.getJSONObject(i);

				if (jsobj != null) {
					AdSageRation ration = new AdSageRation();
					ration.type = jsobj.getInt("adPlatformID");
					ration.clickAdType = AdSageUtil.networkTypeToClickAdType(ration.type);
					ration.weight = jsobj.getInt("adsRatio");
					ration.priority = jsobj.getInt("adPriority");
					
					String rationKey = jsobj.getString("key");
					
					if(null != rationKey) {
						// A key such as abc|,|def splits into key abc and key2 def. A key without
						// the separator fills only key.
						int keySeparatorPos = rationKey.indexOf(KEY_SEPARATOR);
						if(keySeparatorPos < 0) {
							ration.key = rationKey;
						}
						else {
							ration.key  = rationKey.substring(0,keySeparatorPos);
							ration.key2 = rationKey.substring(keySeparatorPos+KEY_SEPARATOR.length());
						}
					}
					
					int testMode = jsobj.getInt("status");
					// A status below 1 is raised to 1, e.g. 0 becomes 1 while 3 stays 3.
					ration.testMode = testMode >=1 ? testMode : 1;
					
					tempRationList.add(ration);
				}
			}
		} 
		catch (JSONException e) {
			AdSageLog.w("配置文件解析发生异常 @parseSageRationsJson");
			// One bad entry discards the whole array. The returned null makes setCurrentConfig
			// skip this size entirely.
			return null;
		}

		// sort it
		Collections.sort(tempRationList);

		return tempRationList;
	}
	
	private void setCurrentConfig() {
		List<AdSageRation> rl = null;
		if (AdSageSize.AdSageSize_FullScreen == this.adSageSize) {
			rl = chFullScreenRationList;
		} else {
			rl = chBannerRationList;
		}
		// With no list for this size, supportRationList, the mask and the weight all keep their
		// previous values.
		if (null == rl) {
			return;
		}
		AdSageLog.i("In：准备进入临界区：synchronized (this) @setCurrentConfig");
		// The list, mask and weight are replaced within one critical section. The lock that
		// sumNetworkMask takes on this is reentrant here.
		synchronized (this) {
			AdSageLog.i("In：进入临界区：synchronized (this) @setCurrentConfig");
			
			// 只保留配置中本地也支持（有viewsize）的广告商
			supportRationList = new ArrayList<AdSageRation>();
			// Config order and the config's weights and keys are kept, matched to local networks
			// by type only. For example, config types 3, 7, 9 against local types 7, 3 give 3, 7.
			for(int i =0; i<rl.size(); i++) {
				AdSageRation adSageRation1 = rl.get(i);
				for(int j =0; j<viewsizeRationList.size(); j++) {
					AdSageRation adSageRation2 = viewsizeRationList.get(j);
					if(adSageRation1.type == adSageRation2.type) {
						supportRationList.add(adSageRation1);
						break;
					}
				}
			}
			if (null != supportRationList) {
				sumNetworkMask(supportRationList);
			}
			
			AdSageLog.i("Out：准备离开临界区：synchronized (this) @setCurrentConfig");
		}
		AdSageLog.i("Out：离开临界区：synchronized (this) @setCurrentConfig");
	}
	
	//投弹机制普通阶段 成功率按照权重分配弹药
	AdSageRation getRation() {
		AdSageLog.i("从本地随机获取广告平台开始，@getRation");
		//根据权重大小区间来获取 喂给AdSageLayout
		Random random = new Random();
		// Weighted pick. With weights 30 and 70 and totalWeight 100, a draw of 45 passes 30, then
		// reaches 100 ≥ 45, so the second ration is chosen.
		double num = random.nextDouble()*totalWeight;//0-total的随机数字所在的区间取到的广告商
		double weightSum = 0;
		AdSageRation adSageRation = null;
		for (Iterator<AdSageRation> iterator = successRationList.iterator(); iterator.hasNext();) {
			adSageRation = iterator.next();
			weightSum += adSageRation.weight;
			// If the draw exceeds the running sum of successRationList, the loop ends on the last
			// element. The list must be non-null and non-empty.
			if(weightSum >=num)
			{
				break;
			}
		}
		
		AdSageLog.i("从本地随机获取广告平台结束，获取到广告平台为："+adSageRation.type+"，@getRation");
		return adSageRation;
	}
	
	//按顺序取成功列表中的第一个广告平台
	AdSageRation getRollover() {
		// Throws IndexOutOfBoundsException when successRationList is empty.
		return successRationList.get(0);
	}

	private String readStreamToString(InputStream inputStream) {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream) , 8192);
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
				while ((line = bufferedReader.readLine()) != null) {
						// Each line, including the last, gets a "\n" appended, so original line
						// endings are normalized.
						sb.append(line + "\n");
				}
		} catch (IOException e) {
			AdSageLog.i("从流中读取数据时发生异常 @readStreamToString");
			// Returns null on a read failure or a close failure; the stream is closed in every
			// case.
			return null;
		} finally {
				try {
						inputStream.close();
				} catch (IOException e) {
					AdSageLog.i("关闭流时发生异常 @readStreamToString");
					return null;
				}
		}
		return sb.toString();
	}
	
	private synchronized void sumNetworkMask(List<AdSageRation> rationList) {
		// Both totals are reset before the size check, so an empty list leaves the mask and weight
		// at zero.
		totalNetworkMask = 0;
		totalWeight = 0;
		AdSageLog.i("rationList.size = " + rationList.size());
		if(rationList == null || rationList.size() == 0) return;
		
		for (int i = 0; i < rationList.size(); i++) {
			AdSageRation ration = rationList.get(i);
			// Duplicate network types only set the same mask bits again, but their weights still
			// add to totalWeight.
			totalNetworkMask |= AdSageUtil.networkTypeToMask(ration.type);
			this.totalWeight += ration.weight;
		}
		AdSageLog.i("totalNetworkMask = " + totalNetworkMask);
	}

	public AdSageExtra getExtra() {
		return extra;
	}
	
	
	public long getTotalNetworkMask() {
		return totalNetworkMask;
	}
	enum AdPlatformType {
		AdPlatformTypeBannerCN,
		AdPlatformTypeFullScreenCN,
	}
	
	/**
	 * Three characters long, so key2 starts three characters after the separator's index.
	 */
	private static final String KEY_SEPARATOR = "|,|";
}
