/*
 * Tests the gesture lock: setting a pattern from the profile switch or from password management,
 * checking it at launch, changing it after re-verifying the old one, turning it off, and the two
 * logout links on the verify screen. A pattern is a string of node digits that draw replays as
 * touch events. Each outcome is checked in up to three places: the prefs keys key_gesture_password
 * and key_gesture_switcher_state, the switch icon, and the server record read back through
 * serverUser. logInWithGesture sets the pattern on the server first, so the app can only learn it
 * from the login reply.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.config.AppState;
import com.branomex.util.CommonUtils;
import com.branomex.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

public class GestureTest extends AppTestBase {

    /** Draws the pattern on the lock view with the finger, node by node (nodes 1-9 row by row). */
    static void draw(Activity a, String pattern) {
        // The first child of lock_view receives the touches. Its position in the window turns cell
        // centres into the window coordinates that dispatchTouchEvent expects.
        View lock = ((ViewGroup) a.findViewById(R.id.lock_view)).getChildAt(0);
        int[] at = new int[2];
        lock.getLocationInWindow(at);
        // The grid is a square of side min(width, height), centred in the view. For example, a
        // 300x360 view gives cells of 100, a left margin of 0 and a top margin of (360-300)/2 =
        // 30.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        float left = at[0] + (lock.getWidth() - 3 * cell) / 2, top = at[1] + (lock.getHeight() - 3 * cell) / 2;
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < pattern.length(); i++) {
            // Digits map to 0-8. For '5', n=4 gives column 4%3=1 and row 4/3=1, which is the
            // centre cell.
            int n = pattern.charAt(i) - '1';
            x = left + cell * (n % 3) + cell / 2;
            y = top + cell * (n / 3) + cell / 2;
            // All events share one timestamp. The first node is sent as DOWN and each later node
            // as a MOVE that jumps straight to its centre, with no points in between.
            a.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // UP is sent at the last node's coordinates. For an empty pattern that point is (0,0), and
        // no DOWN comes before it.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the lock view posted on release, so the caller sees the new hint or the
        // started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String token() {
        return AppState.pendingValue;
    }

    /**
     * Writes the gesture directly on the server, where g_status 1 turns it on. Callers read the
     * status field of the parsed reply.
     */
    static JSONObject setGesture(String token, int status, String pattern) throws IOException {
        return JSON.parseObject(call("/index.php?m=app&c=user&a=setGesturesPassword&token=" + token + "&g_status=" + status
                + "&g_password=" + pattern, null));
    }

    /** The server's record of the newest user, as its login reply gives it. */
    static JSONObject serverUser() throws IOException {
        return JSON.parseObject(call("/index.php?m=app&c=user&a=login", "username=x&password=y"));
    }

    /** A user whose gesture is set on the server logs in through the app, which stores it on the device. */
    static void logInWithGesture(String pattern) throws IOException {
        logIn();
        setGesture(token(), 1, pattern);
        // Clears the session stored on the device, so the device state afterwards comes from the
        // login below and not from logIn.
        PrefsUtils.putString("key_login_info", null);
        Activity a = start(LoginActivity.class);
        type(a, R.id.et_username, "user");
        type(a, R.id.et_password, "secret123");
        tap(a, R.id.btn_login_submit);
        // Login finishes asynchronously. The wait ends once the server's pattern has been written
        // to prefs, and the switch state must then read on.
        waitFor(() -> pattern.equals(PrefsUtils.getString2("key_gesture_password", null)));
        assertTrue(PrefsUtils.getBoolean2("key_gesture_switcher_state", false));
    }

    static int switchIcon(Activity main) {
        // Returns the drawable resource the switch background was created from, so tests can
        // compare it with switch_on or switch_off.
        return shadowOf(main.findViewById(R.id.here_gesture_switcher).getBackground()).getCreatedFromResId();
    }

    static Activity drawTwice(Activity edit, String pattern) {
        draw(edit, pattern);
        // After a first valid draw, the hint asks for the pattern again; the second, matching draw
        // confirms and saves it.
        assertEquals("请再次绘制手势密码", text(edit, R.id.tv_show_password_or_hint));
        draw(edit, pattern);
        return edit;
    }

    @Test
    public void job07_splashLocksAndTheRightGestureUnlocks() throws IOException {
        logInWithGesture("1235");
        start(SplashActivity.class);
        // With a stored gesture, the splash screen starts the verify screen instead of the main
        // screen.
        Intent verify = nextStarted();
        assertEquals(GestureVerifyActivity.class.getName(), verify.getComponent().getClassName());
        Activity a = start(GestureVerifyActivity.class, verify);
        assertEquals(CommonUtils.getLoginInfo().getUsername(), text(a, R.id.tv_username));
        draw(a, "1236");
        // A wrong pattern keeps the screen open with an error hint; only the matching pattern
        // starts MainActivity and finishes the screen.
        assertEquals("密码错误", text(a, R.id.tv_show_password_or_hint));
        assertFalse(a.isFinishing());
        draw(a, "1235");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void verifyWithoutStoredGestureGoesToMain() {
        // With nothing stored, the verify screen toasts, goes to the main screen and closes.
        Activity a = start(GestureVerifyActivity.class);
        waitForToast("未设置手势密码");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void job08_otherAccountLogsOutAndOpensLogin() throws IOException {
        logInWithGesture("1235");
        String token = token();
        Activity a = start(GestureVerifyActivity.class);
        tap(a, R.id.tv_other_account);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("fragment_tag_tuijian", login.getStringExtra("key_intent_jump_base_data"));
        // Both the stored session and the stored pattern are gone from the device.
        assertNull(PrefsUtils.getString2("key_login_info", null));
        assertNull(PrefsUtils.getString2("key_gesture_password", null));
        // Polls until a gesture request with the old token returns status 1202. The IOException is
        // wrapped because the lambda cannot throw it.
        waitFor(() -> {
            try {
                return setGesture(token, 1, "1235").getIntValue("status") == 1202;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void forgotGestureLogsOutAndOpensLogin() throws IOException {
        logInWithGesture("1235");
        // The forgot link clears the pattern and opens login; this test does not check the
        // session.
        tap(start(GestureVerifyActivity.class), R.id.tv_forget_psw);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(PrefsUtils.getString2("key_gesture_password", null));
    }

    @Test
    public void job46_setGestureFromProfileSwitch() throws IOException {
        logIn();
        Activity main = start(MainActivity.class);
        tap(main, R.id.tab_more);
        // Idling lets the More page attach before its switch is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // With no gesture set, the switch opens the edit screen instead of toggling.
        tap(main, R.id.here_gesture_switcher);
        Intent edit = nextStarted();
        assertEquals(GestureEditActivity.class.getName(), edit.getComponent().getClassName());
        Activity a = drawTwice(start(GestureEditActivity.class, edit), "14789");
        waitForToast("设置成功");
        assertTrue(a.isFinishing());
        assertEquals("14789", PrefsUtils.getString2("key_gesture_password", null));
        // The main screen that is still running shows the switch as on once the edit screen has
        // saved.
        assertEquals(R.drawable.switch_on, switchIcon(main));
        JSONObject u = serverUser();
        assertEquals(1, u.getIntValue("g_status"));
        assertEquals("14789", u.getString("g_password"));
    }

    @Test
    public void job46_setGestureFromPasswordManagement() throws IOException {
        logIn();
        Activity psw = start(PswManageActivity.class);
        tap(psw, R.id.gesture_psw_setting);
        // Without a stored gesture, password management first asks in a dialog; its positive
        // button opens the edit screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        Intent edit = nextStarted();
        assertEquals(GestureEditActivity.class.getName(), edit.getComponent().getClassName());
    }

    @Test
    public void passwordManagementClosesItsPromptWhenDestroyed() {
        // setup brings the activity to resumed. The prompt opened by the tap must be dismissed
        // when the activity is destroyed.
        ActivityController<PswManageActivity> c = Robolectric.buildActivity(PswManageActivity.class).setup();
        tap(c.get(), R.id.gesture_psw_setting);
        c.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void job47_changeGestureAfterVerifyingTheOldOne() throws IOException {
        logInWithGesture("1235");
        Activity psw = start(PswManageActivity.class);
        tap(psw, R.id.gesture_psw_setting);
        Intent editIntent = nextStarted();
        // With a gesture stored, password management skips the dialog and opens edit in modify
        // mode.
        assertEquals("modify_psw", editIntent.getStringExtra("key_intent_jump_base_data"));
        Activity edit = start(GestureEditActivity.class, editIntent);
        waitForToast("校验手势密码以获取修改权限");
        // In modify mode, edit first starts the verify screen for a result and only then allows a
        // new pattern.
        Intent verifyIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity verify = start(GestureVerifyActivity.class, verifyIntent);
        draw(verify, "1235");
        assertTrue(verify.isFinishing());
        // Verify finishes with result code 99 after a correct draw. Passing that result back to
        // edit keeps it open for drawing.
        assertEquals(99, shadowOf(verify).getResultCode());
        shadowOf(edit).receiveResult(verifyIntent, shadowOf(verify).getResultCode(), null);
        assertFalse(edit.isFinishing());
        drawTwice(edit, "3578");
        waitForToast("设置成功");
        assertEquals("3578", PrefsUtils.getString2("key_gesture_password", null));
        assertEquals("3578", serverUser().getString("g_password"));
    }

    @Test
    public void modifyClosesWhenTheOldGestureIsNotVerified() throws IOException {
        logInWithGesture("1235");
        Intent i = new Intent().putExtra("key_intent_jump_base_data", "modify_psw");
        Activity edit = start(GestureEditActivity.class, i);
        Intent verifyIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        // A cancelled result from verify closes edit.
        shadowOf(edit).receiveResult(verifyIntent, Activity.RESULT_CANCELED, null);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void editRefusesShortAndUnequalPatterns() throws IOException {
        logIn();
        Activity a = start(GestureEditActivity.class);
        // Three nodes are rejected before any confirmation step; then 1235 followed by 1236 is a
        // mismatch.
        draw(a, "123");
        assertEquals("至少连接4个点，请重新绘制", text(a, R.id.tv_show_password_or_hint));
        draw(a, "1235");
        draw(a, "1236");
        assertEquals("与上一次绘制不一致，请重新绘制", text(a, R.id.tv_show_password_or_hint));
        // The title bar's second button resets edit to asking for the first pattern, and nothing
        // has been saved.
        tap(a, R.id.tv_common_activity_btn2);
        assertEquals(a.getString(R.string.tip_input_first_gesture), text(a, R.id.tv_show_password_or_hint));
        assertFalse(PrefsUtils.getBoolean2("key_gesture_switcher_state", false));
    }

    @Test
    public void editShowsFailureWhenServerRefuses() throws IOException {
        logIn();
        // A server logout makes the token invalid, so the save is refused. Edit stays open and the
        // switch stays off.
        call("/index.php?m=app&c=user&a=logout&token=" + token(), null);
        Activity a = drawTwice(start(GestureEditActivity.class), "1235");
        waitForToast("设置失败，请重新确认");
        assertFalse(a.isFinishing());
        assertFalse(PrefsUtils.getBoolean2("key_gesture_switcher_state", false));
    }

    @Test
    public void job48_profileSwitchTurnsTheGestureOff() throws IOException {
        logInWithGesture("1235");
        Activity main = start(MainActivity.class);
        tap(main, R.id.tab_more);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, R.id.here_gesture_switcher);
        // The default true means a missing key does not count as off, so the wait ends only once
        // false has been written.
        waitFor(() -> !PrefsUtils.getBoolean2("key_gesture_switcher_state", true));
        assertNull(PrefsUtils.getString2("key_gesture_password", null));
        assertEquals(0, serverUser().getIntValue("g_status"));
        assertEquals(R.drawable.switch_off, switchIcon(main));
    }

    @Test
    public void profileSwitchKeepsTheGestureWhenServerRefuses() throws IOException {
        logInWithGesture("1235");
        // After the server logout the request to turn it off is refused, so the device keeps the
        // gesture on.
        call("/index.php?m=app&c=user&a=logout&token=" + token(), null);
        Activity main = start(MainActivity.class);
        tap(main, R.id.tab_more);
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, R.id.here_gesture_switcher);
        waitForToast("请稍后再试");
        assertTrue(PrefsUtils.getBoolean2("key_gesture_switcher_state", false));
    }
}
