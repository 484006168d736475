/*
 * Checks the repayment-detail screen, whose plan and records pages sit in a ViewPager. After a
 * tender on a bid still raising money, both pages show the no-data view. A failed load shows an
 * error view whose hint reloads once the server is back.
 */
package com.branomex.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.branomex.R;
import com.branomex.ui.AssetTestBase;

import org.junit.Test;

public class BackMoneyDetailTest extends AssetTestBase {

    /** A bid still raising money has no repayment plan yet (the stand-in makes one once a full bid passes review). */
    @Test
    public void planAndRecordsOfABiddingInvestmentAreEmpty() throws Exception {
        logIn();
        invest("1002", "300");
        BackMoneyDetailActivity a = start(BackMoneyDetailActivity.class, fromAssets(R.id.ll_zc_back_money));
        ViewPager vp = a.findViewById(R.id.view_pager);
        // The no-data view's text is the only visible text on the page, so an exact match shows
        // the list is empty.
        waitFor(() -> shown(vp.getChildAt(0)).equals("暂无数据\n点击重新加载|"));
        tap(a, R.id.btn_second);
        // Tapping the second button must also switch the pager to page 1 before its view is read.
        waitFor(() -> vp.getCurrentItem() == 1 && shown(vp.getChildAt(1)).equals("暂无数据\n点击重新加载|"));
    }

    @Test
    public void failedLoadOffersARetry() throws Exception {
        logIn();
        serverDown();
        BackMoneyDetailActivity a = start(BackMoneyDetailActivity.class);
        View empty = ((ViewPager) a.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.emptyView);
        waitFor(() -> shown(empty).equals("出错了\n点击重试|"));
        serverUp();
        // The click goes to the hint layout inside the empty view, which starts the reload.
        empty.findViewById(R.id.layout_no_data_view_layout_hint).performClick();
        waitFor(() -> shown(empty).equals("暂无数据\n点击重新加载|"));
    }
}
