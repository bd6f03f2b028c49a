/*
 * Shows one row per item in list, each giving num converted from topItem's entry to the row's own
 * entry, while the header views itemName and engname show topItem. getView chooses the text in one
 * of three ways: pid 14 goes through Number, pid 13 through Temperature, and every other pid
 * through the ratios ChooseRule returns for it. The two numeric paths both end in formatStr.
 * Tapping a row's name swaps that item with topItem: the header takes the tapped item, updateList
 * puts the old top item in its place, and refresh redraws with a one-time animation at that
 * position. The holder field is shared, so setSize and formatStr act on whichever row getView is
 * filling.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.converter.activity.R;
import com.app.converter.entity.Item;
import com.app.converter.rules.ChooseRule;
import com.app.converter.rules.Temperature;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ItemAdapter extends MainAdapter {
	private String loc;
	private Activity activity;
	private static LayoutInflater inflater = null;
	private Context context;
	private ArrayList<Item> list;
	private int pid;
	private ChooseRule chooseRule = new ChooseRule();
	private HashMap<String, String[]> hp = new HashMap<String, String[]>();
	private TextView itemName;
	private TextView date;
	private TextView engname;
	/**
	 * Position just swapped by a tap, or -1; getView animates that row once and then resets it.
	 */
	private int pos = -1;
	/**
	 * Source of every conversion; must be set before the first getView, which reads its name for
	 * every row.
	 */
	private Item topItem;
	/**
	 * Raw input text; must be non-null before getView. An empty string shows "0" unless pid is 14.
	 */
	private String num;
	double ratio = 0;
	private Item tempItem;
	private String eName;
	/**
	 * Points at the row being filled in getView; setSize and formatStr write through it, so they
	 * belong inside getView.
	 */
	private ViewHolder holder;

	public ItemAdapter(Activity a, ArrayList<Item> list, Context mContext) {
		this.activity = a;
		this.context = mContext;
		this.list = list;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		if (curView == null) {
			curView = inflater.inflate(R.layout.item_list, null);
			holder = new ViewHolder();
			holder.name = (TextView) curView.findViewById(R.id.name);
			holder.value = (TextView) curView.findViewById(R.id.value);
			holder.eng_name = (TextView) curView.findViewById(R.id.eng_name);
			holder.lineout = (LinearLayout) curView
					.findViewById(R.id.list_content);
			curView.setTag(holder);
		} else {
			holder = (ViewHolder) curView.getTag();
		}
		final Item item = list.get(position);
		String e_name = null;
		int key = 0;
		// Only the row at pos gets the layout animation, and pos goes back to -1 so later redraws
		// don't replay it.
		if (pos == position) {
			LayoutAnimationController controller = AnimationUtils
					.loadLayoutAnimation(context, R.anim.animationlayout3);
			holder.lineout.setLayoutAnimation(controller);
			e_name = tempItem.getName();
			key = tempItem.getKey();
			pos = -1;
		} else {
			e_name = item.getName();
			key = item.getKey();
		}

		// For "en" the label from the language array for pid goes into eng_name and the item's
		// name into name; for other languages the two swap.
		if(loc.equals("en")) {
			holder.eng_name.setText(language.getLanguage(pid)[key]);
		} else {
			holder.name.setText(language.getLanguage(pid)[key]);
		}
		if (loc.equals("en")) {
			holder.name.setText(e_name);
		} else {
			holder.eng_name.setText(e_name);
		}

		eName = this.topItem.getName();
		// Restores the normal background, because a recycled view may still carry the cleared
		// background set on the pid 14 path.
		holder.name.setBackgroundResource(R.drawable.row_btn_bg_normal);
		// 字体大小
		setSize();
		if (num.equals("") && pid != 14) {
			holder.value.setText("0");
		} else {
			if (pid == 14) {
				com.app.converter.rules.Number n = new com.app.converter.rules.Number();
				String ss;
				if (e_name.equals("chinese_number")) {
					ss = n.toChinese(num);
					holder.value.setText(ss);
				} else {
					ss = n.getRoma(num);
					holder.value.setText(ss);
				}
				if (ss.equals("N/A")) {
					holder.value.setTextColor(context.getResources().getColor(R.color.gray));
				} else {
					holder.value.setTextColor(Color.BLACK);
				}

				holder.name.setBackgroundResource(0);
			} else {
				if (pid == 13) {
					Temperature temp = new Temperature();
					String dou = temp.getTemp(eName, e_name, num);
					holder.value.setText(formatStr(dou));
				} else {
					// Keeps two to ten decimals and always uses "." as the decimal separator,
					// which formatStr relies on when it looks for the decimal point.
					DecimalFormat df = new DecimalFormat("0.00########", new DecimalFormatSymbols(Locale.US));
					hp = chooseRule.getRule(pid);
					String[] s1 = hp.get(eName);
					String[] s2 = hp.get(e_name);
					// s1 comes from the top item's rule and s2 from this row's. Example: num "10",
					// s1[1] = 1, s1[2] = 2, s2[3] = 3, s1[4] = 1 gives 10 * 1 / 2 * 3 / 1 = 15,
					// formatted as "15.00".
					double value1 = Double.parseDouble(s1[1]);
					double value2 = Double.parseDouble(s1[2]);
					double value3 = Double.parseDouble(s2[3]);
					double ra = Double.parseDouble(s1[4]);
					Double dou = Double.parseDouble(num) * value1 / value2
							* value3 / ra;
					holder.value.setText(formatStr(df.format(dou)));
				}
			}
		}
		final String s = e_name;
		holder.name.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Ignores taps while the header animation is still running, so a second swap can't
				// start mid-animation.
				if (itemName.getAnimation() == null
						|| itemName.getAnimation().hasEnded()) {
					// The old top item is saved before topItem is replaced; only when pid isn't 14
					// are the header, list and redraw updated below.
					tempItem = topItem;

					topItem = item;
					TextView t = (TextView) v.findViewById(R.id.name);
					if (pid != 14) {
						Animation aAnimation = AnimationUtils
								.loadAnimation(context, R.anim.slide_left_in);
						itemName.setAnimation(aAnimation);
						itemName.setText(t.getText().toString());
						setSizeForTop(t.getText().toString());
						if (loc.equals("en")) {
							engname.setText(language.getLanguage(pid)[item
									.getKey()]);
						} else {
							engname.setText(s);
						}

						pos = position;
						updateList(pos, tempItem);
						refresh();
					}
				}

			}
		});
		holder.name.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (itemName.getAnimation() == null
						|| itemName.getAnimation().hasEnded()) {
					if (pid != 14) {
						TextView t = (TextView) v.findViewById(R.id.name);
						t.setBackgroundResource(R.drawable.row_btn_bg_press);

						if (event.getAction() == MotionEvent.ACTION_UP) {
							t.setBackgroundResource(R.drawable.row_btn_bg_normal);
						}
						if (event.getAction() == MotionEvent.ACTION_CANCEL) {
							t.setBackgroundResource(R.drawable.row_btn_bg_normal);
						}
					}
				}
				return false;
			}
		});
		return curView;

	}

	/**
	 * Picks the name text size from its character count, with smaller sizes on a 320x480 screen;
	 * for "en" it also shortens eng_name. Example: not "en", another screen, an 8-character name
	 * gets 12.
	 */
	public void setSize() {
		int length = holder.name.getText().toString().length();
		int eng_length = holder.eng_name.getText().toString().length();
		if (!loc.equals("en")) {
			if (screenWidth == 320 && screenHeight == 480) {
				if (length > 4 && length < 7) {
					holder.name.setTextSize(12.0f);
				} else {
					if (length >= 7) {
						holder.name.setTextSize(10.0f);
					} else {
						holder.name.setTextSize(17.0f);
					}
				}
			} else {
				if (length > 4 && length < 7) {
					holder.name.setTextSize(15.0f);
				} else {
					if (length >= 7 && length < 9) {
						holder.name.setTextSize(12.0f);
					} else {
						if (length >= 9) {
							holder.name.setTextSize(10.0f);
						} else {
							holder.name.setTextSize(20.0f);
						}
					}
				}
			}
		} else {
			if (screenWidth == 320 && screenHeight == 480) {
				if (eng_length >= 15) {
					String ss = holder.eng_name.getText().toString()
							.substring(0, 15);
					ss += "...";
					holder.eng_name.setText(ss);
				}
				if (length >= 9) {
					holder.name.setTextSize(14.0f);
				} else {
					holder.name.setTextSize(20.0f);
				}
			} else {
				if (eng_length >= 15) {
					String ss = holder.eng_name.getText().toString()
							.substring(0, 15);
					ss += "...";
					holder.eng_name.setText(ss);
				}
				if (length >= 9) {
					holder.name.setTextSize(14.0f);
				} else {
					holder.name.setTextSize(20.0f);
				}
			}
		}
	}

	public void setSizeForTop(String num) {
		if (screenWidth == 320 && screenHeight == 480) {
			if (num.length() > 6) {
				itemName.setTextSize(14.0f);
			} else {
				itemName.setTextSize(20.0f);
			}
		} else {
			if (num.length() > 6)
				itemName.setTextSize(14.0f);
			else
				itemName.setTextSize(20.0f);
		}
	}

	/**
	 * Replaces the entry at position with item and keeps the rest in order. Example: [A, B, C],
	 * position 1, item X gives [A, X, C]. position must be a valid index, or subList throws.
	 */
	public void updateList(int position, Item item) {
		ArrayList<Item> first = new ArrayList<Item>(list.subList(0, position));
		ArrayList<Item> second = new ArrayList<Item>(list.subList(position + 1,
				list.size()));
		list.clear();
		list.addAll(first);
		list.add(item);
		list.addAll(second);

	}

	/**
	 * Strips any grouping and sign, puts a comma every three digits left of the decimal point and
	 * restores the sign, colouring the current holder's value as it goes.
	 */
	public String formatStr(String str) {
		boolean mark = false;
		str = str.replaceAll(",", "");
		if (str.charAt(0) == '-') {
			str = str.replace("-", "");
			mark = true;
		}
		int index = str.lastIndexOf(".");
		if (index < 0) {
			index = str.length();
		}
		// Example: "1234567.50" has index 7; i = 7 gives "1234,567.50", i = 4 gives
		// "1,234,567.50", and i = 1 ends the loop.
		for (int i = index; i > 3; i = i - 3) {
			str = str.substring(0, i - 3) + "," + str.substring(i - 3, str.length());
		}
		if (mark) {
			str = "-" + str;
		}
		// Results of 19 or more characters, commas and sign included, are replaced by "N/A" in
		// gray.
		if (str.length() >= 19) {
			str = "N/A";
			holder.value.setTextColor(context.getResources().getColor(R.color.gray));
		} else {
			holder.value.setTextColor(Color.BLACK);
		}
		return str;
	}

	private class ViewHolder {
		TextView name;
		TextView value;
		TextView eng_name;
		LinearLayout lineout;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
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

}
