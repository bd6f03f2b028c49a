/*
 * Backs an editable list of items for pid. Tapping a row's icon toggles a delete button, and
 * tapping that button marks the item deleted in the database. checkImg holds the row whose delete
 * button shows, and uncheckImg the row that plays the reverse animation next. The icon listener
 * changes checkImg and calls refresh, so getView can play the matching animation. Deleting writes
 * to the currency table when pid is 1 and to item otherwise, keeps a row flagged is_top, and drops
 * the entry from list; onRemove and onDrop change list in memory only.
 */
package com.app.converter.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.converter.activity.R;
import com.app.converter.database.DatabaseOperator;
import com.app.converter.entity.Item;

import java.util.ArrayList;
import java.util.Locale;

public class ItemSetAdapter extends MainAdapter {
	private static LayoutInflater inflater = null;
	private ArrayList<Item> list;
	private DatabaseOperator myDatabaseOperator = DatabaseOperator.getInstance();
	private Button btn_del;
	private Context context;
	private int checkImg = -1;
	/**
	 * Row whose delete button was shown on the last draw, or -1; after checkImg moves away,
	 * getView plays the reverse rotation there once and resets it.
	 */
	private int uncheckImg = -1;
	private int pid;
	private String loc;
	private Activity activity;

	public ItemSetAdapter(Activity a, ArrayList<Item> list, Context cc) {
		this.activity = a;
		this.list = list;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context = cc;
		windowManager = activity.getWindowManager();
		display = windowManager.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		loc = Locale.getDefault().getLanguage();

	};

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return list.get(position).getId();
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public View getView(final int position, View curView, ViewGroup parent) {

		// A new view is inflated on every call and curView is ignored, so no row state carries
		// over from recycling.
		View v = inflater.inflate(R.layout.item_set_list, null);
		LinearLayout list_content = (LinearLayout) v.findViewById(R.id.list_content);
		TextView item = (TextView) v.findViewById(R.id.item);
		final ImageView img = (ImageView) v.findViewById(R.id.icon);
		final ImageView del = (ImageView) v.findViewById(R.id.del);
		TextView engname = (TextView) v.findViewById(R.id.engname);
		btn_del = (Button) v.findViewById(R.id.btn_del);
		final Item items = list.get(position);
		final int cid = items.getId();
		final String name = items.getName();
		int key = items.getKey();
		item.setText(language.getLanguage(pid)[key]);
		engname.setText(name);
		if (loc.equals("en")) {
			String ss = item.getText().toString();
			if (screenWidth == 320 && screenHeight == 480) {
				if (ss.length() >= 16) {
					ss = ss.substring(0, 16);
					ss += "...";
					item.setText(ss);
				}
			} else {
				if (ss.length() >= 18) {
					ss = ss.substring(0, 18);
					ss += "...";
					item.setText(ss);
				}
			}
		}
		// With a single entry the icon and both delete controls are hidden, so the last item's
		// delete button can't be opened from this row.
		if (list.size() == 1) {
			list_content.setBackgroundResource(R.drawable.item_bg_normal);
			img.setVisibility(View.GONE);
			del.setVisibility(View.GONE);
			btn_del.setVisibility(View.GONE);
		}

		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String sql;
				if (pid == 1) {
					sql = "select * from currency where is_del = 0";
				} else {
					sql = "select * from item where is_del = 0 and p_id=" + pid;
				}
				Cursor cur = myDatabaseOperator.queryBySql(sql, null);
				// Toggles only while more than one undeleted row exists; tapping the checked row
				// again clears it.
				if (cur.getCount() > 1) {
					if (checkImg != position) {
						checkImg = position;
					} else {
						checkImg = -1;
					}
					refresh();
				}
				cur.close();
			}

		});
		// Trace: tapping row 2 sets checkImg = 2, and the redraw rotates row 2 and sets uncheckImg
		// = 2. Tapping it again sets checkImg = -1, and the next redraw plays rotate1 on row 2 and
		// clears uncheckImg. When both match, the checked block runs later and its animation
		// replaces rotate1.
		if (uncheckImg == position) {
			Animation aAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate1);
			img.setAnimation(aAnimation);
			uncheckImg = -1;
		}

		if (checkImg == position) {
			Animation aAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
			img.setAnimation(aAnimation);
			del.setVisibility(View.GONE);
			Animation aa = AnimationUtils.loadAnimation(context, R.anim.scale);
			btn_del.setAnimation(aa);
			btn_del.setVisibility(View.VISIBLE);
			uncheckImg = position;
		}

		btn_del.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String sql;
				if (pid == 1) {
					// quotes are doubled so the name stays a single SQL literal
					sql = "update currency set is_del = 1,sort=null, is_top = 0 where name = '"
							+ String.valueOf(name).replace("'", "''") + "'";
					myDatabaseOperator.executeSQL(sql);
					sql = "select * from currency where is_top = 1 and is_del = 0";
					Cursor cur = myDatabaseOperator.queryBySql(sql, null);
					// If no undeleted row is still flagged is_top, the first undeleted row the
					// subquery returns is flagged instead.
					if (cur.getCount() == 0) {
						sql = "update currency set is_top = 1 where id =(select id from currency where is_del =0 limit 0,1)";
						myDatabaseOperator.executeSQL(sql);
					}
					cur.close();

				} else {
					sql = "update item set is_del = 1,sort=null, is_top = 0 where id=" + cid;
					myDatabaseOperator.executeSQL(sql);
					sql = "select * from item where is_top = 1 and is_del = 0 and p_id = " + pid;
					Cursor cur = myDatabaseOperator.queryBySql(sql, null);
					if (cur.getCount() == 0) {
						sql = "update item set is_top = 1 where id =(select id from item where is_del =0 and p_id = "
								+ pid + " limit 0,1)";
						myDatabaseOperator.executeSQL(sql);
					}
					cur.close();
				}
				// Clears both marks before the in-memory removal, since later positions shift down
				// once position is taken out of list.
				checkImg = -1;
				uncheckImg = -1;
				list.remove(position);
				refresh();
			}
		});
		// Shows the pressed background on every event and hides the button on ACTION_UP; returning
		// false lets the click listener still run.
		btn_del.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				v.setBackgroundResource(R.drawable.delete_btn_press);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setVisibility(View.INVISIBLE);
				}
				return false;
			}
		});
		return v;

	}

	/**
	 * Out-of-range positions are ignored; nothing is redrawn here.
	 */
	public void onRemove(int which) {
		if (which >= 0 && which < list.size()) {
			list.remove(which);
		}
	}

	/**
	 * @param from
	 *            ,the position you clicked
	 * @param to
	 *            ,the dest position
	 * */
	public void onDrop(int from, int to) {
		if (to < 0) {
			Log.i("===================", "onDrop");
		} else {
			// Example: [A, B, C, D] with from 0 and to 2 gives [B, C, D] after the removal and [B,
			// C, A, D] after the insert.
			Item temp = list.get(from);
			list.remove(from);
			list.add(to, temp);
		}
	}

	public int getCheckImg() {
		return checkImg;
	}

	public void setCheckImg(int checkImg) {
		this.checkImg = checkImg;
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public int getUncheckImg() {
		return uncheckImg;
	}

	public void setUncheckImg(int uncheckImg) {
		this.uncheckImg = uncheckImg;
	}

	public ArrayList<Item> getList() {
		return list;
	}

	public void setList(ArrayList<Item> list) {
		this.list = list;
	}

}
