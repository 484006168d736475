/*
 * Shows four full-screen guide pages in a ViewPager with a row of dot indicators beneath them.
 * initViews finds the pager and the dot container and attaches GuidePageChangeListener, which is
 * given this activity. initPages then builds the dots, adds the four pages and sets the adapter.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.branomex.R;
import com.branomex.adapter.SimpleViewPagerAdapter;
import com.branomex.base.BaseActivity;
import com.branomex.base.BaseActivityView;
import com.branomex.ui.pages.AboutPage;
import com.branomex.ui.pages.AssetSummaryPage;
import com.branomex.ui.pages.GuidePage;
import com.branomex.ui.pages.HelpPage;
import com.branomex.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
	private ViewPager viewPager;
	LinearLayout indicatorLayout;
	List<BaseActivityView> pages = new ArrayList<BaseActivityView>();

	@Override
	protected boolean shouldInitStatusBar() {
		return false;
	}

	/**
	 * The dot count is fixed at 4 to match the four pages added below, so changing one means
	 * changing the other. Each dot is 10dp square and every dot after the first has a 10dp left
	 * margin, so the row is 4×10 + 3×10 = 70dp wide.
	 */
	private void initPages() {
		// 指示小黑点
		for (int i = 0; i < 4; i++) {
			View v = new View(activity);
			LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(AppUtils2.dpToPx(10),
					AppUtils2.dpToPx(10));
			// Only the first dot gets the selector background; the rest start grey, marking page 0
			// as the one shown.
			if (i == 0) {
				v.setBackgroundResource(R.drawable.selector_tuijian_journal);
			} else {
				margin.leftMargin = AppUtils2.dpToPx(10);
				v.setBackgroundResource(R.drawable.a_gray_bg_shape);
			}
			v.setLayoutParams(margin);
			indicatorLayout.addView(v);
		}

		// The order here is the order of swiping, and the dot at the same index belongs to each
		// page.
		pages.add(new HelpPage(activity));
		pages.add(new AboutPage(activity));
		pages.add(new AssetSummaryPage(activity));
		pages.add(new GuidePage(activity));

		SimpleViewPagerAdapter pagerAdapter = new SimpleViewPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) findViewById(R.id.ly_indicator_container);
		viewPager.addOnPageChangeListener(pageChangeListener);
	}

	/**
	 * Created when the activity is constructed, so it already exists when initViews attaches it.
	 */
	private OnPageChangeListener pageChangeListener= new GuidePageChangeListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_guide);
		// initViews must run first, because initPages fills indicatorLayout and viewPager.
		initViews();
		initPages();
	}

}
