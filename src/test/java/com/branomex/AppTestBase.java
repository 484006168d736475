package com.branomex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.branomex.config.ApiUrls;
import com.branomex.config.AppState;
import com.branomex.util.PrefsUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.LendingServer;

/** Starts the stub server once and points the app at it through the stored host, as a run does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static LendingServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            // The bootstrap host (www.lending.example, mapped here by the run's hosts file) is served over
            // HTTPS on 443 with a certificate the run's trust store holds.
            server = LendingServer.start(0, 443, System.getProperty("javax.net.ssl.trustStore"));
        }
        AppState.pendingValue = null;
        PrefsUtils.putString("KEY_URL_HOST", server.baseUrl());
        ApiUrls.reloadUrls();
    }

    /** Runs the main looper, as a device would, until the condition holds (HTTP replies arrive from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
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
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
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
        assertTrue("view is not shown", v.isShown());
        v.performClick();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
