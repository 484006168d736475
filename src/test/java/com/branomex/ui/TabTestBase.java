package com.branomex.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.config.ApiUrls;
import com.branomex.ui.activity.MainActivity;
import com.branomex.util.PrefsUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

/** Helpers of the profile tab's tests. */
public abstract class TabTestBase extends AppTestBase {

    /** Opens the main screen on its "more" tab, as a user taps it. */
    protected static MainActivity more() {
        MainActivity m = start(MainActivity.class);
        tap(m, R.id.tab_more);
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    /** The app's toasts carry their text in their own view (AppUtils2.buildStyledToast). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) ((ViewGroup) t.getView()).getChildAt(0)).getText().toString();
    }

    protected static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Taps a button of the latest dialog built by AlertDialogBuilder. */
    protected static void tapDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points the app at a port nobody listens on, as when the network is down. */
    protected static void serverDown() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            PrefsUtils.putString("KEY_URL_HOST", "http://127.0.0.1:" + s.getLocalPort());
        }
        ApiUrls.reloadUrls();
    }
}
