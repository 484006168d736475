package com.branomex.ui.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.ZiChanBean;
import com.branomex.manager.http.HttpCallback;

/**
 * Shows the loading view in onStart and hides it in onFinish. Binding happens only in onSuccess.
 */
class AssetDataCallback implements HttpCallback {
    final AssetFragment fragment;

    AssetDataCallback(AssetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(String json) {
        fragment.data = JSON.parseObject(json, ZiChanBean.class);
        // Binding needs a parsed body with status 0 while isDetached() is false. Anything else goes to
        // onFailure, which does nothing, so the old numbers stay on screen.
        if (fragment.data != null && fragment.data.getStatus() == 0 && !fragment.isDetached()) {
            fragment.bindAssetData();
        } else {
            onFailure(null);
        }

    }

    @Override
    public void onFinish() {
        fragment.loadingView.setVisibility(View.GONE);
    }
}
