/*
 * Asks the user to draw the stored gesture password, above their avatar and username. onCreate
 * reads the password from preferences and goes to MainActivity if none is set. Otherwise the
 * controller is built to check drawings against it, and results go to GestureVerifyCallback with
 * this activity. The "forgot password" and "other account" links both log out, clearing gesture
 * and login data before opening LoginActivity.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branomex.ChtApp;
import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.bean.LoginBean;
import com.branomex.config.AppState;
import com.branomex.manager.InitManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.PrefsUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.CircleImageView;
import com.branomex.view.gesturepsw.GestureCallback;
import com.branomex.view.gesturepsw.GestureLockController;

public class GestureVerifyActivity extends BaseActivity implements
		View.OnClickListener {
	private CircleImageView avatarView;
	private TextView tvUsername;
	TextView tvTip;
	GestureLockController gestureController;
	/**
	 * Must be read before initViews, because the controller takes it as a constructor argument.
	 */
	private String gesturePassword;
	boolean isModifyMode;

	@Override
	protected boolean shouldInitStatusBar() {
		return false;
	}

	private void initViews() {
		avatarView = (CircleImageView) findViewById(R.id.circle_image_view);
		tvUsername = (TextView) findViewById(R.id.tv_username);
		tvTip = (TextView) findViewById(R.id.tv_show_password_or_hint);
		findViewById(R.id.tv_other_account).setOnClickListener(this);
		findViewById(R.id.tv_forget_psw).setOnClickListener(this);

		FrameLayout gestureContainer = (FrameLayout) findViewById(R.id.lock_view);
		gestureController = new GestureLockController(
				GestureVerifyActivity.this, true, gesturePassword,
				gestureListener);
		gestureController.setParentView(gestureContainer);
	}

	private GestureCallback gestureListener = new GestureVerifyCallback(this);

	private void loadUserInfo() {
		LoginBean loginInfo = CommonUtils.getLoginInfo();
		if (loginInfo != null) {
			CommonUtils.loadImage(loginInfo.getAvatar(), avatarView,
					R.mipmap.lib_avatar_default);
			// A blank username is shown as empty text rather than the raw value.
			tvUsername.setText(StringUtils.isBlank(loginInfo.getUsername()) ? ""
					: loginInfo.getUsername());
		}

		// Set after initViews, so the controller is built before this flag is known.
		isModifyMode = "modify_psw".equals(getIntent().getStringExtra(
				"key_intent_jump_base_data"));
	}

	/**
	 * 退出登录，并清除手势密码
	 */
	private void logout() {
		// Clears the gesture switch and password first, then the saved login info, pendingValue
		// and InitManager's state, so no gesture lock and no login session are left after logout.
		PrefsUtils.putBoolean("key_gesture_switcher_state",
				false);
		PrefsUtils.putString("key_gesture_password",
				null);

		// 清除账户相关记录
		PrefsUtils.putString("key_login_info", null);
		InitManager.getInstance().logout();
		AppState.pendingValue = null;

		// In modify mode every activity is closed before the login screen opens; otherwise only
		// this one finishes, after the jump.
		if (isModifyMode) {
			ChtApp.getInstance().finishAllActivities();
		}

		jumpTo(LoginActivity.class, "fragment_tag_tuijian");
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_forget_psw:
		case R.id.tv_other_account:
			logout();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is set, so the window settings come
		// ahead of super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_gesture_verify);
		gesturePassword = PrefsUtils.getString2(
				"key_gesture_password", null);
		// With no stored pattern there is nothing to check, so the screen sends the user to
		// MainActivity and returns before any views are built.
		if (StringUtils.isBlank(gesturePassword)) {
			AppUtils2.showToastOnUiThread("未设置手势密码");
			jumpTo(MainActivity.class);
			finish();
			return;
		}

		initViews();
		loadUserInfo();
	}
}
