/*
 * On each page change in ImageBrowserActivity, logs the image URL and updates the counter and
 * caption. The data comes from the activity's static imageUrls and imageTitles lists, which must
 * line up index for index with the pager's pages.
 */
package com.branomex.ui.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.branomex.util.LogUtils;

class ImageBrowserPageChangeListener implements OnPageChangeListener {

    final ImageBrowserActivity activity;

    ImageBrowserPageChangeListener(ImageBrowserActivity imagebrowseractivity) {
        super();
        activity = imagebrowseractivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        LogUtils.error(activity.className, (new StringBuilder()).append("selected : url : ").append(ImageBrowserActivity.imageUrls.get(i)).toString());
        // The counter is one-based: selecting index 2 of 5 images shows "3/5".
        activity.tvCounter.setText((new StringBuilder()).append(i + 1).append("/").append(ImageBrowserActivity.imageUrls.size()).toString());
        // imageTitles needs at least as many entries as imageUrls for this lookup to succeed.
        activity.tvTitle.setText(ImageBrowserActivity.imageTitles.get(i));
    }
}
