/*
 * Sets the trade password for the logged-in user, with an SMS code sent to the phone from the
 * saved login. initViews shows that phone masked, or opens LoginActivity when none is saved.
 * requestSmsCode puts the phone and AppState.pendingValue into the code URL and hands the reply to
 * SetTradePswSmsCallback. startCountdown runs a one-second SetTradePswCountdownTask on a Timer
 * that onDestroy cancels. submitTradePassword checks the code, smsId and a matching password pair,
 * then posts the RSA-encrypted password with pendingValue as token to SetTradePswCallback.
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
import com.branomex.config.AppState;
import com.branomex.manager.http.HttpManager;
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
 * 类说明：设置交易密码页
 */
public class SetTradePswActivity extends BaseActivity implements View.OnClickListener {
    private TextView phoneText;
    TextInputLayout codeLayout;
    private EditText codeInput;
    TextView getCodeButton;
    private TextInputLayout passwordLayout;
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
     * Id of the code request, which submitTradePassword requires; this class never assigns it.
     */
    String smsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_set_trade_psw);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_top_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_top_center)).setText("设置交易密码");

        phoneText = (TextView) findViewById(R.id.tv_phone);
        codeLayout = (TextInputLayout) findViewById(R.id.input_layout_code);
        codeInput = (EditText) findViewById(R.id.input_code);
        getCodeButton = (TextView) findViewById(R.id.btn_get_code);

        passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);
        passwordInput = (EditText) findViewById(R.id.input_password);
        confirmLayout = (TextInputLayout) findViewById(R.id.input_layout_confirm_password);
        confirmInput = (EditText) findViewById(R.id.input_confirm_password);

        findViewById(R.id.btn_submit).setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        progressHud = LoadingDialogs.create(this);
        LoginBean loginInfo = CommonUtils.getLoginInfo();
        // Without a saved login or phone, this opens LoginActivity and returns with the phone
        // label unset; this activity is not finished here.
        if (loginInfo == null || StringUtils.isBlank(loginInfo.getPhone())) {
            jumpTo(LoginActivity.class);
            return;
        }
        phoneText.setText(CommonUtils.maskPhoneNumber(loginInfo.getPhone()));

    }

    private void requestSmsCode() {
        getCodeButton.setEnabled(false);
        LoginBean loginInfo = CommonUtils.getLoginInfo();
        String oldPhone = null;
        // oldPhone stays null when no phone is saved, and it is passed to the formatter as it is,
        // without URL-encoding.
        if (loginInfo != null && !StringUtils.isBlank(loginInfo.getPhone())) {
            oldPhone = loginInfo.getPhone();
        }
        // AppState.pendingValue goes into the URL next to the phone, and it is also sent as token
        // on submit.
        HttpManager.get(StringUtils.format(ApiUrls.sendPayCodeUrl, oldPhone,AppState.pendingValue)
                , new SetTradePswSmsCallback(this));
    }


    /**
     * ticks once a second, starting now
     */
    final void startCountdown() {
        timer = new Timer();
        TimerTask task = new SetTradePswCountdownTask(this, timer);
        // The first tick runs at once, then one runs each second on the Timer's background thread.
        timer.schedule(task, 0, 1000);
    }

    private void submitTradePassword() {
        String code =  codeInput.getText().toString();
        // A blank code and a missing smsId share one error message.
        if(StringUtils.isBlank(code) || StringUtils.isBlank(smsId)){
            codeLayout.setError("请输入验证码");
            return;
        }
        codeLayout.setErrorEnabled(false);
        String password = passwordInput.getText().toString().trim();
        // The password only has to be non-blank; there is no length range as on the login-password
        // screens.
        if (StringUtils.isBlank(password)) {
            passwordLayout.setError("请输入密码");
            return;
        }
        passwordLayout.setErrorEnabled(false);

        String confirm = confirmInput.getText().toString().trim();
        // The two values are compared after trimming and before encryption, so "123456" and "
        // 123456" match.
        if (StringUtils.isBlank(confirm) || !password.equals(confirm)) {
            confirmLayout.setError("两次密码不一致,请重新输入");
            return;
        }
        confirmLayout.setErrorEnabled(false);
        password = SecurityUtils.encryptRsa(password);
        Map<String, String> params = new HashMap<>();
        params.put("encrypt", "1");
        // pendingValue is sent as token. Only paypass is encrypted, while code and smsid go in
        // plain text.
        params.put("token", AppState.pendingValue);
        params.put("paypass", password);
        params.put("code", code);
        params.put("smsid", smsId);
        HttpManager.post(ApiUrls.paypassUrl
                , params, new SetTradePswCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                requestSmsCode();
                break;
            case R.id.btn_submit:
                submitTradePassword();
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
