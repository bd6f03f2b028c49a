/*
 * Fields only. language gets a new Language for each adapter; the rest stay null or 0 until a
 * subclass assigns them.
 */
package com.app.converter.adapter;

import android.view.Display;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.app.converter.tool.Language;

/**
 * Base of the app's list and grid adapters: the label tables, and the screen size that the
 * subclasses' constructors read from the window manager.
 */
public abstract class MainAdapter extends BaseAdapter {

	protected Language language = new Language();

	protected WindowManager windowManager;

	protected Display display;

	protected int screenWidth;

	protected int screenHeight;

}
