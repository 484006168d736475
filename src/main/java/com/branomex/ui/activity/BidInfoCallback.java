/*
 * Loads bid information into BidActivity, with the progress HUD shown between onStart and
 * onFinish. The parsed BidBean goes into bidDetail and its red-bag list into redbagList, so
 * refreshBidView can read both fields when it redraws the screen. A null parse only shows the
 * failure toast and leaves redbagList unchanged.
 */
package com.branomex.ui.activity;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.BidBean;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

class BidInfoCallback implements HttpCallback {
    final BidActivity activity;

    BidInfoCallback(BidActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
        this.activity.progressHud.show();
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils2.showToastOnUiThread("获取数据失败");
    }

    @Override
    public void onSuccess(String response) {
        this.activity.bidDetail = JSON.parseObject(response, BidBean.class);
        if (this.activity.bidDetail == null) {
            onFailure(null);
            return;
        }
        this.activity.redbagList = this.activity.bidDetail.getRedbag();
        this.activity.refreshBidView();
    }

    @Override
    public void onFinish() {
        this.activity.progressHud.dismiss();
    }
}
