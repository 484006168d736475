/*
 * Entry screen. It goes full screen, enables push through PushAgent, runs InitManager's app setup
 * and device-token upload, then picks the next screen. With no saved login, the gesture switch
 * off, or no stored gesture password, it shows the splash layout and posts SplashLaunchRunnable
 * after 2500 ms; otherwise it opens GestureVerifyActivity and finishes at once.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.manager.InitManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.CommonUtils;
import com.branomex.util.PrefsUtils;
import com.umeng.message.PushAgent;

public class SplashActivity extends BaseActivity {

    @Override
    protected boolean shouldInitStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so the title is dropped and
        // full screen is set before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        PushAgent pushAgent = PushAgent.getInstance(activity);
        pushAgent.enable();
        InitManager.getInstance().initApp();
        InitManager.getInstance().uploadDeviceToken();

        // logged in with a gesture lock set: verify the gesture first
        if (CommonUtils.getLoginInfo() == null || !PrefsUtils.getBoolean2("key_gesture_switcher_state", false)
                || PrefsUtils.getString2("key_gesture_password", null) == null) {
            // Registration turns the gesture switch off and clears the gesture password, so a
            // fresh registration leads to this branch.
            setContentView(R.layout.activity_splash);
            AppUtils2.postToMainThreadDelayed(new SplashLaunchRunnable(this), 2500);
        } else {
            jumpTo(GestureVerifyActivity.class);
            // Finished right away so that going back from gesture verification does not return to
            // the splash.
            finish();
        }

    }


}
