/*
 * Records whether the server accepted the device token upload. A JSON status of 0 stores true
 * under the upload-result preference, which uploadDeviceToken checks before uploading again; any
 * other status stores false.
 */
package com.branomex.manager;

import com.branomex.manager.http.HttpCallback;
import com.branomex.util.PrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceTokenCallback implements HttpCallback {
    final InitManager owner;

    DeviceTokenCallback(InitManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A missing status reads as -1 and so stores false.
            int status = json.optInt("status", -1);
            PrefsUtils.putBoolean("key_devicetoken_upload_result", status == 0);
        } catch (JSONException e) {
            // An unparsable reply goes to onError, which ignores it, so the stored flag is left
            // unchanged.
            onError(e);
        }
    }

    @Override
    public void onError(Exception error) {
    }

    @Override
    public void onFinish() {
    }

}
