/*
 * Turns one page response into list changes for BackMoneyDetailAdapter: page 1 replaces the items
 * and later pages append. The IndexListener then gets the new count, or -1 when a later page is
 * empty, or -2 on error.
 */
package com.branomex.adapter;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.BackMoneyDetailBean;
import com.branomex.manager.http.HttpCallback;

class BackMoneyDetailCallback implements HttpCallback {
	final BackMoneyDetailAdapter adapter;

	BackMoneyDetailCallback(BackMoneyDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onError(Exception e) {
		adapter.callback.onPositionChanged(-2);
	}

	@Override
	public void onSuccess(String data) {
		// A null bean or empty list on page 1 still clears the items, so the list shows nothing
		// and the reported count is 0.
		BackMoneyDetailBean bean = JSON.parseObject(data, BackMoneyDetailBean.class);
		if (adapter.page == 1) {
			adapter.items.clear();
			if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
				adapter.items.addAll(bean.getList());
			}
			adapter.callback.onPositionSelected(adapter.items.size());
			adapter.notifyDataSetChanged();
		} else {
			if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
				adapter.items.addAll(bean.getList());
				adapter.notifyDataSetChanged();
				adapter.callback.onPositionSelected(adapter.items.size());
			} else {
				adapter.callback.onPositionSelected(adapter.items.size());
				adapter.callback.onPositionChanged(-1);
			}
		}
	}

	@Override
	public void onFinish() {

	}
}
