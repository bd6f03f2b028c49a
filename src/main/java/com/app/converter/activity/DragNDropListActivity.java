/*
 * Shows the converters on the conversion screen (is_del = 0) in their saved sort order and lets
 * the user reorder them by dragging. The list al is handed to both SetAdapter and
 * DragNDropListView; drop and remove callbacks pass positions to the adapter and redraw the view.
 * updateSort writes each row's position in al back as its sort value, and it runs before leaving
 * through the back button, the Back key or the add button. Touching the list clears the adapter's
 * marked item.
 */
package com.app.converter.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.converter.adapter.SetAdapter;
import com.app.converter.dragdrop.DragListener;
import com.app.converter.dragdrop.DragNDropListView;
import com.app.converter.dragdrop.DropListener;
import com.app.converter.dragdrop.RemoveListener;
import com.app.converter.entity.Converter;

import java.util.ArrayList;

public class DragNDropListActivity extends BaseActivity{
	private DragNDropListView convertSet;
	private ArrayList<Converter> al;
	private SetAdapter setMenuAdapter;
	private Button b_add, b_back;

    /**
     * Filled in onStartDrag and read in onStopDrag, so a stop must follow its own start.
     */
    private int defaultBackgroundColor;

    /** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.converter_set);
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
		button();
		getList();
		advertise();
	}

	public void onResume(){
		super.onResume();
		
	}

	public void getList(){
		al =  new ArrayList<Converter>();
		Converter temp;
		//把转换界面中的项显示出来
		String sql = "select * from converter where is_del = 0 order by sort";
		Cursor cur = myDatabaseOperator.queryBySql(sql, null);
		while(cur.moveToNext()){
			temp =  new Converter();
			int n = cur.getColumnIndex("id");
			int id = cur.getInt(n);
			n = cur.getColumnIndex("name");
			String name = cur.getString(n);
			n = cur.getColumnIndex("key");
			int key = cur.getInt(n);
			temp.setId(id);
			temp.setName(name);
			temp.setKey(key);
			al.add(temp);
		}
		cur.close();
		convertSet = (DragNDropListView)findViewById(android.R.id.list);
		// The drag list view gets the screen width read by BaseActivity.
		convertSet.screenWidth = screenWidth;
		setMenuAdapter =
                new SetAdapter(this, al, this);

		convertSet.setAdapter(setMenuAdapter);
		convertSet.setOnTouchListener(this);
		convertSet.setLongClickable(true);
		
		//放下
		convertSet.setDropListener(mDropListener);        
        //删除
        convertSet.setRemoveListener(mRemoveListener);
        //拖动
        convertSet.setDragListener(mDragListener);
        
        // The view also gets al; updateSort reads sort values from al's order.
        convertSet.setmList(al);
		convertSet.setDividerHeight(0);
		convertSet.setCacheColorHint(getResources().getColor(R.color.transparent));
		convertSet.setSelector(R.color.transparent);
	}
	
	public void button(){
		//返回按钮
		b_back = (Button)findViewById(R.id.b_back);
		b_back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Saves the order before leaving, since the database sort column is only written
				// in updateSort.
				updateSort();
				Intent i = new Intent(DragNDropListActivity.this ,ConverterActivity.class);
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
				updateSort();
				Intent i = new Intent(DragNDropListActivity.this ,ConverterAddActivity.class);
				// ConverterAddActivity comes back by starting this class with
				// FLAG_ACTIVITY_CLEAR_TOP, not by setting a result, so request code 1 has no reply
				// handled in this class.
				startActivityForResult(i, 1);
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
	
	 private DropListener mDropListener = new DropListener() {
	        public void onDrop(int from, int to) {
	            if(setMenuAdapter instanceof SetAdapter) {
	            	// A target of -1 skips the move but still refreshes the list.
	            	if (to != -1)
	            		setMenuAdapter.onDrop(from, to);
	                convertSet.setmList(al);
	                convertSet.invalidateViews();
	            }
	        }
	    };
	    
	    private RemoveListener mRemoveListener =
	        new RemoveListener() {
	            public void onRemove(int which) {
	                if(setMenuAdapter instanceof SetAdapter) {
	                    setMenuAdapter.onRemove(which);
	                    convertSet.invalidateViews();
	                }
	            }
	        };
	        
	  private DragListener mDragListener =
		        new DragListener() {

		            @Override
		            public void onDrag(int x, int y, ListView listView) {
		            }

		            @Override
		            public void onStartDrag(View itemView) {
		                // Hides the original row while it is dragged and saves its drawing cache
		                // background colour so onStopDrag can put it back.
		                itemView.setVisibility(View.INVISIBLE);
		                defaultBackgroundColor = itemView.getDrawingCacheBackgroundColor();
		            }

		            @Override
		            public void onStopDrag(View itemView) {
		                itemView.setVisibility(View.VISIBLE);
		                itemView.setBackgroundColor(defaultBackgroundColor);
		            }

		        };
	
		        /**
		         * 更新拖动排序后的项顺序，并更新数据库
		         */
		public void updateSort(){
			if(al != null){
				// If al holds ids 7 then 3, id 7 gets sort 0 and id 3 gets sort 1;
				// ConverterAddActivity later appends after the largest of these.
				for (int i = 0; i < al.size(); i++){
					int id = al.get(i).getId();
					String sql = "update converter set sort =" + i + " where id =" + id;
					myDatabaseOperator.executeSQL(sql);
				}
			}	
		}
		
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back saves the order and goes to ConverterActivity, clearing activities above it.
			if(keyCode == KeyEvent.KEYCODE_BACK){
				updateSort();
				Intent i = new Intent(DragNDropListActivity.this ,ConverterActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
			// True is returned for every key, so no key press reaches the default handling.
			return true;
		}
		
		/**
		 * 获得触摸事件，在点击界面的其他区域时，取消项的移动状态
		 */
		@Override
		public boolean onTouch(View view, MotionEvent event){
			int check = setMenuAdapter.getCheckImg();
			// A value of -1 means nothing is marked; any other value is cleared and the list
			// redrawn.
			if(check != -1){
				setMenuAdapter.setCheckImg(-1);
				setMenuAdapter.notifyDataSetChanged();
			}
			// The event is then passed on to BaseActivity's own touch handling.
			return super.onTouch(view, event);
		}
}
