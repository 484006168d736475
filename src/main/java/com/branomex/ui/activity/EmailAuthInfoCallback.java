/*
 * Handles the email-authentication info request for EmailAuthActivity. Success stores the bean on
 * the activity and redraws its status. Failure shows a long toast and closes the screen. The
 * loading HUD is dismissed in onFinish either way.
 */
package com.branomex.ui.activity;

import com.branomex.bean.EmailAuthInfoBean;
import com.branomex.callback.BaseHttpCallback;
import com.branomex.util.AppUtils2;

class EmailAuthInfoCallback extends BaseHttpCallback<EmailAuthInfoBean> {

    final EmailAuthActivity activity;

    EmailAuthInfoCallback(EmailAuthActivity emailauthactivity) {
        super();
        activity = emailauthactivity;
    }

    @Override
    public void onError(Exception exception) {
        AppUtils2.showLongToast("查询信息失败");
        // Without the info the screen has nothing to show, so it closes.
        activity.finish();
    }

    @Override
    public void onFinish() {
        activity.loadingHud.dismiss();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(EmailAuthInfoBean emailauthinfobean) {
        activity.authInfo = emailauthinfobean;
        activity.refreshStatus();
    }
}
