/*
 * Posted to the main thread on every countdown tick, it shows one second value on the get-code
 * button.
 */
package com.branomex.ui.activity;

import com.branomex.R;
import com.branomex.util.StringUtils;

class ResetLoginPswCountdownTextRunnable implements Runnable {
    final ResetLoginPswCountdownTask task;
    /**
     * Captured when the runnable is posted, because the timer thread decrements countdownSeconds
     * straight afterwards and the label must show this tick's count.
     */
    final int seconds;

    ResetLoginPswCountdownTextRunnable(ResetLoginPswCountdownTask task, int seconds) {
        this.task = task;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        // Shows the remaining seconds through R.string.second and keeps the button disabled
        // meanwhile.
        task.activity.getCodeButton.setText(StringUtils.format(task.activity.getString(R.string.second), seconds));
        task.activity.getCodeButton.setEnabled(false);
    }
}
