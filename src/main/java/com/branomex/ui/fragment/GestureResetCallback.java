/*
 * Handles the server's reply to ProfileFragment.disableGesture, with the loading HUD shown from
 * onStart to onFinish. Status 0 clears the stored gesture switch and password and draws the switch
 * as off. Any other status, a missing status or a parse error shows a try-later toast and leaves
 * the stored gesture settings unchanged.
 */
package com.branomex.ui.fragment;

import com.branomex.R;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;
import com.branomex.util.PrefsUtils;

import org.json.JSONObject;

class GestureResetCallback implements HttpCallback {
	final ProfileFragment fragment;
	GestureResetCallback(ProfileFragment profile){
		fragment = profile;
	}
	@Override
	public void onStart() {
		fragment.loadingHud.show();
	}

	@Override
	public void onFailure(Exception exception) {
		AppUtils2.showToastOnUiThread("请稍后再试");
	}

	@Override
	public void onSuccess(final String response) {
		try { 
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.optInt("status", -1);
			if (status == 0) {
				PrefsUtils.putBoolean("key_gesture_switcher_state", false);
				PrefsUtils.putString("key_gesture_password", null);
				fragment.gestureSwitchView.setBackgroundResource(R.drawable.switch_off);
			} else {
				onFailure(null);
			}
		} catch (Exception e) {
			onFailure(e);
		}
	}

	@Override
	public void onFinish() {
		fragment.loadingHud.dismiss();
	}

}
