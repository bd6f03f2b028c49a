/*
 * Drives the splash and the main screen: the timed hand-over, leaving the splash early, and the
 * main screen's tiles, page indicator, settings button and back key.
 */
package com.app.converter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;

import com.app.converter.AppTest;
import com.app.converter.entity.Converter;

import org.junit.Test;

public class ConverterActivityTest extends AppTest {

	@Test
	public void theSplashOpensTheMainScreenAfterTwoSeconds() throws Exception {
		long before = System.currentTimeMillis();
		IndexActivity splash = start(IndexActivity.class, null);
		// Nothing is started at once; the hand-over waits.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
		// The delay is real time, so the wall clock is what is checked.
		assertTrue(System.currentTimeMillis() - before >= 2000);
		assertEquals(ConverterActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSplashLeftBeforeTwoSecondsOpensNothing() throws Exception {
		IndexActivity splash = start(IndexActivity.class, null);
		// Back finishes the splash, and even after the two seconds and a drained looper no screen
		// is started.
		splash.onBackPressed();
		assertTrue(splash.isFinishing());
		Thread.sleep(2500);
		idle();
		assertNull(shadowOf(splash).peekNextStartedActivity());
	}

	@Test
	public void tilesOpenTheirConverterAndItsPageComesBack() throws Exception {
		ConverterActivity main = start(ConverterActivity.class, null);
		GridView page1 = main.findViewById(R.id.gridview);
		GridView page2 = main.findViewById(R.id.gridview2);
		// Page one holds nine tiles; Temperature is the first of page two.
		assertEquals(9, page1.getAdapter().getCount());
		assertEquals("Currency", ((Converter) page1.getAdapter().getItem(0)).getName());
		assertEquals("Temperature", ((Converter) page2.getAdapter().getItem(0)).getName());

		// Down and up at the same point is a tap on the first tile of page two.
		touch(page2.getChildAt(0), 5, 5, 5, 5);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(ItemActivity.class.getName(), open.getComponent().getClassName());
		// Temperature opens with sid 13 and key 12, the pair ItemActivityTest uses too.
		assertEquals(13, open.getIntExtra("sid", 0));
		assertEquals(12, open.getIntExtra("key", 0));
		ItemActivity temperature = start(ItemActivity.class, open);
		temperature.findViewById(R.id.b_back).performClick();
		main = (ConverterActivity) next(temperature);
		// Back from the converter restarts the main screen on page two, the page the tile was on.
		assertEquals(R.drawable.page_current,
				shadowOf(((ImageView) main.findViewById(R.id.imageView2)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.page_others,
				shadowOf(((ImageView) main.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());

		main.findViewById(R.id.b_set).performClick();
		assertEquals(DragNDropListActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
