/*
 * Handles the reply to initApp. A reply with status 0 and a non-blank API host stores that host,
 * reloads ApiUrls, and asks InitManager to load the config.
 */
package com.branomex.manager;

import com.branomex.bean.SplashInitBean;
import com.branomex.config.ApiUrls;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;
import com.branomex.util.PrefsUtils;
import com.branomex.util.StringUtils;

class InitCallback implements HttpCallback {
    final InitManager owner;

    InitCallback(InitManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        SplashInitBean initBean = JsonUtils.parseObject(response, SplashInitBean.class);
        // Each failed check shows the same long toast and returns, so loadConfig is not called.
        if (initBean == null || initBean.getStatus() != 0 || StringUtils.isBlank(initBean.getData().getApi_url())) {
            AppUtils2.showLongToast("初始化异常,请重新进入");
            return;
        }
        // The host is saved before the URLs are reloaded and before loadConfig reads
        // ApiUrls.startDataUrl.
        PrefsUtils.putString("KEY_URL_HOST", initBean.getData().getApi_url());
        ApiUrls.reloadUrls();
        owner.loadConfig();
    }

    @Override
    public void onError(Exception error) {
        AppUtils2.showLongToast("初始化异常,请重新进入");
    }

    @Override
    public void onFinish() {
    }

}
