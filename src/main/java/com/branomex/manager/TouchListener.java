/*
 * Pauses banner auto-play while a finger is on the pager and restarts it on release or cancel. It
 * also sets isTouching, so setPictures does not restart the timer during a touch.
 */
package com.branomex.manager;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
	final BannerManager owner;

	TouchListener(BannerManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Single-picture banners never create a scroll handler, so they are skipped.
		if (owner.indicatorLayout.getChildCount() > 1) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				owner.isTouching = true;
				owner.scrollHandler.stop();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				owner.isTouching = false;
				owner.scrollHandler.start();
				break;
			default:
				break;
			}
		}
		// Returns false so the ViewPager still receives and handles the swipe.
		return false;
	}
}
