/*
 * Keeps InvestRecordActivity's four tabs and its sliding cursor in step with the ViewPager.
 * Selecting a page recolors the tabs and animates the cursor from the old tab's slot to the new
 * one. It then stores the page in the activity's currentPage field, which the next call compares
 * against.
 */
package com.branomex.ui.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.TranslateAnimation;

class InvestRecordPageChangeListener implements OnPageChangeListener {

    final InvestRecordActivity activity;

    InvestRecordPageChangeListener(InvestRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // Selecting the page that is already current does nothing.
        if (activity.currentPage != i) {
            // The selected tab is always the first argument to updateTabColors; the order of the
            // other three differs from case to case.
            switch (i) {
                case 0:
                    activity.updateTabColors(activity.tabOne, activity.tabTwo, activity.tabThree, activity.tabFour);
                    break;

                case 1:
                    activity.updateTabColors(activity.tabTwo, activity.tabOne, activity.tabThree, activity.tabFour);
                    break;

                case 2:
                    activity.updateTabColors(activity.tabThree, activity.tabTwo, activity.tabOne, activity.tabFour);
                    break;

                case 3:
                    activity.updateTabColors(activity.tabFour, activity.tabThree, activity.tabTwo, activity.tabOne);
                    break;
            }
            // Offsets are the tab index times tabWidth: with a tabWidth of 120, moving from page 1
            // to page 3 slides the cursor from x 120 to x 360.
            TranslateAnimation translateanimation = new TranslateAnimation(activity.tabWidth * activity.currentPage, activity.tabWidth * i, 0.0F, 0.0F);
            // Fill-after leaves the cursor at its end position once the 200 ms animation finishes.
            translateanimation.setFillAfter(true);
            translateanimation.setDuration(200L);
            activity.cursorView.startAnimation(translateanimation);
            activity.currentPage = i;
        }
    }
}
