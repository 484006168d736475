/*
 * When run, shows a short black toast with the stored text; AppUtils2.showToastOnUiThread
 * schedules it on the main thread.
 */
package com.branomex.util;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final String text;

    ToastRunnable(final String text) {
        this.text = text;
    }

    public void run() {
        AppUtils2.buildBlackToast(text, Toast.LENGTH_SHORT).show();
    }
}
