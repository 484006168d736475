package com.branomex.ui.activity;

import com.branomex.R;
import com.branomex.util.StringUtils;

class ResetPswCountdownTextRunnable implements Runnable {
    final ResetPswCountdownTask task;

    ResetPswCountdownTextRunnable(ResetPswCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Shows the remaining seconds through R.string.second and keeps the button disabled until
        // the reset runs.
        task.activity.getCodeButton.setText(StringUtils.format(task.activity.getString(R.string.second), task.activity.countdownSeconds));
        task.activity.getCodeButton.setEnabled(false);
    }
}
