package com.branomex.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.TuiJianBean;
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
        // data is overwritten before the check, so a response that parses to null leaves it null
        // and shows only the failure toast.
        fragment.data = JSON.parseObject(json, TuiJianBean.class);
        if (fragment.data == null) {
            onFailure((Exception) null);
        } else {
            fragment.renderData();
        }

    }

    @Override
    public void onFinish() {
    }
}
