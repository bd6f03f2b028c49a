/*
 * Fills a pick list in which items whose letter is not "0" act as section headers. The other rows
 * show the label from the language array for pid above the item's own name. A row whose id appears
 * in selectIds shows a check image. The caller owns selectIds and sposition, which findId and
 * getSelectedId read. For "en", labels over a limit that depends on the screen size are cut and
 * end with "...".
 */
package com.app.converter.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.converter.activity.R;
import com.app.converter.entity.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ItemAddAdapter extends MainAdapter {

	private static LayoutInflater inflater = null;
	private String loc;
	private Activity activity;
	private ArrayList<Item> list;
	private int pid;
	private ViewHolder holder;
	private int sposition;
	/**
	 * getSelectIds hands out this same list, so changes a caller makes to it show on the next
	 * redraw; setSelectIds swaps in another.
	 */
	private List<Integer> selectIds = new ArrayList<Integer>();

	public ItemAddAdapter(Activity a, ArrayList<Item> list) {
		this.activity = a;
		this.list = list;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		windowManager = activity.getWindowManager();
		display = windowManager.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		loc = Locale.getDefault().getLanguage();
	}

	public int getCount() {
		return list.size();
	}

	public Item getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return list.get(position).getId();

	}

	public int getSelectedId() {
		// sposition must be a valid index into list.
		return list.get(sposition).getId();
	}

	/**
	 * Scans every entry without stopping early; an empty list gives false and duplicates make no
	 * difference.
	 */
	public boolean findId(int id) {
		boolean found = false;
		for (int i : selectIds) {
			if (id == i) {
				found = true;
			}
		}
		return found;
	}

	public View getView(int position, View curView, ViewGroup parent) {
		// New rows are inflated once and their views cached in the tag; recycled rows reuse that
		// holder.
		if (curView == null) {
			curView = inflater.inflate(R.layout.item_add_list, null);
			holder = new ViewHolder();
			holder.item = (TextView) curView.findViewById(R.id.item);
			holder.img = (ImageView) curView.findViewById(R.id.add);
			holder.engname = (TextView) curView.findViewById(R.id.engname);
			holder.line = (LinearLayout) curView.findViewById(R.id.list_content);
			curView.setTag(holder);
		} else {
			holder = (ViewHolder) curView.getTag();
		}
		Item items = list.get(position);
		String letter = String.valueOf(items.getLetter());
		// A letter other than "0" makes this a section header row. Both branches set visibility,
		// colours and background, because recycled views keep the state of the row they showed
		// before.
		if (!letter.equals("0")) {
			holder.item.setText(letter);
			holder.line.setBackgroundResource(R.drawable.add_title_bg);
			holder.item.setTextColor(Color.WHITE);
			holder.img.setVisibility(View.GONE);
			holder.engname.setVisibility(View.GONE);
		} else {
			int key = items.getKey();
			holder.item.setText(language.getLanguage(pid)[key]);
			holder.engname.setText(items.getName());
			holder.engname.setVisibility(View.VISIBLE);
			if (findId(items.getId())) {
				holder.img.setVisibility(View.VISIBLE);
				holder.img.setImageResource(R.drawable.check_normal);
			} else {
				// INVISIBLE keeps the image's space in unselected rows, while header rows use
				// GONE.
				holder.img.setVisibility(View.INVISIBLE);
			}
			holder.item.setTextColor(Color.BLACK);
			holder.engname.setTextColor(Color.GRAY);
			holder.line.setBackgroundResource(R.drawable.additem_bg_normal);
		}

		if (loc.equals("en")) {
			String ss = holder.item.getText().toString();
			// Example: off a 320x480 screen, a 25-character label keeps its first 22 characters
			// plus "...", 25 in all; a label of exactly 22 is also cut and gains "...".
			if (screenWidth == 320 && screenHeight == 480) {
				if (ss.length() >= 19) {
					ss = ss.substring(0, 19);
					ss += "...";
					holder.item.setText(ss);
				}
			} else {
				if (ss.length() >= 22) {
					ss = ss.substring(0, 22);
					ss += "...";
					holder.item.setText(ss);
				}
			}
		}
		return curView;
	}

	private class ViewHolder {
		TextView item;
		ImageView img;
		TextView engname;
		LinearLayout line;
	}

	public int getSposition() {
		return sposition;
	}

	public void setSposition(int id) {
		this.sposition = id;
	}

	public List<Integer> getSelectIds() {
		return selectIds;
	}

	public void setSelectIds(List<Integer> selectIds) {
		this.selectIds = selectIds;
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}
}
