/*
 * Turns the server status from the email-authentication submit request into a toast for
 * EmailAuthActivity. Only status 0 closes the screen. onFinish always dismisses the activity's
 * loading HUD.
 */
package com.branomex.ui.activity;

import com.branomex.bean.CommonBean;
import com.branomex.callback.BaseHttpCallback;
import com.branomex.util.AppUtils2;

class EmailAuthSubmitCallback extends BaseHttpCallback<CommonBean> {

    final EmailAuthActivity activity;

    EmailAuthSubmitCallback(EmailAuthActivity emailauthactivity) {
        super();
        activity = emailauthactivity;
    }

    @Override
    public void onError(Exception exception) {
        // Also reused by onSuccess for unrecognised codes; the screen stays open so the user can
        // submit again.
        AppUtils2.showToastOnUiThread("提交失败，请稍后重试");
    }

    @Override
    public void onFinish() {
        activity.loadingHud.dismiss();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(CommonBean commonbean) {
        // Codes 1402, 1403, 1404 and 9000 each show their own message and keep the screen open;
        // any other status, such as 500, goes to default and shows the generic failure toast.
        switch (commonbean.getStatus()) {
            case 0:
                AppUtils2.showToastOnUiThread("提交认证成功");
                activity.finish();
                break;

            case 1402:
                AppUtils2.showToastOnUiThread("邮箱地址无效");
                break;

            case 1403:
                AppUtils2.showToastOnUiThread("邮箱地址已被使用");
                break;

            case 1404:
                AppUtils2.showToastOnUiThread("发送邮件请求太频繁（限制60秒）");
                break;

            case 9000:
                AppUtils2.showToastOnUiThread("服务器繁忙");
                break;

            default:
                // null is passed because there is no exception here, and onError never reads its
                // argument.
                onError(null);
                break;
        }
    }
}
