/*
 * Fills the investment record search adapter from an HTTP reply that fastjson parses into
 * InvestRecordSearchBean. The start, error and finish callbacks do nothing.
 */
package com.branomex.ui.activity;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.InvestRecordSearchBean;
import com.branomex.manager.http.HttpCallback;

class InvestRecordSearchCallback implements HttpCallback {

    final InvestRecordSearchActivity activity;

    InvestRecordSearchCallback(InvestRecordSearchActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess(String content) {
        InvestRecordSearchBean bean = JSON.parseObject(content, InvestRecordSearchBean.class);
        // A null parse, a nonzero status, or a missing or empty list all take the clear() path
        // instead of setEntities.
        if (bean == null || bean.getStatus() != 0 || bean.getList() == null || bean.getList().size() <= 0) {
            this.activity.searchAdapter.clear();
        } else {
            this.activity.searchAdapter.setEntities(bean.getList());
        }
    }

    @Override
    public void onFinish() {
    }
}
