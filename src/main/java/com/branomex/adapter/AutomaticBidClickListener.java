/*
 * Opens the detail screen for the entry whose row was tapped, passing its auto id in the
 * key_intent_jump_base_data extra.
 */
package com.branomex.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branomex.R;
import com.branomex.bean.AutomaticBidBean;
import com.branomex.ui.activity.AutomaticBidDetailActivity;
import com.branomex.util.AppUtils2;

/**
 * 详情点击监听
 */
class AutomaticBidClickListener implements OnClickListener {
	final AutomaticBidAdapter adapter;

	AutomaticBidClickListener(AutomaticBidAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// 获取tag
		int position = (Integer)v.getTag(R.id.text_detail);
		AutomaticBidBean.ListBean item = adapter.items.get(position);
		String autoId = item.getAutoid();
		
		Intent intent = new Intent(AppUtils2.getContext(), AutomaticBidDetailActivity.class);
		intent.putExtra("key_intent_jump_base_data", autoId);
		// The new-task flag lets startActivity run from the context returned by AppUtils2 rather
		// than from the tapped view's Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppUtils2.getContext().startActivity(intent);
	}
}
