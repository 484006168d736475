/*
 * Checks registration, starting from the login screen's register link. A phone number not seen
 * before is filled in along with the SMS code read from the test server. Once registration
 * succeeds, the app stores the login and shows a dialog whose links open the main screen or the
 * real-name page. The login screen's target tab carries through to the main screen. Other tests
 * cover the order of the field checks and the server refusing a registered phone or a wrong code.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.config.ApiUrls;
import com.branomex.util.CommonUtils;
import com.branomex.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RegisterTest extends AppTestBase {

    /**
     * A counter shared by all calls in the run, so two numbers made within the same microsecond
     * still differ.
     */
    private static int n;

    /**
     * Takes microseconds plus the counter, modulo 10^8, as eight zero-padded digits after 136. For
     * example, 1234567890123 gives 67890123 and the number 13667890123; a total of 42 gives
     * 13600000042.
     */
    static String freshPhone() {
        return String.format("136%08d", (System.nanoTime() / 1000 + ++n) % 100000000);
    }

    /**
     * String.valueOf turns a missing error into the text "null", so a passing check compares
     * against a real message.
     */
    static String error(RegisterActivity a, int layout) {
        return String.valueOf(((TextInputLayout) a.findViewById(layout)).getError());
    }

    /**
     * Kept so tests can check that registering closes the login screen the form came from.
     */
    static LoginActivity login;

    /** Opens the form from the "register" link of a login screen that is to open the More tab, and fills it for phone. */
    static RegisterActivity fill(String phone) {
        // Clears any stored login so that the success check in register waits for a login made by
        // the registration itself.
        PrefsUtils.putString("key_login_info", null);
        login = start(LoginActivity.class, new Intent().putExtra("key_intent_jump_base_data", "fragment_tag_more"));
        tap(login, R.id.tv_login_register);
        RegisterActivity a = start(RegisterActivity.class, nextStarted());
        type(a, R.id.input_username, "newbie");
        type(a, R.id.input_phone, phone);
        tap(a, R.id.btn_get_code);
        waitForToast("短信已发送");
        type(a, R.id.input_code, server.lastSmsCode(phone));
        type(a, R.id.input_password, "secret123");
        return a;
    }

    static Dialog register(RegisterActivity a) {
        tap(a, R.id.btn_register);
        // A registration that succeeds stores the login info; the test waits for it before looking
        // at the dialog.
        waitFor(() -> CommonUtils.getLoginInfo() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("注册成功", text(d.findViewById(R.id.title_text)));
        return d;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void registerLogsInAndLaterOpensTheTabTheLoginWasFor() throws Exception {
        String phone = freshPhone();
        RegisterActivity a = fill(phone);
        assertEquals("60秒后重新获取", PasswordTest.firstTick(a));
        Dialog d = register(a);
        assertEquals(phone, CommonUtils.getLoginInfo().getPhone());
        assertTrue(login.isFinishing());
        // The phone is now registered, so asking for a registration code again gets a reply
        // containing 1006.
        assertTrue(call("/index.php?m=app&c=user&a=sendRegCode&phone=" + phone, null).contains("1006"));
        // The main-screen link closes the dialog and starts MainActivity with the tag the login
        // screen was opened with.
        d.findViewById(R.id.tv_jump_main).performClick();
        assertFalse(d.isShowing());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("fragment_tag_more", main.getStringExtra("key_intent_jump_base_data"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void realNameOpensItsPageAfterRegistering() throws Exception {
        register(fill(freshPhone())).findViewById(R.id.tv_register_real).performClick();
        Intent i = nextStarted();
        // The real-name URL template is filled with the new user's token.
        String url = String.format(ApiUrls.realUrl, CommonUtils.getLoginInfo().getToken());
        assertEquals(url, i.getStringExtra("url"));
        WebBrowserActivity w = start(WebBrowserActivity.class, i);
        assertEquals("实名认证", text(w, R.id.title));
        // The page is fetched by its path after the server base URL, to check that it serves the
        // ID-number form.
        assertTrue(call(url.substring(server.baseUrl().length()), null).contains("name=\"idno\""));
    }

    @Test
    public void agreementOpensItsPage() throws Exception {
        tap(start(RegisterActivity.class), R.id.tv_read_protocol);
        Intent i = nextStarted();
        assertEquals(ApiUrls.regProtocolUrl, i.getStringExtra("url"));
        WebBrowserActivity w = start(WebBrowserActivity.class, i);
        assertEquals("查看用户协议", text(w, R.id.title));
        assertTrue(call(ApiUrls.regProtocolUrl.substring(server.baseUrl().length()), null).contains("注册协议"));
    }

    @Test
    public void eachFieldIsCheckedInTurn() {
        RegisterActivity a = start(RegisterActivity.class);
        // A single character is below the 2 to 20 the username rule allows.
        type(a, R.id.input_username, "x");
        tap(a, R.id.btn_register);
        assertEquals("请输入正确用户名:2-20位数字、字母或中文", error(a, R.id.input_layout_username));
        type(a, R.id.input_username, "newbie");
        // Ten digits starting with 2 fail the phone check.
        type(a, R.id.input_phone, "2380000000");
        tap(a, R.id.btn_register);
        assertEquals("请输入正确手机号码", error(a, R.id.input_layout_phone));
        tap(a, R.id.btn_get_code);
        // With an invalid phone, no code request starts, so the button stays enabled.
        assertTrue(a.findViewById(R.id.btn_get_code).isEnabled());
        type(a, R.id.input_phone, freshPhone());
        tap(a, R.id.btn_register);
        // A valid phone with no code requested gets an error on the code field.
        assertEquals("请获取验证码", error(a, R.id.input_layout_code));
    }

    @Test
    public void registeredPhoneGetsNoCodeAndTheButtonComesBack() throws Exception {
        RegisterActivity a = start(RegisterActivity.class);
        // newUser gives the phone of an account that already exists, so the server refuses to send
        // a code.
        type(a, R.id.input_phone, newUser());
        tap(a, R.id.btn_get_code);
        waitForToast("手机号已存在");
        assertTrue(a.findViewById(R.id.btn_get_code).isEnabled());
    }

    @Test
    public void emptyCodeAndShortPasswordAreRefused() {
        RegisterActivity a = fill(freshPhone());
        type(a, R.id.input_code, "");
        tap(a, R.id.btn_register);
        assertEquals("请输入验证码", error(a, R.id.input_layout_code));
        type(a, R.id.input_code, "123456");
        type(a, R.id.input_password, "short");
        tap(a, R.id.btn_register);
        assertEquals("请输入密码:8-20位数字或字母", error(a, R.id.input_layout_password));
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() {
        RegisterActivity a = fill(freshPhone());
        type(a, R.id.input_code, "wrong");
        tap(a, R.id.btn_register);
        waitFor(() -> "验证码不正确".equals(error(a, R.id.input_layout_code)));
        // A refused registration stores no login.
        assertEquals(null, CommonUtils.getLoginInfo());
    }
}
