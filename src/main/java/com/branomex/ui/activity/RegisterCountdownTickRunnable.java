package com.branomex.ui.activity;

import com.branomex.R;
import com.branomex.util.StringUtils;

class RegisterCountdownTickRunnable implements Runnable {

    final RegisterCountdownTask task;

    RegisterCountdownTickRunnable(RegisterCountdownTask task2) {
        this.task = task2;
    }

    @Override
    public void run() {
        // Puts the current count in the retry text and keeps the button disabled on every tick.
        this.task.activity.getCodeButton.setText(StringUtils.format(this.task.activity.getString(R.string.register_get_code_again), Integer.valueOf(this.task.activity.countdownSeconds)));
        this.task.activity.getCodeButton.setEnabled(false);
    }
}
