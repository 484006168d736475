package com.branomex.ui.activity;

import java.util.Timer;
import java.util.TimerTask;

import com.branomex.util.AppUtils2;

/**
 * Runs once per timer tick. On the tick that brings countdownSeconds to 0, both this task and its
 * timer stop.
 */
class ResetPswCountdownTask extends TimerTask {
    final ResetPasswordActivity activity;
    final Timer timer;

    ResetPswCountdownTask(ResetPasswordActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        // ui thread, given this tick's count: only this thread changes it while the timer runs
        AppUtils2.postToMainThread(new ResetPswCountdownTextRunnable(this, activity.countdownSeconds));
        // deduct countdown seconds
        activity.countdownSeconds--;
        // Cancelling the timer as well ends its thread, and purge drops the cancelled task.
        if (activity.countdownSeconds == 0) {
            cancel();
            timer.cancel();
            timer.purge();
            // ui thread
            AppUtils2.postToMainThread(new ResetPswCountdownResetRunnable(this));
        }
    }
}
