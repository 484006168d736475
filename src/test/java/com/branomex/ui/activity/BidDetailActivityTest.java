/*
 * Tests the bid detail screen against the server: its bound fields and countdown, tabs that switch
 * between a web view and a risk-control panel, the profit calculator dialog, the image browser
 * opened from thumbnails, and the rate text. The package-visible helpers are reused by the
 * investing tests. open starts the screen for a bid id, waitForButton waits for the loaded data,
 * and waitForAppToast reads toast text from the app's custom toast view.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.config.ApiUrls;
import com.branomex.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class BidDetailActivityTest extends AppTestBase {

    static BidDetailActivity open(String bid) {
        return start(BidDetailActivity.class, new Intent().putExtra("key_intent_jump_base_data", bid));
    }

    /** Waits for the loaded bid: the layout's own button text reads "立即投标" before any data arrives. */
    static void waitForButton(BidDetailActivity a, String label) {
        waitFor(() -> a.bean != null && label.equals(text(a, R.id.bid_button)));
    }

    /** Taps the tab titled name, as a user taps it in the tab strip. */
    static void tapTab(BidDetailActivity a, String name) {
        // The tab strip's first child holds one TextView per tab. The first tab whose title
        // matches is clicked, and the test fails if none matches.
        ViewGroup group = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0);
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && name.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** The app's toasts carry their text in a custom view: waits until one of this test's toasts shows text. */
    static void waitForAppToast(String text) {
        waitFor(() -> {
            for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                // Every toast shown so far is searched, not only the latest, so an earlier toast
                // with the same text also ends the wait.
                if (text.equals(((TextView) ((ViewGroup) t.getView()).getChildAt(0)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }

    static String loadedUrl(BidDetailActivity a) {
        // Returns the URL the screen's web view last loaded, read through its Robolectric shadow.
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    @Test
    public void showsTheBidItsCountdownAndItsTabs() throws Exception {
        BidDetailActivity a = open("1002");
        waitForButton(a, "立即投标");
        assertEquals("车辆抵押借款", text(a, R.id.title));
        assertEquals("10.80%", text(a, R.id.rate));
        assertEquals("1.0%", text(a, R.id.award));
        assertEquals("200000.00", text(a, R.id.account));
        assertEquals("6个月", text(a, R.id.term_limit));
        assertTrue(a.findViewById(R.id.bid_button).isEnabled());
        // The countdown fills in after the data loads, and a text with days means time remains.
        waitFor(() -> text(a, R.id.countdown_timer).contains("天"));

        assertTrue(loadedUrl(a).endsWith("a=page&tab=info&bid=1002"));
        tapTab(a, "风控审核");
        // On the risk-control tab web_empty_view becomes visible and the remark is bound. The
        // record tab hides that view again and loads the record page into the web view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.web_empty_view).getVisibility());
        assertEquals("车辆已办理抵押登记。", text(a, R.id.verify_remark).trim());
        tapTab(a, "投标记录");
        assertEquals(View.GONE, a.findViewById(R.id.web_empty_view).getVisibility());
        assertTrue(loadedUrl(a).endsWith("a=page&tab=record&bid=1002"));
    }

    @Test
    public void aClosedBidShowsItsStateAndExpiryWithTheButtonOff() {
        BidDetailActivity a = open("1008");
        waitForButton(a, "已流标");
        assertEquals("此标已过期", text(a, R.id.countdown_timer));
        assertFalse(a.findViewById(R.id.bid_button).isEnabled());
    }

    @Test
    public void aBlankBidIsRefused() {
        BidDetailActivity a = open("");
        waitForAppToast("bid非法！检查传入的bid参数值");
        assertTrue(a.isFinishing());
    }

    @Test
    public void investingLoggedOutAsksForLogin() {
        BidDetailActivity a = open("1002");
        waitForButton(a, "立即投标");
        tap(a, R.id.bid_button);
        waitForAppToast("请先登录");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadIsReportedAndTheCalculatorWaitsForData() {
        // Port 1 on localhost makes every request fail, and reloadUrls makes the API URLs pick up
        // the new host.
        PrefsUtils.putString("KEY_URL_HOST", "http://127.0.0.1:1");
        ApiUrls.reloadUrls();
        BidDetailActivity a = open("1002");
        waitForAppToast("获取数据失败");
        tap(a, R.id.borrow_calculate_button);
        waitForAppToast("未获取标详情数据，暂时无法使用计算器");
    }

    @Test
    public void theCalculatorShowsInterestAndAward() {
        BidDetailActivity a = open("1002");
        waitForButton(a, "立即投标");
        tap(a, R.id.borrow_calculate_button);
        Dialog d = ShadowDialog.getLatestDialog();
        TextView amount = d.findViewById(R.id.input_amount_edit);
        amount.setText("10000");
        // Results update as the amount is typed, with no button. 10000 at this bid's rate and term
        // gives 317.35 interest, and the 1.0% award gives 10000 x 1% = 100.00.
        assertEquals("317.35", ((TextView) d.findViewById(R.id.profit_amount)).getText().toString());
        assertEquals("100.00", ((TextView) d.findViewById(R.id.award_amount)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.calc_award_container).getVisibility());
        // An empty amount and a lone decimal point both reset the profit to 0.00. The 10000 typed
        // in between shows that the second reset really happens.
        amount.setText("");
        assertEquals("0.00", ((TextView) d.findViewById(R.id.profit_amount)).getText().toString());
        amount.setText("10000");
        amount.setText(".");
        assertEquals("0.00", ((TextView) d.findViewById(R.id.profit_amount)).getText().toString());
    }

    @Test
    public void aRiskControlThumbnailOpensTheImageFullScreen() {
        BidDetailActivity a = open("1002");
        waitForButton(a, "立即投标");
        tapTab(a, "风控审核");
        GridView grid = a.findViewById(R.id.small_image_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping position 1 opens the browser on the second of two images, hence the counter 2/2
        // and that image's title. Paging to 0 updates both.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);

        ImageBrowserActivity b = start(ImageBrowserActivity.class, nextStarted());
        assertEquals("2/2", text(b, R.id.tv_prj_detail_photo_counter));
        assertEquals("抵押登记", text(b, R.id.tv_common_activity_btn1));
        ((ViewPager) b.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals("1/2", text(b, R.id.tv_prj_detail_photo_counter));
        assertEquals("行驶证", text(b, R.id.tv_common_activity_btn1));
    }

    @Test
    public void theImageBrowserRefusesNoImagesAndABadIndex() {
        BidDetailActivity a = open("1002");
        // The browser is started directly with bad input: first no images, then one image with
        // index 1, which is past the end.
        ImageBrowserActivity.start(a, Collections.<String>emptyList(), Collections.<String>emptyList(), 0);
        waitForAppToast("无图片可展示");
        ImageBrowserActivity.start(a, Arrays.asList("u1"), Arrays.asList("t1"), 1);
        waitForAppToast("数据出错，请联系客服");
    }

    @Test
    public void theImageBrowserKeepsItsImagesWhenRecreated() {
        ImageBrowserActivity.start(open("1002"), Arrays.asList("u1", "u2"), Arrays.asList("t1", "t2"), 1);
        ActivityController<ImageBrowserActivity> c = Robolectric.buildActivity(ImageBrowserActivity.class, nextStarted()).setup();
        // recreate destroys and rebuilds the activity, and the rebuilt screen must still count
        // 2/2.
        c.recreate();
        assertEquals("2/2", text(c.get(), R.id.tv_prj_detail_photo_counter));
        // This activity was built by the controller rather than by start, so the controller ends
        // it here.
        c.pause().stop().destroy();
    }

    @Test
    public void theRateKeepsItsBaseWithoutAnAddedRateAndRoundsTheDifference() {
        BidDetailActivity a = open("1002");
        waitForButton(a, "立即投标");
        // Without an added rate the base 10.80 shows alone. With 9.60 and 1.20, the base part
        // shows as 9.60 - 1.20 = 8.40, followed by the added 1.20.
        a.bean.setApr_add(null);
        a.bindBidDetail();
        assertEquals("10.80%", text(a, R.id.rate));
        a.bean.setApr("9.60");
        a.bean.setApr_add("1.20");
        a.bindBidDetail();
        assertEquals("8.40% + 1.20%", text(a, R.id.rate));
    }

    @Test
    public void theRateShowsUnderACommaLocale() {
        Locale was = Locale.getDefault();
        // The German locale writes decimals with a comma, yet the rate must still read 10.80%. The
        // default locale is restored even if the check fails.
        Locale.setDefault(Locale.GERMANY);
        try {
            BidDetailActivity a = open("1002");
            waitForButton(a, "立即投标");
            assertEquals("10.80%", text(a, R.id.rate));
        } finally {
            Locale.setDefault(was);
        }
    }

    @Test
    public void theCountdownStopsWithTheScreen() throws Exception {
        ActivityController<BidDetailActivity> c = Robolectric.buildActivity(BidDetailActivity.class,
                new Intent().putExtra("key_intent_jump_base_data", "1002")).setup();
        waitFor(() -> text(c.get(), R.id.countdown_timer).contains("天"));
        // Once the controller destroys the screen, the countdown must not write its text again.
        assertFalse(writtenAfterDestroy(c, R.id.countdown_timer));
    }
}
