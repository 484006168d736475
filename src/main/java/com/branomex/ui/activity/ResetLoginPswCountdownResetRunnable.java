/*
 * ResetLoginPswCountdownTask posts this to the main thread after its last tick, and it restores
 * the get-code button's normal label and enables it again.
 */
package com.branomex.ui.activity;

import com.branomex.R;

class ResetLoginPswCountdownResetRunnable implements Runnable {
    final ResetLoginPswCountdownTask task;

    ResetLoginPswCountdownResetRunnable(ResetLoginPswCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Restores the 60-second start value so the next countdown begins from full.
        task.activity.countdownSeconds = 60;
        task.activity.getCodeButton.setText(task.activity.getString(R.string.achieve_code));
        task.activity.getCodeButton.setEnabled(true);
    }
}
