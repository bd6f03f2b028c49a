/*
 * Checks how the ad manager turns a JSON config into its settings and its rations. Each test
 * writes the config into the package data dir, where the manager's constructor reads it, and
 * builds the manager on a layout that is already destroyed. The tests then read its fields and
 * getters, call its private refresh through reflection, and check the type-to-mask helpers the
 * network mask rests on.
 */
package appfactory.cn.adplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import appfactory.cn.obj.AdSageRation;
import appfactory.cn.util.AdSageAppInfoUtil;
import appfactory.cn.util.AdSageFileUtil;
import appfactory.cn.util.AdSageUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSageManagerTest {
	// SmartMad (3) and MobWin (4) in the wrong order of priority, and mobisage (0), which has no
	// adapter here
	private static final String CONFIG = "{\"extra\":{\"update_date\":1,\"cycle_time\":7,\"location_on\":0,"
			+ "\"transition\":6,\"background_color_rgb\":{\"red\":1,\"green\":2,\"blue\":3,\"alpha\":1},"
			+ "\"text_color_rgb\":{\"red\":4,\"green\":5,\"blue\":6,\"alpha\":0}},\"cn_banner_rations\":["
			+ "{\"adPlatformID\":3,\"adsRatio\":1,\"adPriority\":2,\"key\":\"app|,|space\",\"status\":0},"
			+ "{\"adPlatformID\":0,\"adsRatio\":5,\"adPriority\":1,\"key\":\"sage\",\"status\":1},"
			+ "{\"adPlatformID\":4,\"adsRatio\":3,\"adPriority\":1,\"key\":\"win\",\"status\":2}],"
			+ "\"cn_fullscreen_rations\":[]}";

	// A manager that reads this config as the one kept from an earlier run
	private AdSageManager manager(String config) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Must run before getPackageDataDir is read below, since the config path is built from it.
		AdSageAppInfoUtil.initAppInfoUtil(activity);
		AdSageFileUtil.overwriteStringToFile(
				new File(AdSageAppInfoUtil.getPackageDataDir(), "adsage_config/adsage_ad.config"), config);
		AdSageLayout layout = new AdSageLayout(activity, "converter", AdSageSize.AdSageSize_320X50);
		layout.destroy();
		return new AdSageManager(activity, layout, "converter", AdSageSize.AdSageSize_320X50);
	}

	@Test
	public void theConfigGivesTheLocalNetworksInPriorityOrder() {
		AdSageManager manager = manager(CONFIG);
		// cycle_time 7 comes through unchanged, while transition 6 in the config is read as 3.
		assertEquals(7, manager.getExtra().cycleTime);
		assertEquals(3, manager.getExtra().transition);
		// Three rations go in and two come out: the one with adPlatformID 0 is dropped.
		assertEquals(2, manager.supportRationList.size());
		// MobWin, adPriority 1, sorts ahead of SmartMad, adPriority 2, although the config lists
		// it last.
		AdSageRation mobWin = manager.supportRationList.get(0);
		AdSageRation smartMad = manager.supportRationList.get(1);
		assertEquals(4, mobWin.type);
		// status becomes testMode: MobWin's 2 stays 2, SmartMad's 0 becomes 1.
		assertEquals(2, mobWin.testMode);
		assertEquals(3, smartMad.type);
		// The key "app|,|space" is split at "|,|" into key and key2.
		assertEquals("app", smartMad.key);
		assertEquals("space", smartMad.key2);
		assertEquals(1, smartMad.testMode);
		// Each kept type sets one bit: type 3 gives 8 and type 4 gives 16, so the mask is 24.
		assertEquals(8 | 16, manager.getTotalNetworkMask());
	}

	@Test
	public void aConfigWithoutBannerRationsGivesNoNetworks() {
		AdSageManager manager = manager(CONFIG.replace("cn_banner_rations", "other"));
		assertEquals(7, manager.getExtra().cycleTime);
		// Without the banner array the list stays null, not empty, yet the extra settings are
		// still read.
		assertNull(manager.supportRationList);
	}

	@Test
	public void networksArePickedByWeightAlsoAfterAConfigRefresh() throws Exception {
		AdSageManager manager = manager(CONFIG);
		// onReceiveConfig is private; feeding it the same config runs the refresh on a manager
		// that has already loaded once.
		Method onReceiveConfig = AdSageManager.class.getDeclaredMethod("onReceiveConfig", String.class);
		onReceiveConfig.setAccessible(true);
		onReceiveConfig.invoke(manager, CONFIG);
		// getRation picks from successRationList, so both kept rations are put there.
		manager.successRationList = new ArrayList<AdSageRation>(manager.supportRationList);
		int mobWin = 0;
		for (int i = 0; i < 4000; i++) {
			if (manager.getRation().type == 4) {
				mobWin++;
			}
		}
		// adsRatio 3 for MobWin against 1 for SmartMad gives 3 picks in 4, or 3000 of 4000; 200
		// leaves room for chance.
		assertTrue("MobWin picked " + mobWin + " of 4000 times", Math.abs(mobWin - 3000) < 200);
	}

	@Test
	public void networkTypesAndMasksConvertBothWays() {
		assertEquals(8, AdSageUtil.networkTypeToMask(3));
		// Types 0 to 5 must survive the round trip through their masks.
		for (int type = 0; type <= 5; type++) {
			assertEquals(type, AdSageUtil.networkMaskToType(AdSageUtil.networkTypeToMask(type)));
		}
	}
}
