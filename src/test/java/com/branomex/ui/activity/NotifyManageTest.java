/*
 * Checks the notification settings screen opened from the profile tab. The two switches send each
 * change to the server and copy it into the stored login info. A logged-out user is redirected to
 * login, tagged to come back to the More tab. A failed request leaves the stored setting as it
 * was.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branomex.R;
import com.branomex.ui.TabTestBase;
import com.branomex.util.CommonUtils;
import com.branomex.util.PrefsUtils;

import org.junit.Test;

import java.io.IOException;

public class NotifyManageTest extends TabTestBase {

    /**
     * Logs in first, because the screen needs stored login info; then it reaches the screen the
     * way a user does and starts the intent the tap produced.
     */
    static NotifyManageActivity open() throws IOException {
        logIn();
        tap(more(), R.id.commonitem_verify);
        return start(NotifyManageActivity.class, nextStarted());
    }

    /** Both switches turn off; the server hands the new settings back at the next login. */
    @Test
    public void switchesTurnTheNotificationsOff() throws IOException {
        NotifyManageActivity a = open();
        assertEquals("通知管理", text(a, R.id.title_name));
        tap(a, R.id.borrow_notify_switch);
        // After the toggle, the stored login info reads "1" for the borrow notifications; the test
        // waits, because the change only lands once the server answers.
        waitFor(() -> "1".equals(CommonUtils.getLoginInfo().getBorrow_status()));
        tap(a, R.id.site_notify_switch);
        waitFor(() -> "1".equals(CommonUtils.getLoginInfo().getStation_status()));
        assertFalse(a.findViewById(R.id.site_notify_hint).isShown());
        // A fresh login returns the stored settings, which shows they were saved on the server and
        // not only on the device.
        JSONObject login = JSON.parseObject(call("/index.php?m=app&c=user&a=login", "username=x&password=x"));
        assertEquals("1", login.getString("borrow_status"));
        assertEquals("1", login.getString("station_status"));
    }

    @Test
    public void loggedOutIsSentToLogin() {
        // Clearing the stored login info is what makes the screen treat the user as logged out.
        PrefsUtils.putString("key_login_info", null);
        NotifyManageActivity a = start(NotifyManageActivity.class);
        waitForToast("请先登录");
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The extra tells the login screen which main tab to open once the user has logged in.
        assertEquals("fragment_tag_more", login.getStringExtra("key_intent_jump_base_data"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unreachableServerLeavesTheSwitch() throws IOException {
        NotifyManageActivity a = open();
        serverDown();
        tap(a, R.id.borrow_notify_switch);
        waitForToast("切换失败");
        // The stored value is still "0", so nothing was written locally when the request failed.
        assertEquals("0", CommonUtils.getLoginInfo().getBorrow_status());
    }
}
