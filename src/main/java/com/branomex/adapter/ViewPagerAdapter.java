/*
 * Shows a list of prebuilt page objects in a ViewPager. It adds each root view at full size when
 * the page is needed, initializes the page at that point, and removes the view when the pager
 * drops it.
 */
package com.branomex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.branomex.base.BaseActivityView;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewpager 适配器
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<BaseActivityView> pages = new ArrayList<BaseActivityView>();
    private ViewGroup.LayoutParams layoutParams;

    public ViewPagerAdapter(List<BaseActivityView> pageViews) {
        this.pages = pageViews;
        // One layout params object is built here and reused for every page that is added.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseActivityView view = pages.get(position);
        View root = view.getRootView();
        container.addView(root, layoutParams);
        // This runs on every instantiation, so a page that the pager destroyed and re-creates is
        // initialized again.
        view.initialize();
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
