/*
 * Applies one page of investment record groups to InvestRecordAdapter: page 1 replaces the groups
 * and later pages append. The IndexListener then gets the group count, plus -1 when a later page
 * is empty, or -2 on error.
 */
package com.branomex.adapter;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.InvestRecordAllIngBean;
import com.branomex.manager.http.HttpCallback;

class InvestRecordCallback implements HttpCallback {
	final InvestRecordAdapter adapter;

	InvestRecordCallback(InvestRecordAdapter adapter) {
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
		InvestRecordAllIngBean bean = JSON.parseObject(data, InvestRecordAllIngBean.class);
		if (adapter.page == 1) {
			adapter.groups.clear();
			if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
				adapter.groups.addAll(bean.getData());

			}
			adapter.callback.onPositionSelected(adapter.groups.size());
			adapter.notifyDataSetChanged();
		} else {
			// An empty later page leaves groups unchanged and skips the notify, so only the
			// listener learns of it.
			if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
				adapter.groups.addAll(bean.getData());

				adapter.notifyDataSetChanged();
				adapter.callback.onPositionSelected(adapter.groups.size());
			} else {
				adapter.callback.onPositionSelected(adapter.groups.size());
				adapter.callback.onPositionChanged(-1);
			}
		}
	}

	@Override
	public void onFinish() {

	}
}
