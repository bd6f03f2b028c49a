/*
 * Callback receiving the position of a row to remove.
 */
package com.app.converter.dragdrop;

public interface RemoveListener {
	public void onRemove(int which);
}
