/*
 * Handles the reply to the SMS-code request on the set-trade-password screen. Success keeps the
 * sms id and starts the countdown. Every failure shows a toast and re-enables the get-code button.
 */
package com.branomex.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

class SetTradePswSmsCallback implements HttpCallback {
    final SetTradePswActivity activity;

    SetTradePswSmsCallback(SetTradePswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Exception e) {
        AppUtils2.showToastOnUiThread("获取验证码失败");
        activity.getCodeButton.setEnabled(true);
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject json = new JSONObject(content);
            // Status defaults to -1 if absent, reaching the default branch.
            switch (json.optInt("status", -1)) {
                case 0:
                    AppUtils2.showToastOnUiThread("短信已发送");
                    // Saved on the activity for the set-password request that follows.
                    activity.smsId = json.optString("smsid");
                    // The button stays disabled here; the countdown's tick and reset steps manage
                    // it from now on.
                    activity.startCountdown();
                    break;
                case 1005:
                    AppUtils2.showToastOnUiThread("无效手机号码");
                    activity.getCodeButton.setEnabled(true);
                    break;
                case 1202:
                    AppUtils2.showToastOnUiThread("登录信息异常,请重新登录");
                    activity.getCodeButton.setEnabled(true);
                    break;
                case 1309:
                    AppUtils2.showToastOnUiThread("发送短信失败");
                    activity.getCodeButton.setEnabled(true);
                    break;
                default:
                    // onError re-enables the button too, so the request can be retried.
                    onError(null);
                    break;
            }
        } catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onFinish() {
    }

}
