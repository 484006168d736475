/*
 * Shows one countdown tick on the get-code button. The captured seconds value is formatted into
 * the register_get_code_again string, and the button stays disabled until the reset runnable
 * enables it again.
 */
package com.branomex.ui.activity;

import com.branomex.R;
import com.branomex.util.StringUtils;

class RegisterCountdownTickRunnable implements Runnable {

    final RegisterCountdownTask task;
    /**
     * The count is copied when the task posts this runnable, so the decrement that follows on the
     * timer thread does not change what is shown.
     */
    final int seconds;

    RegisterCountdownTickRunnable(RegisterCountdownTask task2, int seconds2) {
        this.task = task2;
        this.seconds = seconds2;
    }

    @Override
    public void run() {
        this.task.activity.getCodeButton.setText(StringUtils.format(this.task.activity.getString(R.string.register_get_code_again), Integer.valueOf(this.seconds)));
        this.task.activity.getCodeButton.setEnabled(false);
    }
}
