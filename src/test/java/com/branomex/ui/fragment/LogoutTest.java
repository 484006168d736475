/*
 * Checks logout from the More tab end to end. The account call first succeeds with the fresh
 * token. Confirming the logout dialog then clears the stored login and relabels the header button.
 * Once the app's logout request has reached the server, it answers the same call with status 1202.
 */
package com.branomex.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.branomex.AppTestBase;
import com.branomex.R;
import com.branomex.ui.activity.MainActivity;
import com.branomex.util.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LogoutTest extends AppTestBase {

    @Test
    public void logoutClearsTheLoginAndEndsTheSession() throws Exception {
        logIn();
        String token = CommonUtils.getLoginInfo().getToken();
        String account = "/index.php?m=app&c=account&a=myAccount&token=" + token;
        // Status 0 here shows the token is live before logout, so the later 1202 can only come
        // from the logout.
        assertTrue(call(account, null).contains("\"status\":0"));
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.tab_more);
        waitFor(() -> main.findViewById(R.id.tv_profile_fragment_show_status) != null);
        assertEquals("退出登录", text(main, R.id.tv_profile_fragment_show_status));
        tap(main, R.id.tv_profile_fragment_show_status);
        Dialog logout = null;
        // Several dialogs may be showing, so the logout dialog is found by its message rather than
        // taken as the latest.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(R.id.content_message);
            if (m != null && "确定要退出当前账号吗？".equals(m.getText().toString())) logout = d;
        }
        logout.findViewById(R.id.btn_positive).performClick();
        // The stored login and the label change at once on the confirm click, without waiting for
        // the server.
        assertNull(CommonUtils.getLoginInfo());
        assertEquals("登录", text(main, R.id.tv_profile_fragment_show_status));
        // The server learns of the logout only after the local state is cleared, so its refusal is
        // polled; call's checked exception is rethrown unchecked to fit the lambda.
        waitFor(() -> {
            try {
                return call(account, null).contains("\"status\":1202");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
