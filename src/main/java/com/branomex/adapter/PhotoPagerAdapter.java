/*
 * Pages through image URLs, building a new zoomable photo view for each page and removing it when
 * the pager drops the page. A tap on any photo closes the hosting Activity.
 */
package com.branomex.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.branomex.R;
import com.branomex.util.CommonUtils;
import com.branomex.view.photoView.PhotoView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
	private List<String> urls;
	Activity activity;
	
	public PhotoPagerAdapter(Activity activity, List<String> listUrls) {
		this.activity = activity;
		this.urls = listUrls;
	}
	
	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String url = urls.get(position);
		// A new view is built on every instantiation, so a page that was destroyed and comes back
		// loads its image again.
		PhotoView photoView = new PhotoView(activity);
		CommonUtils.loadImage(url, photoView, R.drawable.icon_default_avatar);
		container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		photoView.setOnPhotoTapListener(new PhotoPagerTapListener(this));
		
		return photoView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the key, so an identity check matches each
		// page to its view.
		return view == object;
	}

}
