/*
 * Keeps BackMoneyDetailActivity's two tab headers in step with its ViewPager. When a page is
 * selected it recolors the tab texts and slides the indicator by indicatorWidth. It reads the
 * activity's currentPage field as the previous page and then overwrites it with the new one.
 */
package com.branomex.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.branomex.R;
import com.branomex.util.AppUtils2;

class BackMoneyTabListener implements ViewPager.OnPageChangeListener {
    final BackMoneyDetailActivity activity;

    BackMoneyTabListener(BackMoneyDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Animation animation = null;
        switch (position) {
            case 0:
                // The slide and the recolor of the old tab happen only on a real change. For
                // example, going from page 1 to 0 moves the indicator from indicatorWidth back to
                // 0, while reselecting the same page only recolors the active tab.
                if (this.activity.currentPage == 1) {
                    animation = new TranslateAnimation(this.activity.indicatorWidth, 0.0f, 0.0f, 0.0f);
                    this.activity.tabSecondText.setTextColor(AppUtils2.getColor2(R.color.text_title));
                }
                this.activity.tabFirstText.setTextColor(AppUtils2.getColor2(R.color.title_bar_bg_color));
                break;
            case 1:
                if (this.activity.currentPage == 0) {
                    animation = new TranslateAnimation(0.0f, this.activity.indicatorWidth, 0.0f, 0.0f);
                    this.activity.tabFirstText.setTextColor(AppUtils2.getColor2(R.color.text_title));
                }
                this.activity.tabSecondText.setTextColor(AppUtils2.getColor2(R.color.title_bar_bg_color));
                break;
        }
        // currentPage must be updated after the switch, because the cases compare against the old
        // value. Positions other than 0 and 1 are still stored but produce no animation.
        this.activity.currentPage = position;
        if (animation != null) {
            // setFillAfter keeps the indicator at its end position after the 300 ms slide instead
            // of letting it snap back.
            animation.setFillAfter(true);
            animation.setDuration(300);
            this.activity.indicator.startAnimation(animation);
        }
    }
}
