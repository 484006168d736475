/*
 * Lets the user set a gesture password by drawing a pattern; in modify mode the old one must first
 * be checked in GestureVerifyActivity. Drawn patterns reach GestureEditCallback through
 * gestureController. firstInput and firstPattern carry the first drawing from one callback to the
 * next. saveGesture sends firstPattern to setGesturesPasswordUrl, and the reset button in the
 * title bar clears that state so the user can start over.
 */
package com.branomex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.config.TimeUtil;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.StringUtils;
import com.branomex.view.gesturepsw.GestureCallback;
import com.branomex.view.gesturepsw.GestureLockController;
import com.branomex.view.gesturepsw.GesturePatternHintView;
import com.kaopiz.kprogresshud.KProgressHUD;

public class GestureEditActivity extends BaseActivity implements
		View.OnClickListener {
	GesturePatternHintView gestureHint;
	TextView tvTip;
	GestureLockController gestureController;
	/**
	 * Stays true until a first pattern has been taken; reset sets it back and clears firstPattern
	 * at the same time.
	 */
	boolean firstInput = true;
	String firstPattern;
	KProgressHUD loadingHud;
	/**
	 * A pattern counts only if it has at least 4 characters, so "0124" passes while "012", "" or
	 * null fail.
	 */
	boolean isValidPattern(String pattern) {
		return !TextUtils.isEmpty(pattern) && pattern.length() >= 4;
	}

	private void initViews() {
		findViewById(R.id.ly_common_back_button).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.tv_common_activity_title);
		if ("modify_psw".equals(getIntent().getStringExtra(
				"key_intent_jump_base_data"))) {
			title.setText(R.string.activity_title_gesture_modify_psw);
		} else {
			title.setText(R.string.activity_title_gesture_settings);
		}
		TextView resetButton = (TextView) findViewById(R.id.tv_common_activity_btn2);
		resetButton.setVisibility(View.VISIBLE);
		resetButton.setText("重置密码");
		resetButton.setOnClickListener(this);

		gestureHint = (GesturePatternHintView) findViewById(R.id.gesturePatternHintView);
		tvTip = (TextView) findViewById(R.id.tv_show_password_or_hint);
		FrameLayout gestureContainer = (FrameLayout) findViewById(R.id.lock_view);
		// Built with false and an empty string, where GestureVerifyActivity passes true and the
		// stored password.
		gestureController = new GestureLockController(
				this, false, "",
				gestureListener);
		gestureController.setParentView(gestureContainer);
		gestureHint.setPath("");
	}

	final void saveGesture() {
		// A new HUD is created on each save, and onDestroy dismisses whichever one is current.
		loadingHud=KProgressHUD.create(this);
		// A delay of 0 clears the drawn pattern at once, before the request goes out.
		gestureController.clearPatternDelayed(0L);
		
		// The format arguments are pendingValue, the literal 1 and the first pattern;
		// GestureSettingsCallback receives the reply.
		String url = StringUtils.format(ApiUrls.setGesturesPasswordUrl,
				AppState.pendingValue, 1, firstPattern);
		HttpManager.getInstance().request(TimeUtil.currentTimeString(), url, new GestureSettingsCallback(this));
	}

	/**
	 * Field initializers run at construction, so this exists before onCreate calls initViews.
	 */
	private GestureCallback gestureListener = new GestureEditCallback(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code other than TimeUtil.sentinelValue from the verification screen closes
		// this one as well, so editing goes on only when that value comes back.
		if (resultCode != TimeUtil.sentinelValue) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Sends the back key through the title-bar back button's click handler, so both paths just
		// finish.
		findViewById(R.id.ly_common_back_button).performClick();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ly_common_back_button:
			finish();
			break;
		case R.id.tv_common_activity_btn2:
			// Reset only clears local state, the hint path and the tip text; nothing is sent to
			// the server.
			firstInput = true;
			firstPattern = null;
			gestureHint.setPath("");
			tvTip.setText(R.string.tip_input_first_gesture);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_gesture_edit);
		initViews();
		if ("modify_psw".equals(getIntent().getStringExtra(
				"key_intent_jump_base_data"))) {
			AppUtils2
					.showToastOnUiThread("校验手势密码以获取修改权限");
			Intent intent = new Intent(activity, GestureVerifyActivity.class);
			intent.putExtra("key_intent_jump_base_data",
					"modify_psw");
			// Request code 0 is not checked in onActivityResult, which looks only at the result
			// code.
			startActivityForResult(intent, 0);
		}
	}

	@Override
	protected void onDestroy() {
		if (loadingHud != null) {
			loadingHud.dismiss();
			loadingHud = null;
		}
		super.onDestroy();
	}
}
