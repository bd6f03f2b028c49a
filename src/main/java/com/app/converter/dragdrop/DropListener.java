/*
 * Callback receiving a dragged row's source and target positions.
 */
package com.app.converter.dragdrop;

public interface DropListener {

	void onDrop(int from, int to);
}
