package com.branomex.ui.activity;

import com.branomex.R;
import com.branomex.util.StringUtils;

class CountdownTextRunnable implements Runnable {
    final CountdownTask task;

    CountdownTextRunnable(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Shows the remaining seconds through R.string.second and keeps the button disabled
        // meanwhile.
        task.activity.getCodeButton.setText(StringUtils.format(task.activity.getString(R.string.second), task.activity.countdownSeconds));
        task.activity.getCodeButton.setEnabled(false);
    }
}
