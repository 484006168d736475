/*
 * Login form that checks that username and password are not blank, encrypts both with RSA and
 * posts them to loginUrl. LoginCallback receives this activity to handle the reply. The register
 * link forwards jumpData to RegisterActivity, and the reset link opens ResetPasswordActivity.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.config.ApiUrls;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.SecurityUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.dialog.LoadingDialogs;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private TextInputLayout usernameLayout;
	private EditText etUsername;
	private TextInputLayout passwordLayout;
	EditText etPassword;
	KProgressHUD loadingHud;
	/**
	 * Forwarded unchanged to RegisterActivity when the register link is tapped.
	 */
	String jumpData ;
	private void initViews() {
		findViewById(R.id.head_layout).setBackgroundColor(AppUtils2.getColor2(R.color.black));
		findViewById(R.id.ly_common_back_button).setOnClickListener(this);
		usernameLayout = (TextInputLayout) findViewById(R.id.input_layout_username);
		etUsername = (EditText) findViewById(R.id.et_username);
		passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);
		etPassword = (EditText) findViewById(R.id.et_password);

		findViewById(R.id.btn_login_submit).setOnClickListener(this);
		findViewById(R.id.tv_login_register).setOnClickListener(this);
		findViewById(R.id.tv_login_psw_reset).setOnClickListener(this);
		// Package-private, like etPassword and jumpData, so classes in this package such as
		// LoginCallback can reach it.
		loadingHud=LoadingDialogs.create(this);
	}

	/**
	 * 登录
	 */
	private void login() {
		String username = etUsername.getText().toString();
		String password = etPassword.getText().toString();
		// The username is checked first and returns on failure, so with both fields empty only the
		// username error is shown. Turning the error off on success removes a message left from an
		// earlier attempt.
		if (StringUtils.isBlank(username)) {
			usernameLayout.setError("用户名/手机号不能为空");
			return;
		} else {
			usernameLayout.setErrorEnabled(false);
		}
		// No return is needed here: the request is sent only in the else branch.
		if (StringUtils.isBlank(password)) {
			passwordLayout.setError("密码不能为空");
		} else {
			passwordLayout.setErrorEnabled(false);

			// Each field is encrypted on its own and sent with "encrypt" set to "1"; the raw text
			// is not part of the request.
			String enUsername = SecurityUtils.encryptRsa(username);
			String enPassword = SecurityUtils.encryptRsa(password);
			
			Map<String, String> kvs = new HashMap<String, String>();
			kvs.put("encrypt", "1");
			kvs.put("app_type", "2");
			kvs.put("username", enUsername);
			kvs.put("password", enPassword);
			HttpManager.post(ApiUrls.loginUrl, kvs, new LoginCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ly_common_back_button:
			finish();
			break;
		case R.id.btn_login_submit:
			login();
			break;
		case R.id.tv_login_register:
			// jumpData may be null when this screen was opened without the extra.
			jumpTo(RegisterActivity.class,jumpData);
			break;
		case R.id.tv_login_psw_reset:
			jumpTo(ResetPasswordActivity.class);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_login);
		// Read before initViews; null when the extra is absent.
		jumpData=getIntent().getStringExtra("key_intent_jump_base_data");
		initViews();
	}
}
