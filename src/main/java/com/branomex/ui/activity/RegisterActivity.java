/*
 * Drives account registration: the user enters a username, phone, SMS code and password, and this
 * screen checks them and talks to the server through HttpManager. Requesting a code checks the
 * phone, disables the code button and sends a GET whose reply goes to RegisterSmsCallback.
 * startCountdown runs a one-second RegisterCountdownTask on a Timer, which is kept in a field so
 * onDestroy can cancel it. Submitting stops until smsId holds a value, RSA-encrypts the username
 * and password, and posts the form to RegisterCallback. showRegisterSuccess stores the new login,
 * turns the gesture lock off and shows a dialog the user must answer.
 */
package com.branomex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.branomex.ChtApp;
import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.bean.LoginBean;
import com.branomex.config.ApiUrls;
import com.branomex.event.LockEvent;
import com.branomex.manager.EventBus;
import com.branomex.manager.InitManager;
import com.branomex.manager.http.HttpManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.PrefsUtils;
import com.branomex.util.SecurityUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.dialog.AlertDialogBuilder;
import com.branomex.view.dialog.CustomDialog;
import com.branomex.view.dialog.LoadingDialogs;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类说明：注册页
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    TextInputLayout usernameLayout;
    private EditText usernameInput;
    TextInputLayout phoneLayout;
    private EditText phoneInput;
    TextInputLayout codeLayout;
    private EditText codeInput;
    TextView getCodeButton;
    TextInputLayout passwordLayout;
    private EditText passwordInput;
    /**
     * Start value of the countdown, in seconds; it is package-visible and not changed anywhere in
     * this class.
     */
    int countdownSeconds = 60;
    /**
     * Kept so onDestroy can cancel it; each startCountdown call replaces it with a new Timer.
     */
    private Timer timer;
    /**
     * Loading dialog built in initViews; it is package-visible and is neither shown nor hidden in
     * this class.
     */
    KProgressHUD progressHud;
    /**
     * Server id for the code request. submitRegistration shows an error until it is non-blank,
     * then sends it as smsid; nothing in this class assigns it.
     */
    String smsId;
    String jumpBaseData;
    private String[] pickerOptions = {"拍照", "从相册选择"};
    /**
     * Set from the trimmed inputs by requestSmsCode or submitRegistration and read by
     * showRegisterSuccess, so the stored login carries the plain values from the last submit.
     */
    private String username;
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Extra from the starting Intent, null when absent; it is kept in a package-visible field
        // and not read in this class.
        jumpBaseData = getIntent().getStringExtra("key_intent_jump_base_data");
        initViews();
    }

    private void initViews() {
        findViewById(R.id.top_title_bar).setBackgroundColor(AppUtils2.getColor2(R.color.primary));
        ImageView mLeftBtn = (ImageView) findViewById(R.id.iv_top_left);
        mLeftBtn.setImageResource(R.mipmap.back);
        mLeftBtn.setOnClickListener(this);

        usernameLayout = (TextInputLayout) findViewById(R.id.input_layout_username);
        usernameInput = (EditText) findViewById(R.id.input_username);
        phoneLayout = (TextInputLayout) findViewById(R.id.input_layout_phone);
        phoneInput = (EditText) findViewById(R.id.input_phone);
        codeLayout = (TextInputLayout) findViewById(R.id.input_layout_code);
        codeInput = (EditText) findViewById(R.id.input_code);
        getCodeButton = (TextView) findViewById(R.id.btn_get_code);

        passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);
        passwordInput = (EditText) findViewById(R.id.input_password);

        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.tv_read_protocol).setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        progressHud = LoadingDialogs.create(this);
    }

    private void requestSmsCode() {
        phone = phoneInput.getText().toString().trim();
        // The trimmed phone must be non-blank and pass CommonUtils.isPhoneNumber; otherwise the
        // error stays on the layout and no request is sent.
        if (StringUtils.isBlank(phone) || !CommonUtils.isPhoneNumber(phone)) {
            phoneLayout.setError("请输入正确手机号码");
            return;
        }
        phoneLayout.setErrorEnabled(false);
        // Disabled before the request so further taps cannot send duplicate code requests; this
        // class never re-enables it.
        getCodeButton.setEnabled(false);
        // The phone is URL-encoded before it is formatted into the code URL.
        HttpManager.get(StringUtils.format(ApiUrls.sendRegCodeUrl, CommonUtils.urlEncode(phone))
                , new RegisterSmsCallback(this));
    }

    /**
     * ticks once a second, starting now
     */
    final void startCountdown() {
        timer = new Timer();
        TimerTask task = new RegisterCountdownTask(this, timer);
        // Delay 0 and period 1000 ms: the first tick runs at once, then one runs each second on
        // the Timer's own background thread, not the UI thread.
        timer.schedule(task, 0, 1000);
    }

    /**
     * submit register
     */
    private void submitRegistration() {
        username = usernameInput.getText().toString().trim();
        // Checks run field by field and return at the first failure, so only that field shows an
        // error; a one-letter name such as "a" fails here before the phone is even read.
        if (StringUtils.isBlank(username) || username.length() < 2 || username.length() > 20) {
            usernameLayout.setError("请输入正确用户名:2-20位数字、字母或中文");
            return;
        }
        usernameLayout.setErrorEnabled(false);

        phone = phoneInput.getText().toString().trim();
        if (StringUtils.isBlank(phone) || !CommonUtils.isPhoneNumber(phone)) {
            phoneLayout.setError("请输入正确手机号码");
            return;
        }
        phoneLayout.setErrorEnabled(false);
        // A code can only be submitted after a code request has produced an id, so smsId is
        // checked before the typed code.
        if (StringUtils.isBlank(smsId)) {
            codeLayout.setError("请获取验证码");
            return;
        }
        String code = codeInput.getText().toString().trim();
        if (StringUtils.isBlank(code)) {
            codeLayout.setError("请输入验证码");
            return;
        }
        codeLayout.setErrorEnabled(false);
        String password = passwordInput.getText().toString().trim();
        // Length is counted after trimming: 8 to 20 characters pass, so "abc1234" (7) fails and
        // "abc12345" (8) passes.
        if (StringUtils.isBlank(password) || password.length() < 8 || password.length() > 20) {
            passwordLayout.setError("请输入密码:8-20位数字或字母");
            return;
        }
        passwordLayout.setErrorEnabled(false);
        // Encrypted into a separate local so the username field keeps the plain text that
        // showRegisterSuccess saves; the password is overwritten in place instead.
        String encryptedUsername = SecurityUtils.encryptRsa(username);
        password = SecurityUtils.encryptRsa(password);
        Map<String, String> params = new HashMap<>();
        // encrypt "1" goes with the RSA-encrypted username and password, while phone, code and
        // smsid are sent in plain text.
        params.put("encrypt", "1");
        params.put("app_type", "2");
        params.put("username", encryptedUsername);
        params.put("password", password);
        params.put("phone", phone);
        params.put("code", code);
        params.put("smsid", smsId);
        HttpManager.post(ApiUrls.regUrl
                , params, new RegisterCallback(this));
    }

    /**
     * Called with the token from a successful registration. It builds the saved login from the
     * username and phone fields, so submitRegistration must have set them first.
     */
    void showRegisterSuccess(String token) {
        LoginBean loginBean = new LoginBean();
        loginBean.setToken(token);
        loginBean.setUsername(username);
        loginBean.setPhone(phone);
        // A new account starts with both statuses set to "0".
        loginBean.setBorrow_status("0");
        loginBean.setStation_status("0");
        PrefsUtils.putString("key_login_info", JSON.toJSONString(loginBean));
        // Turns the gesture lock off and clears its password, so on the next launch
        // SplashActivity's check leads to the normal splash instead of gesture verification.
        PrefsUtils.putBoolean("key_gesture_switcher_state", false);
        PrefsUtils.putString("key_gesture_password", null);
        EventBus.post(new LockEvent(true));
        InitManager.getInstance().uploadDeviceToken();
        // Asks ChtApp to finish LoginActivity, since the user is now logged in.
        ChtApp.getInstance().finishActivity(LoginActivity.class);
        View content = View.inflate(activity, R.layout.view_register_success, null);
        final CustomDialog dialog = new AlertDialogBuilder(activity).setTitle("注册成功").setView(content).create();
        // One listener, given the dialog and the token, handles both the real-name button and the
        // go-to-main button.
        RegisterRealNameClickListener realNameClickListener = new RegisterRealNameClickListener(this,dialog,token);
        content.findViewById(R.id.tv_register_real).setOnClickListener(realNameClickListener);
        content.findViewById(R.id.tv_jump_main).setOnClickListener(realNameClickListener);
        // Back and outside touches cannot cancel the dialog, so the user has to pick one of its
        // two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                requestSmsCode();
                break;
            case R.id.btn_register:
                submitRegistration();
                break;
            case R.id.iv_top_left:
                finish();
                break;
            case R.id.tv_read_protocol:
                // Shows the user agreement in WebBrowserActivity, passing its title and URL as
                // extras.
                Intent intent = new Intent(activity, WebBrowserActivity.class);
                intent.putExtra("title", "查看用户协议");
                intent.putExtra("url", ApiUrls.regProtocolUrl);
                startActivity(intent);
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
