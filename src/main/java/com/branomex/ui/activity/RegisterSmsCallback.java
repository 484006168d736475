/*
 * Handles the reply to a registration SMS code request. Status 0 keeps the returned smsid on the
 * activity and starts the resend countdown. Failures show a toast and enable the get-code button
 * again. Because onError both shows the toast and re-enables the button, the default branch and
 * JSON that does not parse share that path.
 */
package com.branomex.ui.activity;

import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;
import com.branomex.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterSmsCallback implements HttpCallback {

    final RegisterActivity activity;

    RegisterSmsCallback(RegisterActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Exception e) {
        AppUtils2.showToastOnUiThread("获取验证码失败");
        this.activity.getCodeButton.setEnabled(true);
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject root = new JSONObject(content);
            // A reply with no status field reads as -1 and goes to onError.
            switch (root.optInt("status", -1)) {
                case 0:
                    AppUtils2.showToastOnUiThread("短信已发送");
                    // A missing smsid becomes optString's empty-string fallback, and the countdown
                    // still starts.
                    this.activity.smsId = root.optString("smsid");
                    LogUtils.error(this.activity.className, "sms : smsid = " + this.activity.smsId);
                    // The button is not enabled again on success; the countdown's reset runnable
                    // does that when it finishes.
                    this.activity.startCountdown();
                    return;
                // These known codes show their own toast instead of onError's, and re-enable the
                // button as onError does.
                case 1005:
                    AppUtils2.showToastOnUiThread("无效手机号码");
                    this.activity.getCodeButton.setEnabled(true);
                    return;
                case 1006:
                    AppUtils2.showToastOnUiThread("手机号已存在");
                    this.activity.getCodeButton.setEnabled(true);
                    return;
                case 1309:
                    AppUtils2.showToastOnUiThread("发送短信失败");
                    this.activity.getCodeButton.setEnabled(true);
                    return;
                default:
                    onError(null);
                    return;
            }
        } catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onFinish() {
    }
}
