/*
 * Handles the HTTP result of deleting an automatic bid from AutomaticBidDetailActivity, showing
 * the progress HUD from onStart until onFinish. The response is parsed as a CommonBean. Status 0
 * shows a toast, posts DeleteAutoBidSuccessEvent so listeners can react, and closes the screen;
 * other outcomes only show a toast or do nothing.
 */
package com.branomex.ui.activity;

import com.branomex.bean.CommonBean;
import com.branomex.event.DeleteAutoBidSuccessEvent;
import com.branomex.manager.EventBus;
import com.branomex.manager.JsonUtils;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

class AutoBidDeleteCallback implements HttpCallback {
    final AutomaticBidDetailActivity activity;

    AutoBidDeleteCallback(AutomaticBidDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
        this.activity.progressHud.show();
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils2.showToastOnUiThread("\u5220\u9664\u5931\u8d25");
    }

    @Override
    public void onSuccess(String response) {
        // Any exception while parsing or handling the response is printed and turned into the
        // failure toast, so it does not propagate out of this callback.
        try {
            CommonBean commonBean = JsonUtils.parseObject(response, CommonBean.class);
            if (commonBean == null) {
                onFailure(null);
                return;
            }
            switch (commonBean.getStatus()) {
                case 0:
                    AppUtils2.showToastOnUiThread("\u5220\u9664\u6210\u529f");
                    EventBus.post(new DeleteAutoBidSuccessEvent());
                    this.activity.finish();
                    return;
                case 1202:
                    AppUtils2.showToastOnUiThread("token\u4e0d\u6b63\u786e,\u8bf7\u91cd\u65b0\u767b\u5f55");
                    return;
                // Statuses other than 0 and 1202 are ignored with no message.
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(null);
        }
    }

    @Override
    public void onFinish() {
        this.activity.progressHud.dismiss();
    }
}
