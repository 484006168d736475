/*
 * Tests the login screen. A valid login stores the session, read back through
 * CommonUtils.getLoginInfo, and closes the screen. Empty fields put errors on their
 * TextInputLayouts, and a failing reply leaves no session. submit clears the stored session first,
 * so each test starts with no login on the device.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;

import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.config.ApiUrls;
import com.branomex.util.CommonUtils;
import com.branomex.util.PrefsUtils;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    static String error(LoginActivity a, int layout) {
        // String.valueOf turns a missing error into the text "null", so the equality check fails
        // instead of throwing.
        return String.valueOf(((TextInputLayout) a.findViewById(layout)).getError());
    }

    static LoginActivity submit(String username, String password) {
        PrefsUtils.putString("key_login_info", null);
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_username, username);
        type(a, R.id.et_password, password);
        tap(a, R.id.btn_login_submit);
        return a;
    }

    @Test
    public void logInStoresTheSessionAndClosesTheScreen() throws Exception {
        String phone = newUser();
        // The username is "u" followed by the phone that newUser returns, and the stored session
        // must carry that phone.
        LoginActivity a = submit("u" + phone, "secret123");
        waitFor(() -> CommonUtils.getLoginInfo() != null);
        assertEquals(phone, CommonUtils.getLoginInfo().getPhone());
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyUsernameIsRefused() {
        assertEquals("用户名/手机号不能为空", error(submit("", "secret123"), R.id.input_layout_username));
    }

    @Test
    public void emptyPasswordIsRefused() {
        assertEquals("密码不能为空", error(submit("user", ""), R.id.input_layout_password));
    }

    @Test
    public void failingReplyShowsLoginFailed() {
        // Points the login request at an action the test server does not have, so the reply is a
        // failure.
        ApiUrls.loginUrl = server.baseUrl() + "/index.php?m=app&c=user&a=nosuch";
        submit("user", "secret123");
        waitForToast("登录失败");
        assertEquals(null, CommonUtils.getLoginInfo());
    }
}
