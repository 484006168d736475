/*
 * Robolectric tests of the splash screen's routing. With no stored host, the splash fills in the
 * test server's address and, on a first run, opens the guide. Once the guide flag and the current
 * version code are stored, it opens the main tabs after its delay.
 */
package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.branomex.AppTestBase;
import com.branomex.util.AppUtils2;
import com.branomex.util.PrefsUtils;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTestBase {

    @Test
    public void splashBootstrapsTheHostAndOpensTheGuideOnFirstRun() {
        PrefsUtils.putString("KEY_URL_HOST", null);
        start(SplashActivity.class);
        // The host is checked only after sp_total_money appears, which marks that the splash's
        // startup work has run.
        waitFor(() -> PrefsUtils.getString2("sp_total_money", null) != null);
        assertEquals(server.baseUrl(), PrefsUtils.getString2("KEY_URL_HOST", null));
        waitFor(() -> PrefsUtils.getInt2("sp_last_version_code", 0) > 0);
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashOpensTheMainTabsWhenTheGuideWasSeenForThisVersion() {
        PrefsUtils.putBoolean("sp_isguide", true);
        PrefsUtils.putInt("sp_last_version_code", AppUtils2.getVersionCode(AppUtils2.getContext()));
        start(SplashActivity.class);
        // The splash moves on only after main-looper time passes, so 2.5 s are idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
