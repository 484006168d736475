/*
 * Checks the in-site message list and its detail screen. Each test starts from a new user with one
 * unread welcome message. Helpers find the first row, swipe it open with synthetic touch events,
 * and open its detail. Results are checked both on screen and against the server's own message
 * list. The detail screen's delete returns a result code that the list must receive before it
 * drops the row.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branomex.R;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.ui.TabTestBase;
import com.branomex.view.swiplist.SwipeLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

public class OnSiteMsgTest extends TabTestBase {

    /** Logs in a new user (one unread welcome message) and opens the list from the profile tab. */
    static OnSiteMsgActivity list() throws IOException {
        logIn();
        tap(more(), R.id.commonitem_account);
        Intent i = nextStarted();
        assertEquals(OnSiteMsgActivity.class.getName(), i.getComponent().getClassName());
        OnSiteMsgActivity a = start(OnSiteMsgActivity.class, i);
        // The list loads asynchronously, so the test waits until row finds a row.
        waitFor(() -> row(a) != null);
        return a;
    }

    /**
     * Returns the first visible child that is a SwipeLayout, skipping any other child. It returns
     * null while nothing has loaded, which is what list polls for.
     */
    static SwipeLayout row(OnSiteMsgActivity a) {
        ListView l = (ListView) a.findViewById(R.id.msg_list);
        for (int i = 0; i < l.getChildCount(); i++) {
            if (l.getChildAt(i) instanceof SwipeLayout) return (SwipeLayout) l.getChildAt(i);
        }
        return null;
    }

    /**
     * Reads page 1 of the server's list with the logged-in token. The IOException is wrapped so
     * the method can be used inside the waitFor lambdas.
     */
    static JSONObject serverList() {
        try {
            return JSON.parseObject(call("/index.php?m=app&c=app&a=msgList&page=1&token=" + AppState.pendingValue, null));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Drags the row's front panel to the left, as a finger does, uncovering its buttons. */
    static void swipe(SwipeLayout row) {
        // The finger starts 10 px inside the right edge, halfway down the row.
        int x = row.getWidth() - 10, y = row.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 30 px, 10 ms apart, carry the finger 300 px to the left; the UP event at
        // 110 ms ends the drag there.
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 300, y, 0));
        // Lets the settle animation run on the main looper before the position is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View front = row.findViewById(R.id.front_layout);
        // Fully open means the front panel has moved left by the width of both buttons together;
        // for example, buttons 120 and 150 px wide leave it at -270.
        assertEquals(-row.findViewById(R.id.btn_mark_read).getWidth() - row.findViewById(R.id.btn_delete).getWidth(), front.getLeft());
    }

    static OnSiteMsgDetailActivity openDetail(OnSiteMsgActivity a) {
        // Clicking the front panel opens the detail screen; the test then waits for its title to
        // load.
        row(a).findViewById(R.id.front_layout).performClick();
        OnSiteMsgDetailActivity d = start(OnSiteMsgDetailActivity.class, nextStarted());
        waitFor(() -> "欢迎注册".equals(text(d, R.id.title_name)));
        return d;
    }

    @Test
    public void messageListOpensTheMessage() throws IOException {
        OnSiteMsgActivity a = list();
        assertEquals("欢迎注册", text(a, R.id.tv_title));
        // The unread marker shows before the message is opened.
        assertTrue(row(a).findViewById(R.id.iv_status).getVisibility() == View.VISIBLE);
        OnSiteMsgDetailActivity d = openDetail(a);
        assertTrue(text(d, R.id.msg_detail_part).contains("欢迎加入"));
        // A count of zero on the server shows that opening the detail marked the message read.
        assertEquals(0, serverList().getIntValue("number"));
    }

    @Test
    public void swipedRowMarksTheMessageRead() throws IOException {
        OnSiteMsgActivity a = list();
        swipe(row(a));
        tap(a, R.id.btn_mark_read);
        // Runs the pending main-thread work so the button label has switched to its mark-unread
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("标记为未读", text(a, R.id.btn_mark_read));
        waitFor(() -> serverList().getIntValue("number") == 0);
    }

    /** Swiped in the list. */
    @Test
    public void swipedRowDeletesTheMessage() throws IOException {
        OnSiteMsgActivity a = list();
        swipe(row(a));
        tap(a, R.id.btn_delete);
        // Gives the row's close and delete animation time to finish before the toast and views are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitForToast("删除成功");
        assertTrue(a.findViewById(R.id.empty_view).isShown() && !a.findViewById(R.id.msg_list).isShown());
        waitFor(() -> serverList().getJSONArray("list").isEmpty());
    }

    /** From the detail screen: confirmed, the list drops the row and the server the message. */
    @Test
    public void detailDeletesTheMessageAfterConfirming() throws IOException {
        OnSiteMsgActivity a = list();
        OnSiteMsgDetailActivity d = openDetail(a);
        tap(d, R.id.del_btn);
        assertEquals("删除当前站内信?", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_message)).getText().toString());
        tapDialog(R.id.btn_positive);
        waitFor(d::isFinishing);
        // The detail screen finishes with result 99. Robolectric doesn't hand that result to the
        // list by itself, so the next line passes it on.
        assertEquals(99, shadowOf(d).getResultCode());
        shadowOf(a).receiveResult(d.getIntent(), 99, shadowOf(d).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.empty_view).isShown() && !a.findViewById(R.id.msg_list).isShown());
        assertTrue(serverList().getJSONArray("list").isEmpty());
    }

    @Test
    public void detailWithoutIdCloses() {
        // Started with no message id in the intent, the detail screen warns and closes itself.
        OnSiteMsgDetailActivity d = start(OnSiteMsgDetailActivity.class);
        waitForToast("站内信id有误");
        assertTrue(d.isFinishing());
    }

    @Test
    public void detailRefusedByTheServerSaysSo() {
        // Id "1" is not one of the user's messages here (no one has logged in), so the server
        // refuses it.
        start(OnSiteMsgDetailActivity.class, new Intent().putExtra("key_intent_jump_base_data", "1"));
        waitForToast("获取数据失败");
    }

    @Test
    public void detailThatIsNotJsonSaysSo() {
        // Points the detail URL at a server path whose response is not JSON, so parsing fails and
        // the same failure toast appears.
        ApiUrls.msgDetailsUrl = server.baseUrl() + "/img/detail";
        start(OnSiteMsgDetailActivity.class, new Intent().putExtra("key_intent_jump_base_data", "1"));
        waitForToast("获取数据失败");
    }

    @Test
    public void deleteFailingOnTheNetworkSaysSo() throws IOException {
        OnSiteMsgDetailActivity d = openDetail(list());
        serverDown();
        tap(d, R.id.del_btn);
        tapDialog(R.id.btn_positive);
        waitForToast("删除失败");
    }
}
