/*
 * Shows currency rows, each with a name, a label from language.getLanguage(pid)[key], a rate date
 * and the amount num converted into the row's ratio, with a rotating placeholder while date or
 * ratio is null. The top item is shown in outside views passed to setItemName, setEngname and
 * setDate, which must be set before taps are enabled with setClickable. Tapping a row's name makes
 * its Item the new top item, puts the old top item in that list slot, records the slot in pos and
 * redraws. Most helpers write into the shared holder field, so they act on whichever row getView
 * is binding.
 */
package com.app.converter.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.converter.activity.R;
import com.app.converter.entity.Item;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class CurrencyAdapter extends MainAdapter {

	private Activity activity;

	private ArrayList<Item> list;

	private ViewHolder holder;

	private static LayoutInflater inflater = null;

	private Context context;

	private TextView itemName;

	private TextView engname;

	private Item topItem;

	private Item tempItem;

	private TextView date;

	private int pid;

	/**
	 * Default locale language, read once in the constructor; "en" swaps which text view gets the
	 * localized label and which gets the item name.
	 */
	private String loc;

	/**
	 * Slot filled by the last tap, or -1 when no swapped row is waiting for its animation.
	 */
	private int pos = -1;

	/**
	 * Amount to convert, as text; setRatio calls num.equals, so setNum must be called before any
	 * row with a ratio binds.
	 */
	private String num;

	/**
	 * Taps on row names do nothing until this is set true.
	 */
	private boolean clickable = false;

	public CurrencyAdapter(Activity a, ArrayList<Item> d, Context ctx) {

		activity = a;

		this.context = ctx;

		list = d;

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

	public Object getItem(int position) {

		return list.get(position);

	}

	public long getItemId(int position) {

		return list.get(position).getId();

	}

	public void refresh() {

		notifyDataSetChanged();

	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		final Animation aAnimation = AnimationUtils.loadAnimation(context, R.anim.img_rotate);

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.currency_list, null);

			holder = new ViewHolder();

			holder.name = (TextView) convertView.findViewById(R.id.name);

			holder.value = (TextView) convertView.findViewById(R.id.value);

			holder.eng_name = (TextView) convertView.findViewById(R.id.eng_name);

			holder.dateText = (TextView) convertView.findViewById(R.id.date);

			holder.lineout = (LinearLayout) convertView.findViewById(R.id.list_content);

			holder.date_update = (ImageView) convertView.findViewById(R.id.date_update);

			holder.value_update = (ImageView) convertView.findViewById(R.id.value_update);

			convertView.setTag(holder);

		} else

			holder = (ViewHolder) convertView.getTag();

		final Item item = list.get(position);

		String s;

		int key;

		// The row just swapped with the top item still shows the previous top item's labels
		if (pos == position) {

			this.setAnimation();

			s = tempItem.getName();

			key = tempItem.getKey();

			// Reset so only the first redraw after a tap animates that slot.
			pos = -1;

		} else {

			s = item.getName();

			key = item.getKey();

		}

		// With an English locale, eng_name gets the localized label and name gets the item name;
		// otherwise the two swap.
		if (loc.equals("en"))
			holder.eng_name.setText(language.getLanguage(pid)[key]);
		else
			holder.name.setText(language.getLanguage(pid)[key]);

		if (loc.equals("en"))
			holder.name.setText(s);
		else
			holder.eng_name.setText(s);
		
		// Captured for the click listener, which copies it to the top engname view for non-English
		// locales.
		final String sl=s;

		holder.name.setBackgroundResource(R.drawable.row_btn_bg_normal);

		if (item.getDate() == null) {

			holder.date_update.setVisibility(View.VISIBLE);

			holder.dateText.setVisibility(View.GONE);

			holder.date_update.setAnimation(aAnimation);

		} else {

			holder.dateText.setVisibility(View.VISIBLE);

			holder.dateText.setText(item.getDate());

			holder.date_update.setVisibility(View.GONE);

			holder.date_update.setAnimation(null);

		}

		if (item.getRatio() == null) {

			holder.value_update.setVisibility(View.VISIBLE);

			holder.value.setVisibility(View.GONE);

			holder.value_update.setAnimation(aAnimation);

		} else {

			// The value is converted relative to topItem, so topItem must be set before any row
			// with a ratio binds.
			this.setRatio(topItem.getRatio(), item.getRatio());

			holder.value.setVisibility(View.VISIBLE);

			holder.value_update.setVisibility(View.GONE);

			holder.value_update.setAnimation(null);

		}
		setSize();

		holder.name.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (clickable) {

					// Ignores taps while the top name's slide animation is still running, so a
					// swap cannot start mid-animation.
					if (itemName.getAnimation() == null || itemName.getAnimation().hasEnded()) {

						tempItem = topItem;

						topItem = item;

						TextView tv = (TextView) v.findViewById(R.id.name);

						Animation aAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);

						itemName.setAnimation(aAnimation);

						// The top name copies whatever this row's name view shows: the item name
						// in English, the label otherwise.
						itemName.setText(tv.getText().toString());

						setSizeForTop(tv.getText().toString());

						if (loc.equals("en"))
							engname.setText(language.getLanguage(pid)[item.getKey()]);
						else
							engname.setText(sl);

						date.setText(item.getDate());

						pos = position;

						// Puts the previous top item into the tapped slot; refresh then rebinds
						// it, and the pos check plays the layout animation there.
						updateList(position, tempItem);

						refresh();

					}

				}

			}

		});

		holder.name.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (clickable) {

					if (itemName.getAnimation() == null || itemName.getAnimation().hasEnded()) {

						TextView tv = (TextView) v.findViewById(R.id.name);

						tv.setBackgroundResource(R.drawable.row_btn_bg_press);

						if (event.getAction() == MotionEvent.ACTION_UP)

							tv.setBackgroundResource(R.drawable.row_btn_bg_normal);

						if (event.getAction() == MotionEvent.ACTION_CANCEL)

							tv.setBackgroundResource(R.drawable.row_btn_bg_normal);
					}
				}
				// Returning false lets the view run its own touch handling, so the click listener
				// above still fires on release.
				return false;
			}

		});

		return convertView;

	}

	/**
	 * Converts num as num / rat1 * rat2 and writes it to the current holder's value view. For
	 * example, num "100", rat1 "2" and rat2 "3" give 150.0, formatted "0.0000" to "150.0000".
	 * Above 9999 two decimals are used, so 12345.678 becomes "12,345.68". An empty num or an empty
	 * or null ratio leaves "0"; non-numeric text throws NumberFormatException.
	 */
	public void setRatio(String rat1, String rat2) {

		double ratio1, ratio2;

		String o = "0";

		if (!num.equals("")) {

			if (rat1 != null && !rat1.equals("") && rat2 != null && !rat2.equals("")) {

				ratio1 = Double.parseDouble(rat1);

				ratio2 = Double.parseDouble(rat2);

				Double dou = (Double.parseDouble(num) / ratio1) * ratio2;

				DecimalFormat df;

				// Locale.US symbols keep '.' as the decimal point, which format relies on to find
				// the integer part.
				if (dou > 9999)

					df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

				else

					df = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));

				o = format(df.format(dou));
			}

		}
		holder.value.setText(o);

	}

	// Inserts thousands separators; results too long to show become "N/A"
	public String format(String ss) {

		boolean negative = false;

		int par = 3;

		// Example: "1234567.50" has its point at 7, and commas go in at 4 then 1, giving
		// "1,234,567.50". Existing commas are stripped first, and a leading minus is set aside so
		// it is not counted as a digit.
		String str = ss.replaceAll(",", "");

		// An empty string throws StringIndexOutOfBoundsException here.
		if (str.charAt(0) == '-') {

			str = str.replace("-", "");

			negative = true;

		}

		int index = str.lastIndexOf(".");

		if (index < 0) {

			index = str.length();

		}

		// Each comma is inserted at or after i, so the digits left of i keep their indexes for the
		// next step.
		for (int i = index; i > par; i = i - par) {

			str = str.substring(0, i - par) + "," + str.substring(i - par, str.length());

		}

		if (negative)

			str = "-" + str;

		// The length limit counts commas, sign and decimals; the colour change acts on the current
		// holder's value view.
		if (str.length() >= 19) {

			str = "N/A";

			holder.value.setTextColor(context.getResources().getColor(R.color.gray));

		} else

			holder.value.setTextColor(Color.BLACK);

		if (str.equals("0"))

			str = "0.00";

		return str;

	}

	/**
	 * Picks the name font size from the bound texts' lengths. For non-English locales it uses
	 * smaller steps on a 320x480 screen. For example, on other screens a 6-character non-English
	 * name gets 15, 8 characters get 12, 10 characters get 10 and up to 4 get 20. In English both
	 * screen branches behave the same.
	 */
	public void setSize() {

		int length = holder.name.getText().toString().length();

		int eng_length = holder.eng_name.getText().toString().length();

		if (!loc.equals("en")) {

			if (screenWidth == 320 && screenHeight == 480) {

				if (length > 4 && length < 7)

					holder.name.setTextSize(12);
				else if (length >= 7)

					holder.name.setTextSize(10);
				else
					holder.name.setTextSize(17);
			} else {

				if (length > 4 && length < 7)

					holder.name.setTextSize(15);

				else if (length >= 7 && length < 9)

					holder.name.setTextSize(12);
				else if (length >= 9)

					holder.name.setTextSize(10);
				else
					holder.name.setTextSize(20);

			}

		} else {

			if (screenWidth == 320 && screenHeight == 480) {

				// A label of 12 or more characters is cut to its first 12 plus "...", so a
				// 12-character label grows to 15.
				if (eng_length >= 12) {

					String ss = holder.eng_name.getText().toString().substring(0, 12) + "...";

					holder.eng_name.setText(ss);

				}
				if (length >= 9)

					holder.name.setTextSize(14);
				else
					holder.name.setTextSize(20);

			} else {

				if (eng_length >= 12) {

					String ss = holder.eng_name.getText().toString().substring(0, 12) + "...";

					holder.eng_name.setText(ss);

				}
				if (length >= 9)

					holder.name.setTextSize(14);
				else
					holder.name.setTextSize(20);

			}

		}
	}

	/**
	 * Both screen branches are the same: more than 6 characters gets size 14, anything shorter
	 * gets 20.
	 */
	public void setSizeForTop(String ss) {

		if (screenWidth == 320 && screenHeight == 480) {

			if (ss.length() > 6)

				itemName.setTextSize(14);
			else
				itemName.setTextSize(20);

		} else {

			if (ss.length() > 6)

				itemName.setTextSize(14);
			else
				itemName.setTextSize(20);

		}

	}

	/**
	 * Replaces the element at position with item. The same list object is refilled, so callers
	 * holding it see the change. position must be within 0..size-1.
	 */
	public void updateList(int position, Item item) {

		// Both sides are copied before clear because subList returns views backed by list, which
		// clearing would invalidate.
		ArrayList<Item> before = new ArrayList<Item>(list.subList(0, position));

		ArrayList<Item> after = new ArrayList<Item>(list.subList(position + 1, list.size()));

		list.clear();

		list.addAll(before);

		list.add(item);

		list.addAll(after);

	}

	public void setAnimation() {

		// Applied to the current holder's row layout, so it must run while getView binds the
		// swapped slot.
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.animationlayout3);

		holder.lineout.setLayoutAnimation(controller);

	}

	public int getPid() {

		return pid;

	}

	public void setPid(int pid) {

		this.pid = pid;

	}

	public TextView getItemName() {

		return itemName;

	}

	public void setItemName(TextView itemName) {

		this.itemName = itemName;

	}

	public TextView getEngname() {

		return engname;

	}

	public void setEngname(TextView engname) {

		this.engname = engname;

	}

	public TextView getDate() {

		return date;

	}

	public void setDate(TextView date) {

		this.date = date;

	}

	public Item getTopItem() {

		return topItem;

	}

	public void setTopItem(Item topItem) {

		this.topItem = topItem;

	}

	public ArrayList<Item> getList() {

		return list;

	}

	public void setList(ArrayList<Item> list) {

		this.list = list;

	}

	public String getNum() {

		return num;

	}

	public void setNum(String num) {

		this.num = num;

	}

	public boolean isClickable() {

		return clickable;

	}

	public void setClickable(boolean clickable) {

		this.clickable = clickable;

	}

	private class ViewHolder {

		TextView name;

		TextView value;

		TextView eng_name;

		TextView dateText;

		LinearLayout lineout;

		ImageView date_update;

		ImageView value_update;

	};

}
