/*
 * Shows a list of image URLs, one row per URL, each loaded into a 100dp square image view with a
 * default placeholder drawable.
 */
package com.branomex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.branomex.R;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseAdapter {
	private Context context;
	private List<String> urls = new ArrayList<String>();
	
	
	public ImageListAdapter(Context context, List<String> list) {
		this.context = context;
		// The caller's list replaces the empty default and is kept by reference, so later changes
		// to it show only after notifyDataSetChanged is called on this adapter.
		this.urls = list;
	}
	
	public String getUrl(int position) {
		return urls.get(position);
	}
	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object getItem(int position) {
		return getUrl(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.image_list_item, null);
		}
		
		ImageView imageView = ViewFinder.findViewCached(convertView, R.id.img_url);
		
		// The dp size is turned into pixels for the load, so the requested size follows the screen
		// density.
		CommonUtils.loadImageSized(getUrl(position), imageView, AppUtils2.dpToPx(100), AppUtils2.dpToPx(100), R.drawable.icon_default_avatar);
		return convertView;
	}

}
