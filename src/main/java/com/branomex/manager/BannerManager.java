/*
 * Manages one banner per process. bindView must run first to find the pager, dots, title and
 * progress views. setPictures then copies the list, installs a new adapter and listeners, and
 * builds one indicator dot per picture. It starts timed auto-scroll only when there is more than
 * one picture. PageChangeListener, TouchListener and AutoScrollHandler read and update this
 * object's package fields: currentIndex, isTouching and scrollHandler.
 */
package com.branomex.manager;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.bean.TuiJianBean.PictureEntity;
import com.branomex.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class BannerManager {

	/**
	 * Created eagerly when the class loads; every caller shares this one instance.
	 */
	private volatile static BannerManager instance = new BannerManager();
	static volatile boolean showTitle = false;
	/**
	 * Replaced on every getInstance call; the adapter's pages and the indicator dots are created
	 * with it.
	 */
	static Activity activity;
	PictureClickListener listener;

	/**
	 * Set by TouchListener while a finger is down; setPictures then leaves the timer stopped.
	 */
	boolean isTouching;

	ViewPager viewPager;
	LinearLayout indicatorLayout;
	TextView titleView;
	private ProgressBar progressBar;
	private View rootView;

	/**
	 * Private copy of the latest list; page mapping and dot count both follow it.
	 */
	List<PictureEntity> pictures = new ArrayList<PictureEntity>();
	/**
	 * Full width and 180 dp high, applied to every page the adapter creates.
	 */
	ViewGroup.LayoutParams itemLayoutParams;

	private BannerManager() {
	}

	public static BannerManager getInstance(Activity act) {
		activity = act;
		return instance;
	}

	public void bindView(View rootView) {
		this.rootView = rootView;
		viewPager = (ViewPager) this.rootView.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) this.rootView
				.findViewById(R.id.point_container);
		titleView = (TextView) this.rootView.findViewById(R.id.imageTitle);
		progressBar = (ProgressBar) this.rootView
				.findViewById(R.id.pictureLoadProgress);
		progressBar.setVisibility(View.VISIBLE);
		titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
		itemLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				AppUtils2.dpToPx(180));
	}

	public void setPictures(List<PictureEntity> picList,
			PictureClickListener listener) {
		// Without bindView, or with a null or empty list, the current banner stays unchanged.
		if (rootView == null || picList == null || picList.size() == 0)
			return;
		pictures.clear();
		pictures.addAll(picList);
		this.listener = listener;

		// A new adapter each call resets the pages to the new list.
		viewPager.setAdapter(new BannerAdapter(this));
		// Removing before adding keeps a single registration across repeated calls.
		viewPager.removeOnPageChangeListener(pageChangeListener);
		viewPager.addOnPageChangeListener(pageChangeListener);
		viewPager.setOnTouchListener(touchListener);
		indicatorLayout.removeAllViews();
		// One 20 by 20 px dot per picture, each after the first 10 px from its neighbour; all
		// start disabled.
		for (int i = 0; i < picList.size(); i++) {
			View sDot = new View(activity);
			sDot.setBackgroundResource(R.drawable.page_indicator_selector);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					20, 20);
			if (i != 0) {
				params.leftMargin = 10;
			}
			sDot.setLayoutParams(params);
			sDot.setEnabled(false);
			indicatorLayout.addView(sDot);
		}
		progressBar.setVisibility(View.GONE);
		// A single picture gets neither dots nor auto-play.
		if (indicatorLayout.getChildCount() > 1) {
			indicatorLayout.setVisibility(View.VISIBLE);
			currentIndex = 0;
			// The enabled dot marks the current page; PageChangeListener moves it on each
			// selection.
			indicatorLayout.getChildAt(currentIndex).setEnabled(true);
			if(showTitle){
				CharSequence title = viewPager.getAdapter().getPageTitle(0);
				if (!TextUtils.isEmpty(title))
					titleView.setText(title);
			}
			// The handler is created on the first multi-picture call. Later calls restart the 3000
			// ms wait unless a touch is in progress.
			if (scrollHandler == null) {
				scrollHandler = new AutoScrollHandler(this);
				scrollHandler.start();
			} else if (!isTouching) {
				scrollHandler.stop();
				scrollHandler.start();
			}
		}else{
			indicatorLayout.removeAllViews();
			indicatorLayout.setVisibility(View.GONE);
		}
	}

	public void startAutoPlay() {
		// Assumes bindView has run; does nothing for a single picture.
		if (indicatorLayout.getChildCount() > 1) {
			if (scrollHandler == null) {
				scrollHandler = new AutoScrollHandler(this);
			}
			scrollHandler.start();
		}
	}

	public void stopAutoPlay() {
		if (indicatorLayout.getChildCount() > 1 && scrollHandler != null)
			scrollHandler.stop();
	}

	/**
	 * Stops pending scroll runs and drops the dots, page views, page listener and click listener.
	 * The handler object is kept, so a later setPictures restarts it.
	 */
	public void release() {
		if (scrollHandler != null) {
			scrollHandler.stop();
			scrollHandler.removeCallbacksAndMessages(null);
		}
		if (indicatorLayout != null)
			indicatorLayout.removeAllViews();
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(pageChangeListener);
			viewPager.removeAllViews();
		}
		listener = null;
	}

	AutoScrollHandler scrollHandler;
	/**
	 * Index of the currently enabled dot, kept in step by PageChangeListener.
	 */
	int currentIndex = 0;

	private OnPageChangeListener pageChangeListener = new PageChangeListener(
			this);

	private View.OnTouchListener touchListener = new TouchListener(this);

}
