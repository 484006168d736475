/*
 * Click handler in the customer-service dialog that sends the VIP application for the chosen
 * service person.
 */
package com.branomex.ui.activity;

import android.view.View;

import com.branomex.bean.VipApplyBean;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpClient;
import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;

class VipKefuDialogListener implements View.OnClickListener {
    final VipApplyActivity activity;
    /**service*/
    final VipApplyBean.KefuEntity kefu;

    VipKefuDialogListener(VipApplyActivity activity, VipApplyBean.KefuEntity kefu) {
        this.activity = activity;
        this.kefu = kefu;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent unless the dialog exists; it is closed before the request goes out.
        if (activity.kefuDialog != null) {
            activity.kefuDialog.dismiss();
            // The URL template receives AppState.pendingValue and the customer id, converted to
            // text by concatenation.
            String url = StringUtils.format(ApiUrls.vipVerifyUrl, AppState.pendingValue,
                                            kefu.getCustomer_id() + "");
            LogUtils.error("-----------------", "-----------url---" + url);
            // Passing this lets the result callback reach the activity and reload VIP info on
            // success.
            HttpClient.get(url, new VipApplyResultCallback(this));
        }
    }
}
