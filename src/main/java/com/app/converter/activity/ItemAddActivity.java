/*
 * Lists the soft-deleted rows (is_del = 1) of one group so the user can pick some and restore them
 * into the active list. onCreate reads pid, key and page from the Intent, wires the buttons and,
 * for a non-zero pid, builds the list in getList. Row clicks toggle each row's check mark and
 * collect the chosen ids in selectIds, in click order. The add button reads that list, clears
 * is_del on each chosen row and appends it after the current highest sort value, then returns to
 * ItemSetActivity.
 */
package com.app.converter.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.converter.adapter.DDListView;
import com.app.converter.adapter.ItemAddAdapter;
import com.app.converter.entity.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemAddActivity extends BaseActivity
{
	private Button b_back, b_add;
	private ItemAddAdapter listAdapter;

	private DDListView convertSet;
	/**
	 * pid chooses the table: 1 means currency, any other non-zero value means item rows with that
	 * p_id. key and page are passed back unchanged whenever this screen returns to
	 * ItemSetActivity.
	 */
	private int key = 0, pid = 0, page = 0;
	private TextView alert;

	/**
	 * lastview and lastText identify the row highlighted by the previous click, so that click can
	 * restore that row's normal look.
	 */
	private View lastview;
	/**
	 * The order of ids here fixes the order of the new sort values written by the add button.
	 */
	private List<Integer> selectIds = new ArrayList<Integer>();
	/**
	 * Holds the first letter of the last section header. As a field, it keeps its value between
	 * getList calls.
	 */
	private char pletter;
	private String lastText = "";

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.converter_add);

		// Resizes the list container only on 480-pixel-wide screens, and only for heights 800 and
		// 854; the layout's own height is kept for every other size.
		if (screenWidth == 480)
		{
			LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.linearLayout2);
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

		alert = (TextView) findViewById(R.id.alert);

		Intent intent = this.getIntent();
		pid = intent.getIntExtra("pid", 0);
		key = intent.getIntExtra("key", 0);
		page = intent.getIntExtra("page", 0);
		loc = Locale.getDefault().getLanguage();

		button();

		// button() runs again after getList.
		if (pid != 0)
		{
			getList();
			button();
		}

		advertise();
	}

	public void onResume()
	{
		super.onResume();
	}

	public void getList()
	{
		ArrayList<Item> al = new ArrayList<Item>();
		convertSet = (DDListView) findViewById(R.id.convertAdd);

		String sql = "";
		// is_del = 1 selects the rows that are not in the active list, which are the rows this
		// screen offers for adding.
		if (pid == 1)
		{
			sql = "select * from currency where is_del = 1 ";
		}
		else
		{
			sql = "select * from item where is_del = 1 and p_id=" + pid;
		}

		// Sorting by the same key that supplies each row's first letter keeps the rows of each
		// letter together, so each letter gets one header.
		if (loc.equals("en"))
		{
			sql += " order by UPPER (eng_name)";
		}
		else
		{
			sql += " order by sort_chinese";
		}

		Cursor cur = myDatabaseOperator.queryBySql(sql, null);
		while (cur.moveToNext())
		{
			Item item = new Item();

			int columnIndex = cur.getColumnIndex("id");
			int id = cur.getInt(columnIndex);

			columnIndex = cur.getColumnIndex("name");
			String name = cur.getString(columnIndex);

			columnIndex = cur.getColumnIndex("eng_name");
			String eng_name = cur.getString(columnIndex);

			columnIndex = cur.getColumnIndex("key");
			int key = cur.getInt(columnIndex);

			columnIndex = cur.getColumnIndex("sort_chinese");
			String sort = cur.getString(columnIndex);

			char letter;
			if (loc.equals("en"))
			{
				letter = eng_name.charAt(0);
			}
			else
			{
				letter = sort.charAt(0);
			}

			// Letters are compared in upper case, so "Apple" and "avocado" share one 'A' header.
			// For "Apple", "avocado", "Banana" the list becomes header A, Apple, avocado, header
			// B, Banana.
			String s1 = String.valueOf(pletter).toUpperCase();
			String s2 = String.valueOf(letter).toUpperCase();

			if (!s1.equals(s2))
			{
				Item cc = new Item();
				cc.setLetter(letter);
				pletter = letter;
				al.add(cc);
			}

			// The letter '0' marks a data row. Header rows carry their real letter, and the click
			// handler checks for this value.
			item.setLetter('0');
			item.setId(id);
			item.setName(name);
			item.setKey(key);

			al.add(item);
		}
		cur.close();

		listAdapter = new ItemAddAdapter(this, al);
		listAdapter.setPid(pid);

		convertSet.setAdapter(listAdapter);

		convertSet.setDividerHeight(0);
		convertSet.setCacheColorHint(getResources().getColor(R.color.transparent));
		convertSet.setSelector(R.color.transparent);

		// 设置item单击时背景颜色
		convertSet.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
			{
				// Clicks on header rows do nothing.
				if (listAdapter.getItem(position).getLetter() == '0')
				{
					if (lastview != null && lastview != view)
					{
						TextView item = (TextView) lastview.findViewById(R.id.item);
						TextView engname = (TextView) lastview.findViewById(R.id.engname);
						ImageView add = (ImageView) lastview.findViewById(R.id.add);

						// The old row's colours are reset only if its text still equals lastText.
						if (item.getText().toString().equals(lastText))
						{
							item.setTextColor(Color.BLACK);
							engname.setTextColor(Color.GRAY);
							lastview.setBackgroundResource(R.drawable.additem_bg_normal);
							add.setImageResource(R.drawable.check_normal);
						}
					}

					lastview = view;

					TextView item = (TextView) view.findViewById(R.id.item);
					TextView engname = (TextView) view.findViewById(R.id.engname);
					item.setTextColor(Color.WHITE);
					engname.setTextColor(Color.WHITE);
					ImageView add = (ImageView) view.findViewById(R.id.add);
					view.setBackgroundResource(R.drawable.additem_bg_press);
					add.setImageResource(R.drawable.check_press);

					listAdapter.setSposition(position);

					// A visible check mark means the row is already chosen. The click clears the
					// mark and drops its id from selectIds; otherwise it shows the mark and
					// appends the id.
					if (add.getVisibility() == View.VISIBLE)
					{
						add.setVisibility(View.INVISIBLE);

						int i = selectIds.indexOf(listAdapter.getSelectedId());
						selectIds.remove(i);
					}
					else
					{
						add.setVisibility(View.VISIBLE);

						selectIds.add(listAdapter.getSelectedId());
					}
					listAdapter.setSelectIds(selectIds);

					lastText = item.getText().toString();
				}
			}
		});

		// When the query returns no rows, the empty list is hidden and the alert text is shown.
		if (al == null || al.size() == 0)
		{
			convertSet.setVisibility(View.GONE);
			alert.setVisibility(View.VISIBLE);
		}
	}

	public void button()
	{
		b_back = (Button) findViewById(R.id.b_back);
		b_back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(ItemAddActivity.this, ItemSetActivity.class);
				i.putExtra("pid", pid);
				i.putExtra("key", key);
				i.putExtra("page", page);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		// Swaps the background on press and on release. It returns false, so the click listener
		// still receives the event.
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
				String sql = "";
				int sort = 0, j = 0;

				if (pid == 1)
				{
					// Fetches only the active row with the highest sort. When there is none, sort
					// stays 0.
					sql = "select * from currency where is_del=0 order by sort desc limit 0,1 ";
				}
				else
				{
					sql = "select * from item where is_del=0 and p_id=" + pid
							+ " order by sort desc limit 0,1 ";
				}
				Cursor cur = myDatabaseOperator.queryBySql(sql, null);
				// The break makes this loop run at most once, so it acts as an if.
				while (cur.moveToFirst())
				{
					int columnIndex = cur.getColumnIndex("sort");
					sort = cur.getInt(columnIndex);
					break;
				}
				cur.close();

				// New sort values start just above the highest one. With a current maximum of 7
				// and selectIds [12, 5], id 12 gets sort 8 and id 5 gets sort 9.
				for (int i = sort + 1; i < (sort + 1 + selectIds.size()); i++, j++)
				{
					if (pid == 1)
					{
						sql = "update currency set is_del = 0,sort = " + i + " where id ="
								+ selectIds.get(j);
					}
					else
					{
						sql = "update item set is_del = 0,sort = " + i + " where id ="
								+ selectIds.get(j);
					}

					myDatabaseOperator.executeSQL(sql);
				}

				// FLAG_ACTIVITY_CLEAR_TOP reuses an ItemSetActivity already on the stack instead
				// of stacking a new one.
				Intent i = new Intent(ItemAddActivity.this, ItemSetActivity.class);
				i.putExtra("pid", pid);
				i.putExtra("key", key);
				i.putExtra("page", page);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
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
}
