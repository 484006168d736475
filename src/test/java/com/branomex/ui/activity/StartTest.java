package com.branomex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.branomex.AppTestBase;
import com.branomex.util.PrefsUtils;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void splashBootstrapsTheHostAndOpensTheGuideOnFirstRun() {
        PrefsUtils.putString("KEY_URL_HOST", null);
        start(SplashActivity.class);
        waitFor(() -> PrefsUtils.getString2("sp_total_money", null) != null);
        assertEquals(server.baseUrl(), PrefsUtils.getString2("KEY_URL_HOST", null));
        waitFor(() -> PrefsUtils.getInt2("sp_last_version_code", 0) > 0);
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
