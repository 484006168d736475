/*
 * Handles the HTTP result of saving an automatic bid for AddAutoBidActivity. onStart shows the
 * activity's progress HUD and onFinish dismisses it, so the HUD stays up between those two calls.
 * On success the response is parsed as a CommonBean and its status decides the outcome. Status 0
 * posts an event and closes the activity, while a few known error codes each show a fixed toast.
 */
package com.branomex.ui.activity;

import com.branomex.bean.CommonBean;
import com.branomex.event.AddAutoBidSuccessEvent;
import com.branomex.event.EditAutoBidSuccessEvent;
import com.branomex.manager.EventBus;
import com.branomex.manager.JsonUtils;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

class AddAutoBidCallback implements HttpCallback {
    final AddAutoBidActivity activity;

    AddAutoBidCallback(AddAutoBidActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
        this.activity.progressHud.show();
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils2.showToastOnUiThread("\u6dfb\u52a0\u5931\u8d25");
    }

    @Override
    public void onSuccess(String response) {
        // A null parse result goes to onFailure with a null exception, which only shows the
        // failure toast.
        CommonBean commonBean = JsonUtils.parseObject(response, CommonBean.class);
        if (commonBean == null) {
            onFailure(null);
            return;
        }
        switch (commonBean.getStatus()) {
            case 0:
                // A non-null autoBidDetail means the screen was editing an existing entry, so the
                // edit event carries that entry's autoid; otherwise an add event is posted. Either
                // event is posted before finish().
                if (this.activity.autoBidDetail != null) {
                    EventBus.post(new EditAutoBidSuccessEvent(this.activity.autoBidDetail.getAutoid()));
                } else {
                    EventBus.post(new AddAutoBidSuccessEvent());
                }
                this.activity.finish();
                return;
            case 1202:
                AppUtils2.showToastOnUiThread("token\u4e0d\u5339\u914d,\u8bf7\u91cd\u65b0\u767b\u5f55");
                return;
            case 1408:
                AppUtils2.showToastOnUiThread("\u6295\u6807\u91d1\u989d\u8bbe\u7f6e\u9519\u8bef");
                return;
            case 1409:
                AppUtils2.showToastOnUiThread("\u6bcf\u79cd\u671f\u9650\u7c7b\u578b\u6700\u591a\u53ea\u80fd\u6dfb\u52a02\u4e2a\u81ea\u52a8\u6295\u6807");
                return;
            // Any other status returns without a toast.
            default:
                return;
        }
    }

    @Override
    public void onFinish() {
        this.activity.progressHud.dismiss();
    }
}
