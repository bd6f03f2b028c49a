package com.app.converter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import appfactory.cn.util.AdSageAppInfoUtil;
import appfactory.cn.util.AdSageFileUtil;

import com.app.converter.AppTest;
import com.app.converter.tool.TracSDK;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UsagePingsTest extends AppTest {

	private static long pings(List<String> served, String sign) {
		synchronized (served) {
			return served.stream().filter(line -> line.contains("/trc/A1/" + sign + "-") && line.endsWith(" 200")).count();
		}
	}

	// A system track that could not be sent and is kept on file
	private static boolean trackKept(String event) {
		File[] files = new File(AdSageAppInfoUtil.getPackageDataDir(), "adsage_track").listFiles();
		for (File file : files == null ? new File[0] : files) {
			if (AdSageFileUtil.readStringFromFile(file).contains("&eid=" + event + "&")) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theStartPingReachesTheStandIn() throws Exception {
		List<String> served = useQuoteServer();
		long before = pings(served, "1");
		TracSDK.getInstance().initialize(RuntimeEnvironment.getApplication());
		TracSDK.getInstance().sendTracOnAppStart(BaseActivity.APP_ID);
		assertTrue(waitFor(() -> pings(served, "1") == before + 1));
	}

	@Test
	public void leavingSendsTheExitPingsAndTheNextLaunchTheStartPingsOnce() throws Exception {
		List<String> served = useQuoteServer();
		ConverterActivity main = start(ConverterActivity.class, null);
		Thread.sleep(500);
		long exits = pings(served, "2");
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(waitFor(() -> pings(served, "2") == exits + 1));
		assertTrue(waitFor(() -> trackKept("Out")));

		long starts = pings(served, "1");
		start(IndexActivity.class, null);
		start(ConverterActivity.class, null);
		assertTrue(waitFor(() -> pings(served, "1") == starts + 1));
		assertTrue(trackKept("In"));
		Thread.sleep(500);
		assertEquals(starts + 1, pings(served, "1"));
	}
}
