/*
 * Fills a grid of converter categories, each cell labelled language.menu[key] and backed by a
 * normal image looked up in hp by the Converter's name. Touching a cell shows its pressed image
 * and white text. Releasing restores the normal image and opens ItemActivity for a result with the
 * converter's id and key and the adapter's page. page is read when the touch ends, so the latest
 * setPage value applies.
 */
package com.app.converter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.converter.activity.ItemActivity;
import com.app.converter.activity.R;
import com.app.converter.entity.Converter;

import java.util.ArrayList;
import java.util.HashMap;

public class GridAdapter extends MainAdapter {

	private ArrayList<Converter> list;

	private LayoutInflater mInflater;

	private Context context;

	private RelativeLayout re;

	private String str;

	private String selectItem;

	private Activity act;

	private GridHolder holder;

	/**
	 * Maps each converter name to its normal and pressed drawables; names are matched exactly and
	 * case-sensitively.
	 */
	private HashMap<String, Integer[]> hp;

	private int page = 0;

	public GridAdapter(Context cont, ArrayList<Converter> d, Activity a) {

		context = cont;

		list = d;

		act = a;

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		windowManager = act.getWindowManager();

		display = windowManager.getDefaultDisplay();

		screenWidth = display.getWidth();

		screenHeight = display.getHeight();

		initImage();

	}

	// Maps each converter name to its normal and pressed background
	public void initImage() {

		hp = new HashMap<String, Integer[]>();

		Integer[] info1 = { R.drawable.currency, R.drawable.currency_press };

		Integer[] info2 = { R.drawable.length, R.drawable.length_press };

		Integer[] info3 = { R.drawable.volume, R.drawable.volume_press };

		Integer[] info4 = { R.drawable.weight, R.drawable.weight_press };

		Integer[] info5 = { R.drawable.speed, R.drawable.speed_press };

		Integer[] info6 = { R.drawable.energy, R.drawable.energy_press };

		Integer[] info7 = { R.drawable.power, R.drawable.power_press };

		Integer[] info8 = { R.drawable.area, R.drawable.area_press };

		Integer[] info9 = { R.drawable.pressure, R.drawable.pressure_press };

		Integer[] info10 = { R.drawable.radiation, R.drawable.radiation_press };

		Integer[] info11 = { R.drawable.resistance, R.drawable.resistance_press };

		Integer[] info12 = { R.drawable.force, R.drawable.force_press };

		Integer[] info13 = { R.drawable.temperature, R.drawable.temperature_press };

		Integer[] info14 = { R.drawable.number, R.drawable.number_press };

		// These 14 keys are the only names a cell can have; hp.get returns null for any other
		// name, and the lookups in getView then throw NullPointerException.
		hp.put("Currency", info1);

		hp.put("Length", info2);

		hp.put("Volume", info3);

		hp.put("Weight", info4);

		hp.put("Speed", info5);

		hp.put("Energy", info6);

		hp.put("Power", info7);

		hp.put("Area", info8);

		hp.put("Pressure", info9);

		hp.put("Radiation", info10);

		hp.put("Resistance", info11);

		hp.put("Force", info12);

		hp.put("Temperature", info13);

		hp.put("Number", info14);

	}

	public void changeImg() {

	}

	public int getCount() {

		return list.size();

	}

	public Converter getItem(int position) {

		return list.get(position);

	}

	/**
	 * Returns the Converter's id rather than the position.
	 */
	public long getItemId(int position) {

		return list.get(position).getId();

	}

	public int getPage() {

		return page;

	}

	public void setPage(int page) {

		this.page = page;

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.grid, null);

			holder = new GridHolder();

			holder.appName = (TextView) convertView.findViewById(R.id.itemText);

			holder.relative = (RelativeLayout) convertView.findViewById(R.id.relative);

			convertView.setTag(holder);

		} else

			holder = (GridHolder) convertView.getTag();

		// The touch listener is replaced on every bind, so its captured values always belong to
		// the row the view currently shows.
		final Converter converter = list.get(position);

		final int key = converter.getKey();

		final String sn = converter.getName();

		final int sid = converter.getId();

		holder.appName.setText(language.menu[key]);

		holder.relative.setBackgroundResource(hp.get(sn)[0]);

		holder.relative.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// v is the relative layout itself, so both lookups search inside the touched cell;
				// str and re keep the last touched cell's text and layout.
				re = (RelativeLayout) v.findViewById(R.id.relative);

				TextView te = (TextView) v.findViewById(R.id.itemText);

				str = te.getText().toString();

				te.setTextColor(Color.WHITE);

				// The pressed image is set on every event, including moves, and is overwritten
				// below on release or cancel.
				re.setBackgroundResource(hp.get(sn)[1]);

				if (event.getAction() == MotionEvent.ACTION_UP) {

					re.setBackgroundResource(hp.get(sn)[0]);

					Intent intent = new Intent(act, ItemActivity.class);

					intent.putExtra("sid", sid);

					intent.putExtra("key", key);

					intent.putExtra("page", page);

					// The extras sid, key and page carry this cell's id and key and the current
					// page; the request code is 0 for every cell.
					act.startActivityForResult(intent, 0);

				}
				if (event.getAction() == MotionEvent.ACTION_CANCEL)

					re.setBackgroundResource(hp.get(sn)[0]);

				// Returning true consumes every event, so the cell's own click handling does not
				// run, and the new screen opens only through ACTION_UP above.
				return true;

			}

		});

		return convertView;

	}

	public String getSelectItem() {

		return selectItem;

	}

	public void setSelectItem(String selectItem) {

		this.selectItem = selectItem;

	}

	private class GridHolder {

		TextView appName;

		RelativeLayout relative;

	}

}
