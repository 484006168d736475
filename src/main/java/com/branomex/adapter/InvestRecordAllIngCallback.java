package com.branomex.adapter;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.InvestRecordAllIngBean;
import com.branomex.manager.http.HttpCallback;

/**
 * Applies one page of tender records to the adapter and reports the outcome to its listener.
 */
class InvestRecordAllIngCallback implements HttpCallback {
	
	final InvestRecordAllIngAdapter adapter;
	
	InvestRecordAllIngCallback(InvestRecordAllIngAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onError(Exception e) {
		// -2 tells the listener the request failed; groups are left as they are.
		adapter.listener.onPositionChanged(-2);
	}

	@Override
	public void onSuccess(String result) {

		InvestRecordAllIngBean bean = JSON.parseObject(result,
				InvestRecordAllIngBean.class);
		// On page 1 the list is cleared first, so a null or empty response leaves nothing shown
		// and reports 0.
		if (adapter.pageIndex == 1) {

			adapter.groups.clear();
			if (bean != null && bean.getData() != null && bean.getData().size() > 0){
				adapter.groups.addAll(bean.getData());
			}
			
			adapter.listener.onPositionSelected(adapter.groups.size());
			adapter.notifyDataSetChanged();
		} else {

			if (null != bean && bean.getData() != null && bean.getData().size() > 0) {

				adapter.groups.addAll(bean.getData());
				adapter.notifyDataSetChanged();

				adapter.listener.onPositionSelected(adapter.groups.size());
			} else {// 数据加载结束

				// A later page with no data keeps the count unchanged and steps pageIndex back, so
				// the next load-more asks for that page again; then -1 signals there are no more pages.
				adapter.pageIndex--;
				adapter.listener.onPositionSelected(adapter.groups.size());
				adapter.listener.onPositionChanged(-1);
			}
		}
	}

	@Override
	public void onFinish() {

	}
}
