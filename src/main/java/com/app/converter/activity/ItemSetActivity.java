/*
 * Shows the active rows (is_del = 0) of one group in a drag-and-drop list and saves the order the
 * user leaves them in. getList loads the rows into al, and that same list is given to the adapter
 * and the DragNDropListView. The drop and remove listeners forward to the adapter and redraw the
 * list. Before leaving by either button or the back key, updateSort writes each row's position in
 * al back to the database.
 */
package com.app.converter.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.converter.adapter.ItemSetAdapter;
import com.app.converter.dragdrop.DragListener;
import com.app.converter.dragdrop.DragNDropListView;
import com.app.converter.dragdrop.DropListener;
import com.app.converter.dragdrop.RemoveListener;
import com.app.converter.entity.Item;

import java.util.ArrayList;

public class ItemSetActivity extends BaseActivity
{
	private Button b_back, b_add;
	private ItemSetAdapter listAdapter;
	private ArrayList<Item> al;

	private DragNDropListView itemSet;
	/**
	 * pid 1 means the currency table, any other non-zero value means item rows with that p_id. key
	 * and page are passed on to the next screen.
	 */
	private int key = 0, pid = 0, page = 0;
	private LinearLayout linearLayout2;

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.converter_set);

		if (screenWidth == 480)
		{
			linearLayout2 = (LinearLayout) findViewById(R.id.linearLayout2);
			RelativeLayout.LayoutParams params =
					(RelativeLayout.LayoutParams) linearLayout2.getLayoutParams();
			if (screenHeight == 800)
			{
				params.height = 628;
			}
			else if (screenHeight == 854)
			{
				params.height = 682;
			}
			linearLayout2.setLayoutParams(params);
		}

		Intent intent = this.getIntent();
		pid = intent.getIntExtra("pid", 0);
		key = intent.getIntExtra("key", 0);
		page = intent.getIntExtra("page", 0);
		button();

		if (pid != 0)
		{
			getList();
		}

		advertise();
	}

	public void onResume()
	{
		super.onResume();
	}

	public void getList()
	{
		al = new ArrayList<Item>();
		itemSet = (DragNDropListView) findViewById(android.R.id.list);
		// Makes the activity's onTouch receive touches on the list, which clears a pending check
		// image.
		itemSet.setOnTouchListener(this);
		itemSet.setLongClickable(true);

		String sql = "";
		if (pid == 1)
		{
			// is_top desc puts the row marked as top first, and the rest follow in ascending sort
			// order.
			sql = "select * from currency where is_del=0 order by is_top desc,sort";
		}
		else
		{
			sql = "select * from item where is_del = 0 and p_id=" + pid
					+ " order by is_top desc,sort";
		}

		Cursor cur = myDatabaseOperator.queryBySql(sql, null);
		while (cur.moveToNext())
		{
			Item item = new Item();

			int columnIndex = cur.getColumnIndex("id");
			int id = cur.getInt(columnIndex);

			columnIndex = cur.getColumnIndex("name");
			String name = cur.getString(columnIndex);

			columnIndex = cur.getColumnIndex("key");
			int key = cur.getInt(columnIndex);

			item.setId(id);
			item.setName(name);
			item.setKey(key);

			al.add(item);
		}
		cur.close();

		listAdapter = new ItemSetAdapter(this, al, this);
		itemSet.setAdapter(listAdapter);
		listAdapter.setPid(pid);

		// The adapter and the list view receive the same al instance that updateSort later reads.
		itemSet.screenWidth = screenWidth;
		itemSet.setDropListener(mDropListener);
		itemSet.setRemoveListener(mRemoveListener);
		itemSet.setDragListener(mDragListener);
		itemSet.setmItemList(al);

		itemSet.setDividerHeight(0);
		itemSet.setCacheColorHint(getResources().getColor(R.color.transparent));
		itemSet.setSelector(R.color.transparent);
	}

	public void button()
	{
		b_back = (Button) findViewById(R.id.b_back);
		b_back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Saves the current order before leaving.
				updateSort();

				Intent i = new Intent(ItemSetActivity.this, ItemActivity.class);
				// ItemActivity receives the group id under the extra name "sid", not "pid".
				i.putExtra("sid", pid);
				i.putExtra("key", key);
				i.putExtra("page", page);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		b_back.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				b_back.setBackgroundResource(R.drawable.back_press);
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					b_back.setBackgroundResource(R.drawable.back_normal);
				}
				return false;
			}

		});

		b_add = (Button) findViewById(R.id.b_add);
		b_add.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				updateSort();

				Intent i = new Intent(ItemSetActivity.this, ItemAddActivity.class);
				i.putExtra("pid", pid);
				i.putExtra("key", key);
				i.putExtra("page", page);
				// ItemAddActivity returns by starting ItemSetActivity with FLAG_ACTIVITY_CLEAR_TOP
				// and finishing, not by setting a result.
				startActivityForResult(i, 1);
			}
		});
		b_add.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				b_add.setBackgroundResource(R.drawable.btn_press);
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					b_add.setBackgroundResource(R.drawable.btn_normal);
				}
				return false;
			}
		});
	}

	/**
	 * Writes the order held in al when it runs. Each row's index becomes its sort, and only index
	 * 0 gets is_top = 1. For al [id 4, id 9, id 2]: 4 gets sort 0 with is_top 1, 9 gets sort 1 and
	 * 2 gets sort 2, both with is_top 0. Nothing is written when al is null, which is the case
	 * when pid was 0.
	 */
	public void updateSort()
	{
		if (al != null)
		{
			for (int i = 0; i < al.size(); i++)
			{
				String sql = "";
				int id = al.get(i).getId();

				if (pid == 1)
				{
					if (i == 0)
						sql = "update currency set sort =" + i + ",is_top=1 where id =" + id;
					else
						sql = "update currency set sort =" + i + ",is_top=0 where id =" + id;
				}
				else
				{
					if (i == 0)
						sql = "update item set sort =" + i + ",is_top=1 where id =" + id;
					else
						sql = "update item set sort =" + i + ",is_top=0 where id =" + id;
				}

				myDatabaseOperator.executeSQL(sql);
			}
		}
	}

	/**
	 * Back saves the order and leaves like the back button. The method returns true for every key
	 * code, so no key event reaches the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			updateSort();

			Intent i = new Intent(ItemSetActivity.this, ItemActivity.class);
			i.putExtra("sid", pid);
			i.putExtra("key", key);
			i.putExtra("page", page);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		}
		return true;
	}

	private DropListener mDropListener = new DropListener()
	{
		public void onDrop(int from, int to)
		{
			if (listAdapter instanceof ItemSetAdapter)
			{
				// A target of -1 skips the reorder, but the list view still gets al again and
				// redraws.
				if (to != -1)
				{
					listAdapter.onDrop(from, to);
				}
				itemSet.setmItemList(al);
				itemSet.invalidateViews();
			}
		}
	};

	private RemoveListener mRemoveListener = new RemoveListener()
	{
		public void onRemove(int which)
		{
			if (listAdapter instanceof ItemSetAdapter)
			{
				listAdapter.onRemove(which);
				itemSet.invalidateViews();
			}
		}
	};

	private DragListener mDragListener = new DragListener()
	{

		// Records the row's drawing-cache background colour when a drag starts and applies it
		// again when the drag stops.
		int defaultBackgroundColor;

		public void onDrag(int x, int y, ListView listView)
		{
		}

		public void onStartDrag(View itemView)
		{
			itemView.setVisibility(View.INVISIBLE);
			defaultBackgroundColor = itemView.getDrawingCacheBackgroundColor();
		}

		public void onStopDrag(View itemView)
		{
			itemView.setVisibility(View.VISIBLE);
			itemView.setBackgroundColor(defaultBackgroundColor);
		}

	};

	@Override
	public boolean onTouch(View arg0, MotionEvent event)
	{
		Log.i("onTouch", "onTouch");

		// A value of -1 means no check image is shown. Any other value is reset to -1 and the list
		// refreshed before the touch goes on to BaseActivity.
		int check = listAdapter.getCheckImg();
		if (check != -1)
		{
			listAdapter.setCheckImg(-1);
			listAdapter.notifyDataSetChanged();
		}

		return super.onTouch(arg0, event);
	}

}
