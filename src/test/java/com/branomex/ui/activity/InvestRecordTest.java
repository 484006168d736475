/*
 * Tests the investment records screen, opened from the assets page after investing 300 in bid
 * 1002. The tests cover the month-grouped list on both pager pages, paging by pull-up, retry after
 * a failed load, search by title, and which pulls may start a page load. Rows are compared as the
 * text that shown returns. Toast counts measure how many page loads a gesture started, since each
 * load of a further page here ends in the no-more-data toast.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.branomex.R;
import com.branomex.ui.AssetTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InvestRecordTest extends AssetTestBase {

    /**
     * Logs in, invests and opens the screen through the intent fired by the records row on the
     * assets page.
     */
    private static InvestRecordActivity records() throws Exception {
        logIn();
        invest("1002", "300");
        return start(InvestRecordActivity.class, fromAssets(R.id.tv_zc_list));
    }

    @Test
    public void recordsShowTheInvestmentByMonthLoadMoreAndOpenTheBid() throws Exception {
        InvestRecordActivity a = records();
        ViewPager vp = a.findViewById(R.id.vp_invest_record);
        View page = vp.getChildAt(0);
        // The investment is made during the test, so its group is the current month in yyyy-MM
        // form.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        waitFor(() -> shown(page).startsWith(month + "|车辆抵押借款|投标中|300.00|"));
        ExpandableListView list = page.findViewById(R.id.listView);
        // A single record fills the only page, so every pull-up ends in the no-more-data toast.
        pullUp(list);
        waitFor(() -> "没有更多数据了".equals(toastText()));
        // Resetting makes the next wait require a new toast rather than the one already shown.
        ShadowToast.reset();
        pullUp(list);
        waitFor(() -> "没有更多数据了".equals(toastText()));
        // Child 2 is taken as the record row; tapping it opens the bid with id 1002.
        list.getChildAt(2).performClick();
        Intent i = nextStarted();
        assertEquals(BidDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1002", i.getStringExtra("key_intent_jump_base_data"));
        tap(a, R.id.tab_invest_record_two);
        // The second tab lists the same investment under the same month.
        waitFor(() -> vp.getCurrentItem() == 1 && shown(vp.getChildAt(1)).startsWith(month + "|车辆抵押借款|投标中|300.00|"));
    }

    @Test
    public void failedLoadOffersARetry() throws Exception {
        logIn();
        invest("1002", "300");
        // The server goes down before the screen starts, so the first load fails and the page
        // shows its retry hint.
        serverDown();
        InvestRecordActivity a = start(InvestRecordActivity.class);
        View page = ((ViewPager) a.findViewById(R.id.vp_invest_record)).getChildAt(0);
        waitFor(() -> shown(page).equals("出错了\n点击重试|"));
        serverUp();
        // Tapping the hint after the server is back reloads the page.
        page.findViewById(R.id.layout_no_data_view_layout_hint).performClick();
        waitFor(() -> shown(page).contains("车辆抵押借款"));
    }

    @Test
    public void searchFindsTheInvestmentByTitle() throws Exception {
        tap(records(), R.id.ib_common_activity_btn);
        InvestRecordSearchActivity a = start(InvestRecordSearchActivity.class, nextStarted());
        ListView list = a.findViewById(R.id.lv_invest_rcd_key_search_result);
        type(a, R.id.et_invest_rcd_search_key, "车辆");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The search row shows title, amount, profit, rate, term, today's date and the bid number,
        // in that order.
        waitFor(() -> shown(list).equals("车辆抵押借款|300.00|投资金额|12.53|预期收益|10.80%|预期年化收益|期限：|6个月|投资日期：|"
                + today + "|编号：|CD2024002|"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("1002", nextStarted().getStringExtra("key_intent_jump_base_data"));
        type(a, R.id.et_invest_rcd_search_key, "无此标");
        // A key that matches nothing empties the list.
        waitFor(() -> list.getCount() == 0);
        tap(a, R.id.ib_invest_rcd_search_close);
        assertTrue(a.isFinishing());
    }

    /** The first page's list of records, shown. */
    private static ExpandableListView shownList() throws Exception {
        View page = ((ViewPager) records().findViewById(R.id.vp_invest_record)).getChildAt(0);
        waitFor(() -> shown(page).contains("车辆抵押借款"));
        return page.findViewById(R.id.listView);
    }

    /** Waits a second, the time a reply from the server takes at most here, and runs what it posted. */
    private static void settle() throws InterruptedException {
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondPullWhileAPageLoadsAsksForNoFurtherPage() throws Exception {
        ExpandableListView list = shownList();
        ShadowToast.reset();
        // The second pull arrives while the first is still loading. After settling, exactly one
        // toast shows that only one load ran.
        drag(list, 6, MotionEvent.ACTION_UP);
        drag(list, 6, MotionEvent.ACTION_UP);
        waitFor(() -> "没有更多数据了".equals(toastText()));
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aTapAfterACancelledPullAsksForNoFurtherPage() throws Exception {
        ExpandableListView list = shownList();
        drag(list, 6, MotionEvent.ACTION_CANCEL);
        // Past the threshold, a cancelled pull loads as a release does.
        waitFor(() -> "没有更多数据了".equals(toastText()));
        // The footer's 400 ms way back is over by then.
        drawFrameLater(list);
        // A zero-length drag acts as a tap and must not start a load left over from the cancelled
        // pull.
        ShadowToast.reset();
        drag(list, 0, MotionEvent.ACTION_UP);
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
