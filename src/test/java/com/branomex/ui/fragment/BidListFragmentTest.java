/*
 * Tests the bid list tab's fragment through its adapter, list view, footer and empty view. It
 * covers loading, sorting by the repayment header in both directions and loading more until the
 * end. It also covers error and retry, the page counter after a failed load, rate formatting, pull
 * gestures on the footer and a page reply that arrives after the screen is recreated. open starts
 * the main screen on that tab. openAtEnd and waitForLastPage surround the pull tests, so each test
 * ends only after its last page reply has come back.
 */
package com.branomex.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.config.ApiUrls;
import com.branomex.ui.activity.BidDetailActivity;
import com.branomex.ui.activity.MainActivity;
import com.branomex.util.PrefsUtils;
import com.branomex.view.RefreshListViewFooter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

public class BidListFragmentTest extends AppTestBase {

    private static BidListFragment open() {
        MainActivity m = start(MainActivity.class, new Intent().putExtra("key_intent_jump_base_data", "fragment_tag_touzi"));
        // The fragment is found by the same tag that the intent extra named.
        return (BidListFragment) m.getSupportFragmentManager().findFragmentByTag("fragment_tag_touzi");
    }

    private static String row(BidListFragment f, int position, int id) {
        // Asking the adapter for a fresh view reads a row's text without relying on which rows the
        // list has laid out.
        View v = f.adapter.getView(position, null, f.listView);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsBidsSortsByTabAndDirectionLoadsMoreAndOpensARow() {
        BidListFragment f = open();
        // Nine rows is the whole list; the later footer load must leave it at nine.
        waitFor(() -> f.adapter.getCount() == 9);
        assertEquals("设备融资借款", row(f, 0, R.id.text_title));

        // Each tap on the repayment header re-sorts and flips the direction, so the first and
        // second taps bring different bids to the top.
        f.getView().findViewById(R.id.rl_invest_repayment).performClick();
        waitFor(() -> row(f, 0, R.id.text_title).equals("存管定向短期"));
        assertEquals("8", row(f, 0, R.id.text_apr));
        f.getView().findViewById(R.id.rl_invest_repayment).performClick();
        waitFor(() -> row(f, 0, R.id.text_title).equals("新手专享标"));
        assertEquals("10", row(f, 0, R.id.text_apr));
        // The bonus column shows apr_add with a sign and two decimals.
        assertEquals("%+2.00", row(f, 0, R.id.text_add));

        ListAdapter all = f.listView.getAdapter();
        // The footer is the last item of the list view's wrapping adapter, after the nine rows;
        // clicking it asks for the next page.
        View footer = all.getView(all.getCount() - 1, null, f.listView);
        footer.performClick();
        TextView hint = footer.findViewById(R.id.listview_refresh_footer_content_hint_text);
        waitFor(() -> "已全部加载".equals(hint.getText().toString()));
        assertEquals(9, f.adapter.getCount());

        // Position 1 of the list view maps to bid 1001, whose id is passed to the detail screen.
        f.listView.performItemClick(null, 1, 0);
        Intent next = nextStarted();
        assertEquals(BidDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("key_intent_jump_base_data"));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndItsTapRetries() {
        String host = server.baseUrl();
        // Pointing the host at an unused local port and reloading the URLs makes the first load
        // fail; restoring the host before the retry tap lets the same fragment load.
        PrefsUtils.putString("KEY_URL_HOST", "http://127.0.0.1:1");
        ApiUrls.reloadUrls();
        BidListFragment f = open();
        TextView text = f.emptyView.findViewById(R.id.textview);
        waitFor(() -> "出错了\n点击重新加载".equals(text.getText().toString()));

        PrefsUtils.putString("KEY_URL_HOST", host);
        ApiUrls.reloadUrls();
        f.emptyView.findViewById(R.id.layout_no_data_view_layout_hint).performClick();
        waitFor(() -> f.adapter.getCount() == 9);
        assertEquals(View.GONE, f.emptyView.getVisibility());
    }

    @Test
    public void aFailedLaterPageIsAskedForAgain() {
        BidListFragment f = open();
        waitFor(() -> f.adapter.getCount() == 9);
        // With the server stopped the footer load fails, and page must stay at 1 so that the same
        // page is asked for again.
        serverDown();
        ListAdapter all = f.listView.getAdapter();
        View footer = all.getView(all.getCount() - 1, null, f.listView);
        footer.performClick();
        View hint = footer.findViewById(R.id.listview_refresh_footer_content_hint_text);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals(1, f.page);
    }

    @Test
    public void aRowShowsItsRateWithoutABonusWithAFractionAndUnderACommaLocale() {
        BidListFragment f = open();
        waitFor(() -> f.adapter.getCount() == 9);
        // The row shows apr minus apr_add: a null bonus leaves the full 10.20, and 9.60 − 1.20
        // gives 8.40.
        f.adapter.getEntity(0).setApr_add(null);
        assertEquals("10.20", row(f, 0, R.id.text_apr));
        f.adapter.getEntity(0).setApr("9.60");
        f.adapter.getEntity(0).setApr_add("1.20");
        assertEquals("8.40", row(f, 0, R.id.text_apr));
        Locale was = Locale.getDefault();
        // Under a German default locale the text must still read 8.40 with a dot, so the row's
        // formatting ignores the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("8.40", row(f, 0, R.id.text_apr));
        } finally {
            Locale.setDefault(was);
        }
    }

    /** Opens the bid list, waits for its rows and scrolls to its end, where a pull reaches the footer. */
    private static BidListFragment openAtEnd() {
        BidListFragment f = open();
        waitFor(() -> f.adapter.getCount() == 9);
        // Selecting the last item scrolls the footer into view, and idling lets the scroll settle
        // so a drag can reach it.
        f.listView.setSelection(f.listView.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    /** Waits for the reply to a page past the last, so that none arrives once the screen is gone. */
    private static void waitForLastPage(BidListFragment f) {
        // The footer hint reading 已全部加载 marks that the reply to the page past the last has been
        // handled.
        TextView hint = f.listView.findViewById(R.id.listview_refresh_footer_content_hint_text);
        waitFor(() -> "已全部加载".equals(hint.getText().toString()));
    }

    @Test
    public void aSecondPullWhileAPageLoadsAsksForNoFurtherPage() {
        BidListFragment f = openAtEnd();
        // The second pull comes while the first page is still loading, so it must not move page
        // past 2.
        drag(f.listView, 8, MotionEvent.ACTION_UP);
        drag(f.listView, 8, MotionEvent.ACTION_UP);
        assertEquals(2, f.page);
        waitForLastPage(f);
    }

    @Test
    public void aCancelledPullLetsTheFooterBack() {
        BidListFragment f = openAtEnd();
        drag(f.listView, 8, MotionEvent.ACTION_CANCEL);
        // The footer view is the parent of its content layout, and its bottom margin grows while
        // it is pulled.
        RefreshListViewFooter footer = (RefreshListViewFooter) f.listView.findViewById(R.id.listview_refresh_footer_content).getParent();
        // Right after the cancel, the footer is still stretched by the pull.
        assertTrue(footer.getBottomMargin() > 50);
        // The footer's 400 ms way back is over by then.
        drawFrameLater(f.listView);
        assertEquals(0, footer.getBottomMargin());
        // Past the threshold, a cancelled pull loads as a release does.
        waitForLastPage(f);
    }

    @Test
    public void aLaterPageThatArrivesAfterTheScreenIsRecreatedIsShownWithoutACrash() {
        Intent tab = new Intent().putExtra("key_intent_jump_base_data", "fragment_tag_touzi");
        // A controller is kept so the test can recreate the activity and tear it down itself at
        // the end.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, tab).setup();
        BidListFragment f = (BidListFragment) c.get().getSupportFragmentManager().findFragmentByTag("fragment_tag_touzi");
        waitFor(() -> f.adapter.getCount() == 9);
        ListAdapter all = f.listView.getAdapter();
        all.getView(all.getCount() - 1, null, f.listView).performClick();
        // Recreating while the footer page is in flight makes its reply land on the old fragment
        // f. waitForLastPage on f waits for that reply, and the new fragment must still load its
        // nine rows.
        c.recreate();
        waitForLastPage(f);
        BidListFragment again = (BidListFragment) c.get().getSupportFragmentManager().findFragmentByTag("fragment_tag_touzi");
        waitFor(() -> again.adapter.getCount() == 9);
        // Tearing the activity down leaves no screen behind for later replies.
        c.pause().stop().destroy();
    }
}
