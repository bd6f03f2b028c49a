/*
 * Read-only holder for one DE answer, built by getDeResult from the JSON keys network_mask and
 * token.
 */
package appfactory.cn.obj;

/**
 * DE的返回：选中平台的mask及本次的token
 */
public class AdSageDeVo {
	private long networkMask;
	private String token;

	public AdSageDeVo(long networkMask, String token) {
		this.networkMask = networkMask;
		this.token = token;
	}

	public long getNetworkMask() {
		return networkMask;
	}

	public String getToken() {
		return token;
	}
}
