/*
 * Reacts to the gesture-lock view's results for GestureVerifyActivity. A correct pattern either
 * returns a result to the caller in modify mode or opens MainActivity, and both paths close the
 * verifier. A wrong pattern clears the drawing after a delay and shakes a red error tip.
 */
package com.branomex.ui.activity;

import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.branomex.config.TimeUtil;
import com.branomex.view.gesturepsw.GestureCallback;

class GestureVerifyCallback implements GestureCallback {
    final GestureVerifyActivity activity;

    GestureVerifyCallback(GestureVerifyActivity gestureverifyactivity) {
        super();
        activity = gestureverifyactivity;
    }

    @Override
    public void onPasswordChanged(String s) {
    }

    @Override
    public void onPasswordCorrect() {
        if (activity.isModifyMode) {
            // A caller that started this screen for a result receives TimeUtil.sentinelValue as
            // the result code.
            activity.setResult(TimeUtil.sentinelValue);
            activity.finish();
            return;
        } else {
            activity.jumpTo(com.branomex.ui.activity.MainActivity.class);
            activity.finish();
            return;
        }
    }

    @Override
    public void onPasswordWrong() {
        // The 500 ms delay keeps the wrong pattern visible briefly before the grid resets.
        activity.gestureController.clearPatternDelayed(500L);
        activity.tvTip.setVisibility(View.VISIBLE);
        activity.tvTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误</font>"));
        activity.tvTip.startAnimation(AnimationUtils.loadAnimation(activity.activity, com.branomex.twitter.R.anim.shake));
    }
}
