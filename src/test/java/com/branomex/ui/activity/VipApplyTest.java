/*
 * Drives the VIP application screen, reached from the More tab, against the test server. A user
 * made an investor through the server's own calls picks an agent in a confirm dialog and then sees
 * the pending state. An approved VIP's screen dials the hotline, a user without a tender is
 * refused, and a narrow screen wraps the agent list onto two rows. The tests call logIn first,
 * then the shared steps invest, open and choose in that order.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branomex.R;
import com.branomex.config.AppState;
import com.branomex.ui.TabTestBase;
import com.branomex.util.CommonUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

public class VipApplyTest extends TabTestBase {

    /** The server's own calls that make the logged-in user an investor: real name, trade password, one tender. */
    static void invest() throws IOException {
        // AppState.pendingValue is the session token every call passes. The order matters: the
        // trade password needs the smsid from sendPayCode and the code the server last sent to
        // that phone, and the tender needs that password.
        String t = AppState.pendingValue, phone = CommonUtils.getLoginInfo().getPhone();
        call("/index.php?m=app&c=user&a=real&token=" + t, "realname=Zhang&idno=110101199001011234");
        String smsid = JSON.parseObject(call("/index.php?m=app&c=user&a=sendPayCode&token=" + t + "&phone=" + phone, null)).getString("smsid");
        call("/index.php?m=app&c=user&a=paypass&token=" + t + "&paypass=x&smsid=" + smsid + "&code=" + server.lastSmsCode(phone), null);
        // A status of 0 from tenderDeal means the tender was accepted; without a tender the
        // application is refused, as userWithoutTenderIsRefused shows.
        assertEquals(0, JSON.parseObject(call("/index.php?m=app&c=borrow&a=tenderDeal&token=" + t + "&bid=1002&money=100&tpassword=x", null)).getIntValue("status"));
    }

    static VipApplyActivity open() {
        tap(more(), R.id.rl_vip_layout);
        VipApplyActivity a = start(VipApplyActivity.class, nextStarted());
        // Waiting for vip_content to be shown keeps callers from reading the screen's fields
        // before its data has arrived.
        waitFor(() -> a.findViewById(R.id.vip_content).isShown());
        return a;
    }

    /** Taps the first selectable agent and confirms the dialog. */
    static void choose(VipApplyActivity a, String name) {
        ((ViewGroup) a.findViewById(R.id.kefu_lay)).getChildAt(0).performClick();
        // The confirm dialog names the agent in its tip, which checks that the first child of
        // kefu_lay is the agent the caller expects.
        TextView tip = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.kefu_tip);
        assertEquals("确定选择" + name + "为您的专属客服？", tip.getText().toString());
        tapDialog(R.id.dialog_commit);
    }

    @Test
    public void investorAppliesWithAnAgent() throws IOException {
        logIn();
        invest();
        VipApplyActivity a = open();
        assertEquals("名        字 :  王经理", text(a, R.id.leader_name));
        choose(a, "李顾问");
        // The status turns to the pending text only after the application reply comes back, so it
        // is polled rather than read at once.
        waitFor(() -> "审核中".equals(text(a, R.id.vip_status)));
        assertEquals("李顾问", text(a, R.id.user_kefu_name));
        // The server's own vip reply must now hold status 1 and customer 2, matching the pending
        // state and the chosen agent on screen.
        JSONObject vip = JSON.parseObject(call("/index.php?m=app&c=user&a=vip&token=" + AppState.pendingValue, null));
        assertEquals(1, vip.getIntValue("vip_status"));
        assertEquals(2, vip.getIntValue("customer"));
    }

    /** Once staff approve the application, the VIP screen calls the hotline. */
    @Test
    public void approvedVipCallsTheHotline() throws IOException {
        logIn();
        invest();
        // vipVerify files an application with agent 3 and vipReview approves it by phone, so the
        // screen opens already in its approved form.
        call("/index.php?m=app&c=user&a=vipVerify&customer=3&token=" + AppState.pendingValue, null);
        call("/index.php?m=app&c=user&a=vipReview&pass=1&phone=" + CommonUtils.getLoginInfo().getPhone(), null);
        VipApplyActivity a = open();
        assertEquals("我的VIP", text(a, R.id.title));
        tap(a, R.id.vip_call);
        Intent dial = nextStarted();
        // The call button starts a direct ACTION_CALL intent to the hotline, not a dialer for the
        // user to confirm.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void userWithoutTenderIsRefused() throws IOException {
        logIn();
        VipApplyActivity a = open();
        choose(a, "李顾问");
        waitForToast("未投标不能申请VIP");
        // After the refusal the agent section stays visible, so the user can still choose.
        assertTrue(a.findViewById(R.id.kefu_leader_lay).isShown());
    }

    /** 236 dp leave a row of 212 dp: the two agents (104 dp each, 8 dp apart) need 216 dp side by side. */
    @Test
    @Config(qualifiers = "w236dp")
    public void agentsTooWideForOneRowTakeTwo() throws IOException {
        logIn();
        ViewGroup agents = open().findViewById(R.id.kefu_lay);
        // Idling 100 ms lets the layout pass run, so the children have real positions before they
        // are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = agents.getChildAt(0), second = agents.getChildAt(1);
        // Together the two checks mean the second agent wrapped below the first, rather than being
        // clipped or pushed past the right padding.
        assertTrue(second.getRight() <= agents.getWidth() - agents.getPaddingRight());
        assertTrue(second.getTop() > first.getBottom());
    }
}
