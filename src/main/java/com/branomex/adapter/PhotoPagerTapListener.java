/*
 * Closes the photo pager's Activity on any tap of a photo, whatever the tap position.
 */
package com.branomex.adapter;

import android.view.View;

import com.branomex.view.photoView.OnPhotoTapListener;

class PhotoPagerTapListener implements OnPhotoTapListener {
	final PhotoPagerAdapter adapter;

	PhotoPagerTapListener(PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		adapter.activity.finish();
	}
}
