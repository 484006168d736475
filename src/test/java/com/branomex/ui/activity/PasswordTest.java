/*
 * Checks the trade-password and login-password screens that open from the password menu. Both
 * follow the same steps: request an SMS code (which starts a 60-second countdown on the button),
 * read the code from the test server, fill the form, and submit. Local checks run one field at a
 * time, with errors shown on each TextInputLayout. The server rejects wrong codes and stale
 * tokens. The countdown must stop once its activity is destroyed.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import com.alibaba.fastjson.JSON;
import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.config.AppState;
import com.branomex.util.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

public class PasswordTest extends AppTestBase {

    /**
     * Starts the menu, taps the given entry, checks that the resulting intent targets the expected
     * screen, and starts that screen from it.
     */
    static Activity open(int entry, Class<? extends Activity> screen) {
        Activity psw = start(PswManageActivity.class);
        tap(psw, entry);
        Intent i = nextStarted();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return start(screen, i);
    }

    /**
     * Returns null, not the text "null", when the layout shows no error, so tests can compare it
     * with equals.
     */
    static String error(Activity a, int layout) {
        CharSequence e = ((TextInputLayout) a.findViewById(layout)).getError();
        return e == null ? null : e.toString();
    }

    /**
     * Reads the tender-deal status for the token; the tests compare it before and after the trade
     * password is set.
     */
    static int tenderStatus(String token) throws IOException {
        return JSON.parseObject(call("/index.php?m=app&c=borrow&a=tenderDeal", "token=" + token)).getIntValue("status");
    }

    /**
     * Waits for the sent toast before reading the code, so the server has issued it. The phone
     * comes from the stored login info.
     */
    static String askCode(Activity a) {
        tap(a, R.id.btn_get_code);
        waitForToast("短信已发送");
        return server.lastSmsCode(CommonUtils.getLoginInfo().getPhone());
    }

    /** The code button's label at the countdown's first tick. */
    static String firstTick(Activity a) {
        // Waits until the label contains the seconds marker, meaning the countdown has started and
        // replaced the button's normal text.
        waitFor(() -> text(a, R.id.btn_get_code).contains("秒"));
        return text(a, R.id.btn_get_code);
    }

    @Test
    public void job44_setTradePasswordWithSmsCode() throws IOException {
        logIn();
        String token = AppState.pendingValue;
        // Before any trade password is set the status is 1301; the test ends by checking it has
        // become 1302.
        assertEquals(1301, tenderStatus(token));
        Activity a = open(R.id.trade_psw_setting, SetTradePswActivity.class);
        type(a, R.id.input_code, askCode(a));
        assertEquals("60秒后重新获取", firstTick(a));
        type(a, R.id.input_password, "trade123");
        type(a, R.id.input_confirm_password, "trade123");
        tap(a, R.id.btn_submit);
        waitForToast("设置交易密码成功");
        assertTrue(a.isFinishing());
        assertEquals(1302, tenderStatus(token));
    }

    @Test
    public void tradePasswordLocalChecks() throws IOException {
        logIn();
        Activity a = open(R.id.trade_psw_setting, SetTradePswActivity.class);
        // A code typed before one was requested still gets the code error, so the form checks the
        // code field first.
        type(a, R.id.input_code, "123456");
        tap(a, R.id.btn_submit);
        assertEquals("请输入验证码", error(a, R.id.input_layout_code));
        String code = askCode(a);
        type(a, R.id.input_code, code);
        tap(a, R.id.btn_submit);
        // With a requested code in place, the check moves on to the empty password.
        assertEquals("请输入密码", error(a, R.id.input_layout_password));
        type(a, R.id.input_password, "trade123");
        // The two passwords differ only in their last character, which is enough to trigger the
        // confirm error.
        type(a, R.id.input_confirm_password, "trade124");
        tap(a, R.id.btn_submit);
        assertEquals("两次密码不一致,请重新输入", error(a, R.id.input_layout_confirm_password));
        assertFalse(a.isFinishing());
    }

    @Test
    public void tradePasswordWrongCodeRefusedByServer() throws IOException {
        logIn();
        Activity a = open(R.id.trade_psw_setting, SetTradePswActivity.class);
        String code = askCode(a);
        // Picks a code that is surely not the real one: "000000" unless that was the code sent, in
        // which case "111111".
        type(a, R.id.input_code, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.input_password, "trade123");
        type(a, R.id.input_confirm_password, "trade123");
        tap(a, R.id.btn_submit);
        waitFor(() -> "验证码不正确".equals(error(a, R.id.input_layout_code)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void tradeCodeButtonComesBackWhenTheServerRefuses() throws IOException {
        logIn();
        Activity a = open(R.id.trade_psw_setting, SetTradePswActivity.class);
        // Logging the token out on the server makes the code request fail with an expired-login
        // toast.
        call("/index.php?m=app&c=user&a=logout&token=" + AppState.pendingValue, null);
        tap(a, R.id.btn_get_code);
        waitForToast("登录信息异常,请重新登录");
        // The failed request must not leave the button disabled, or the user could never ask
        // again.
        assertTrue(a.findViewById(R.id.btn_get_code).isEnabled());
    }

    @Test
    public void leavingTheTradeScreenStopsItsCountdown() throws Exception {
        logIn();
        // The activity is built through a controller so the test can destroy it while the
        // countdown is still running.
        ActivityController<SetTradePswActivity> c = Robolectric.buildActivity(SetTradePswActivity.class).setup();
        askCode(c.get());
        // The helper must report no write to the code button after the activity is destroyed.
        assertFalse(writtenAfterDestroy(c, R.id.btn_get_code));
    }

    @Test
    public void passwordScreensNeedALogin() {
        // Without logIn, both screens hand off to LoginActivity instead of showing their forms.
        start(SetTradePswActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        start(ResetLoginPswActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job45_changeLoginPassword() throws IOException {
        logIn();
        Activity a = open(R.id.reset_login_psw, ResetLoginPswActivity.class);
        String phone = CommonUtils.getLoginInfo().getPhone();
        // The phone appears masked, keeping the first three and last four digits; for example,
        // 13812345678 shows as 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(a, R.id.tv_phone));
        type(a, R.id.input_code, askCode(a));
        assertEquals("60秒后重新获取", firstTick(a));
        type(a, R.id.input_old_password, "secret123");
        type(a, R.id.input_new_password, "newpass123");
        type(a, R.id.input_confirm_new_password, "newpass123");
        tap(a, R.id.btn_submit);
        waitForToast("修改登录密码成功");
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginPasswordLocalChecks() throws IOException {
        logIn();
        Activity a = open(R.id.reset_login_psw, ResetLoginPswActivity.class);
        // An empty code is caught first; a typed but never requested code is refused with a toast
        // instead.
        tap(a, R.id.btn_submit);
        assertEquals("请输入验证码", error(a, R.id.input_layout_code));
        type(a, R.id.input_code, "123456");
        tap(a, R.id.btn_submit);
        waitForToast("请获取验证码");
        type(a, R.id.input_code, askCode(a));
        tap(a, R.id.btn_submit);
        assertEquals("请输入原始密码", error(a, R.id.input_layout_old_password));
        type(a, R.id.input_old_password, "secret123");
        // "short" has five characters, below the 8 to 20 the new-password rule allows.
        type(a, R.id.input_new_password, "short");
        tap(a, R.id.btn_submit);
        assertEquals("请输入密码:8-20位数字或字母", error(a, R.id.input_layout_new_password));
        type(a, R.id.input_new_password, "newpass123");
        type(a, R.id.input_confirm_new_password, "newpass124");
        tap(a, R.id.btn_submit);
        assertEquals("新密码两次输入不一致,请重新输入", error(a, R.id.input_layout_confirm_new_password));
        assertFalse(a.isFinishing());
    }

    @Test
    public void loginPasswordWrongCodeRefusedByServer() throws IOException {
        logIn();
        Activity a = open(R.id.reset_login_psw, ResetLoginPswActivity.class);
        String code = askCode(a);
        type(a, R.id.input_code, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.input_old_password, "secret123");
        type(a, R.id.input_new_password, "newpass123");
        type(a, R.id.input_confirm_new_password, "newpass123");
        tap(a, R.id.btn_submit);
        waitFor(() -> "验证码不正确".equals(error(a, R.id.input_layout_code)));
        assertFalse(a.isFinishing());
    }
}
