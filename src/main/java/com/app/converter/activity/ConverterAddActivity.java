/*
 * Lets the user pick converters that are not yet on the conversion screen (is_del = 1) and adds
 * them to it. getList reads those rows and builds a flat list in which a header entry holding a
 * letter opens each alphabetic group and real items carry the letter '0'. Tapping an item toggles
 * its id in selectIds and restyles the row. The add button appends the chosen ids after the
 * highest sort of the shown rows (is_del = 0), then reopens DragNDropListActivity.
 */
package com.app.converter.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.converter.adapter.AddAdapter;
import com.app.converter.adapter.DDListView;
import com.app.converter.entity.Converter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConverterAddActivity extends BaseActivity{

	private Button b_add, b_back;
	private TextView alert;//列表为空时的提示
	/**
	 * Starts as the char zero and is never reset, so it carries the previous row's first letter
	 * from one loop pass to the next.
	 */
	private char pletter ;//记录字母
	private DDListView convertSet;
	private AddAdapter listAdapter;
	private View lastview;//记录上一次点击的项
	/**
	 * Kept in tap order; the add button assigns ascending sort values in this same order.
	 */
	private List<Integer> selectIds = new ArrayList<Integer>();//选中的id集合
	/**
	 * Lets the click handler tell whether lastview still shows the row that was tapped before.
	 */
	private String lastText = "";//记录上次点击项的文字
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.converter_add);
		//适配宽480的屏幕
		if(screenWidth == 480){
			LinearLayout linearLayout2 = (LinearLayout)findViewById(R.id.linearLayout2);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout2.getLayoutParams();
			if(screenHeight == 800){
				params.height = 628;
			}else if(screenHeight == 854){
				params.height = 682;
			}
			linearLayout2.setLayoutParams(params);
		}
		alert = (TextView)findViewById(R.id.alert);
		loc = Locale.getDefault().getLanguage();
		getList();
		button();
		advertise();
	}
	
	public void onResume(){
		super.onResume();
	}
	
	public void getList(){
		ArrayList<Converter> al = new ArrayList<Converter>();
		Converter converter, cc ;
		char letter;
		
		convertSet = (DDListView) findViewById(R.id.convertAdd);
		String sql = "select * from converter where is_del = 1 ";
		// The grouping below compares only neighbouring rows, so the ORDER BY must sort by the
		// same column whose first character is taken as the group letter.
		if(loc.equals("en"))
			sql += "order by name";
		else
			sql += "order by sort_chinese";
		Cursor cur = myDatabaseOperator.queryBySql(sql, null);
		while(cur.moveToNext()){
			converter =  new Converter();
			int n = cur.getColumnIndex("id");
			int id = cur.getInt(n);
			n = cur.getColumnIndex("name");
			String name = cur.getString(n);
			n = cur.getColumnIndex("key");
			int key = cur.getInt(n);
			n = cur.getColumnIndex("sort_chinese");
			String sort = cur.getString(n);
			if(loc.equals("en"))
				letter = name.charAt(0);
			else
				letter = sort.charAt(0);

			// For names Area, Angle and Byte the list becomes header A, Area, Angle, header B,
			// Byte.
			if(pletter != letter){//字母分组
				cc = new Converter();
				cc.setLetter(letter);
				pletter = letter;
				al.add(cc);
			}
			converter.setLetter('0');
			converter.setId(id);
			converter.setName(name);
			converter.setKey(key);
			al.add(converter);
		}
		cur.close();
		listAdapter = new AddAdapter(this, al);
		convertSet.setAdapter(listAdapter);
		convertSet.setDividerHeight(0);
		convertSet.setCacheColorHint(getResources().getColor(R.color.transparent));
		convertSet.setSelector(R.color.transparent);
		//列表项单击事件
		convertSet.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// Header entries hold a real letter, so only entries marked '0' react to taps.
				if(listAdapter.getItem(position).getLetter() == '0'){
					View v = lastview;
					//改变上一次选择项的样式
					if(v != null && v != view){
						TextView item = (TextView)v.findViewById(R.id.item);
						ImageView add = (ImageView)v.findViewById(R.id.add);
						//判断是否为上次点击的项
						if(item.getText().toString().equals(lastText)){
							item.setTextColor(Color.BLACK);
							v.setBackgroundResource(R.drawable.additem_bg_normal);
							add.setImageResource(R.drawable.check_normal);
						}
					}
					//赋值当前选择项
					lastview = view;
					//选择当前项时改变该项的样式
					TextView item = (TextView)view.findViewById(R.id.item);
					item.setTextColor(Color.WHITE);
					
					ImageView add = (ImageView)view.findViewById(R.id.add);
					view.setBackgroundResource(R.drawable.additem_bg_press);
					add.setImageResource(R.drawable.check_press);
					
					listAdapter.setSposition(position);
					
					// The check icon's visibility is the selection state: visible means the id is
					// currently in selectIds.
					if(add.getVisibility() == View.VISIBLE){
						add.setVisibility(View.INVISIBLE);
						//把该项从选择列表中移除
						int i = selectIds.indexOf(listAdapter.getSelectedId());
						// i is an int, so this removes by position; indexOf first turns the
						// selected id into that position.
						selectIds.remove(i);
						Log.i("selectIds--="+selectIds.size(), "i=="+ 1);
					}else{
						add.setVisibility(View.VISIBLE);
						//把该项加入到选择列表中
						selectIds.add(listAdapter.getSelectedId());
					}
					
					// Hands the updated selection to the adapter.
					listAdapter.setSelectIds(selectIds);
					lastText = item.getText().toString();
				}
			}
		});
		
		// An empty result hides the list and shows the alert text instead.
		if(al == null || al.size() == 0){
			convertSet.setVisibility(View.GONE);
			alert.setVisibility(View.VISIBLE);
		}
		
	}
	
	public void button(){
		//返回按钮
		b_back = (Button)findViewById(R.id.b_back);
		b_back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(ConverterAddActivity.this ,DragNDropListActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
			
		});
		b_back.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				b_back.setBackgroundResource(R.drawable.back_press);
				if(event.getAction() == MotionEvent.ACTION_UP){
					b_back.setBackgroundResource(R.drawable.back_normal);
				}
				return false;
			}
			
		});
		
		//添加按钮
		b_add = (Button)findViewById(R.id.b_add);
		b_add.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0){
				int sort = 0, j = 0;
				// Fetches only the largest sort among converters already on the conversion screen;
				// with none, sort stays 0 and new items start at 1.
				String sql = "select * from converter where is_del=0 order by sort desc limit 0,1 ";
				Cursor cur = myDatabaseOperator.queryBySql(sql, null);
				if(cur.moveToFirst()){
					int n = cur.getColumnIndex("sort");
					sort = cur.getInt(n);
				}
				cur.close();
				//把选中的项加入到转换界面，更新数据库
				for(int i = sort + 1; i < sort + 1 + selectIds.size(); i ++){
					sql = "update converter set is_del = 0,sort = "+ i + " where id ="+selectIds.get(j);
					myDatabaseOperator.executeSQL(sql);
					j++;
				}
				Intent i = new Intent(ConverterAddActivity.this ,DragNDropListActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		b_add.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				b_add.setBackgroundResource(R.drawable.btn_press);
				if(event.getAction() == MotionEvent.ACTION_UP){
					b_add.setBackgroundResource(R.drawable.btn_normal);
				}
				return false;
			}
		});
		
	}
}
