/*
 * Checks that screens refresh from events posted elsewhere in the app. A login or logout updates
 * the asset and profile tabs of a MainActivity that is already open. A successful bid reloads both
 * the bid detail's progress and the asset tab's usable balance.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.bean.LoginBean;
import com.branomex.util.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Events posted by one screen reach the others (activities register through BaseActivity, tabs through BaseFragment). */
public class ScreenSyncTest extends AppTestBase {

    private static boolean visible(MainActivity m, int id) {
        return m.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loginAndLogoutElsewhereUpdateTheAssetAndProfileTabs() throws Exception {
        // MainActivity is started logged out, so both tabs first show their logged-out views.
        MainActivity m = start(MainActivity.class);
        tap(m, R.id.tab_zichan);
        waitFor(() -> m.findViewById(R.id.account_is_login).isShown());
        tap(m, R.id.tab_more);
        waitFor(() -> m.getString(R.string.select_to_login).equals(text(m, R.id.tv_user_name)));

        // No tab is tapped again after logging in; the event must update the open tabs.
        logIn();
        assertEquals(CommonUtils.getLoginInfo().getUsername(), text(m, R.id.tv_user_name));
        assertTrue(visible(m, R.id.account_content) && !visible(m, R.id.account_is_login));

        tap(m, R.id.tv_profile_fragment_show_status);
        // Confirming the logout dialog returns both tabs to their logged-out views.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals(m.getString(R.string.select_to_login), text(m, R.id.tv_user_name));
        assertTrue(visible(m, R.id.account_is_login) && !visible(m, R.id.account_content));
    }

    @Test
    public void bidSuccessReloadsTheBidDetailAndTheAssetTab() throws Exception {
        logIn();
        LoginBean user = CommonUtils.getLoginInfo();
        String q = "/index.php?m=app&c=user&a=";
        // These three calls set the real name, request a payment code and set the trade password
        // through the API, so the user can bid.
        call(q + "real&token=" + user.getToken(), "realname=Test&idno=110101199001011234");
        String smsid = JSON.parseObject(call(q + "sendPayCode&phone=" + user.getPhone() + "&token=" + user.getToken(), null)).getString("smsid");
        call(q + "paypass", "token=" + user.getToken() + "&paypass=x&smsid=" + smsid + "&code=" + server.lastSmsCode(user.getPhone()));
        MainActivity m = start(MainActivity.class);
        tap(m, R.id.tab_zichan);
        waitFor(() -> "20000.00".equals(text(m, R.id.tv_zc_total_usable_money)));

        BidDetailActivity d = start(BidDetailActivity.class, new Intent().putExtra("key_intent_jump_base_data", "1001"));
        waitFor(() -> !text(d, R.id.progress).isEmpty());
        // The progress text is saved so the test can tell when the detail screen has reloaded.
        String progress = text(d, R.id.progress);
        tap(d, R.id.bid_button);
        BidActivity b = start(BidActivity.class, nextStarted());
        waitFor(() -> !text(b, R.id.bid_canuse_money).isEmpty());
        type(b, R.id.bid_invest_money, "500");
        type(b, R.id.bid_trade_psw, "secret");
        tap(b, R.id.bid_invest_now_btn);
        waitForToast("投标成功");
        // A 500 bid takes the usable balance from 20000.00 to 19500.00, and the detail's progress
        // text must change as well.
        waitFor(() -> "19500.00".equals(text(m, R.id.tv_zc_total_usable_money)) && !progress.equals(text(d, R.id.progress)));
    }
}
