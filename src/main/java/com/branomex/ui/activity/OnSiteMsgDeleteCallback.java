/*
 * Handles the reply to deleting an on-site message. A loading HUD covers the request from start to
 * finish. On status 0 the activity returns a result with code TimeUtil.sentinelValue and closes.
 */
package com.branomex.ui.activity;

import android.content.Intent;

import com.branomex.config.TimeUtil;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

import org.json.JSONObject;

class OnSiteMsgDeleteCallback implements HttpCallback {

    final OnSiteMsgDetailActivity activity;

    OnSiteMsgDeleteCallback(OnSiteMsgDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
        this.activity.loadingHud.show();
    }

    @Override
    public void onError(Exception e) {
        AppUtils2.showToastOnUiThread("删除失败");
    }

    @Override
    public void onSuccess(String content) {
        try {
            // A missing status reads as -1. That value and any other unlisted status just end with
            // the HUD dismissed and no message. A parse failure, caught below, does show onError's
            // toast.
            switch (new JSONObject(content).optInt("status", -1)) {
                case 0:
                    Intent data = new Intent();
                    // The message id goes back to the caller of this screen under the
                    // key_intent_jump_base_data extra.
                    data.putExtra("key_intent_jump_base_data", this.activity.msgId);
                    this.activity.setResult(TimeUtil.sentinelValue, data);
                    this.activity.finish();
                    return;
                case 9000:
                    AppUtils2.showToastOnUiThread("系统繁忙，请稍后重试");
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onFinish() {
        this.activity.loadingHud.dismiss();
    }
}
