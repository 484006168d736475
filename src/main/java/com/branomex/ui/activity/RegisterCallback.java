/*
 * Handles the registration reply for RegisterActivity. A progress HUD covers the request, and the
 * status code read with org.json picks the outcome. Status 0 needs a non-blank token, which goes
 * to showRegisterSuccess. The validation codes put an error message on the matching input layout
 * for the username, phone, password or verification code field.
 */
package com.branomex.ui.activity;

import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;
import com.branomex.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback implements HttpCallback {

    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
        this.activity.progressHud.show();
    }

    @Override
    public void onError(Exception e) {
        AppUtils2.showToastOnUiThread("注册失败");
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject root = new JSONObject(content);
            // A missing status reads as -1 and, like any unlisted code, ends in onError's generic
            // toast.
            switch (root.optInt("status", -1)) {
                case 0:
                    // When the token field is absent, the null fallback is returned, so it goes
                    // through the same blank check as an empty token.
                    String token = root.optString("token", null);
                    if (StringUtils.isBlank(token)) {
                        AppUtils2.showToastOnUiThread("注册失败,获取到非法token");
                        return;
                    } else {
                        this.activity.showRegisterSuccess(token);
                        return;
                    }
                // Codes 1002 to 1011 each mark exactly one layout. For example, 1006 flags the
                // phone as already registered. Code 1009 has no case and falls to the default.
                case 1002:
                    this.activity.usernameLayout.setError("用户名长度不能小于三位");
                    return;
                case 1003:
                    this.activity.usernameLayout.setError("用户名长度不能大于二十位");
                    return;
                case 1004:
                    this.activity.usernameLayout.setError("用户名已存在");
                    return;
                case 1005:
                    this.activity.phoneLayout.setError("手机号码无效");
                    return;
                case 1006:
                    this.activity.phoneLayout.setError("手机号已注册");
                    return;
                case 1007:
                    this.activity.passwordLayout.setError("密码不能小于8位");
                    return;
                case 1008:
                    this.activity.passwordLayout.setError("密码不能大于20位");
                    return;
                case 1010:
                    this.activity.codeLayout.setError("验证码已失效");
                    return;
                case 1011:
                    this.activity.codeLayout.setError("验证码不正确");
                    return;
                // A busy server gets only this toast; onError is not called, unlike in the
                // notification callbacks.
                case 9000:
                    AppUtils2.showToastOnUiThread("系统繁忙，请稍后重试");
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
        this.activity.progressHud.dismiss();
    }
}
