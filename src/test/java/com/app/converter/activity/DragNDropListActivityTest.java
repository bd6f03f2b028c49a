/*
 * Checks the converter list: a dragged converter keeps its place among the main screen's tiles,
 * deleting stops at the last converter, and hidden converters picked on the add screen are added
 * back.
 */
package com.app.converter.activity;

import static com.app.converter.activity.ItemSetActivityTest.column;
import static com.app.converter.activity.ItemSetActivityTest.drag;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.converter.AppTest;
import com.app.converter.database.DatabaseOperator;
import com.app.converter.entity.Converter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DragNDropListActivityTest extends AppTest {

	/**
	 * Names of the items from index from up to, but not including, to.
	 */
	static List<String> names(ListAdapter adapter, int from, int to) {
		List<String> names = new ArrayList<String>();
		for (int i = from; i < to; i++) {
			names.add(((Converter) adapter.getItem(i)).getName());
		}
		return names;
	}

	@Test
	public void aDraggedConverterKeepsItsNewPlaceOnTheMainScreen() throws Exception {
		DragNDropListActivity set = start(DragNDropListActivity.class, null);
		ListView list = set.findViewById(android.R.id.list);
		// Row 0, Currency, dragged onto row 2 lands after Length and Weight.
		drag(list, 0, 2);
		set.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Activity main = next(set);
		ListAdapter tiles = ((android.widget.GridView) main.findViewById(R.id.gridview)).getAdapter();
		assertEquals(Arrays.asList("Length", "Weight", "Currency", "Speed"), names(tiles, 0, 4));
	}

	@Test
	public void aConverterIsDeletedButNotTheLastOne() throws Exception {
		// The first start sets up the database; the second shows only the two converters the
		// update left.
		start(DragNDropListActivity.class, null);
		DatabaseOperator.getInstance().executeSQL("update converter set is_del = 1 where id > 2");
		DragNDropListActivity set = start(DragNDropListActivity.class, null);
		ListView list = set.findViewById(android.R.id.list);
		// showDel reveals the row's btn_del; each click is followed by idle so the change is
		// drawn.
		list.getChildAt(0).findViewById(R.id.showDel).performClick();
		idle();
		list.getChildAt(0).findViewById(R.id.btn_del).performClick();
		idle();
		assertEquals(Arrays.asList("Length"), column("select name from converter where is_del = 0"));
		View last = list.getChildAt(0);
		// With one converter left, neither delete control is shown.
		assertEquals(View.GONE, last.findViewById(R.id.showDel).getVisibility());
		assertEquals(View.GONE, last.findViewById(R.id.btn_del).getVisibility());
	}

	@Test
	public void hiddenConvertersAreAddedBack() throws Exception {
		DragNDropListActivity set = start(DragNDropListActivity.class, null);
		set.findViewById(R.id.b_add).performClick();
		Activity add = next(set);
		ListView list = add.findViewById(R.id.convertAdd);
		// Only rows that have views are scanned.
		for (int i = 0; i < list.getChildCount(); i++) {
			Converter converter = (Converter) list.getAdapter().getItem(i);
			if (converter.getLetter() == '0' && (converter.getName().equals("Force") || converter.getName().equals("Number"))) {
				list.performItemClick(list.getChildAt(i), i, converter.getId());
			}
		}
		add.findViewById(R.id.b_add).performClick();
		ListAdapter converters = ((ListView) next(add).findViewById(android.R.id.list)).getAdapter();
		// Temperature at index 9 was the last converter, so Force and Number follow it in that
		// order.
		assertEquals(Arrays.asList("Temperature", "Force", "Number"), names(converters, 9, 12));
	}
}
