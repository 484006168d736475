/*
 * Timer task for the SMS resend countdown. Each run posts the current second count to the main
 * thread for display, then decrements the activity's counter. When the counter reaches zero it
 * cancels itself and its Timer and posts a reset.
 */
package com.branomex.ui.activity;

import java.util.Timer;
import java.util.TimerTask;

import com.branomex.util.AppUtils2;

class RegisterCountdownTask extends TimerTask {

    final RegisterActivity activity;
    final Timer timer;

    RegisterCountdownTask(RegisterActivity activity2, Timer timer2) {
        this.activity = activity2;
        this.timer = timer2;
    }

    @Override
    public void run() {
        // ui thread, given this tick's count: only this thread changes it while the timer runs
        AppUtils2.postToMainThread(new RegisterCountdownTickRunnable(this, this.activity.countdownSeconds));
        this.activity.countdownSeconds = this.activity.countdownSeconds - 1;
        // Starting from 60, the button shows 60 down to 1, and the reset is posted in the same run
        // that showed 1.
        if (this.activity.countdownSeconds == 0) {
            cancel();
            this.timer.cancel();
            // purge drops the cancelled task from the Timer's queue after the Timer itself has
            // been cancelled.
            this.timer.purge();
            AppUtils2.postToMainThread(new RegisterCountdownResetRunnable(this));
        }
    }
}
