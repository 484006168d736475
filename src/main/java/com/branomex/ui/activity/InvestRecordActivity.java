/*
 * Shows investment records split across four tabbed pages in a ViewPager, with a search button
 * that opens InvestRecordSearchActivity. Tapping a tab sets the pager's current item.
 * InvestRecordPageChangeListener receives this activity, and updateTabColors and the tab-width
 * fields are there for it to use. The cursor line is sized to one quarter of the screen width, to
 * match four equal tabs.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.adapter.PagePagerAdapter;
import com.branomex.base.BaseActivity;
import com.branomex.base.BaseActivityView;
import com.branomex.config.ScreenConfig;
import com.branomex.ui.pages.AllRecordsPage;
import com.branomex.ui.pages.BiddingRecordsPage;
import com.branomex.ui.pages.RepaidRecordsPage;
import com.branomex.ui.pages.RepayingRecordsPage;
import com.branomex.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class InvestRecordActivity extends BaseActivity implements
		View.OnClickListener {
	TextView tabOne;
	TextView tabTwo;
	TextView tabThree;
	TextView tabFour;
	ImageView cursorView;
	private ViewPager viewPager;
	private ImageView searchButton;

	private List<BaseActivityView> pages = new ArrayList<BaseActivityView>();
	/**
	 * The page the pager opens on; 0 is the first tab.
	 */
	int currentPage = 0;
	/**
	 * Colours the first argument orange and the other three grey, so callers pass the selected tab
	 * first; for example (tabThree, tabOne, tabTwo, tabFour) highlights the third tab.
	 */
	void updateTabColors(TextView one, TextView two, TextView three, TextView four) {
		one.setTextColor(AppUtils2.getColor2(R.color.orange));
		two.setTextColor(AppUtils2.getColor2(R.color.gray_666));
		three.setTextColor(AppUtils2.getColor2(R.color.gray_666));
		four.setTextColor(AppUtils2.getColor2(R.color.gray_666));
	}
	int tabWidth;
	private int secondTabOffset;
	private int thirdTabOffset;
	
	private void initViews() {
		findViewById(R.id.ly_common_back_button).setOnClickListener(this);
		
		TextView title = (TextView) findViewById(R.id.tv_common_activity_title);
		title.setText("投资记录");
		
		// 搜索按钮
		searchButton = (ImageView) findViewById(R.id.ib_common_activity_btn);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setImageResource(R.mipmap.a_btn_sou);
		searchButton.setOnClickListener(this);

		tabOne = (TextView) findViewById(R.id.tab_invest_record_one);
		tabTwo = (TextView) findViewById(R.id.tab_invest_record_two);
		tabThree = (TextView) findViewById(R.id.tab_invest_record_three);
		tabFour = (TextView) findViewById(R.id.tab_invest_record_four);

		cursorView = (ImageView) findViewById(R.id.cursor);// 游标

		viewPager = (ViewPager) findViewById(R.id.vp_invest_record);

		tabOne.setOnClickListener(this);
		tabTwo.setOnClickListener(this);
		tabThree.setOnClickListener(this);
		tabFour.setOnClickListener(this);

		// The cursor is a 2dp line one tab wide. On a 1080px screen tabWidth is 270,
		// secondTabOffset 540 and thirdTabOffset 810.
		cursorView.setLayoutParams(new RelativeLayout.LayoutParams(ScreenConfig.screenWidth / 4,
                AppUtils2.dpToPx(2)));
		tabWidth = ScreenConfig.screenWidth / 4;
		secondTabOffset = tabWidth * 2;
		thirdTabOffset = tabWidth * 3;
	}

	private void initPages() {
		// Clearing first keeps the list at exactly four pages even if this runs again.
		pages.clear();
		pages.add(new AllRecordsPage(activity));
		pages.add(new BiddingRecordsPage(activity));
		pages.add(new RepayingRecordsPage(activity));
		pages.add(new RepaidRecordsPage(activity));

		// A limit of 4 keeps all four record pages alive while the user switches tabs.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(new PagePagerAdapter(pages));
		viewPager.addOnPageChangeListener(new InvestRecordPageChangeListener(this));
		// Gives the first tab the selected colour, matching currentPage's starting value of 0.
		updateTabColors(tabOne, tabTwo, tabThree, tabFour);
		viewPager.setCurrentItem(currentPage);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ly_common_back_button:
			finish();
			break;
		case R.id.tab_invest_record_one:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tab_invest_record_two:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tab_invest_record_three:
			viewPager.setCurrentItem(2);
			break;
		case R.id.tab_invest_record_four:
			viewPager.setCurrentItem(3);
			break;
		// The search button reuses the common title-bar image button, made visible in initViews.
		case R.id.ib_common_activity_btn:
			jumpTo(InvestRecordSearchActivity.class);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_invest_record);
		initViews();
		initPages();
	}
}
