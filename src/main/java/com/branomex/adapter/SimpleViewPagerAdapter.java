/*
 * Shows a fixed list of prebuilt page objects in a ViewPager. It adds each one's root view when
 * the page is needed and removes it when the page is dropped, creating no views itself.
 */
package com.branomex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.branomex.base.BaseActivityView;

import java.util.List;

/**
 * Viewpager 适配器
 */
public class SimpleViewPagerAdapter extends PagerAdapter {

	private List<BaseActivityView> pages;
	public SimpleViewPagerAdapter(List<BaseActivityView> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View root = pages.get(position).getRootView();
		container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return root;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the root view itself as the page key.
		return view == object;
	}

}
