/*
 * Exercises the asset tab of the main screen. Logged out, it offers login. Logged in, it shows
 * balances after an investment and opens the custody recharge and ordinary cash-out web pages
 * through an account-picking dialog. It leaves the figures blank when the server refuses the
 * token, and a detail tap stays local when no balances have loaded. assets opens the tab and
 * flushes the main looper; pick builds on it to go from an entry button through the dialog to the
 * intent that gets started.
 */
package com.branomex.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.branomex.R;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.ui.AssetTestBase;
import com.branomex.ui.activity.CashInActivity;
import com.branomex.ui.activity.CashOutActivity;
import com.branomex.ui.activity.LoginActivity;
import com.branomex.ui.activity.MainActivity;
import com.branomex.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AssetFragmentTest extends AssetTestBase {

    private static MainActivity assets() {
        MainActivity m = start(MainActivity.class);
        tap(m, R.id.tab_zichan);
        // Idling the main looper lets the tab switch and the fragment's start finish before
        // callers query its views.
        shadowOf(getMainLooper()).idle();
        return m;
    }

    /** Picks one account in the recharge/cash-out dialog; returns the screen it starts. */
    private static Intent pick(int entry, int card) {
        tap(assets(), entry);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(card).performClick();
        // Picking a card must close the dialog before the next screen is read from nextStarted.
        assertFalse(d.isShowing());
        return nextStarted();
    }

    @Test
    public void loggedOutTabShowsTheLoginPrompt() {
        PrefsUtils.putString("key_login_info", null);
        MainActivity m = assets();
        assertFalse(m.findViewById(R.id.account_content).isShown());
        tap(m, R.id.beforeback_login);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void overviewShowsTheBalancesAfterAnInvestment() throws Exception {
        logIn();
        invest("1002", "300");
        MainActivity m = assets();
        // The usable balance is awaited because it is filled in from the account reply; the other
        // fields arrive with the same reply, so they are read directly afterwards.
        waitFor(() -> "19700.00".equals(text(m, R.id.tv_zc_total_usable_money)));
        assertEquals("10000.00", text(m, R.id.tv_zc_total_money));
        assertEquals("10000.00", text(m, R.id.tv_zc_total_money_ff));
        assertEquals("0.00", text(m, R.id.tv_zc_total_wait_money));
        assertEquals("0.00", text(m, R.id.tv_zc_total_recharge_income));
    }

    @Test
    public void rechargeOpensTheCustodyRechargePage() throws Exception {
        logIn();
        Intent i = pick(R.id.tv_recharge_ff, R.id.iv_credit_card);
        // The key_intent_jump_base_data extra tells the shared screen which account type it
        // serves; the label and URL checks below follow from that value.
        assertEquals("recharg_type_deposit", i.getStringExtra("key_intent_jump_base_data"));
        CashInActivity c = start(CashInActivity.class, i);
        assertEquals("存管账户充值", text(c, R.id.status_bar_label));
        // The expected page is the format string with the session token substituted in, compared
        // with what the WebView last loaded.
        String url = String.format(ApiUrls.fengfuRechargeUrl, AppState.pendingValue);
        assertEquals(url, shadowOf((WebView) c.findViewById(R.id.recharge_web)).getLastLoadedUrl());
        // The right button of the status bar finishes the recharge screen.
        tap(c, R.id.status_bar_right_button);
        assertTrue(c.isFinishing());
    }

    @Test
    public void cashOutOpensTheOrdinaryCashPage() throws Exception {
        logIn();
        Intent i = pick(R.id.tv_recharge_zc, R.id.iv_debit_card);
        // The cash-out entry with the debit card selects the non-custody type, so a different
        // label and a different URL format are expected than for recharge.
        assertEquals("cash_type_undeposit", i.getStringExtra("key_intent_jump_base_data"));
        CashOutActivity c = start(CashOutActivity.class, i);
        assertEquals("我的账户提现", text(c, R.id.status_bar_label));
        String url = String.format(ApiUrls.cashUrl, AppState.pendingValue);
        assertEquals(url, shadowOf((WebView) c.findViewById(R.id.cash_web)).getLastLoadedUrl());
    }

    @Test
    public void refusedTokenLeavesTheNumbersBlank() throws Exception {
        logIn();
        // Logging out on the server invalidates the token the app still holds, so the tab's
        // account request is refused.
        call("/index.php?m=app&c=user&a=logout&token=" + AppState.pendingValue, null);
        MainActivity m = assets();
        waitFor(() -> m.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        // Once the loading layout is gone, a refused reply has left the total as an empty string.
        assertEquals("", text(m, R.id.tv_zc_total_money));
    }

    @Test
    public void detailRowWithoutBalancesOnlyReloadsThem() throws Exception {
        logIn();
        // With the server down no balances load, so a tap on the detail row must start no screen.
        serverDown();
        MainActivity m = assets();
        tap(m, R.id.ll_zc_money_details);
        assertNull(nextStarted());
    }
}
