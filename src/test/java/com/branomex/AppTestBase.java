/*
 * Test base that runs the app's screens under Robolectric against one stub LendingServer, started
 * once for the whole test JVM. Before each test it clears the cached preferences and stores the
 * server's base URL as the host, so ApiUrls rebuilds from it; after each test it tears down every
 * screen opened through start. The helpers drive screens by typing, tapping, dragging and drawing
 * frames, wait for asynchronous replies by running the main looper in small steps, and call the
 * server directly to set up data such as new users.
 */
package com.branomex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.ui.activity.LoginActivity;
import com.branomex.util.CommonUtils;
import com.branomex.util.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.LendingServer;

/** Starts the stub server once and points the app at it through the stored host, as a run does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so the server is started once and shared by every test class in the JVM.
     */
    protected static LendingServer server;
    /**
     * Counter mixed into phone numbers so that two users made in the same microsecond still
     * differ.
     */
    private static int users;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            // The bootstrap host (www.lending.example, mapped here by the run's hosts file) is served over
            // HTTPS on 443 with a certificate the run's trust store holds.
            try {
                // Any IOException from this start, such as the port being taken, falls back to
                // LendingServer.start(0).
                server = LendingServer.start(0, 443, System.getProperty("javax.net.ssl.trustStore"));
            } catch (IOException portTaken) {
                server = LendingServer.start(0);
            }
        }
        // Cleared so that no value carries over from an earlier test.
        AppState.pendingValue = null;
        // PrefsUtils caches the preferences of the first test's application: start each test on its own, empty ones.
        Field prefs = PrefsUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        PrefsUtils.putString("KEY_URL_HOST", server.baseUrl());
        // Reloaded after every host change so the app's URLs follow the stored host.
        ApiUrls.reloadUrls();
    }

    /** Destroys the screens this test started, so they leave the event bus (the bus outlives a test). */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            try {
                // Walks each screen through pause and stop before destroy, the order a device
                // uses.
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        started.clear();
    }

    /** Runs the main looper, as a device would, until the condition holds (HTTP replies arrive from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 seconds of real time; each round advances the looper clock 50 ms,
        // running the tasks that fall due, then sleeps 20 ms so background HTTP threads can post
        // their replies.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checks once more after the deadline and fails with this message if the condition is
        // still false.
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** The text of the latest toast; the app's toasts carry it in their own view (AppUtils2.buildToast). */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // A custom toast view is read as a ViewGroup whose first child is the TextView; a plain
        // toast falls back to its own text.
        if (toast != null && toast.getView() instanceof ViewGroup) {
            return ((TextView) ((ViewGroup) toast.getView()).getChildAt(0)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toastText()));
    }

    /** Points the app at a closed port, so every request fails. */
    protected static void serverDown() {
        PrefsUtils.putString("KEY_URL_HOST", "http://127.0.0.1:1");
        ApiUrls.reloadUrls();
    }

    protected static void serverUp() {
        PrefsUtils.putString("KEY_URL_HOST", server.baseUrl());
        ApiUrls.reloadUrls();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() creates, starts and resumes the activity; idling then runs what it posted during
        // startup.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        // Asserts visibility so that a test cannot tap what a user could not see.
        assertTrue("view is not shown", v.isShown());
        v.performClick();
    }

    /** Drags the list up 40 px per move and ends the gesture with endAction; runs no reply. */
    protected static void drag(View list, int moves, int endAction) {
        // With moves 3, DOWN is at y, the MOVEs are at y-40, y-80 and y-120, then endAction comes
        // at y-120 again because Math.min caps the offset; events are 10 ms apart at x 100.
        float y = list.getHeight() - 10;
        for (int i = 0; i <= moves + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > moves ? endAction : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, 100, y - Math.min(i, moves) * 40, 0));
        }
    }

    /** A frame 500 ms later: runs the looper on and draws the window once, which steps its animations. */
    protected static void drawFrameLater(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View root = v.getRootView();
        // Draws into an offscreen bitmap the size of the root view, so the view must already be
        // laid out with a nonzero size.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Destroys the screen, blanks the view and tells whether anything writes to it a while later (a timer left running). */
    protected static boolean writtenAfterDestroy(ActivityController<? extends Activity> c, int id) throws InterruptedException {
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Blanks the field after destroy, so any text found 1.5 s later was written since then.
        type(c.get(), id, "");
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        return !text(c.get(), id).isEmpty();
    }

    /** A test's own call to the server, outside the app. */
    protected static String call(String pathAndQuery, String form) throws IOException {
        // A non-null form makes this a POST with the form as a UTF-8 body; null sends a GET.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Registers a new user on the server (the login stand-in then signs in the newest user); returns its phone. */
    protected static String newUser() throws IOException {
        // The phone is 139 plus eight digits: microseconds plus the counter, taken modulo
        // 100000000 and zero-padded by %08d, always fit exactly eight.
        String phone = String.format("139%08d", (System.nanoTime() / 1000 + ++users) % 100000000);
        // Asks for a registration code, then registers with the smsid from that reply and the code
        // the server recorded for the phone.
        String smsid = JSON.parseObject(call("/index.php?m=app&c=user&a=sendRegCode&phone=" + phone, null)).getString("smsid");
        call("/index.php?m=app&c=user&a=reg", "encrypt=1&app_type=2&username=u" + phone + "&password=secret123&phone="
                + phone + "&smsid=" + smsid + "&code=" + server.lastSmsCode(phone));
        return phone;
    }

    /** Logs in through the app's login screen. */
    protected static void logIn() throws IOException {
        newUser();
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_username, "user");
        type(a, R.id.et_password, "secret123");
        tap(a, R.id.btn_login_submit);
        // Done once the app has stored login info from the server's reply.
        waitFor(() -> CommonUtils.getLoginInfo() != null);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
