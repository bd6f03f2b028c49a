/*
 * Checks the usage pings: the start ping reaches the quote server, a ping not answered with 200 is
 * tried three times, and leaving the main screen sends the exit ping while the next launch sends
 * the start ping once. Pings are counted from the quote server's request log; tracks that could
 * not be sent are read from adsage_track.
 */
package com.app.converter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import appfactory.cn.util.AdSageAppInfoUtil;
import appfactory.cn.util.AdSageFileUtil;

import com.app.converter.AppTest;
import com.app.converter.tool.TracSDK;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

public class UsagePingsTest extends AppTest {

	private static long pings(List<String> served, String sign) {
		// served is a synchronized list, whose stream must run under the list's lock while the
		// reader thread adds to it.
		synchronized (served) {
			// Counts logged requests whose path has /trc/A1/, the sign and a dash, and whose line
			// ends in status 200.
			return served.stream().filter(line -> line.contains("/trc/A1/" + sign + "-") && line.endsWith(" 200")).count();
		}
	}

	// The system tracks of this event that could not be sent and are kept on file
	private static String tracksKept(String event) {
		StringBuilder kept = new StringBuilder();
		File[] files = new File(AdSageAppInfoUtil.getPackageDataDir(), "adsage_track").listFiles();
		// A missing folder gives null, treated as no files.
		for (File file : files == null ? new File[0] : files) {
			String track = AdSageFileUtil.readStringFromFile(file);
			if (track.contains("&eid=" + event + "&")) {
				kept.append(track).append('\n');
			}
		}
		return kept.toString();
	}

	@Test
	public void theStartPingReachesTheStandIn() throws Exception {
		List<String> served = useQuoteServer();
		// The log is shared by every test in the JVM, so counts are taken against the number
		// before.
		long before = pings(served, "1");
		TracSDK.getInstance().initialize(RuntimeEnvironment.getApplication());
		TracSDK.getInstance().sendTracOnAppStart(BaseActivity.APP_ID);
		assertTrue(waitFor(() -> pings(served, "1") == before + 1));
	}

	@Test
	public void aPingTheServerDoesNotAnswerWithOkIsTriedThreeTimes() throws Exception {
		List<String> requests = Collections.synchronizedList(new ArrayList<String>());
		HttpServer server = answering(500, "", requests);
		try {
			TracSDK.getInstance().initialize(RuntimeEnvironment.getApplication());
			// On its own thread so join can bound the retries at ten seconds.
			Thread ping = new Thread(() -> TracSDK.getInstance().sendTracOnAppStart(BaseActivity.APP_ID));
			ping.setDaemon(true);
			ping.start();
			ping.join(10000);
			assertFalse(ping.isAlive());
			assertEquals(3, requests.size());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void leavingSendsTheExitPingsAndTheNextLaunchTheStartPingsOnce() throws Exception {
		List<String> served = useQuoteServer();
		// Robolectric's clock starts at 0, where a session's start is 0 too
		ShadowSystemClock.advanceBy(Duration.ofHours(1));
		ConverterActivity main = start(ConverterActivity.class, null);
		// Lets any ping from opening the main screen arrive before the exit count is taken.
		Thread.sleep(500);
		long exits = pings(served, "2");
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(waitFor(() -> pings(served, "2") == exits + 1));
		// The Out track is also kept on file, which the next check reads.
		assertTrue(waitFor(() -> !tracksKept("Out").isEmpty()));
		// The session id is the session's start, at its end too
		assertFalse(tracksKept("Out").contains("&sid=0&"));

		long starts = pings(served, "1");
		start(IndexActivity.class, null);
		start(ConverterActivity.class, null);
		assertTrue(waitFor(() -> pings(served, "1") == starts + 1));
		assertFalse(tracksKept("In").isEmpty());
		Thread.sleep(500);
		// Half a second later the count is still one higher: the main screen sends no second start
		// ping.
		assertEquals(starts + 1, pings(served, "1"));
	}
}
