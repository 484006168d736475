/*
 * Keeps GuideActivity's dot indicator in step with the selected guide page, and initializes the
 * third page's content when it is selected.
 */
package com.branomex.ui.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class GuidePageChangeListener implements OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity guideactivity) {
        super();
        activity = guideactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        for (int j = 0; j < activity.indicatorLayout.getChildCount(); j++) {
            // The index wraps modulo 4, so page 5 lights dot 1; every other dot gets the
            // unselected drawable.
            if (j == i % 4) {
                activity.indicatorLayout.getChildAt(j).setBackgroundResource(com.branomex.twitter.R.drawable.ic_dot_pager_selected);
            } else {
                activity.indicatorLayout.getChildAt(j).setBackgroundResource(com.branomex.twitter.R.drawable.ic_dot_pager);
            }
        }

        if (i == 2) {
            // This runs every time page 2 is selected, not only the first time.
            activity.pages.get(i).initialize();
        }
    }
}
