/*
 * Loads an automatic bid's details into AutomaticBidDetailActivity, keeping the progress HUD up
 * between onStart and onFinish. The parsed AutoBidDetailBean is stored in the activity's
 * detailBean field before any check, and showDetail reads it from there. A null bean and a
 * non-zero status both end in the same failure toast.
 */
package com.branomex.ui.activity;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.AutoBidDetailBean;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

class AutoBidDetailCallback implements HttpCallback {
    final AutomaticBidDetailActivity activity;

    AutoBidDetailCallback(AutomaticBidDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
        this.activity.progressHud.show();
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils2.showToastOnUiThread("\u52a0\u8f7d\u6570\u636e\u5931\u8d25");
    }

    @Override
    public void onSuccess(String response) {
        // A bean with a non-zero status still stays in detailBean after this call.
        this.activity.detailBean = JSON.parseObject(response, AutoBidDetailBean.class);
        if (this.activity.detailBean == null) {
            onFailure(null);
        } else if (this.activity.detailBean.getStatus() == 0) {
            this.activity.showDetail();
        } else {
            onFailure(null);
        }
    }

    @Override
    public void onFinish() {
        this.activity.progressHud.dismiss();
    }
}
