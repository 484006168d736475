/*
 * Handles the reply to a password-reset request. The progress HUD is shown from onStart until
 * onFinish, and each known status code becomes a field error, a toast, or closes the screen.
 */
package com.branomex.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

class ResetPasswordCallback implements HttpCallback {
    final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressHud.show();
    }

    @Override
    public void onError(Exception e) {
        AppUtils2.showToastOnUiThread("重置密码失败");
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject json = new JSONObject(content);
            // Status defaults to -1 when absent, which leads to the default branch and the generic
            // failure toast.
            switch (json.optInt("status", -1)) {
                case 0:
                    AppUtils2.showToastOnUiThread("重置密码成功");
                    activity.finish();
                    break;
                case 1007:
                    // Length errors (1007, 1008) go to the password field and code errors (1010,
                    // 1011) to the code field, so the user sees them beside the input.
                    activity.passwordLayout.setError("密码不能小于8位");
                    break;
                case 1008:
                    activity.passwordLayout.setError("密码不能大于20位");
                    break;
                case 1010:
                    activity.codeLayout.setError("验证码已失效");
                    break;
                case 1011:
                    activity.codeLayout.setError("验证码不正确");
                    break;
                case 9000:
                    AppUtils2.showToastOnUiThread("系统繁忙，请稍后重试");
                    break;
                default:
                    onError(null);
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON is treated like any other failure.
            onError(e);
        }
    }

    @Override
    public void onFinish() {
        activity.progressHud.dismiss();
    }

}
