/*
 * Prepares a logged-in user to invest through direct server calls, then drives the assets tab and
 * its lists through the real UI. readyToInvest must run after logIn, because it reads the phone
 * from the stored login info and the token from AppState.pendingValue. invest calls readyToInvest
 * itself before tendering. The view helpers share nothing with the server calls beyond that login:
 * they open the assets tab, read the visible text under a view, and tap or drag a list's load-more
 * footer.
 */
package com.branomex.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.config.AppState;
import com.branomex.util.CommonUtils;
import com.branomex.ui.activity.MainActivity;

import java.io.IOException;

/** Logs in through the app and lets the user invest with the test's own calls to the server. */
public abstract class AssetTestBase extends AppTestBase {

    /** Sets the logged-in user's trade password and real name on the server, as a new investor must. */
    protected static void readyToInvest() throws IOException {
        String phone = CommonUtils.getLoginInfo().getPhone(), token = AppState.pendingValue;
        // The smsid from the send call is paired with the code the server last sent to this phone,
        // and together they confirm the new trade password.
        String smsid = JSON.parseObject(call("/index.php?m=app&c=user&a=sendPayCode&phone=" + phone + "&token=" + token, null)).getString("smsid");
        call("/index.php?m=app&c=user&a=paypass", "token=" + token + "&paypass=x&smsid=" + smsid + "&code=" + server.lastSmsCode(phone));
        call("/index.php?m=app&c=user&a=real", "token=" + token + "&realname=Li&idno=110101199001011234");
    }

    /** Tenders each amount on an ordinary bid (api.md tenderDeal). */
    protected static void invest(String bid, String... moneys) throws IOException {
        readyToInvest();
        for (String money : moneys) {
            String r = call("/index.php?m=app&c=borrow&a=tenderDeal", "encrypt=1&token=" + AppState.pendingValue + "&bid=" + bid
                    + "&money=" + money + "&tpassword=x&pwd=");
            // Each amount is its own tender. The first non-zero status throws with the server's
            // raw reply, so the later amounts are never sent.
            if (JSON.parseObject(r).getIntValue("status") != 0) throw new IllegalStateException(r);
        }
    }

    /** Opens the assets tab, waits for the balances, taps an entry and returns the screen it starts. */
    protected static Intent fromAssets(int entry) {
        MainActivity m = start(MainActivity.class);
        tap(m, R.id.tab_zichan);
        // The total balance text stays empty until the assets data arrives, so the entry is tapped
        // only after loading.
        waitFor(() -> !text(m, R.id.tv_zc_total_money).isEmpty());
        tap(m, entry);
        return nextStarted();
    }

    /** The texts of all shown TextViews under v, joined by '|'. */
    protected static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden view cuts off its whole subtree, so text under a GONE or INVISIBLE parent never
        // appears. Each TextView adds its text and '|', so two visible texts "A" and "B" give
        // "A|B|".
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Taps the load-more footer of a list. */
    protected static void tapFooter(View list) {
        // The parent of the footer's content view is the footer row itself, which must be showing
        // before it is clicked.
        View footer = (View) list.findViewById(R.id.listview_refresh_footer_content).getParent();
        assertTrue(footer.isShown());
        footer.performClick();
    }

    /** Pulls the list up past its last row and lets go, as a finger does. */
    protected static void pullUp(View list) {
        // The touch starts 10 px above the bottom and moves up 40 px in each of five steps, 10 ms
        // apart. It lifts 200 px higher at time 60, and the looper is then idled so any load it
        // starts runs.
        float y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 5; i++) list.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 100, y - i * 40, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 100, y - 200, 0));
        shadowOf(getMainLooper()).idle();
    }
}
