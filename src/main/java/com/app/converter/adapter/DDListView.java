/*
 * A ListView that lets the user drag the whole list past its top or bottom edge and springs it
 * back when the touch ends. The gesture detector's onScroll moves the content with scrollTo by how
 * far the finger has gone since the last event not treated as an overscroll. dispatchTouchEvent
 * records in outBound whether each event was so treated, and the next onScroll reads it.
 */
package com.app.converter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

public class DDListView extends ListView {

	public DDListView(Context context, AttributeSet attrs) {

		super(context, attrs);

		mGestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {

			public boolean onSingleTapUp(MotionEvent e) {

				return false;

			}

			public void onShowPress(MotionEvent e) {

			}

			public void onLongPress(MotionEvent e) {

			}

			// Drags the whole list past its top or bottom edge
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

				int firstPos = getFirstVisiblePosition();
				int lastPos = getLastVisiblePosition();
				int itemCount = getCount();

				if (outBound) {

					// While overscrolled, if neither end item is visible the offset is cleared and
					// the drag is left to the list.
					if (firstPos != 0 && lastPos != itemCount - 1) {

						scrollTo(0, 0);

						return false;

					}
				}

				// Uses the adapter position as a child index, which finds the first child only
				// when firstPos is 0, the case checked below.
				View firstView = getChildAt(firstPos);

				if (!outBound) {

					// The anchor is refreshed on each normal scroll, so the distance counts from
					// where the finger crossed the edge. Example: an anchor of 500 and a finger at
					// 560 give scrollTo(0, -60), showing the list 60 pixels lower.
					firstOut = (int) e2.getRawY();

				}

				if (firstView != null) {

					if (outBound || (firstPos == 0 && firstView.getTop() == 0 && distanceY < 0)) {

						distance = firstOut - (int) e2.getRawY();

						scrollTo(0, distance);

						return true;

					}
				}

				if (lastPos == itemCount - 1) {

					View lastView = getChildAt(lastPos - firstPos);

					int listHeight = getHeight();

					if (lastView != null) {

						// An 8-pixel tolerance lets the bottom overscroll start when the last item
						// is almost fully shown and the finger moves up.
						if (outBound || ((lastView.getBottom() + 8) >= listHeight && (distanceY > 0))) {

							distance = firstOut - (int) e2.getRawY();

							scrollTo(0, distance);

							return true;

						}
					}

				}

				return false;

			}

			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

				return false;

			}

			public boolean onDown(MotionEvent e) {

				return false;

			}

		});

		this.context = context;

	}

	public int dragMinX = 0;

	public int dragMaxX = 0;

	GestureDetector mGestureDetector;

	private Context context;

	private int distance;

	private boolean outBound = false;

	private int firstOut;

	public boolean dispatchTouchEvent(MotionEvent event) {

		int act = event.getAction();

		// Springs the list back into place when the touch ends
		if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) {

			outBound = false;

			Rect rect = new Rect();

			getLocalVisibleRect(rect);

			// The animation starts from the offset given by the visible rect's top, then scrollTo
			// resets the real scroll, so the list appears to slide back over 300 ms.
			TranslateAnimation am = new TranslateAnimation(0, 0, -rect.top, 0);

			am.setDuration(300);

			startAnimation(am);

			scrollTo(0, 0);

		}

		// outBound is true only when this event was consumed as an overscroll; every event still
		// reaches the ListView.
		if (mGestureDetector.onTouchEvent(event) == false) {

			outBound = false;

		} else {

			outBound = true;

		}

		return super.dispatchTouchEvent(event);

	}

	public boolean onTouchEvent(MotionEvent event) {

		return super.onTouchEvent(event);

	}

}
