/*
 * Caches the startup totals returned by the config request. The reply is parsed into
 * GuideDataBean, and its tender and profit values are stored as string preferences.
 */
package com.branomex.manager;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.GuideDataBean;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.PrefsUtils;

class GuideCallback implements HttpCallback {
    final InitManager owner;

    GuideCallback(InitManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        // This calls fastjson directly rather than JsonUtils, so malformed JSON throws here
        // instead of yielding null.
        GuideDataBean guideDataBean = JSON.parseObject(response,GuideDataBean.class);
        if(guideDataBean != null){
            PrefsUtils.putString("sp_total_money", guideDataBean.getTender());
            PrefsUtils.putString("sp_total_profit", guideDataBean.getProfit());
        }
    }

    @Override
    public void onError(Exception error) {
    }

    @Override
    public void onFinish() {
    }

}
