/*
 * Checks the forgotten-password screen opened from the login screen. It fills the form for an
 * existing phone using the SMS code from the test server, submits, and then shows the server won't
 * accept the same code again. It also covers the order of the local field checks, a phone with no
 * account, a countdown that must stop after destroy, and a wrong code.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;

import com.branomex.AppTestBase;
import com.branomex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ResetPasswordTest extends AppTestBase {

    /**
     * String.valueOf turns a missing error into the text "null" rather than null.
     */
    static String error(ResetPasswordActivity a, int layout) {
        return String.valueOf(((TextInputLayout) a.findViewById(layout)).getError());
    }

    /** Opens the screen from the login screen's "forgot password" link and fills it for phone. */
    static ResetPasswordActivity fill(String phone) {
        // Tapping the link on the login screen produces the intent that starts the reset screen.
        tap(start(LoginActivity.class), R.id.tv_login_psw_reset);
        ResetPasswordActivity a = start(ResetPasswordActivity.class, nextStarted());
        type(a, R.id.input_phone, phone);
        tap(a, R.id.btn_get_code);
        waitForToast("短信已发送");
        type(a, R.id.input_code, server.lastSmsCode(phone));
        type(a, R.id.input_password, "newpass123");
        type(a, R.id.input_confirm_password, "newpass123");
        return a;
    }

    @Test
    public void resetSetsTheNewPasswordAndCloses() throws Exception {
        String phone = newUser();
        ResetPasswordActivity a = fill(phone);
        assertEquals("60秒后重新获取", PasswordTest.firstTick(a));
        // The code is saved before submitting so it can be tried again afterwards.
        String code = server.lastSmsCode(phone);
        tap(a, R.id.btn_submit);
        waitForToast("重置密码成功");
        assertTrue(a.isFinishing());
        // the server took the code: it can't be used again
        assertTrue(call("/index.php?m=app&c=user&a=restPassword", "phone=" + phone + "&code=" + code
                + "&password=x&smsid=" + a.smsId).contains("1010"));
    }

    @Test
    public void eachFieldIsCheckedInTurn() throws Exception {
        ResetPasswordActivity a = start(ResetPasswordActivity.class);
        // Ten digits fail the phone check; the eleven-digit number on the next line passes it.
        type(a, R.id.input_phone, "1380000000");
        tap(a, R.id.btn_submit);
        assertEquals("请输入正确手机号码", error(a, R.id.input_layout_phone));
        type(a, R.id.input_phone, "13800000000");
        // A typed code with no request behind it fails the code check.
        type(a, R.id.input_code, "123456");
        tap(a, R.id.btn_submit);
        assertEquals("请输入验证码", error(a, R.id.input_layout_code));
        // From here the screen is refilled for a real account, so the password checks are reached.
        a = fill(newUser());
        // Five characters, below the 8 to 20 the password rule allows.
        type(a, R.id.input_password, "short");
        tap(a, R.id.btn_submit);
        assertEquals("请输入密码:8-20位数字或字母", error(a, R.id.input_layout_password));
        type(a, R.id.input_password, "newpass123");
        type(a, R.id.input_confirm_password, "newpass124");
        tap(a, R.id.btn_submit);
        assertEquals("两次密码不一致,请重新输入", error(a, R.id.input_layout_confirm_password));
    }

    @Test
    public void unboundPhoneGetsNoCode() {
        ResetPasswordActivity a = start(ResetPasswordActivity.class);
        // No account uses this phone, so the server sends no code and the button becomes usable
        // again.
        type(a, R.id.input_phone, "13500000001");
        tap(a, R.id.btn_get_code);
        waitForToast("手机号未绑定");
        assertEquals(null, server.lastSmsCode("13500000001"));
        assertTrue(a.findViewById(R.id.btn_get_code).isEnabled());
    }

    @Test
    public void leavingTheScreenStopsItsCountdown() throws Exception {
        String phone = newUser();
        // Built through a controller so the activity can be destroyed while its countdown runs.
        ActivityController<ResetPasswordActivity> c = Robolectric.buildActivity(ResetPasswordActivity.class).setup();
        type(c.get(), R.id.input_phone, phone);
        tap(c.get(), R.id.btn_get_code);
        waitForToast("短信已发送");
        assertFalse(writtenAfterDestroy(c, R.id.btn_get_code));
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() throws Exception {
        ResetPasswordActivity a = fill(newUser());
        type(a, R.id.input_code, "wrong");
        tap(a, R.id.btn_submit);
        waitFor(() -> "验证码不正确".equals(error(a, R.id.input_layout_code)));
        assertTrue(!a.isFinishing());
    }
}
