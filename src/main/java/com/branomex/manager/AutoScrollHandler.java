/*
 * Drives banner auto-play. The handler posts itself as its own Runnable. Each run advances the
 * owner's ViewPager one page with animation, then reposts after 3000 ms.
 */
package com.branomex.manager;

import android.annotation.SuppressLint;
import android.os.Handler;

/**
 * 自动滚动处理器
 */
@SuppressLint("HandlerLeak")
class AutoScrollHandler extends Handler implements Runnable {

	final BannerManager owner;

	AutoScrollHandler(BannerManager owner) {
		super();
		this.owner = owner;
	}

	public void start() {
		// Removing any pending run first leaves at most one run queued.
		stop();
		owner.scrollHandler.postDelayed(owner.scrollHandler,
				3000L);
	}

	public void stop() {
		owner.scrollHandler.removeCallbacks(owner.scrollHandler);
	}

	@Override
	public void run() {
		int currentItem = owner.viewPager.getCurrentItem();
		currentItem++;
		// With BannerAdapter's Integer.MAX_VALUE count this only wraps at the very end; with a
		// count of 1 it stays at 0.
		currentItem = currentItem % owner.viewPager.getAdapter().getCount();
		owner.viewPager.setCurrentItem(currentItem, true);
		postDelayed(owner.scrollHandler,
				3000L);
	}
}
