/*
 * Runs when the logout dialog's positive button is pressed. It clears the saved login info and
 * gesture settings, logs out through InitManager, nulls AppState.pendingValue and posts
 * LockEvent(true). ProfileFragment handles that event by calling refreshUserInfo, which then finds
 * no user.
 */
package com.branomex.ui.fragment;

import android.content.DialogInterface;

import com.branomex.config.AppState;
import com.branomex.event.LockEvent;
import com.branomex.manager.EventBus;
import com.branomex.manager.InitManager;
import com.branomex.util.PrefsUtils;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final ProfileFragment fragment;
	LogoutConfirmListener(ProfileFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
        // 还原登录状态至未登录
        PrefsUtils.putString("key_login_info", null);
        PrefsUtils.putBoolean("key_gesture_switcher_state", false);
        PrefsUtils.putString("key_gesture_password", null);
        InitManager.getInstance().logout();
        AppState.pendingValue = null;
        EventBus.post(new LockEvent(true));
	}
}
