/*
 * Main-thread step that sets the bid detail countdown label to the time left until the activity's
 * end time, formatted by DateUtils.
 */
package com.branomex.ui.activity;

import com.branomex.util.DateUtils;

class BidDetailCountdownUpdater implements Runnable {
    final BidDetailCountdownTask task;

    BidDetailCountdownUpdater(BidDetailCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Reads endTimeMillis when it runs on the UI thread, not when it was posted.
        this.task.activity.countdownText.setText(DateUtils.formatRemaining(this.task.activity.endTimeMillis));
    }
}
