/*
 * Handles the reply to a change-login-password request. It shows the progress HUD between onStart
 * and onFinish and maps the numeric status in the JSON reply to a field error or a toast.
 */
package com.branomex.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

class ResetLoginPswCallback implements HttpCallback {
    final ResetLoginPswActivity activity;

    ResetLoginPswCallback(ResetLoginPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressHud.show();
    }

    @Override
    public void onError(Exception e) {
        AppUtils2.showToastOnUiThread("修改登录密码失败");
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject json = new JSONObject(content);
            // A missing status reads as -1 and, like any unlisted code, falls to the generic
            // failure toast. Only 0 closes the screen.
            switch (json.optInt("status", -1)) {
                case 0:
                    AppUtils2.showToastOnUiThread("修改登录密码成功");
                    activity.finish();
                    break;
                case 1007:
                    AppUtils2.showToastOnUiThread("密码小于8位");
                    break;
                case 1008:
                    AppUtils2.showToastOnUiThread("密码大于20位");
                    break;
                case 1010:
                    // Verification-code problems (1010, 1011) are shown on the code field and a
                    // wrong old password (1102) on the old-password field. Length and busy errors
                    // use toasts.
                    activity.codeLayout.setError("验证码已失效");
                    break;
                case 1011:
                    activity.codeLayout.setError("验证码不正确");
                    break;
                case 1102:
                    activity.oldPasswordLayout.setError("原密码错误");
                    break;
                case 9000:
                    AppUtils2.showToastOnUiThread("系统繁忙，请稍后重试");
                    break;
                default:
                    onError(null);
                    break;
            }
        } catch (JSONException e) {
            // A reply that is not a JSON object ends in the same failure toast as an unknown
            // status.
            onError(e);
        }
    }

    @Override
    public void onFinish() {
        activity.progressHud.dismiss();
    }

}
