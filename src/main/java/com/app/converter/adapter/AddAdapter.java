/*
 * Binds Converter rows into a list in which rows whose letter is not 0 render as section headers.
 * All other rows show the label language.menu[key], plus a check image when their id is in
 * selectIds. Callers mark rows by editing the list from getSelectIds or passing one to
 * setSelectIds, then redraw. sposition is set from outside and read by getSelectedId.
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
import com.app.converter.entity.Converter;

import java.util.ArrayList;
import java.util.List;

public class AddAdapter extends MainAdapter {

	private Activity activity;

	private ArrayList<Converter> list;

	private ViewHolder holder;

	/**
	 * Static, so every AddAdapter shares one inflater and each constructor replaces it.
	 */
	private static LayoutInflater inflater = null;

	private int sposition;
	
	/**
	 * getSelectIds returns this same list, so ids added through it show on the next redraw.
	 */
	private List<Integer> selectIds=new ArrayList<Integer>();	

	public AddAdapter(Activity a, ArrayList<Converter> d) {

		activity = a;

		list = d;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	
	/**
	 * Linear scan over selectIds comparing unboxed values; it does not stop at the first match,
	 * and a null element would throw NullPointerException.
	 */
	public boolean findId(int id){
		boolean found=false;
		for(Integer i : selectIds){
			if(id==i)
				found=true;
		}
		
		return found;
	}

	public int getCount() {

		return list.size();

	}

	public Converter getItem(int position) {

		return list.get(position);

	}

	/**
	 * Returns the Converter's own id, not the position.
	 */
	public long getItemId(int position) {

		return list.get(position).getId();

	}

	/**
	 * Throws IndexOutOfBoundsException when sposition is outside the list, which includes any call
	 * on an empty list.
	 */
	public int getSelectedId() {

		return list.get(sposition).getId();

	}

	public  View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.add_list, null);

			holder = new ViewHolder();

			holder.item = (TextView) convertView.findViewById(R.id.item);

			holder.img = (ImageView) convertView.findViewById(R.id.add);

			holder.line = (LinearLayout) convertView.findViewById(R.id.list_content);

			convertView.setTag(holder);

		} else

			holder = (ViewHolder) convertView.getTag();

		Converter con = list.get(position);


		// The letter is compared as text, so only a value that prints as "0" marks an ordinary
		// row.
		String le = String.valueOf(con.getLetter());
		
		int key= con.getKey();
		// A non-zero letter marks a section header row
		if (!le.equals("0")) {

			holder.item.setText(le);

			holder.line.setBackgroundResource(R.drawable.add_title_bg);

			holder.item.setTextColor(Color.WHITE);

			holder.img.setVisibility(View.GONE);

		} else {
			
			// Check state is recomputed on every bind because a recycled view still shows the
			// previous row's image.
			if (findId(con.getId())) {

				holder.img.setVisibility(View.VISIBLE);

				holder.img.setImageResource(R.drawable.check_normal);

			} else

				holder.img.setVisibility(View.GONE);

			holder.item.setTextColor(Color.BLACK);

			holder.line.setBackgroundResource(R.drawable.additem_bg_normal);

			// key indexes language.menu directly, so it must be within that array's bounds.
			holder.item.setText(language.menu[key]);
		}
		
		return convertView;

	}

	public int getSposition() {
		return sposition;
	}

	public void setSposition(int sposition) {
		this.sposition = sposition;
	}

	public List<Integer> getSelectIds() {
		return selectIds;
	}

	public void setSelectIds(List<Integer> selectIds) {
		this.selectIds = selectIds;
	}

	private class ViewHolder {

		TextView item;

		ImageView img;

		LinearLayout line;

	};
}
