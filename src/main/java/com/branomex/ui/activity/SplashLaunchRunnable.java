/*
 * Decides where the splash screen goes. After an app update the guide flag is cleared so the guide
 * is shown again. Otherwise the flag saved earlier chooses between the main screen and the guide.
 */
package com.branomex.ui.activity;

import com.branomex.util.AppUtils2;
import com.branomex.util.PrefsUtils;

class SplashLaunchRunnable implements Runnable {
    final SplashActivity activity;

    SplashLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //检测版本更新
        final int oldVersionCode = PrefsUtils.getInt2("sp_last_version_code", 0);
        final int newVersionCode = AppUtils2.getVersionCode(activity.activity);
        if (newVersionCode > oldVersionCode) {
            //有新版本
            PrefsUtils.putBoolean("sp_isguide", false);
        }

        // Example: stored code 3 and current 4 clear the flag, so GuideActivity opens.
        Class<?> cls = PrefsUtils.getBoolean2("sp_isguide", false) ? MainActivity.class
                : GuideActivity.class;
        activity.jumpTo(cls);
        // Saved after choosing, so later launches of the same version keep the flag.
        PrefsUtils.putInt("sp_last_version_code", newVersionCode);
        activity.finish();
    }

}
