/*
 * Common base of the app's screens. onCreate records the screen size, opens the shared database,
 * seeds it on the first run and sends start pings once per launch. Subclasses call advertise()
 * after setting a layout that has an ad_container, and onDestroy frees the ad layout. The static
 * launched flag is shared by all screens. It keeps later screens from repeating the start pings
 * until sendUsagePings(false) clears it.
 */
package com.app.converter.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import appfactory.cn.adplatform.AdSageLayout;
import appfactory.cn.adplatform.AdSageSize;
import appfactory.cn.track.AdSageTrackManager;

import com.app.converter.database.DatabaseOperator;
import com.app.converter.database.Insert;
import com.app.converter.tool.Language;
import com.app.converter.tool.TracSDK;

/**
 * Base of every screen: screen size, label tables, the opened database (seeded on the first run),
 * the usage pings and the ad banner.
 */
public class BaseActivity extends Activity implements View.OnTouchListener {
	// The offline ad config ships as the asset adSageAgg_<PUBLISH_ID>.config
	public static final String PUBLISH_ID = "converter";
	/**
	 * Passed to TracSDK with the start and exit pings.
	 */
	public static final String APP_ID = "converter";
	// True from the start pings of a launch until the user leaves the app
	private static boolean launched = false;

	protected String loc;
	protected int screenWidth;
	protected int screenHeight;
	protected Language language;
	protected DatabaseOperator myDatabaseOperator;
	private AdSageLayout adSageLayout;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display display = getWindowManager().getDefaultDisplay();
		// Pixel size of the default display, read through the deprecated getters the annotation
		// covers.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		language = new Language();
		myDatabaseOperator = DatabaseOperator.getInstance();
		myDatabaseOperator.setMyContext(getApplicationContext());
		myDatabaseOperator.openDatabase();
		// An empty converter table marks the first run, and Insert then seeds it. A subclass calls
		// super.onCreate before its own queries, so it already sees the seeded rows.
		Cursor cur = myDatabaseOperator.queryBySql("select count(*) from converter", null);
		cur.moveToFirst();
		boolean firstRun = cur.getInt(0) == 0;
		cur.close();
		if (firstRun) {
			new Insert().insertData();
		}
		// Only the first screen created in a launch sends start pings, because later screens find
		// launched already true.
		if (!launched) {
			sendUsagePings(true);
		}
	}

	/**
	 * Start pings (true) or exit pings (false): the ad library's system track and TracSDK's ping,
	 * which is sent off the main thread.
	 */
	protected void sendUsagePings(final boolean start) {
		// launched follows the last pings sent. Start pings set it; exit pings clear it, so the
		// next onCreate begins a new launch.
		launched = start;
		AdSageTrackManager trackManager = AdSageTrackManager.getInstance(this);
		if (start) {
			trackManager.pushSystemBeginTrack(PUBLISH_ID);
		} else {
			trackManager.pushSystemEndTrack(PUBLISH_ID);
		}
		// initialize is called on this thread before the background thread sends the ping.
		TracSDK.getInstance().initialize(getApplicationContext());
		// A new plain thread for each ping. start is final so the anonymous thread can read it.
		new Thread() {
			public void run() {
				if (start) {
					TracSDK.getInstance().sendTracOnAppStart(APP_ID);
				} else {
					TracSDK.getInstance().sendTracOnAppExit(APP_ID);
				}
			}
		}.start();
	}

	// Adds the ad banner to the layout's ad_container
	public void advertise() {
		// Must come after setContentView, because it looks up R.id.ad_container.
		adSageLayout = new AdSageLayout(this, PUBLISH_ID, AdSageSize.AdSageSize_320X50);
		((ViewGroup) findViewById(R.id.ad_container)).addView(adSageLayout);
	}

	@Override
	protected void onDestroy() {
		// Null on screens that never called advertise().
		if (adSageLayout != null) {
			adSageLayout.destroy();
		}
		super.onDestroy();
	}

	// Lets the touched view go on handling the touch
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
