/*
 * Checks one converter's unit list: a unit dragged to the top becomes the top unit in the item
 * table and on the converter screen, delete hides a unit, and picked hidden units are appended.
 * Its drag, names and column helpers serve the other list tests too.
 */
package com.app.converter.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.converter.AppTest;
import com.app.converter.database.DatabaseOperator;
import com.app.converter.entity.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ItemSetActivityTest extends AppTest {

	// A finger on row from's sort handle, dragged onto row to
	static void drag(ListView list, int from, int to) {
		// 10 px in from the list's right edge, where the sort handle is.
		float x = list.getWidth() - 10;
		View a = list.getChildAt(from);
		View b = list.getChildAt(to);
		// Three points: down at the middle of row from, a move to the middle of row to, and up
		// there.
		touch(list, x, a.getTop() + a.getHeight() / 2f, x, b.getTop() + b.getHeight() / 2f,
				x, b.getTop() + b.getHeight() / 2f);
	}

	static List<String> names(ListAdapter adapter) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((Item) adapter.getItem(i)).getName());
		}
		return names;
	}

	/**
	 * First column of every row of the query, in order.
	 */
	static List<String> column(String sql) {
		List<String> values = new ArrayList<String>();
		Cursor cur = DatabaseOperator.getInstance().queryBySql(sql, null);
		while (cur.moveToNext()) {
			values.add(cur.getString(0));
		}
		cur.close();
		return values;
	}

	private ItemSetActivity openLengthUnits() throws InterruptedException {
		// pid 2 and key 1 open the units of Length.
		return start(ItemSetActivity.class, new Intent().putExtra("pid", 2).putExtra("key", 1));
	}

	@Test
	public void aUnitDraggedToTheTopBecomesTheTopUnitAndDeleteHidesAUnit() throws Exception {
		ItemSetActivity set = openLengthUnits();
		ListView list = set.findViewById(android.R.id.list);
		assertEquals(Arrays.asList("m", "ft", "km", "chi", "cun"), names(list.getAdapter()));
		// km, row 2, goes to the top and the rows above it shift down one.
		drag(list, 2, 0);
		assertEquals(Arrays.asList("km", "m", "ft", "chi", "cun"), names(list.getAdapter()));
		set.findViewById(R.id.b_back).performClick();
		// Back leaves km as the only top unit and starts Length's screen with km at the top.
		assertEquals(Arrays.asList("km"), column("select name from item where p_id=2 and is_top=1"));
		ItemActivity length = (ItemActivity) next(set);
		assertEquals("km", ((TextView) length.findViewById(R.id.item)).getText().toString());

		set = openLengthUnits();
		list = set.findViewById(android.R.id.list);
		// The icon reveals the row's btn_del; row 2 is now ft.
		list.getChildAt(2).findViewById(R.id.icon).performClick();
		idle();
		list.getChildAt(2).findViewById(R.id.btn_del).performClick();
		idle();
		assertEquals(Arrays.asList("km", "m", "chi", "cun"), names(list.getAdapter()));
		// The stored order, top unit first then sort, matches the list without ft.
		assertEquals(Arrays.asList("km", "m", "chi", "cun"),
				column("select name from item where p_id=2 and is_del=0 order by is_top desc, sort"));
	}

	@Test
	public void pickedHiddenUnitsAreAddedAfterTheLastOne() throws Exception {
		ItemSetActivity set = openLengthUnits();
		set.findViewById(R.id.b_add).performClick();
		Activity add = next(set);
		ListView list = add.findViewById(R.id.convertAdd);
		for (String unit : new String[] {"cm", "dm"}) {
			for (int i = 0; i < list.getChildCount(); i++) {
				Item item = (Item) list.getAdapter().getItem(i);
				if (item.getLetter() == '0' && item.getName().equals(unit)) {
					list.performItemClick(list.getChildAt(i), i, item.getId());
				}
			}
		}
		add.findViewById(R.id.b_add).performClick();
		ListView units = next(add).findViewById(android.R.id.list);
		// cm and dm come after cun, in the order picked.
		assertEquals(Arrays.asList("m", "ft", "km", "chi", "cun", "cm", "dm"), names(units.getAdapter()));
	}
}
