/*
 * Posted by the countdown task once it reaches zero. It sets the counter back to 60 for the next
 * request, restores the button's original label and enables it again.
 */
package com.branomex.ui.activity;

import com.branomex.R;

class RegisterCountdownResetRunnable implements Runnable {

    final RegisterCountdownTask task;

    RegisterCountdownResetRunnable(RegisterCountdownTask task2) {
        this.task = task2;
    }

    @Override
    public void run() {
        this.task.activity.countdownSeconds = 60;
        this.task.activity.getCodeButton.setText(this.task.activity.getString(R.string.register_get_code_btn));
        this.task.activity.getCodeButton.setEnabled(true);
    }
}
