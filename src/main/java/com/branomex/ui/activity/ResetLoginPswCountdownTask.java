/*
 * Timer task behind the resend-code countdown on ResetLoginPswActivity. Each tick posts the
 * current count to the main thread for display, then decrements the activity's shared
 * countdownSeconds. When the count reaches zero, the task posts
 * ResetLoginPswCountdownResetRunnable, which restores the start value and the button.
 */
package com.branomex.ui.activity;

import java.util.Timer;
import java.util.TimerTask;

import com.branomex.util.AppUtils2;

/**
 * Runs once per timer tick. On the tick that brings countdownSeconds to 0, both this task and its
 * timer stop.
 */
class ResetLoginPswCountdownTask extends TimerTask{
    /**Reset_login_psw_activity*/
    final ResetLoginPswActivity activity;
    /**
     * The timer that schedules this task; the task cancels it on the last tick.
     */
    final Timer timer;

    ResetLoginPswCountdownTask(ResetLoginPswActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        // ui thread, given this tick's count: only this thread changes it while the timer runs
        AppUtils2.postToMainThread(new ResetLoginPswCountdownTextRunnable(this, activity.countdownSeconds));
        // deduct countdown seconds
        activity.countdownSeconds--;
        // Cancelling the timer as well ends its thread, and purge drops the cancelled task.
        if (activity.countdownSeconds == 0) {
            // Example: starting at 60, the ticks post 60 down to 1, and the tick that posts 1
            // brings the count to 0 and stops here.
            cancel();
            timer.cancel();
            timer.purge();
            // ui thread
            AppUtils2.postToMainThread(new ResetLoginPswCountdownResetRunnable(this));
        }
    }
}
