/*
 * Runs on the Timer's thread: each tick posts a BidDetailCountdownUpdater to the main thread and,
 * once the activity's endTimeMillis reads exactly zero, cancels this task and the Timer that runs
 * it.
 */
package com.branomex.ui.activity;

import java.util.Timer;
import java.util.TimerTask;

import com.branomex.util.AppUtils2;

class BidDetailCountdownTask extends TimerTask {
    /**
     * The activity is only read here, for endTimeMillis; a value that skips zero and goes negative
     * never stops the timer.
     */
    final BidDetailActivity activity;
    final Timer timer;

    BidDetailCountdownTask(BidDetailActivity activity2, Timer timer) {
        this.activity = activity2;
        this.timer = timer;
    }

    @Override
    public void run() {
        // The UI update is posted before the zero check, so the tick that finds zero still
        // refreshes the text once more.
        AppUtils2.runOnMainThread(new BidDetailCountdownUpdater(this));
        // stop the timer once the countdown has run out
        if (this.activity.endTimeMillis == 0) {
            cancel();
            // Cancelling the Timer from inside its own task is allowed. purge then drops the
            // cancelled task from the queue.
            this.timer.cancel();
            this.timer.purge();
        }
    }
}
