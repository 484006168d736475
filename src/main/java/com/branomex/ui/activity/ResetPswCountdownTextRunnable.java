/*
 * Main-thread step that shows one tick of the resend countdown on the get-code button.
 */
package com.branomex.ui.activity;

import com.branomex.R;
import com.branomex.util.StringUtils;

class ResetPswCountdownTextRunnable implements Runnable {
    final ResetPswCountdownTask task;
    /**
     * Taken when the tick is posted, because the timer thread decrements the shared count right
     * after. A tick posted at 60 still shows 60.
     */
    final int seconds;

    ResetPswCountdownTextRunnable(ResetPswCountdownTask task, int seconds) {
        this.task = task;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        task.activity.getCodeButton.setText(StringUtils.format(task.activity.getString(R.string.second), seconds));
        // Disabled again on every tick so the button cannot be pressed while counting.
        task.activity.getCodeButton.setEnabled(false);
    }
}
