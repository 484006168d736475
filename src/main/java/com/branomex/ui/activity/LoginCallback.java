/*
 * Handles the login HTTP reply for LoginActivity. A loading HUD is shown on start and dismissed on
 * finish. fastjson parses the reply into LoginBean, and its status code picks the outcome. On
 * success the gesture settings and the raw login JSON go to preferences, the token goes into
 * AppState, a LockEvent is posted, the device token is uploaded, and then the screen is left.
 * Known failure codes show their own messages. Any other code, or a reply that does not parse,
 * falls to onError's generic toast.
 */
package com.branomex.ui.activity;

import com.alibaba.fastjson.JSON;
import com.branomex.bean.LoginBean;
import com.branomex.event.LockEvent;
import com.branomex.manager.EventBus;
import com.branomex.manager.InitManager;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;
import com.branomex.util.PrefsUtils;
import com.branomex.util.StringUtils;
import com.branomex.util.ViewStateUtils;
import com.branomex.config.AppState;

class LoginCallback implements HttpCallback {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
        this.activity.loadingHud.show();
    }

    @Override
    public void onError(Exception e) {
        AppUtils2.showToastOnUiThread("登录失败");
    }

    @Override
    public void onSuccess(String content) {
        LoginBean bean = JSON.parseObject(content, LoginBean.class);
        if (bean == null) {
            onError(null);
            return;
        }
        switch (bean.getStatus()) {
            case 0:
                PrefsUtils.putBoolean("key_gesture_switcher_state", bean.getG_status() == 1);
                // A blank gesture password, or one shorter than four characters such as "123", is
                // saved as null instead of being kept.
                if (StringUtils.isBlank(bean.getG_password()) || bean.getG_password().length() < 4) {
                    PrefsUtils.putString("key_gesture_password", null);
                } else {
                    PrefsUtils.putString("key_gesture_password", bean.getG_password());
                }
                // The whole reply is stored under key_login_info, the same key the notification
                // settings callbacks later overwrite with the updated user.
                PrefsUtils.putString("key_login_info", content);
                AppState.pendingValue = bean.getToken();
                EventBus.post(new LockEvent(true));
                InitManager.getInstance().uploadDeviceToken();
                // With no jumpData the login screen simply finishes; otherwise the main activity
                // is started and given that data.
                if (StringUtils.isBlank(this.activity.jumpData)) {
                    this.activity.finish();
                    return;
                } else {
                    ViewStateUtils.startMainActivity(this.activity.activity, this.activity.jumpData);
                    return;
                }
            case 1102:
                AppUtils2.showToastOnUiThread("账户或密码错误");
                this.activity.etPassword.setError("请检查密码是否正确");
                return;
            case 1103:
                AppUtils2.showToastOnUiThread("此账户不存在");
                return;
            case 1104:
                AppUtils2.showToastOnUiThread("此账户被锁定");
                return;
            default:
                onError(null);
                return;
        }
    }

    @Override
    public void onFinish() {
        this.activity.loadingHud.dismiss();
    }
}
