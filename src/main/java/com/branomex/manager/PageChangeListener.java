/*
 * Keeps the indicator dots in step with the banner. On each page selection it disables the
 * previous dot, enables the dot for the new position, and records that dot in currentIndex.
 */
package com.branomex.manager;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;

class PageChangeListener implements OnPageChangeListener {

	final BannerManager owner;

	PageChangeListener(BannerManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Positions run far past the picture count; with 3 dots, position 5 lights dot 2.
		int newIdx = position % owner.indicatorLayout.getChildCount();
		// Relies on currentIndex rather than searching for the enabled dot.
		owner.indicatorLayout.getChildAt(owner.currentIndex).setEnabled(false);
		owner.indicatorLayout.getChildAt(newIdx).setEnabled(true);
		if (BannerManager.showTitle) {
			CharSequence title = owner.viewPager.getAdapter().getPageTitle(newIdx);
			if (!TextUtils.isEmpty(title))
				owner.titleView.setText(title);
		}
		owner.currentIndex = newIdx;
	}
}
