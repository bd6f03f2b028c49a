/*
 * Asks the DE server which network to show next, with one blocking HTTP GET, and returns its mask
 * and token as an AdSageDeVo. A lazily created singleton gives access to the service.
 */
package appfactory.cn.adplatform;

import appfactory.cn.obj.AdSageDeVo;
import appfactory.cn.util.AdSageEnvironmentUtil;
import appfactory.cn.util.AdSageLog;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向DE服务器请求本次应展示的广告平台
 */
public class AdSageHttpService {
	private static AdSageHttpService instance = null;

	/**
	 * Synchronized, so two first callers cannot create two instances.
	 */
	public static synchronized AdSageHttpService getInstance() {
		if (instance == null) {
			instance = new AdSageHttpService();
		}
		return instance;
	}

	/**
	 * Sends the networks this layout supports and those that already failed in this round. The
	 * answer is JSON with the chosen network's mask and a token; null on any failure.
	 */
	public AdSageDeVo getDeResult(String publishId, AdSageSize size, long totalNetworkMask,
			long curErrNetworkMask) {
		// Example: pid p, AdSageSize_320X50 (ordinal 1), all five local types (mask 62) and type 3
		// failed (mask 8) give ?pid=p&size=1&net=62&err=8.
		HttpGet httpGet = new HttpGet(AdSageEnvironmentUtil.URL_DE + "?pid=" + publishId
				+ "&size=" + size.ordinal() + "&net=" + totalNetworkMask + "&err=" + curErrNetworkMask);
		// Connect and read timeouts of 5000 ms each limit how long execute() can block the calling
		// thread.
		HttpConnectionParams.setConnectionTimeout(httpGet.getParams(), 5000);
		HttpConnectionParams.setSoTimeout(httpGet.getParams(), 5000);
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			// Any status other than 200 falls through to return null, as do I/O and JSON errors.
			// Other runtime exceptions are not caught.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				JSONObject json = new JSONObject(EntityUtils.toString(httpResponse.getEntity(), "UTF-8"));
				// A missing network_mask or token key throws JSONException, which also ends in
				// null.
				return new AdSageDeVo(json.getLong("network_mask"), json.getString("token"));
			}
		} catch (IOException e) {
			AdSageLog.d("向DE请求时发生异常IOException", "getDeResult");
		} catch (JSONException e) {
			AdSageLog.d("DE返回的数据解析异常", "getDeResult");
		}
		return null;
	}
}
