/*
 * Checks that a click track which cannot be sent is written to a file under adsage_track in the
 * package data dir, holding the track URL built from the call's arguments.
 */
package appfactory.cn.track;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import appfactory.cn.util.AdSageAppInfoUtil;
import appfactory.cn.util.AdSageFileUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSageTrackManagerTest {

	@Test
	public void aTrackIsKeptOnFileWhileTheTrackServerCannotBeReached() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdSageTrackManager manager = AdSageTrackManager.getInstance(activity);
		AdSageAppInfoUtil.initAppInfoUtil(activity);
		manager.pushAdClickTrack("converter", "token1", 0, 4);
		// Gives the push a second to write its file before the folder is listed.
		Thread.sleep(1000);
		File[] kept = new File(AdSageAppInfoUtil.getPackageDataDir(), "adsage_track").listFiles();
		boolean found = false;
		for (File file : kept) {
			String track = AdSageFileUtil.readStringFromFile(file);
			// Only the start of the URL is fixed: event 2, the token, pid and net 4 come from the
			// pushAdClickTrack call.
			found |= track.startsWith("http://trc.tracking-service.example/trc/sdk/x.gif?ver=G1_01&event=2&token=token1&pid=converter&net=4&");
		}
		assertTrue(found);
	}
}
