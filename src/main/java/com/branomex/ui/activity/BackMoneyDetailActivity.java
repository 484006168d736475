/*
 * Shows two pages in a ViewPager, a repayment list and a repayment record list, switched by two
 * tabs or by swiping. initViews binds the tabs and sizes an indicator under them. initPages builds
 * the pages, attaches a page change listener that holds this activity, and then moves to
 * currentPage.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.adapter.ViewPagerAdapter;
import com.branomex.base.BaseActivity;
import com.branomex.base.BaseActivityView;
import com.branomex.config.ScreenConfig;
import com.branomex.ui.pages.ListPage;
import com.branomex.ui.pages.RecordListPage;
import com.branomex.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class BackMoneyDetailActivity extends
		BaseActivity implements View.OnClickListener {

	/**
	 * 页面切换的分发
	 */
	private ViewPager viewPager;
	/**
	 * 分页对象的集合——回款列表，回款记录
	 */
	private List<BaseActivityView> pages = new ArrayList<BaseActivityView>();
	/**
	 * 回款列表
	 */
	TextView tabFirstText;
	/**
	 * 回款记录
	 */
	TextView tabSecondText;
	/**
	 * 选项卡下面的指示滑动的移动图标
	 */
	ImageView indicator;
	/**
	 * Indicator的宽度
	 */
	int indicatorWidth;
	/**
	 * 当前分页页码
	 */
	int currentPage = 0;
	/**
	 * 初始化标题栏和回款列表、回款记录选项卡
	 */
	private void initViews(){
		// 导航头布局
        TextView title = (TextView) findViewById(R.id.tv_btn_name);
        title.setText(getString(R.string.title_back_money));
        findViewById(R.id.btn_back).setOnClickListener(this);
		
		// 选项卡
		tabFirstText = (TextView) findViewById(R.id.btn_first);
		tabFirstText.setOnClickListener(this);
		tabSecondText = (TextView) findViewById(R.id.btn_second);
		tabSecondText.setOnClickListener(this);
		indicator = (ImageView) findViewById(R.id.img_tab_indicator);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		
		// The indicator spans half the screen width, which is one tab, and is 2 dp tall;
		// indicatorWidth keeps the same half width, e.g. 540 px on a 1080 px wide screen.
		indicator.setLayoutParams(new RelativeLayout.LayoutParams(
				ScreenConfig.screenWidth / 2, AppUtils2.dpToPx(2)));
		indicatorWidth = ScreenConfig.screenWidth / 2;
	}
	
	private void initPages(){
		// Clearing first keeps the list at exactly two pages, with index 0 as the list page and
		// index 1 as the record page, matching the tab clicks in onClick.
		pages.clear();
		pages.add(new ListPage(activity));
		pages.add(new RecordListPage(activity));
		viewPager.setAdapter(new ViewPagerAdapter(pages));
		//监听页面切换
		viewPager.addOnPageChangeListener(new BackMoneyTabListener(this));
		viewPager.setCurrentItem(currentPage);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_first:
			viewPager.setCurrentItem(0);
			break;
		case R.id.btn_second:
			viewPager.setCurrentItem(1);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_back_money_detail);
		
		// initViews must run first, because initPages uses viewPager.
		initViews();
		initPages();
	}
}
