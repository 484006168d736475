package com.branomex.ui.fragment;

import com.branomex.bean.TuiJianBean;
import com.branomex.manager.JsonUtils;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

/**
 * Stores the parsed response on the fragment and renders it; a body that parses to null counts as
 * a failure.
 */
class RecommendDataCallback implements HttpCallback {
    final RecommendFragment fragment;

    RecommendDataCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils2.showToastOnUiThread("获取数据失败");
    }

    @Override
    public void onSuccess(String json) {
        // data is replaced only by a parsed response, so one that parses to null keeps the shown
        // data and shows only the failure toast.
        TuiJianBean parsed = JsonUtils.parseObject(json, TuiJianBean.class);
        if (parsed == null) {
            onFailure(null);
        } else {
            fragment.data = parsed;
            fragment.renderData();
        }

    }

    @Override
    public void onFinish() {
    }
}
