/*
 * Handles the request that saves a new gesture password for GestureEditActivity. The loading HUD
 * is shown in onStart and dismissed in onFinish, and onSuccess parses the raw JSON reply itself.
 * Only a status of 0 saves the switch state and pattern to preferences, posts a
 * GesturePasswordSetEvent and closes the editor.
 */
package com.branomex.ui.activity;

import com.branomex.event.GesturePasswordSetEvent;
import com.branomex.manager.EventBus;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;
import com.branomex.util.PrefsUtils;

import org.json.JSONObject;

class GestureSettingsCallback implements HttpCallback {

    final GestureEditActivity activity;

    GestureSettingsCallback(GestureEditActivity gestureeditactivity) {
        super();
        activity = gestureeditactivity;
    }

    @Override
    public void onError(Exception exception) {
        AppUtils2.showToastOnUiThread("设置失败，请重新确认");
    }

    @Override
    public void onFinish() {
        activity.loadingHud.dismiss();
    }

    @Override
    public void onStart() {
        activity.loadingHud.show();
    }

    @Override
    public void onSuccess(String s) {
        JSONObject jsonobject;
        try {
            jsonobject = new JSONObject(s);
            // A missing status field reads as -1, so it counts as a failure like any other
            // non-zero value.
            if (jsonobject.optInt("status", -1) == 0) {
                AppUtils2.showToastOnUiThread("设置成功");
                PrefsUtils.putBoolean("key_gesture_switcher_state", true);
                // The activity's firstPattern must already be set, because that string is what
                // gets saved.
                PrefsUtils.putString("key_gesture_password", activity.firstPattern);
                EventBus.post(new GesturePasswordSetEvent(true));
                activity.finish();
                return;
            }
        } catch (Exception exception) {
            onError(exception);
            return;
        }
        // Reached only when parsing worked but the status was not 0; parse errors return from the
        // catch, so the failure toast shows once.
        onError(null);
    }
}
