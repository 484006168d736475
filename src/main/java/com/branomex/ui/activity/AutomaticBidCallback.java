/*
 * Fills AutomaticBidActivity's list from the HTTP response and switches between its loading and
 * content views through ViewStateUtils. onStart and onFinish do nothing, so no HUD is shown for
 * this request.
 */
package com.branomex.ui.activity;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.AutomaticBidBean;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.ViewStateUtils;

class AutomaticBidCallback implements HttpCallback {
    final AutomaticBidActivity activity;

    AutomaticBidCallback(AutomaticBidActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(Exception e) {
        ViewStateUtils.setViewState(2, this.activity.loadingView, this.activity.contentView);
    }

    @Override
    public void onSuccess(String response) {
        // The bean is stored before the null check because showList reads it from the activity.
        // View state 3 is set only after the list is built, and a null parse takes the failure
        // path, which sets state 2.
        this.activity.bidBean = JSON.parseObject(response, AutomaticBidBean.class);
        if (this.activity.bidBean == null) {
            onFailure(null);
            return;
        }
        this.activity.showList();
        ViewStateUtils.setViewState(3, this.activity.loadingView, this.activity.contentView);
    }

    @Override
    public void onFinish() {
    }
}
