/*
 * Tests the home tab's recommend screen against the server's recommend reply. The notice line,
 * banner dots and pages, the cover flow of recommended bids and the new-user bid card are compared
 * with that reply. Taps on them open detail, web or dialog screens. home waits for the notice text
 * as the sign that the reply has been drawn. Several tests then change beans held behind views, or
 * repoint ApiUrls.recommendUrl, to drive the refusal and error paths.
 */
package com.branomex.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.bean.TuiJianBean;
import com.branomex.config.ApiUrls;
import com.branomex.event.ChoiceEvent;
import com.branomex.manager.EventBus;
import com.branomex.ui.activity.BidDetailActivity;
import com.branomex.ui.activity.MainActivity;
import com.branomex.ui.activity.WebBrowserActivity;
import com.branomex.view.customvp.FancyCoverFlow;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class RecommendFragmentTest extends AppTestBase {

    /**
     * Path of the recommend request, called directly so the tests know what the screen should
     * show.
     */
    private static final String RECOMMEND = "/index.php?m=app&c=borrow&a=recommend";

    /** Opens the app's home tab and waits until the recommend reply is shown. */
    private static MainActivity home() {
        MainActivity a = start(MainActivity.class);
        // The notice is filled in from the reply, so non-empty text marks that the reply has been
        // bound.
        waitFor(() -> text(a, R.id.recommend_main_notice).length() > 0);
        return a;
    }

    private static void assertOpensDetail(String bid) {
        Intent i = nextStarted();
        assertEquals(BidDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(bid, i.getStringExtra("key_intent_jump_base_data"));
    }

    @Test
    public void browseHomeAndBuyTheNewUserBid() throws Exception {
        JSONObject reply = JSON.parseObject(call(RECOMMEND, null));
        JSONObject novice = reply.getJSONObject("novice");
        MainActivity a = home();
        assertEquals(reply.getJSONObject("notice").getString("content"), text(a, R.id.recommend_main_notice));
        // There is one indicator dot per banner picture.
        assertEquals(reply.getJSONArray("picture").size(), ((ViewGroup) a.findViewById(R.id.point_container)).getChildCount());
        FancyCoverFlow flow = a.findViewById(R.id.recommend_main_coverflow);
        assertEquals(reply.getJSONArray("list").size(), flow.getCount());
        // The cover flow starts at its middle item by integer division; with 5 items, for example,
        // that is position 2.
        assertEquals(flow.getCount() / 2, flow.getSelectedItemPosition());
        assertEquals(novice.getString("title"), text(a, R.id.title));
        // The term is time_limit followed by 个月, so a limit of 3 reads 3个月.
        assertEquals(novice.getString("time_limit") + "个月", text(a, R.id.term));
        assertEquals("立即投资", text(a, R.id.buy_button));
        tap(a, R.id.buy_button);
        assertOpensDetail(novice.getString("bid"));
    }

    @Test
    public void tapRecommendedBidOpensItsDetail() {
        MainActivity a = home();
        FancyCoverFlow flow = a.findViewById(R.id.recommend_main_coverflow);
        int centre = flow.getSelectedItemPosition();
        TuiJianBean.ListEntity item = (TuiJianBean.ListEntity) flow.getItemAtPosition(centre);
        // A tap on the selected item and a tap on its join button must both open the same bid's
        // detail.
        flow.performItemClick(flow.getSelectedView(), centre, centre);
        assertOpensDetail(item.getBid());
        View join = flow.getSelectedView().findViewById(R.id.btn_join);
        join.performClick();
        assertOpensDetail(item.getBid());
        // A tap on an item away from the centre opens nothing; the selection steps toward it
        // instead, reaching 1 after the first tap and 0 after the second.
        flow.performItemClick(null, 0, 0);
        assertNull(nextStarted());
        assertEquals(1, flow.getSelectedItemPosition());
        flow.performItemClick(null, 0, 0);
        assertEquals(0, flow.getSelectedItemPosition());
    }

    @Test
    public void recommendedBidWithoutIdRefused() {
        MainActivity a = home();
        View join = ((FancyCoverFlow) a.findViewById(R.id.recommend_main_coverflow)).getSelectedView().findViewById(R.id.btn_join);
        ((TuiJianBean.ListEntity) join.getTag(R.id.tuijian_data_title)).setBid("");
        join.performClick();
        waitForToast("数据有误");
        assertNull(nextStarted());
    }

    @Test
    public void bannerTapOpensArticle() {
        MainActivity a = home();
        ViewPager pager = a.findViewById(R.id.viewPager);
        View page = pager.getChildAt(0);
        // The banner page keeps its picture bean under the picture tag. Its article_url becomes
        // the browser's url, and an empty one makes the tap do nothing.
        TuiJianBean.PictureEntity picture = (TuiJianBean.PictureEntity) page.getTag(R.id.picture);
        page.performClick();
        Intent i = nextStarted();
        assertEquals(WebBrowserActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("详情", i.getStringExtra("title"));
        assertEquals(picture.getArticle_url(), i.getStringExtra("url"));

        picture.setArticle_url("");
        page.performClick();
        assertNull(nextStarted());
    }

    @Test
    public void bannerRotatesAgainAfterACancelledTouch() {
        MainActivity a = home();
        ViewPager pager = a.findViewById(R.id.viewPager);
        // A smooth page change, then a down and a cancel, leave a touch that is never released.
        // Auto-rotation must still resume, so four seconds later the item has moved.
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        int item = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotEquals(item, pager.getCurrentItem());
    }

    @Test
    public void refreshThatIsNotJsonKeepsTheNewUserBid() throws Exception {
        String bid = JSON.parseObject(call(RECOMMEND, null)).getJSONObject("novice").getString("bid");
        MainActivity a = home();
        // Repointing the recommend URL at a resource that is not JSON and posting a ChoiceEvent
        // makes the refresh fail. The new-user bid from the first load must survive this, so
        // buying still opens its detail.
        ApiUrls.recommendUrl = server.baseUrl() + "/img/recommend";
        EventBus.post(new ChoiceEvent(true));
        waitForToast("获取数据失败");
        tap(a, R.id.buy_button);
        assertOpensDetail(bid);
    }

    @Test
    public void noticeLineOpensBidLaunchNotice() {
        MainActivity a = home();
        tap(a, R.id.recommend_main_notice);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("发标预告", ((TextView) d.findViewById(R.id.title_text)).getText().toString());
        // The dialog repeats the notice text as its message.
        assertEquals(text(a, R.id.recommend_main_notice), ((TextView) d.findViewById(R.id.content_message)).getText().toString());
        d.findViewById(R.id.btn_positive).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void failingServerShowsError() {
        // Pointing at a missing path makes the very first load fail with the error toast.
        ApiUrls.recommendUrl = server.baseUrl() + "/missing";
        start(MainActivity.class);
        waitForToast("获取数据失败");
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void newUserBidShowsItsRateWhereTheDecimalMarkIsAComma() {
        MainActivity a = home();
        // Under a German locale the new-user rate must still read 10, so reading and showing the
        // rate do not depend on the decimal comma.
        assertEquals("10", text(a, R.id.apr));
    }
}
