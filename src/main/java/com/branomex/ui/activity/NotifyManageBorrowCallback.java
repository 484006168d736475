/*
 * Confirms a toggle of the borrow notification setting. The reply's status is read with org.json.
 * Only status 0 flips the activity's borrowOn flag, swaps the switch background and rewrites the
 * saved user record. Every other status, and JSON that does not parse, ends in onError's toast.
 */
package com.branomex.ui.activity;

import com.alibaba.fastjson.JSON;
import com.branomex.R;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;
import com.branomex.util.PrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

class NotifyManageBorrowCallback implements HttpCallback {

    final NotifyManageActivity activity;

    NotifyManageBorrowCallback(NotifyManageActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Exception e) {
        AppUtils2.showToastOnUiThread("切换失败");
    }

    @Override
    public void onSuccess(String content) {
        try {
            // A reply with no status field reads as -1 and falls to the default branch.
            switch (new JSONObject(content).optInt("status", -1)) {
                case 0:
                    // The flag is flipped only after the server accepts the change, so the local
                    // state follows the reply and not the tap.
                    if (this.activity.borrowOn) {
                        this.activity.borrowOn = false;
                        this.activity.borrowSwitch.setBackgroundResource(R.drawable.switcher_off);
                    } else {
                        this.activity.borrowOn = true;
                        this.activity.borrowSwitch.setBackgroundResource(R.drawable.switcher_on);
                    }
                    // The saved status is the inverse of the flag: on writes "0" and off writes
                    // "1". The user is then serialised again over key_login_info.
                    this.activity.user.setBorrow_status(this.activity.borrowOn ? "0" : "1");
                    PrefsUtils.putString("key_login_info", JSON.toJSONString(this.activity.user));
                    return;
                // Status 9000 shows the busy toast and then onError's toast as well, so two
                // messages appear.
                case 9000:
                    AppUtils2.showToastOnUiThread("系统繁忙，请稍后重试");
                    onError(null);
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
