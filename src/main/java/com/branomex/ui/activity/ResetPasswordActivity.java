/*
 * Resets a forgotten password for a phone number the user types in, with no saved login needed.
 * requestSmsCode checks the phone, disables the code button and sends a GET to
 * ResetPswSmsCallback. startCountdown runs a one-second ResetPswCountdownTask on a Timer that
 * onDestroy cancels. submitReset checks the phone again, requires both a typed code and smsId,
 * checks the new password and its confirmation, RSA-encrypts the password and posts to
 * ResetPasswordCallback.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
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
 * 类说明：重置密码
 */
public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private TextInputLayout phoneLayout;
    private EditText phoneInput;
    TextInputLayout codeLayout;
    private EditText codeInput;
    TextView getCodeButton;
    TextInputLayout passwordLayout;
    private EditText passwordInput;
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
     * Id of the code request, which submitReset requires; this class never assigns it.
     */
    String smsId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.top_title_bar).setBackgroundColor(AppUtils2.getColor2(R.color.primary));
        ImageView mLeftBtn = (ImageView) findViewById(R.id.iv_top_left);
        mLeftBtn.setImageResource(R.mipmap.back);
        mLeftBtn.setOnClickListener(this);

        phoneLayout = (TextInputLayout) findViewById(R.id.input_layout_phone);
        phoneInput = (EditText) findViewById(R.id.input_phone);
        codeLayout= (TextInputLayout) findViewById(R.id.input_layout_code);
        codeInput= (EditText) findViewById(R.id.input_code);
        getCodeButton= (TextView) findViewById(R.id.btn_get_code);

        passwordLayout= (TextInputLayout) findViewById(R.id.input_layout_password);
        passwordInput= (EditText) findViewById(R.id.input_password);
        confirmLayout = (TextInputLayout) findViewById(R.id.input_layout_confirm_password);
        confirmInput = (EditText) findViewById(R.id.input_confirm_password);

        findViewById(R.id.btn_submit).setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        progressHud = LoadingDialogs.create(this);
    }

    private void requestSmsCode() {
        // The phone is not trimmed here, unlike on the registration screen, so any surrounding
        // spaces reach isPhoneNumber.
        String phone = phoneInput.getText().toString();
        if (StringUtils.isBlank(phone) || !CommonUtils.isPhoneNumber(phone)) {
            phoneLayout.setError("请输入正确手机号码");
            return;
        }
        phoneLayout.setErrorEnabled(false);
        // Disabled before the request so more taps send no duplicate; this class never re-enables
        // it.
        getCodeButton.setEnabled(false);
        // Uses sendRestCodeUrl, the same URL the login-password screen fills with a saved phone;
        // here the typed phone is URL-encoded first.
        HttpManager.get(StringUtils.format(ApiUrls.sendRestCodeUrl, CommonUtils.urlEncode(phone))
                , new ResetPswSmsCallback(this));
    }

    // ticks once a second, starting now
    final void startCountdown(){
        timer = new Timer();
        TimerTask task = new ResetPswCountdownTask(this,timer);
        // The first tick runs at once, then one runs every second on the Timer's background
        // thread.
        timer.schedule(task,0,1000);
    }

    private void submitReset() {
        // The phone is read and checked again at submit, because the field may have changed since
        // the code was requested.
        String phone = phoneInput.getText().toString();
        if (StringUtils.isBlank(phone) || !CommonUtils.isPhoneNumber(phone)) {
            phoneLayout.setError("请输入正确手机号码");
            return;
        }
        phoneLayout.setErrorEnabled(false);
        String code = codeInput.getText().toString();
        // One error covers both a blank code and a missing smsId, so a user who never requested a
        // code sees the same message.
        if(StringUtils.isBlank(code) || StringUtils.isBlank(smsId)){
            codeLayout.setError("请输入验证码");
            return;
        }
        codeLayout.setErrorEnabled(false);
        String password = passwordInput.getText().toString().trim();
        // Written as a pass test with the error in the else branch: lengths 8 to 20 after trimming
        // pass, and 7 characters fail.
        if (!StringUtils.isBlank(password) && password.length() >= 8 && password.length() <= 20) {
            passwordLayout.setErrorEnabled(false);
        } else {
            passwordLayout.setError("请输入密码:8-20位数字或字母");
            return;
        }
        String confirm = confirmInput.getText().toString().trim();
        // The two values are compared after trimming and before encryption.
        if (StringUtils.isBlank(confirm) || !password.equals(confirm)) {
            confirmLayout.setError("两次密码不一致,请重新输入");
            return;
        }
        confirmLayout.setErrorEnabled(false);

        password = SecurityUtils.encryptRsa(password);
        Map<String, String> params = new HashMap<>();
        params.put("encrypt", "1");
        params.put("phone", phone);
        params.put("code", code);
        params.put("smsid", smsId);
        // Only the password is encrypted; phone, code and smsid go in plain text.
        params.put("password", password);
        HttpManager.post(ApiUrls.restPasswordUrl
                , params, new ResetPasswordCallback(this));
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
