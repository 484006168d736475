/*
 * Checks the account-detail screen reached from the assets tab. It covers paging of the ordinary
 * account's records after ten tenders, the custody account's record list, refusal when no account
 * type is given, and the error state when the server cannot be reached.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.branomex.R;
import com.branomex.ui.AssetTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class AccountDetailTest extends AssetTestBase {

    @Test
    @Config(qualifiers = "h1600dp")
    public void ordinaryTransactionsArePagedAndShowTheInvestments() throws Exception {
        logIn();
        invest("1002", "100", "100", "100", "100", "100", "100", "100", "100", "100", "100");
        AccountDetailActivity a = start(AccountDetailActivity.class, fromAssets(R.id.ll_zc_money_details));
        assertEquals("我的账户明细", text(a, R.id.tv_btn_name));
        // Ten tenders of 100 leave the total at 10000, with 10 x 100 = 1000 frozen and 9000
        // usable.
        assertEquals("¥10000.00", text(a, R.id.account_detail_money));
        assertEquals("¥9000.00", text(a, R.id.account_detail_usable_money));
        assertEquals("¥1000.00", text(a, R.id.account_detail_freeze_text));
        ListView list = a.findViewById(R.id.lv_account_detail);
        // Records run newest first, so a tender freeze of 100 heads the list, and the first page
        // ends with the load-more footer's text.
        waitFor(() -> shown(list).startsWith("投标冻结|¥-100.00|¥100.00|"));
        assertTrue(shown(list).endsWith("上拉查看更多|"));
        tapFooter(list);
        // The sign-up credit is the oldest record, so it shows only once a further page has
        // loaded.
        waitFor(() -> shown(list).contains("注册体验金|¥10000.00|¥0.00|"));
        tapFooter(list);
        waitFor(() -> shown(list).endsWith("没有更多数据了|"));
        // Ten freezes plus the sign-up credit make 11 records, and the adapter counts two rows
        // more than that.
        assertEquals(11, list.getAdapter().getCount() - 2);
    }

    @Test
    public void custodyTransactionsListTheSignUpCredit() throws Exception {
        logIn();
        AccountDetailActivity a = start(AccountDetailActivity.class, fromAssets(R.id.ll_ff_money_details));
        assertEquals("存管账户明细", text(a, R.id.tv_btn_name));
        waitFor(() -> shown(a.findViewById(R.id.lv_account_detail)).startsWith("注册体验金|¥10000.00|¥0.00|"));
    }

    @Test
    public void missingAccountTypeIsRefused() {
        AccountDetailActivity a = start(AccountDetailActivity.class);
        assertEquals("没有该账户信息", toastText());
        assertTrue(a.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheErrorState() {
        serverDown();
        // Type 1 gets past the type check, so the screen reaches its request and shows the loading
        // view's error text.
        AccountDetailActivity a = start(AccountDetailActivity.class, new Intent().putExtra("type", 1));
        waitFor(() -> shown(a.findViewById(R.id.pb_loading)).contains("出错了\n点击重新加载"));
    }
}
