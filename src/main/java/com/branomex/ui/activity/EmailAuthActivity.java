/*
 * Shows a screen where the user submits an email address for verification and then sees how that
 * verification stands. Each onResume shows the loading HUD and requests the current record,
 * handing the reply to EmailAuthInfoCallback together with this activity. refreshStatus then lays
 * the screen out from authInfo's email_status. A submission goes through submitEmail, and
 * EmailAuthSubmitCallback handles its reply. The retry and re-edit buttons change the status
 * locally and redraw without any request.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.bean.EmailAuthInfoBean;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpClient;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.KeyboardUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.dialog.LoadingDialogs;
import com.kaopiz.kprogresshud.KProgressHUD;

public class EmailAuthActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView tvTitle;
	private View inputLayout;
	private TextView tvEmailLabel;
	private EditText etEmail;
	private View btnReedit;
	private View btnRetry;
	private View statusLayout;
	private TextView tvStatus;
	private View btnSubmit;
	/**
	 * Created in onCreate with cancelling turned off, so the back key cannot close it while a
	 * request is pending; it is shown before each of the two requests.
	 */
	KProgressHUD loadingHud;
	/**
	 * Nothing in this class assigns it, and refreshStatus closes the screen while it is still
	 * null.
	 */
	EmailAuthInfoBean authInfo;

	private void initViews() {
		findView(R.id.ly_common_back_button).setOnClickListener(this);
		tvTitle = findView(R.id.tv_common_activity_title);
		tvTitle.setText("邮箱认证");

		inputLayout = findView(R.id.ly_email_input);
		tvEmailLabel = findView(R.id.tv_email_label);
		tvEmailLabel.setText("邮箱");
		etEmail = findView(R.id.et_email);
		btnReedit = findView(R.id.btn_email_reedit);
		btnRetry = findView(R.id.btn_email_retry);
		statusLayout = findView(R.id.ly_email_status);
		tvStatus = findView(R.id.tv_email_status);
		btnSubmit = findView(R.id.btn_email_submit_auth);
		btnReedit.setOnClickListener(this);
		btnRetry.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
	}

	/**
	 * Maps email_status to a layout: 0 gives an empty editable input for a first submission, and 1
	 * shows the stored address as being verified with a re-edit button. 2 shows it as passed, 3
	 * shows it as failed in red with a retry button, and 4 gives an empty input under a
	 * change-email title. Any other value shows a toast and closes the screen.
	 */
	final void refreshStatus() {
		if (authInfo == null) {
			finish();
			return;
		}

		// The status colour is reset to grey on every call, so the red set for state 3 does not
		// stay after the state changes.
		findView(R.id.tv_email_label2).setVisibility(View.VISIBLE);
		tvStatus.setTextColor(AppUtils2.getColor2(R.color.gray_666));
		switch (authInfo.getEmail_status()) {
		case 0:
			tvTitle.setText("邮箱认证");
			tvEmailLabel.setText("邮箱");
			inputLayout.setVisibility(View.VISIBLE);
			// The input states enable and clear the field so a new address is typed; the display
			// states below disable it and fill in the stored address.
			etEmail.setEnabled(true);
			etEmail.setText("");
			btnReedit.setVisibility(View.GONE);
			statusLayout.setVisibility(View.GONE);
			btnSubmit.setVisibility(View.VISIBLE);
			KeyboardUtils.showKeyboard(etEmail);
			break;
		case 1:
			tvEmailLabel.setText("认证邮箱");
			inputLayout.setVisibility(View.GONE);
			etEmail.setEnabled(false);
			etEmail.setText(authInfo.getEmail());
			btnReedit.setVisibility(View.VISIBLE);
			statusLayout.setVisibility(View.VISIBLE);
			tvStatus.setText("正在核实中");
			btnSubmit.setVisibility(View.GONE);
			break;
		case 2:
			tvEmailLabel.setText("认证邮箱");
			inputLayout.setVisibility(View.GONE);
			etEmail.setEnabled(false);
			etEmail.setText(authInfo.getEmail());
			btnReedit.setVisibility(View.GONE);
			statusLayout.setVisibility(View.VISIBLE);
			btnRetry.setVisibility(View.GONE);
			tvStatus.setText("认证通过");
			btnSubmit.setVisibility(View.GONE);
			break;
		case 3:
			tvEmailLabel.setText("认证邮箱");
			inputLayout.setVisibility(View.GONE);
			etEmail.setEnabled(false);
			etEmail.setText(authInfo.getEmail());
			statusLayout.setVisibility(View.VISIBLE);
			tvStatus.setText("认证失败");
			tvStatus.setTextColor(AppUtils2.getColor2(R.color.red));
			btnRetry.setVisibility(View.VISIBLE);
			btnSubmit.setVisibility(View.GONE);
			break;
		case 4:
			tvEmailLabel.setText("邮箱");
			tvTitle.setText("修改邮箱");
			inputLayout.setVisibility(View.VISIBLE);
			etEmail.setEnabled(true);
			etEmail.setText("");
			btnReedit.setVisibility(View.GONE);
			statusLayout.setVisibility(View.GONE);
			btnSubmit.setVisibility(View.VISIBLE);
			KeyboardUtils.showKeyboard(etEmail);
			break;
		default:
			AppUtils2.showToastOnUiThread("未知认证状态");
			finish();
			break;
		}
	}

	private void submitEmail() {
		// Trimmed first, so input that is only spaces counts as blank: the field shakes and
		// nothing is sent.
		String email = etEmail.getText().toString().trim();
		if (StringUtils.isBlank(email)) {
			etEmail.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.anim_shake_horizontal));
			return;
		}

		loadingHud.show();
		// The address is URL-encoded before it is formatted into emailVerifyUrl after
		// AppState.pendingValue, so characters such as '+' or '&' do not break the query string.
		HttpClient.get(StringUtils.format(ApiUrls.emailVerifyUrl,
				AppState.pendingValue, CommonUtils.urlEncode(email)),
				new EmailAuthSubmitCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ly_common_back_button:
			finish();
			break;
		case R.id.btn_email_submit_auth:
			submitEmail();
			break;
		case R.id.btn_email_retry:
			// Retry drops back to state 0, a fresh submission, and re-edit moves to state 4,
			// changing the address; both rely on authInfo having been loaded.
			authInfo.setEmail_status(0);
			refreshStatus();
			break;
		case R.id.btn_email_reedit:
			authInfo.setEmail_status(4);
			refreshStatus();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_email_auth);
		initViews();
		loadingHud=LoadingDialogs.create(this).setCancellable(false);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only at creation, so returning to this screen reloads the
		// state from the server.
		loadingHud.show();
		HttpClient.get(StringUtils.format(ApiUrls.emailUrl,
				AppState.pendingValue), new EmailAuthInfoCallback(this));
	}
}
