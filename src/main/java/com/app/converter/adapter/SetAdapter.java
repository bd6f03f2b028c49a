/*
 * Binds a list of Converter rows to views, each labelled with the menu entry at the converter's
 * key, and lets the user soft-delete rows. Tapping a row's icon stores its position in checkImg
 * and rebuilds the list. On that rebuild the row spins its icon, shows a delete button and records
 * itself in uncheckImg, so the next rebuild spins the icon back. onRemove and onDrop change only
 * the in-memory list.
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
import com.app.converter.entity.Converter;

import java.util.ArrayList;

public class SetAdapter extends MainAdapter{
	/**
	 * Static, so every instance shares it; each constructor replaces it with an inflater from its
	 * own activity.
	 */
	private static LayoutInflater inflater = null;
	private ArrayList<Converter> list;
	private Context context;
	private Activity activity;
	/**
	 * These four hold the views of whichever row getView built last; the listeners rely on the
	 * captured position and id instead.
	 */
	private TextView item;
	private ImageView del;
	private ImageView img;
	private Button btn_del;
	private DatabaseOperator myDatabaseOperator = DatabaseOperator.getInstance();
	/**
	 * Position of the row showing its delete button, or -1 when none does.
	 */
	private int checkImg = -1;
	private int uncheckImg =-1;
	public SetAdapter(Activity a, ArrayList<Converter> list,Context context) {
		activity = a;
		this.list = list;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return list.get(position).getId();
	}
	public void refresh(){
		notifyDataSetChanged();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so each row gets new
		// listeners and starts with default visibility.
		View content = inflater.inflate(R.layout.set_list, null);
		LinearLayout list_content = (LinearLayout) content.findViewById(R.id.list_content);
		item = (TextView) content.findViewById(R.id.item);
		img = (ImageView) content.findViewById(R.id.showDel);
		del = (ImageView) content.findViewById(R.id.del);
		btn_del = (Button) content.findViewById(R.id.btn_del);
		final Converter converter = list.get(position);
		final int cid = converter.getId();
		int key=converter.getKey();
		item.setText(language.menu[key]);
		// With one converter left, the icon and delete controls are hidden so the last one cannot
		// be removed.
		if(list.size()==1){
			list_content.setBackgroundResource(R.drawable.item_bg_normal);
			img.setVisibility(View.GONE);
			del.setVisibility(View.GONE);
			btn_del.setVisibility(View.GONE);
		}
		// Toggle the delete button of this row while more than one converter remains
		img.setOnClickListener(new Button.OnClickListener(){
			public void onClick(View v) {
				Log.i("onClick", "onClick");
				// Counts undeleted converters in the database, not in the list, before allowing a
				// selection.
				String sql = "select * from converter where is_del = 0";
				Cursor cur = myDatabaseOperator.queryBySql(sql, null);
				if(cur.getCount()>1){
					// Tapping the selected row again clears the selection.
					if(checkImg!=position){
						checkImg = position;
					}else{
						checkImg = -1;
					}
					refresh();
				}
				cur.close();
			}
		});
		//checkImg代表是选中第几个转换元，显示删除按钮，uncheckImg代表需要恢复时的本来是第几个的动画
		if(uncheckImg==position){
			Animation aAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate1);
			img.setAnimation(aAnimation);
			uncheckImg =-1;
		}
		if (checkImg==position) {
			Animation aAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
			img.setAnimation(aAnimation);
			del.setVisibility(View.GONE);
			Animation aa = AnimationUtils.loadAnimation(context, R.anim.scale);
			btn_del.setAnimation(aa);
			btn_del.setVisibility(View.VISIBLE);
			uncheckImg=position;			
		}
		btn_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					myDatabaseOperator = DatabaseOperator.getInstance();
					// The row stays in the table with is_del set and sort cleared.
					String sql = "update converter set is_del = 1,sort=null where id="+cid;
					myDatabaseOperator.executeSQL(sql);
					
					// Both positions are reset before removal, since every later index shifts down
					// by one.
					checkImg = -1;
					uncheckImg =-1;
					list.remove(position);
					refresh();
				
			}
		});
		btn_del.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Sets the pressed background on any touch event and hides the button on release;
				// returning false still lets the click listener run.
				v.setBackgroundResource(R.drawable.delete_btn_press);
				if(event.getAction() == MotionEvent.ACTION_UP){
					v.setVisibility(View.INVISIBLE);
				}
				return false;
			}
		});
		return content;
	}
	public int getCheckImg() {
		return checkImg;
	}
	public void setCheckImg(int checkImg) {
		this.checkImg = checkImg;
	}
	public int getUncheckImg() {
		return uncheckImg;
	}
	public void setUncheckImg(int uncheckImg) {
		this.uncheckImg = uncheckImg;
	}
	public void onRemove(int which) {
		if(which<0 || which>=list.size()){
			return;
		}
		list.remove(which);
	}
	public void onDrop(int from, int to) {
		// A negative target only logs. Otherwise the item is removed first, so to indexes the
		// shortened list: [A,B,C,D] with from 0 and to 2 gives [B,C,A,D].
		if(to<0){
			Log.i("===================", "onDrop");
		}else{
			Converter temp = list.get(from);
			list.remove(from);
			list.add(to, temp);
		}
	}
	public ArrayList<Converter> getList() {
		return list;
	}
	/**
	 * Replaces the backing list without notifying the view.
	 */
	public void setList(ArrayList<Converter> list) {
		this.list = list;
	}
	
}
