/*
 * Shows a set of images full screen, one per swipeable page, with a position counter and a title.
 * Callers go through start(), which checks the lists and the index, stores them in static fields
 * and launches the activity with a bare intent. onCreate reads those fields back to build a
 * PhotoPagerAdapter and to fill in the counter and title. ImageBrowserPageChangeListener receives
 * this activity to handle page changes.
 */
package com.branomex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.adapter.PhotoPagerAdapter;
import com.branomex.base.BaseActivity;
import com.branomex.util.AppUtils2;

import java.util.List;

public class ImageBrowserActivity extends BaseActivity {
	/**
	 * Static because start() hands the data to the new instance through these fields rather than
	 * through intent extras, so they must be set before the activity is created.
	 */
	static List<String> imageUrls;
	static List<String> imageTitles;
	private static int startIndex;
	private ViewPager viewPager;
	TextView tvCounter;
	TextView tvTitle;

	/**
	 * A null or empty URL or title list is refused with one toast, and an index outside either
	 * list with another. For example, 3 URLs, 2 titles and index 2 is refused, because titles has
	 * no item 2.
	 */
	public static void start(Context context, List<String> urls,
			List<String> titles, int index) {
		if (urls == null || urls.size() == 0) {
			AppUtils2.showToastOnUiThread("无图片可展示");
			return;
		}
		if (titles == null || titles.size() == 0) {
			AppUtils2.showToastOnUiThread("无图片可展示");
			return;
		}
		if (index < 0 || index >= urls.size() || index >= titles.size()) {
			AppUtils2.showToastOnUiThread("数据出错，请联系客服");
			return;
		}

		imageUrls = urls;
		imageTitles = titles;
		startIndex = index;
		// The intent carries no extras; the images reach the new screen only through the static
		// fields set just above.
		context.startActivity(new Intent(context, ImageBrowserActivity.class));
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		tvCounter = (TextView) findViewById(R.id.tv_prj_detail_photo_counter);
		tvTitle = (TextView) findViewById(R.id.tv_common_activity_btn1);
		setupPager();
	}

	private void setupPager() {
		// The limit equals the image count, so all pages stay alive; with 5 images all 5 are kept.
		viewPager.setOffscreenPageLimit(imageUrls.size());
		viewPager.setAdapter(new PhotoPagerAdapter(activity, imageUrls));
		viewPager.addOnPageChangeListener(new ImageBrowserPageChangeListener(this));
		viewPager.setCurrentItem(startIndex);
		// The counter is 1-based, so startIndex 0 of 3 images shows "1/3".
		tvCounter.setText((startIndex + 1) + "/" + imageUrls.size());
		tvTitle.setText(imageTitles.get(startIndex));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		getStatusBarManager().setStatusBarTintResource(R.color.black);
		setContentView(R.layout.ac_image_browser);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Only the URL list is dropped, and only when the screen is closing, not when it is
		// recreated; titles and index stay until the next start() overwrites them.
		if (isFinishing()) {
			imageUrls = null;
		}
		super.onDestroy();
	}
}
