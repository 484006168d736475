/*
 * Handles the reply to a set-trade-password request. The progress HUD is shown from onStart until
 * onFinish.
 */
package com.branomex.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;

class SetTradePswCallback implements HttpCallback {
    final SetTradePswActivity activity;

    SetTradePswCallback(SetTradePswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressHud.show();
    }

    @Override
    public void onError(Exception e) {
        AppUtils2.showToastOnUiThread("设置交易密码失败");
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject json = new JSONObject(content);
            // A missing status reads as -1 and, like any unlisted code, shows the generic failure
            // toast.
            switch (json.optInt("status", -1)) {
                case 0:
                    AppUtils2.showToastOnUiThread("设置交易密码成功");
                    // The screen closes only on status 0.
                    activity.finish();
                    break;
                case 1010:
                    // Both code errors (1010, 1011) are shown on the verification-code field
                    // instead of as a toast.
                    activity.codeLayout.setError("验证码已失效");
                    break;
                case 1011:
                    activity.codeLayout.setError("验证码不正确");
                    break;
                default:
                    onError(null);
                    break;
            }
        } catch (JSONException e) {
            // Unparseable content is reported the same way as an unknown status.
            onError(e);
        }
    }

    @Override
    public void onFinish() {
        activity.progressHud.dismiss();
    }

}
