/*
 * Walks the launch path once; its only checks are those start and next make, such as each screen's
 * banner arriving.
 */
package com.app.converter;

import android.app.Activity;

import com.app.converter.activity.IndexActivity;

import org.junit.Test;

/**
 * Starts the app as its launcher does, with the quote stand-in server, lets the splash hand over
 * to the main screen and writes a picture of each screen to target/.
 */
public class StartApp extends AppTest {
	@Test
	public void start() throws Exception {
		useQuoteServer();
		Activity splash = start(IndexActivity.class, null);
		picture(splash, "target/splash.png");
		// 2.5 seconds outlasts the splash's two-second hand-over, so next finds the main screen's
		// intent.
		Thread.sleep(2500);
		picture(next(splash), "target/main.png");
	}
}
