/*
 * onCreate builds the two pages of tiles from the database. showPage keeps the scroll position,
 * the page indicators and the page field in step. The first page comes from the intent extra page
 * and is applied by a posted runnable. The settings button opens DragNDropListActivity.
 */
package com.app.converter.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.app.converter.adapter.GridAdapter;
import com.app.converter.entity.Converter;

import java.util.ArrayList;

/**
 * The main screen: the converters on the conversion screen (is_del = 0) in sort order, as tiles
 * on two pages of up to nine. A swipe moves between the pages.
 */
public class ConverterActivity extends BaseActivity {
	private static final int PAGE_SIZE = 9;
	private HorizontalScrollView horizontalScrollView;
	private ImageView imageView1, imageView2;
	private Button b_set;
	private int page;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		// getIntExtra gives 0 when the intent has no page extra.
		page = getIntent().getIntExtra("page", 0);

		ArrayList<Converter> all = new ArrayList<Converter>();
		String sql = "select * from converter where is_del = 0 order by sort";
		Cursor cur = myDatabaseOperator.queryBySql(sql, null);
		// Column indexes are looked up by name for each row, so the column order of select * does
		// not matter.
		while (cur.moveToNext()) {
			Converter converter = new Converter();
			converter.setId(cur.getInt(cur.getColumnIndex("id")));
			converter.setName(cur.getString(cur.getColumnIndex("name")));
			converter.setKey(cur.getInt(cur.getColumnIndex("key")));
			all.add(converter);
		}
		cur.close();
		// Example: 12 converters give split 9, so page 0 gets rows 0 to 8 and page 1 gets rows 9
		// to 11. 5 converters give split 5 and an empty second page.
		int split = Math.min(PAGE_SIZE, all.size());
		// The subList views are copied into new lists, so each grid's adapter has a list of its
		// own.
		setGrid(R.id.gridview, new ArrayList<Converter>(all.subList(0, split)), 0);
		setGrid(R.id.gridview2, new ArrayList<Converter>(all.subList(split, all.size())), 1);

		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A swipe past half the screen turns the page; otherwise the page springs back.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Example: with screenWidth 480, scrollX 300 passes 240 and snaps to page 1 at
					// x 480, while scrollX 200 snaps back to 0. Returning true consumes the lift,
					// so the scroll view's own handling of it is skipped.
					showPage(horizontalScrollView.getScrollX() > screenWidth / 2 ? 1 : 0);
					return true;
				}
				return false;
			}
		});
		// Posted to the scroll view's queue, so the first showPage runs after onCreate has
		// returned and the view has been laid out.
		horizontalScrollView.post(new Runnable() {
			public void run() {
				showPage(page);
			}
		});

		b_set = (Button) findViewById(R.id.b_set);
		b_set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ConverterActivity.this, DragNDropListActivity.class));
			}
		});
		advertise();
	}

	// One page is one screen wide
	private void setGrid(int id, ArrayList<Converter> list, int page) {
		GridView grid = (GridView) findViewById(id);
		// Each grid is exactly one screen wide, which the page * screenWidth offset in showPage
		// depends on.
		grid.getLayoutParams().width = screenWidth;
		GridAdapter adapter = new GridAdapter(this, list, this);
		adapter.setPage(page);
		grid.setAdapter(adapter);
	}

	private void showPage(int page) {
		this.page = page;
		// Example: page 1 on a 480 px screen scrolls to x 480.
		horizontalScrollView.smoothScrollTo(page * screenWidth, 0);
		imageView1.setImageResource(page == 0 ? R.drawable.page_current : R.drawable.page_others);
		imageView2.setImageResource(page == 1 ? R.drawable.page_current : R.drawable.page_others);
	}

	/**
	 * Back leaves the app: the exit pings go out and every screen of the app closes, the splash
	 * below this one included.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			sendUsagePings(false);
			finishAffinity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
