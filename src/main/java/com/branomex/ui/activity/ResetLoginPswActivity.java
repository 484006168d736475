/*
 * Lets a logged-in user change the login password, using the phone from the saved login rather
 * than a typed one. initViews shows that phone masked, or opens LoginActivity when no login with a
 * phone is saved. Requesting a code sends a GET for that phone to ResetLoginPswSmsCallback, and
 * startCountdown runs a one-second ResetLoginPswCountdownTask whose Timer onDestroy cancels.
 * Submitting checks the code, smsId, old password, new password and confirmation, RSA-encrypts
 * both passwords and posts them to ResetLoginPswCallback.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.bean.LoginBean;
import com.branomex.config.ApiUrls;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.SecurityUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.dialog.LoadingDialogs;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类说明：重置登录密码页
 */
public class ResetLoginPswActivity extends BaseActivity implements View.OnClickListener {
    private TextView phoneText;
    TextInputLayout codeLayout;
    private EditText codeInput;
    TextView getCodeButton;
    TextInputLayout oldPasswordLayout;
    private EditText oldPasswordInput;
    private TextInputLayout newPasswordLayout;
    private EditText newPasswordInput;
    private TextInputLayout confirmLayout;
    private EditText confirmInput;
    /**
     * Start value of the countdown, in seconds; it is package-visible and not changed in this
     * class.
     */
    int countdownSeconds = 60;
    private Timer timer;
    KProgressHUD progressHud;
    /**
     * Id from the code request; submitReset stops with a toast while it is blank, and this class
     * never assigns it.
     */
    String smsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_reset_login_psw);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_top_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_top_center)).setText("修改登录密码");

        phoneText = (TextView) findViewById(R.id.tv_phone);
        codeLayout = (TextInputLayout) findViewById(R.id.input_layout_code);
        codeInput = (EditText) findViewById(R.id.input_code);
        getCodeButton = (TextView) findViewById(R.id.btn_get_code);

        oldPasswordLayout = (TextInputLayout) findViewById(R.id.input_layout_old_password);
        oldPasswordInput = (EditText) findViewById(R.id.input_old_password);
        newPasswordLayout = (TextInputLayout) findViewById(R.id.input_layout_new_password);
        newPasswordInput = (EditText) findViewById(R.id.input_new_password);
        confirmLayout = (TextInputLayout) findViewById(R.id.input_layout_confirm_new_password);
        confirmInput = (EditText) findViewById(R.id.input_confirm_new_password);

        findViewById(R.id.btn_submit).setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        progressHud = LoadingDialogs.create(this);
        LoginBean loginInfo = CommonUtils.getLoginInfo();
        // Without a saved login or phone, this opens LoginActivity and returns, leaving the phone
        // label unset; the screen itself is not finished here.
        if (loginInfo == null || StringUtils.isBlank(loginInfo.getPhone())) {
            jumpTo(LoginActivity.class);
            return;
        }
        phoneText.setText(CommonUtils.maskPhoneNumber(loginInfo.getPhone()));

    }

    private void requestSmsCode() {
        // Disabled before the request so repeated taps send no duplicates; this class never
        // re-enables it.
        getCodeButton.setEnabled(false);
        LoginBean loginInfo = CommonUtils.getLoginInfo();
        String oldPhone = null;
        // oldPhone stays null when no login with a phone is saved, and it is passed to the
        // formatter as it is.
        if (loginInfo != null && !StringUtils.isBlank(loginInfo.getPhone())) {
            oldPhone = loginInfo.getPhone();
        }
        // Unlike on the registration screen, the phone goes into the URL without URL-encoding.
        HttpManager.get(StringUtils.format(ApiUrls.sendRestCodeUrl, oldPhone)
                , new ResetLoginPswSmsCallback(this));
    }

    /**
     * ticks once a second, starting now
     */
    final void startCountdown() {
        timer = new Timer();
        TimerTask task = new ResetLoginPswCountdownTask(this, timer);
        // The first tick runs at once, then one runs every 1000 ms on the Timer's background
        // thread.
        timer.schedule(task, 0, 1000);
    }

    /**
     * submit change password
     */
    private void submitReset() {
        // The phone comes from the saved login, as the code request's does; the label shows it
        // masked. It is blank without a saved login, and that case ends here with a toast.
        LoginBean loginInfo = CommonUtils.getLoginInfo();
        String phone = loginInfo == null ? null : loginInfo.getPhone();
        if (StringUtils.isBlank(phone)) {
            AppUtils2.showLongToast("手机号不正确");
            return;
        }
        // The code is not trimmed, unlike the password fields, and it is checked before smsId, so
        // an empty code is reported first.
        String code =  codeInput.getText().toString();
        if(StringUtils.isBlank(code)){
            this.codeLayout.setError("请输入验证码");
            return;
        }
        codeLayout.setErrorEnabled(false);
        if (StringUtils.isBlank(smsId)) {
            AppUtils2.showLongToast("请获取验证码");
            return;
        }
        String oldPassword = oldPasswordInput.getText().toString().trim();
        if (StringUtils.isBlank(oldPassword)) {
            oldPasswordLayout.setError("请输入原始密码");
            return;
        }
        oldPasswordLayout.setErrorEnabled(false);
        String newPassword = newPasswordInput.getText().toString().trim();
        // The new password must be 8 to 20 characters after trimming, while the old one only needs
        // to be non-blank.
        if (StringUtils.isBlank(newPassword) || newPassword.length() < 8 || newPassword.length() > 20) {
            newPasswordLayout.setError("请输入密码:8-20位数字或字母");
            return;
        }
        newPasswordLayout.setErrorEnabled(false);
        String confirm = confirmInput.getText().toString().trim();
        // The two values are compared after trimming and before encryption, so "abc12345" and
        // "abc12345 " match.
        if (StringUtils.isBlank(confirm) || !newPassword.equals(confirm)) {
            confirmLayout.setError("新密码两次输入不一致,请重新输入");
            return;
        }
        confirmLayout.setErrorEnabled(false);
        // Both passwords are encrypted only after every check has passed, so the comparisons above
        // work on plain text.
        oldPassword = SecurityUtils.encryptRsa(oldPassword);
        newPassword = SecurityUtils.encryptRsa(newPassword);
        Map<String, String> params = new HashMap<>();
        params.put("encrypt", "1");
        // password carries the encrypted old password and npassword the encrypted new one; phone,
        // code and smsid go in plain text.
        params.put("phone", phone);
        params.put("code", code);
        params.put("smsid", smsId);
        params.put("password", oldPassword);
        params.put("npassword", newPassword);
        HttpManager.post(ApiUrls.modifyPasswordUrl
                , params, new ResetLoginPswCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                requestSmsCode();
                break;
            case R.id.btn_submit:
                submitReset();
                break;
            case R.id.iv_top_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown still running, so its timer thread lets go of this screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


}
