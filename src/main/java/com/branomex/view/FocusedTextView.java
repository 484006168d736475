/*
 * A TextView that reports itself as focused at all times.
 */
package com.branomex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯效果的TextView
 */
public class FocusedTextView extends TextView {
	
	public FocusedTextView(Context context) {
		super(context);
	}
	
	public FocusedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FocusedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle); 
	}

	/**
	 * TextView runs marquee scrolling only for a focused or selected view, so returning true lets
	 * marquee text scroll without holding focus.
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
}
