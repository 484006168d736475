/*
 * Drives the email verification screen against the test server: a logged-in user opens it from the
 * More page, types an address and submits it. The tests then check the toast and the email state
 * the server stored. They also check how a freshly started screen shows a pending check and a
 * bounced one. Every test begins with open, so it starts logged in with the submit button already
 * visible.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branomex.R;
import com.branomex.config.AppState;
import com.branomex.ui.TabTestBase;

import org.junit.Test;

import java.io.IOException;
import java.net.URLEncoder;

public class EmailAuthTest extends TabTestBase {

    /**
     * Logs in, taps the link row on the More page and starts the activity from the intent that tap
     * fired. It then waits until the submit button is shown, so callers can type straight away.
     */
    static EmailAuthActivity open() throws IOException {
        logIn();
        tap(more(), R.id.rl_link_layout);
        EmailAuthActivity a = start(EmailAuthActivity.class, nextStarted());
        waitFor(() -> a.findViewById(R.id.btn_email_submit_auth).isShown());
        return a;
    }

    /** Submit (an address with a plus sign), then the screen shows the check under way and offers to change the address; after a bounce, retry. */
    @Test
    public void submittedEmailIsBeingVerified() throws IOException {
        EmailAuthActivity a = open();
        // The nanoTime suffix gives each run a new address. The plus sign must survive the round
        // trip unchanged, which the equality check against the server's stored email confirms.
        String mail = "u+" + System.nanoTime() + "@mail.example";
        type(a, R.id.et_email, mail);
        tap(a, R.id.btn_email_submit_auth);
        waitForToast("提交认证成功");
        assertTrue(a.isFinishing());
        // AppState.pendingValue is sent as the session token; right after a submission the server
        // reports email_status 1.
        JSONObject info = JSON.parseObject(call("/index.php?m=app&c=user&a=email&token=" + AppState.pendingValue, null));
        assertEquals(1, info.getIntValue("email_status"));
        assertEquals(mail, info.getString("email"));

        // Started without an intent, so the screen's status comes from the server state rather
        // than from anything passed in.
        EmailAuthActivity b = start(EmailAuthActivity.class);
        waitFor(() -> "正在核实中".equals(text(b, R.id.tv_email_status)));
        tap(b, R.id.btn_email_reedit);
        assertEquals("修改邮箱", text(b, R.id.tv_common_activity_title));
        assertTrue(b.findViewById(R.id.btn_email_submit_auth).isShown());

        // The mail bounces: the screen shows the failure, and retry offers the input again.
        call("/index.php?m=app&c=user&a=emailBounce&email=" + URLEncoder.encode(mail, "UTF-8"), null);
        // A new instance is needed because b loaded its status before the bounce was recorded.
        EmailAuthActivity c = start(EmailAuthActivity.class);
        waitFor(() -> "认证失败".equals(text(c, R.id.tv_email_status)));
        tap(c, R.id.btn_email_retry);
        assertEquals("邮箱认证", text(c, R.id.tv_common_activity_title));
        type(c, R.id.et_email, mail);
        tap(c, R.id.btn_email_submit_auth);
        // The same address is submitted again soon after the first submission, so the server's
        // rate limit answers instead of a success toast.
        waitForToast("发送邮件请求太频繁（限制60秒）");
    }

    @Test
    public void blankEmailOnlyShakes() throws IOException {
        EmailAuthActivity a = open();
        type(a, R.id.et_email, "  ");
        tap(a, R.id.btn_email_submit_auth);
        // A whitespace-only address is stopped on the device: the field gets a shake animation and
        // no toast is shown.
        assertNotNull(a.findViewById(R.id.et_email).getAnimation());
        assertNull(toastText());
    }

    @Test
    public void invalidEmailIsRefusedByTheServer() throws IOException {
        EmailAuthActivity a = open();
        type(a, R.id.et_email, "not-an-address");
        tap(a, R.id.btn_email_submit_auth);
        // A non-blank but malformed address passes the device check, and the server's refusal
        // arrives as a toast.
        waitForToast("邮箱地址无效");
    }
}
