/*
 * Loads the user's red envelope list into MyRedEnvelopeActivity. A reply that fastjson parses and
 * that has a non-null list is handed to the activity's distribute method.
 */
package com.branomex.ui.activity;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.MyRedEnvelopeBean;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.ViewStateUtils;

import java.util.List;

class MyRedEnvelopeCallback implements HttpCallback {

    final MyRedEnvelopeActivity activity;

    MyRedEnvelopeCallback(MyRedEnvelopeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Exception e) {
        ViewStateUtils.setViewState(2, this.activity.emptyView, this.activity.listView);
    }

    @Override
    public void onSuccess(String content) {
        MyRedEnvelopeBean result = JSON.parseObject(content, MyRedEnvelopeBean.class);
        // A null parse and a missing list both go through onError, which puts emptyView and
        // listView into state 2. A list that is present but empty is still passed to distribute.
        if (result == null) {
            onError(null);
            return;
        }
        List<MyRedEnvelopeBean.ListBean> data = result.getList();
        if (data != null) {
            this.activity.distribute(data);
        } else {
            onError(null);
        }
    }

    @Override
    public void onFinish() {
    }
}
