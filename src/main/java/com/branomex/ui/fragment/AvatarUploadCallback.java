/*
 * Receives the result of the avatar upload that ProfileFragment.uploadAvatar starts, with the
 * fragment's loading HUD shown from onStart to onFinish. Status 0 with a non-blank avatar URL
 * updates the cached user, saves it back as JSON under the login-info preference and reloads the
 * avatar image. Any other status, a blank URL or an unparseable body ends in the failure toast.
 */
package com.branomex.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.branomex.R;
import com.branomex.manager.http.HttpCallback;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.LogUtils;
import com.branomex.util.PrefsUtils;
import com.branomex.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback implements HttpCallback {
	final ProfileFragment fragment;
	
	AvatarUploadCallback(ProfileFragment fragment_){
		fragment = fragment_;
	}
	
	@Override
	public void onStart() {
		fragment.loadingHud.show();
	}

	@Override
	public void onFailure(Exception exception) {
		AppUtils2.showToastOnUiThread("更新头像失败");
	}

	@Override
	public void onSuccess(final String response) {
		LogUtils.error(fragment.TAG, "onSuccess - upload Avatar :" + response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			// A missing status reads as -1 and falls to the default branch, which reports failure.
			int status = jsonObject.optInt("status", -1);
			switch (status) {
				case 0:
					AppUtils2.showLongToast("更新头像成功");
					String avatarUrl = jsonObject.getString("avatar");
					if (!StringUtils.isBlank(avatarUrl)) {
						fragment.currentUser.setAvatar(avatarUrl);
						PrefsUtils.putString("key_login_info", JSON.toJSONString(fragment.currentUser));
						CommonUtils.loadImage(avatarUrl, fragment.avatarView, R.drawable.head);
					} else {
						onFailure(null);
					}
					break;
				default:
					onFailure(null);
					break;
			}
		} catch (JSONException e) {
			onFailure(e);
		}
	}

	@Override
	public void onFinish() {
		fragment.loadingHud.dismiss();
	}

}
