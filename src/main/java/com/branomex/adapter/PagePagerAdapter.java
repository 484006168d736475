/*
 * Supplies a ViewPager with a fixed list of BaseActivityView pages, using each page's root view as
 * the object that stands for its position.
 */
package com.branomex.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.branomex.base.BaseActivityView;

import java.util.ArrayList;
import java.util.List;

public class PagePagerAdapter extends PagerAdapter {

	private List<BaseActivityView> pages = new ArrayList<BaseActivityView>();

	public PagePagerAdapter(List<BaseActivityView> pages) {
		super();
		// The caller's list is kept, replacing the empty default.
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	/**
	 * initialize runs every time a page is instantiated, so a page the ViewPager destroyed and
	 * recreates is initialized again.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// 得到当前界面
		BaseActivityView page = pages.get(position);
		// 获得pager_item的根节点
		View rootView = page.getRootView();
		// 添加当前的界面到ViewPager容器中
		container.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// 初始化数据
		page.initialize();

		return rootView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the root view itself.
		return view == object;
	}
}
