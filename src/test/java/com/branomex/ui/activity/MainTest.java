/*
 * Tests the start-up flow: the guide pager and its page dots, the platform notice popup that
 * appears once per cache id, the unread-message badge on the More tab, opening a tab from an
 * intent extra, and pressing back twice to exit. InitManager's config load fills the prefs that
 * the guide reads its totals from.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.config.ApiUrls;
import com.branomex.manager.InitManager;
import com.branomex.ui.fragment.AssetFragment;
import com.branomex.ui.fragment.BidListFragment;
import com.branomex.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class MainTest extends AppTestBase {

    private static PopupWindow latestPopup() {
        // The last popup the application shadow recorded, or null if none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void guideShowsThePlatformTotalsAndStartOpensTheMainTabs() {
        // loadConfig runs asynchronously, so the guide is started only once the totals are stored
        // in prefs.
        InitManager.getInstance().loadConfig();
        waitFor(() -> PrefsUtils.getString2("sp_total_profit", null) != null);
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        // Gives the page change a second to settle before the money text on the page at index 2 is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PrefsUtils.getString2("sp_total_money", null), text(guide, R.id.moneyText));
        // The current page's dot is the selected one.
        ViewGroup dots = guide.findViewById(R.id.ly_indicator_container);
        assertEquals(R.drawable.ic_dot_pager_selected, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_dot_pager, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        // The page at index 3 holds the start button, which marks the guide as seen, opens the
        // main screen and finishes the guide.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        tap(guide, R.id.start);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(PrefsUtils.getBoolean2("sp_isguide", false));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void platformNoticePopsUpOnceForItsCacheId() {
        start(MainActivity.class);
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        PopupWindow notice = latestPopup();
        assertFalse(((TextView) notice.getContentView().findViewById(R.id.message)).getText().toString().isEmpty());
        notice.getContentView().findViewById(R.id.btn_close).performClick();
        assertFalse(notice.isShowing());

        // Main is started again with the notice cached. The popup is still the same object, so no
        // new popup was shown. The idles before and after the wait cover delayed posting.
        start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> PrefsUtils.getString2("key_mainpage_notice_data", null) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(latestPopup() == notice);
    }

    @Test
    public void unreadMessagesShowABadgeOnTheMoreTab() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        // A logged-in user has unread messages, so the badge appears; opening More hides it.
        waitFor(() -> main.findViewById(R.id.tab_more_onsite_msg_hint).getVisibility() == View.VISIBLE);
        tap(main, R.id.tab_more);
        assertEquals(View.GONE, main.findViewById(R.id.tab_more_onsite_msg_hint).getVisibility());
    }

    @Test
    public void messageSummaryThatIsNotJsonShowsNoBadge() throws Exception {
        logIn();
        // The message list now points at a reply that is not JSON. The notice text shows that the
        // main screen has loaded, and the sleep and idle let the message reply be handled before
        // the badge is checked.
        ApiUrls.msgListUrl = server.baseUrl() + "/img/summary";
        MainActivity main = start(MainActivity.class);
        waitFor(() -> text(main, R.id.recommend_main_notice).length() > 0);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.tab_more_onsite_msg_hint).getVisibility());
    }

    @Test
    public void tabsSwitchOpenFromTheExtraAndDoubleBackExits() {
        // The extra picks the tab the screen opens on.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("key_intent_jump_base_data", "fragment_tag_zichan"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_tag_zichan") instanceof AssetFragment);
        tap(main, R.id.tab_touzi);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_tag_touzi") instanceof BidListFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_tag_touzi").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("fragment_tag_zichan").isVisible());

        // The first back press shows the exit prompt and keeps the screen open; an immediate
        // second press finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.exit_confirm), toastText());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
