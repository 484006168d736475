package com.branomex.ui.activity;

import com.branomex.bean.OnsiteMsgDetailBean;
import com.branomex.manager.JsonUtils;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;
import com.branomex.util.StringUtils;

class OnSiteMsgDetailCallback implements HttpCallback {

    final OnSiteMsgDetailActivity activity;

    OnSiteMsgDetailCallback(OnSiteMsgDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
        this.activity.loadingHud.show();
    }

    @Override
    public void onError(Exception e) {
        AppUtils2.showToastOnUiThread("获取数据失败");
    }

    @Override
    public void onSuccess(String content) {
        // The detail is stored before the null check, so a parse failure leaves it null and shows
        // the error toast; so does a reply without the message's id (an error status), which the
        // delete button would need.
        this.activity.detail = JsonUtils.parseObject(content, OnsiteMsgDetailBean.class);
        if (this.activity.detail != null && !StringUtils.isBlank(this.activity.detail.getMid())) {
            this.activity.showDetail();
        } else {
            onError(null);
        }
    }

    @Override
    public void onFinish() {
        this.activity.loadingHud.dismiss();
    }
}
