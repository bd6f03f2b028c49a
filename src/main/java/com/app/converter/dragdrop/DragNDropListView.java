/*
 * onTouchEvent starts a drag when a press lands on the handle over a row. While dragView is set,
 * it consumes every event: moves update dragY and redraw, and a lift or cancel ends the drag
 * before the drop listener is told. dispatchDraw paints a bitmap snapshot of the row at the
 * finger, keeping the grab point under it. The optional drag listener hears start, move and stop.
 */
package com.app.converter.dragdrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.app.converter.entity.Converter;
import com.app.converter.entity.Item;

import java.util.ArrayList;

/**
 * A list whose rows can be dragged into a new place by their sort handle at the right-hand end.
 * While a row is dragged, a copy of it follows the finger; on release the drop listener gets the
 * row's old position and the position under the finger, or -1 outside any row. A press anywhere
 * else on a row is an ordinary touch.
 */
public class DragNDropListView extends ListView {

	// Set by the activity; the right fifth of it is the sort handle
	public int screenWidth;

	private DropListener mDropListener;
	private DragListener mDragListener;
	private RemoveListener mRemoveListener;
	private ArrayList<Converter> mList;
	private ArrayList<Item> mItemList;

	private int dragFrom = INVALID_POSITION;
	private View dragView;
	private Bitmap dragImage;
	private int dragY;
	private int dragOffset;

	public DragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		int action = ev.getAction();
		// Example: screenWidth 480 makes every x above 384 the handle. A press on the handle but
		// below the last row gives INVALID_POSITION, and startDrag ignores it.
		if (action == MotionEvent.ACTION_DOWN && x > screenWidth * 4 / 5) {
			startDrag(pointToPosition(x, y), y);
		}
		if (dragView == null) {
			// With no drag in progress, the event goes to ListView as usual, for clicks and
			// scrolling.
			return super.onTouchEvent(ev);
		}
		if (action == MotionEvent.ACTION_MOVE) {
			dragY = y;
			if (mDragListener != null) {
				mDragListener.onDrag(x, y, this);
			}
			invalidate();
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// A cancel drops at -1 (INVALID_POSITION), and so does a lift outside every row.
			int to = action == MotionEvent.ACTION_UP ? pointToPosition(x, y) : INVALID_POSITION;
			// from is saved first, because stopDrag resets dragFrom.
			int from = dragFrom;
			// Drag state is cleared before the drop listener runs.
			stopDrag();
			if (mDropListener != null) {
				mDropListener.onDrop(from, to);
			}
		}
		return true;
	}

	private void startDrag(int position, int y) {
		if (position == INVALID_POSITION) {
			return;
		}
		dragFrom = position;
		// getChildAt takes an index among the visible children, hence the offset by the first
		// visible position.
		dragView = getChildAt(position - getFirstVisiblePosition());
		// The row is drawn into a bitmap once, so the moving copy stays the same while it is
		// dragged.
		dragImage = Bitmap.createBitmap(dragView.getWidth(), dragView.getHeight(),
				Bitmap.Config.ARGB_8888);
		dragView.draw(new Canvas(dragImage));
		// Example: row top 100 and a press at 130 give offset 30, so with the finger at y 200 the
		// copy is drawn from 170.
		dragOffset = y - dragView.getTop();
		dragY = y;
		if (mDragListener != null) {
			mDragListener.onStartDrag(dragView);
		}
		invalidate();
	}

	private void stopDrag() {
		if (mDragListener != null) {
			mDragListener.onStopDrag(dragView);
		}
		dragView = null;
		dragImage = null;
		dragFrom = INVALID_POSITION;
		invalidate();
	}

	// The dragged copy is drawn over the rows
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (dragImage != null) {
			canvas.drawBitmap(dragImage, 0, dragY - dragOffset, null);
		}
	}

	public void setDropListener(DropListener l) {
		mDropListener = l;
	}

	public void setDragListener(DragListener l) {
		mDragListener = l;
	}

	public void setRemoveListener(RemoveListener l) {
		mRemoveListener = l;
	}

	public void setmList(ArrayList<Converter> mList) {
		this.mList = mList;
	}

	public void setmItemList(ArrayList<Item> mItemList) {
		this.mItemList = mItemList;
	}
}
