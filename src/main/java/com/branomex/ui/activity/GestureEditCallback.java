/*
 * Listens to the gesture pad while a new pattern is set on GestureEditActivity, and reads and
 * writes the activity's firstInput and firstPattern fields. Each finished drawing does one of
 * three things: it moves the entry to the confirmation step, it saves the gesture, or it shows a
 * red hint and clears the pad.
 */
package com.branomex.ui.activity;

import android.text.Html;

import com.branomex.view.gesturepsw.GestureCallback;

/**
 * Two-step entry of a new gesture: the first valid pattern is kept and shown in the hint, the
 * second must match it before it is saved.
 */
class GestureEditCallback implements GestureCallback {
    final GestureEditActivity activity;

    GestureEditCallback(GestureEditActivity gestureeditactivity) {
        activity = gestureeditactivity;
    }

    @Override
    public void onPasswordChanged(String s) {
        if (!activity.isValidPattern(s)) {
            showError("至少连接4个点，请重新绘制");
        } else if (activity.firstInput) {
            activity.firstInput = false;
            activity.firstPattern = s;
            activity.gestureHint.setPath(s);
            activity.tvTip.setText("请再次绘制手势密码");
            activity.gestureController.clearPatternDelayed(0L);
        } else if (s.equals(activity.firstPattern)) {
            activity.saveGesture();
        } else {
            showError("与上一次绘制不一致，请重新绘制");
        }
    }

    private void showError(String text) {
        activity.tvTip.setText(Html.fromHtml("<font color='#c70c1e'>" + text + "</font>"));
        // Error paths wait 500 ms before clearing the pad, while an accepted first pattern is
        // cleared at once.
        activity.gestureController.clearPatternDelayed(500L);
    }

    @Override
    public void onPasswordCorrect() {
    }

    @Override
    public void onPasswordWrong() {
    }
}
