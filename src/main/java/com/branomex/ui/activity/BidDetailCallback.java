/*
 * Loads a bid's details into BidDetailActivity, showing loadingHud from onStart until onFinish.
 * The parsed BidDetailBean is stored in the activity's bean field, which the tab listener, image
 * click listener and amount watcher read later. bindBidDetail runs only when parsing gives a
 * non-null bean, and no status code is checked.
 */
package com.branomex.ui.activity;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.BidDetailBean;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

class BidDetailCallback implements HttpCallback {
    final BidDetailActivity activity;

    BidDetailCallback(BidDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
        this.activity.loadingHud.show();
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils2.showToastOnUiThread("\u83b7\u53d6\u6570\u636e\u5931\u8d25");
    }

    @Override
    public void onSuccess(String response) {
        this.activity.bean = JSON.parseObject(response, BidDetailBean.class);
        if (this.activity.bean == null) {
            onFailure(null);
        } else {
            this.activity.bindBidDetail();
        }
    }

    @Override
    public void onFinish() {
        this.activity.loadingHud.dismiss();
    }
}
