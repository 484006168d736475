/*
 * Opens the main screen on its more tab and taps buttons of the latest dialog. Each helper idles
 * the main looper afterwards, so posted work has run before the test checks anything.
 */
package com.branomex.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the profile tab's tests. */
public abstract class TabTestBase extends AppTestBase {

    /** Opens the main screen on its "more" tab, as a user taps it. */
    protected static MainActivity more() {
        MainActivity m = start(MainActivity.class);
        tap(m, R.id.tab_more);
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    /** Taps a button of the latest dialog built by AlertDialogBuilder. */
    protected static void tapDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
