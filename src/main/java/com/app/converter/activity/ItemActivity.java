/*
 * Shows one category's conversion screen: a top item whose amount the user types, and a list of
 * the category's other items whose adapter is handed that amount. onCreate reads page, sid and key
 * from the intent. When sid is nonzero, top() loads the top row and wires the amount field, then
 * list() fills an ItemAdapter, or for sid 1 currency() fills a CurrencyAdapter. For sid 1,
 * onResume starts a thread that computes currency ratios and posts messages to a handler, which
 * updates the date label and adapter on the UI thread. Both buttons call updateSort first, writing
 * list order and the top flag back to the database.
 */
package com.app.converter.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.converter.adapter.CurrencyAdapter;
import com.app.converter.adapter.DDListView;
import com.app.converter.adapter.ItemAdapter;
import com.app.converter.entity.Item;
import com.app.converter.rules.Currency;

import java.util.ArrayList;
import java.util.Locale;

public class ItemActivity extends BaseActivity {
	private Button back;
	private Button edit;
	private int page;  //返回上一页
	/**
	 * Category id from the intent: 1 selects the currency table, other values select item rows
	 * with that p_id, and 10 or more hides the edit button.
	 */
	private int sid;
	private ItemAdapter adapter;
	private CurrencyAdapter currencyAdapter;
	private ArrayList<Item> all;

	private TextView title;
	private TextView item;
	private EditText num;
	private TextView engname;
	private DDListView itemList;
	/**
	 * Index into language.menu used for the screen title.
	 */
	private int key;
	private TextView dateText;
	private ImageView date_img;
	private ArrayList<Item> tempList;
	private LinearLayout linearLayout3;
	/**
	 * Date returned for the top currency, shown by the handler and by GetRatesTask.
	 */
	private String dateTop;

	private Item topItem;
	/**
	 * The refresh thread sets this to false before each update and stops when it is still false
	 * afterwards; nothing in this class sets it back to true, so the loop ends after its first
	 * update.
	 */
	private boolean keepRefreshing = true;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item);
		this.advertise();
		title = (TextView) findViewById(R.id.title);
		linearLayout3 = (LinearLayout) findViewById(R.id.linearLayout3);
		
		loc = Locale.getDefault().getLanguage();
		
		// Only screen heights of exactly 800 and 854 get a fixed list area height; any other
		// height keeps the layout's own value.
		LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) linearLayout3.getLayoutParams();
		if(screenHeight==800){
			l.height =617;
		}else if(screenHeight==854){
			l.height =671;
		}
		linearLayout3.setLayoutParams(l);
		
		Intent intent = this.getIntent();
		page = intent.getIntExtra("page", 0);
		sid = intent.getIntExtra("sid", 0);
		key = intent.getIntExtra("key", 0);

		title.setText(language.menu[key]);
		// sid defaults to 0 when the extra is absent, and then nothing is loaded and num stays
		// null.
		if (sid != 0) {
			top();
			list();
		}
		setButton();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume starts a new refresh thread, but only on the currency screen.
		if (sid == 1) {
			new LooperThread().start();
		}
	}

	public void setButton() {
		back = (Button) findViewById(R.id.b_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves the current order before leaving so that it persists.
				ItemActivity.this.updateSort();
				Intent intent = new Intent();
				intent.setClass(ItemActivity.this, ConverterActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("page", page);
				startActivity(intent);
				finish();
			}
		});
		// Returning false lets the click still fire; any touch event shows the pressed image and
		// ACTION_UP restores the normal one.
		back.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				back.setBackgroundResource(R.drawable.back_press);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					back.setBackgroundResource(R.drawable.back_normal);
				}
				return false;
			}
		});

		edit = (Button) findViewById(R.id.b_add);
		if (sid >= 10) {
			edit.setVisibility(View.INVISIBLE);
		}
		edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ItemActivity.this.updateSort();
				Intent intent = new Intent();
				intent.setClass(ItemActivity.this, ItemSetActivity.class);
				intent.putExtra("pid", sid);
				intent.putExtra("key", key);
				intent.putExtra("page", page);
				// Opens the editor for this category with request code 1.
				startActivityForResult(intent, 1);
			}
		});
		edit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				edit.setBackgroundResource(R.drawable.btn_press);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					edit.setBackgroundResource(R.drawable.btn_normal);
				}
				return false;
			}
		});
	}

	public void top() {
		item = (TextView) findViewById(R.id.item);
		num = (EditText) findViewById(R.id.num);
		engname = (TextView) findViewById(R.id.engname);
		dateText = (TextView) findViewById(R.id.date);
		// The field takes focus only after a touch, which the touch listener below enables.
		num.setFocusableInTouchMode(false);

		String sql;
		if (sid == 1) {
			sql = "select * from currency"
					+ " where is_top=1 and is_del=0 limit 0,1";
		} else {
			sql = "select * from item where p_id=" + sid
					+ " and is_top=1 and is_del=0 limit 0,1";
		}
		Cursor cur = myDatabaseOperator.queryBySql(sql, null);
		// With moveToFirst and the break, this reads at most one row; if no row matches, topItem
		// stays null.
		while (cur.moveToFirst()) {
			int n = cur.getColumnIndex("name");
			String name = cur.getString(n);

			n = cur.getColumnIndex("id");
			int id = cur.getInt(n);

			n = cur.getColumnIndex("key");
			int key = cur.getInt(n);

			topItem = new Item();
			topItem.setId(id);
			topItem.setKey(key);
			topItem.setName(name);

			// With an English locale the stored name is the main label and the localized string
			// the second label; other locales swap them.
			if (loc.equals("en")) {
				item.setText(name);
				engname.setText(language.getLanguage(sid)[key]);
			} else {
				item.setText(language.getLanguage(sid)[key]);
				engname.setText(name);
			}
			break;
		}
		cur.close();
		// Labels longer than six characters drop to size 14; both branches use the same size.
		if (item.getText().toString().length() > 6) {
			if(screenWidth==320 &&  screenHeight==480){
				item.setTextSize(14);
			}else{
				item.setTextSize(14);
			}
		}
		num.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				num.setFocusableInTouchMode(true);
				// Every touch resets the amount to "0"; sid 14 also limits input to whole numbers.
				num.setText("0");

				if (sid == 14) {
					num.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				return false;
			}
		});
		num.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				String a = s.toString();
				if (a.equals("")) {
					num.setText("0");
				}
				if (a.length() > 1) {
					String firstChar = a.substring(0, 1);
					String secondChar = a.substring(1, 2);
					if (firstChar.equals("0") && !secondChar.equals(".")) {
						a = a.substring(1);
						num.setText(a);
					}
				}
				if (a.startsWith(".")) {
					a = a.substring(1);
					num.setText(a);
				}
				int temp = 0;
				StringBuffer temp1 = new StringBuffer(a);
				// Counts the dots and builds a copy with the dots after the first deleted, written
				// back only when there was more than one.
				for (int i = 0; i < a.length(); i++) {
					if (a.charAt(i) == '.') {
						if (temp > 0) {
							temp1.deleteCharAt(i);
						}
						temp += 1;
					}
				}
				if (temp > 1) {
					a = temp1.toString();
					num.setText(a);
				} else {
					// A trailing dot is removed only from the local copy, so the field keeps "12."
					// while typing goes on and the adapter receives "12".
					if (a.endsWith(".")) {
						a = a.replace(".", "");
					}
				}
				// Currency and sid 13 allow two decimals: for "1.234" the dot sits at index 1,
				// equal to length 5 minus 4, so the field becomes "1.23".
				if (sid == 13 || sid ==1) {
					if (a.contains(".")) {
						int n = a.lastIndexOf(".");
						int m = a.length() - 4;
						if (m == n) {
							a = a.substring(0, a.length() - 1);
							num.setText(a);
						}
					}
				}

				String temp2 = a.replaceAll(",", "");
				int num1 = temp2.lastIndexOf(".");
				temp1 = new StringBuffer(a.replaceAll(",", ""));
				if (num1 < 0) {
					num1 = temp1.length();
				}
				// insert thousands separators before the decimal point
				for (int i = num1; i > 3; i -= 3) {
					temp1 = new StringBuffer(temp1.substring(0, i - 3) + ","
							+ temp1.substring(i - 3, temp1.length()));
				}
				// Writing only when the text changed ends the chain of re-entrant calls.
				if (!a.equals(temp1.toString())) {
					num.setText(temp1.toString());
				}

				// The adapter always receives the number without separators.
				if(sid==1){
					currencyAdapter.setNum(temp1.toString().replace(",", ""));
					currencyAdapter.notifyDataSetChanged();
				}else{
					adapter.setNum(temp1.toString().replace(",", ""));
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps the cursor at the end after the programmatic rewrites above.
				Editable ea = num.getText();
				Selection.setSelection(ea, ea.length());
			}
		});
	}

	/**
	 * Loads every non-top, non-deleted row of the category in sort order; num, item, engname,
	 * dateText and topItem must already be set by top().
	 */
	public void list() {
		all = new ArrayList<Item>();
		itemList = (DDListView) findViewById(R.id.itemList);
		if(sid!=1){
			String sql = "select * from item where p_id=" + sid
					+ " and is_del=0 and is_top = 0 order by sort";
			Cursor cur = myDatabaseOperator.queryBySql(sql, null);
			while (cur.moveToNext()) {
				Item item = new Item();
				int n = cur.getColumnIndex("name");
				String name = cur.getString(n);
	
				n = cur.getColumnIndex("id");
				int id = cur.getInt(n);
	
				n = cur.getColumnIndex("key");
				int key = cur.getInt(n);
	
				item.setId(id);
				item.setName(name);
				item.setKey(key);
				all.add(item);
			}
			cur.close();
			adapter = new ItemAdapter(this, all, this);
			adapter.setNum(num.getText().toString());
			adapter.setPid(sid);
			adapter.setItemName(item);
			adapter.setEngname(engname);
			adapter.setDate(dateText);
			adapter.setTopItem(topItem);
			itemList.setAdapter(adapter);
		}else{
			currency();
		}
		itemList.setDividerHeight(0);
		itemList.setCacheColorHint(getResources().getColor(R.color.transparent));
		itemList.setSelector(R.color.transparent);
	}
	
	/**
	 * Same as the item branch of list() but for the currency table; it also starts the rotating
	 * date image, which stays until the handler or GetRatesTask hides it.
	 */
	public void currency(){
		all = new ArrayList<Item>();
		String sql = "select * from currency"
				+ " where is_top=0 and is_del=0 order by sort";
		Cursor cur = myDatabaseOperator.queryBySql(sql, null);
		while (cur.moveToNext()) {
			Item item = new Item();
			int n = cur.getColumnIndex("name");
			String name = cur.getString(n);

			n = cur.getColumnIndex("id");
			int id = cur.getInt(n);

			n = cur.getColumnIndex("key");
			int key = cur.getInt(n);

			item.setId(id);
			item.setName(name);
			item.setKey(key);
			all.add(item);
		}
		cur.close();
		currencyAdapter = new CurrencyAdapter(this, all,this);
		currencyAdapter.setNum(num.getText().toString());
		currencyAdapter.setPid(sid);
		currencyAdapter.setItemName(item);
		currencyAdapter.setEngname(engname);
		currencyAdapter.setDate(dateText);
		currencyAdapter.setTopItem(topItem);
		itemList.setAdapter(currencyAdapter);
		
		date_img = (ImageView) findViewById(R.id.date_img);
		date_img.setVisibility(View.VISIBLE);
		Animation aAnimation = AnimationUtils.loadAnimation(this, R.anim.img_rotate);
		date_img.setAnimation(aAnimation);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the back button, this skips updateSort and FLAG_ACTIVITY_CLEAR_TOP; returning
		// true consumes every key, not only back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(this, ConverterActivity.class);
			intent.putExtra("page", page);
			startActivity(intent);
			finish();
		}
		return true;
	}

	/**
	 * Each item's sort becomes its list index and its is_top is cleared, then the adapter's top
	 * item is flagged; for three items the sorts are 0, 1 and 2, and the top flag update runs once
	 * per item.
	 */
	public void updateSort() {
		if (all != null) {
			for (int i = 0; i < all.size(); i++) {
				Item item = all.get(i);
				int id = item.getId();
				String sql = "";
				String sqltop = "";
				if(sid==1){
					// The top id comes from the adapter, not from topItem, so a top item chosen
					// through the adapter is the one saved.
					long tid = currencyAdapter.getTopItem().getId();
					sql = "update currency set sort =" + i+",is_top = 0 where id ="+id;
					sqltop = "update currency set is_top = 1 where id = "+tid;
				}else{
					long tid = adapter.getTopItem().getId();
					sql = "update item set sort =" + i+",is_top = 0 where id ="+id;
					sqltop = "update item set is_top = 1 where id = "+tid;
				}
				myDatabaseOperator.executeSQL(sql);
				myDatabaseOperator.executeSQL(sqltop);
			}
		}
	}

	/**
	 * Runs off the UI thread, and the handler applies the results. tempList is the same list as
	 * all, so each item is set back at its index. Message 1 is sent per item and 3 at the
	 * end. An empty list sends 2.
	 */
	public void updateListForCurrency() {
		tempList = new ArrayList<Item>();
		Item item;
		Currency currency = new Currency();
		String name;
		String[] top;
		String ratioTop;
		String[] ratio;
		String numText;
		
		// topItem must be non-null here; getRatio gives ratio then date, while ratio() below gives
		// date then ratio.
		name = topItem.getName();
		top = currency.getRatio(name);
		ratioTop = top[0];
		dateTop = top[1];
		topItem.setRatio(ratioTop);
		topItem.setDate(dateTop);
		
		numText = num.getText().toString();
		if (all != null && all.size() > 0) {
			tempList = all;
			for (int i = 0; i < all.size(); i++) {
				item = all.get(i);
				name = item.getName();
				ratio = currency.ratio(name, numText);
				item.setDate(ratio[0]);
				item.setRatio(ratio[1]);

				tempList.set(i, item);
				handler.sendEmptyMessage(UPDATE_DATE1);
			}
			handler.sendEmptyMessage(UPDATE_DATE3);
		} else {
			handler.sendEmptyMessage(UPDATE_DATE2);
		}
	}

	/**
	 * Message codes: 1 refreshes the list with new ratios, 2 only shows the date, 3 makes the list
	 * clickable.
	 */
	static final int UPDATE_DATE1 = 1;
	static final int UPDATE_DATE2 = 2;
	static final int UPDATE_DATE3 = 3;
	
	/**
	 * Waits one second before the first update; any exception sends message 2 so the date replaces
	 * the spinner.
	 */
	class LooperThread extends Thread{
		public void run() {
			super.run();
			while(true){
				try {
					sleep(1000);
					ItemActivity.this.keepRefreshing = false;
					ItemActivity.this.updateListForCurrency();

					if(keepRefreshing==false){
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(UPDATE_DATE2);
					break;
				} 
			}
		}
	}
	
	/**
	 * Built with the activity on the UI thread, so messages from the refresh thread are handled
	 * there and may touch views.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
					case UPDATE_DATE1:
						ItemActivity.this.dateText.setText(ItemActivity.this.dateTop);
						ItemActivity.this.dateText.setVisibility(View.VISIBLE);
						ItemActivity.this.date_img.setVisibility(View.GONE);
						ItemActivity.this.date_img.setAnimation(null);

						// Pushes the updated list and top item into the adapter on every per-item
						// message, so ratios appear as they are computed.
						ItemActivity.this.currencyAdapter.setList(ItemActivity.this.tempList);
						ItemActivity.this.currencyAdapter.setTopItem(ItemActivity.this.topItem);
						ItemActivity.this.currencyAdapter.notifyDataSetChanged();
						break;
					case UPDATE_DATE2:
						ItemActivity.this.dateText.setText(ItemActivity.this.dateTop);
						ItemActivity.this.dateText.setVisibility(View.VISIBLE);
						ItemActivity.this.date_img.setVisibility(View.GONE);
						ItemActivity.this.date_img.setAnimation(null);
						break;
					case UPDATE_DATE3:
						ItemActivity.this.currencyAdapter.setClickable(true);
						ItemActivity.this.currencyAdapter.notifyDataSetChanged();
						break;
					default:
						break;
				}
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Runs the same update in doInBackground and applies the results in one step in onPostExecute,
	 * which runs on the UI thread.
	 */
	class GetRatesTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			updateListForCurrency();
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			ItemActivity.this.dateText.setText(dateTop);
			ItemActivity.this.dateText.setVisibility(View.VISIBLE);
			ItemActivity.this.date_img.setVisibility(View.GONE);
			ItemActivity.this.date_img.setAnimation(null);

			ItemActivity.this.currencyAdapter.setList(all);
			ItemActivity.this.currencyAdapter.setTopItem(topItem);
			ItemActivity.this.currencyAdapter.notifyDataSetChanged();
		}
	}
}
