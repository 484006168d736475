/*
 * Checks push handling after a real login against the stub server. It verifies that the device
 * token upload is recorded in preferences. It also verifies that tapping a push, fed through the
 * push agent's click handler, starts the right screen and changes the message's status on the
 * server.
 */
package com.branomex.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.branomex.AppTestBase;
import com.branomex.ui.activity.BackMoneyDetailActivity;
import com.branomex.ui.activity.OnSiteMsgActivity;
import com.branomex.ui.activity.OnSiteMsgDetailActivity;
import com.branomex.util.CommonUtils;
import com.branomex.util.PrefsUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;

public class PushTest extends AppTestBase {

    /**
     * Arguments are key, value pairs put into the message's extra map; an odd count throws on the
     * last key.
     */
    private static Intent tapPush(String... extra) {
        UMessage msg = new UMessage();
        msg.extra = new HashMap<>();
        for (int i = 0; i < extra.length; i += 2) {
            msg.extra.put(extra[i], extra[i + 1]);
        }
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        Intent started = nextStarted();
        // The handler is given the application context, outside any activity, and starting a
        // screen from there needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started;
    }

    private static JSONObject firstMessage() throws IOException {
        String token = CommonUtils.getLoginInfo().getToken();
        // Reads the first entry of page 1 of the logged-in user's messages straight from the
        // server, not through the app.
        return JSON.parseObject(call("/index.php?m=app&c=app&a=msgList&page=1&token=" + token, null))
                .getJSONArray("list").getJSONObject(0);
    }

    @Test
    public void loginUploadsTheDeviceToken() throws Exception {
        logIn();
        waitFor(() -> PrefsUtils.getBoolean2("key_devicetoken_upload_result", false));
    }

    @Test
    public void tappedPushOpensTheMessageOrTheRepayments() throws Exception {
        logIn();
        String mid = firstMessage().getString("mid");
        assertEquals("0", firstMessage().getString("status"));

        Intent detail = tapPush("type", "1", "count", "1", "mid", mid);
        assertEquals(OnSiteMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(mid, detail.getStringExtra("key_intent_jump_base_data"));
        // Only the detail screen was started, nothing after it.
        assertNull(nextStarted());
        // The status change is polled from the server; the IOException is wrapped because
        // BooleanSupplier cannot throw checked exceptions.
        waitFor(() -> {
            try {
                return "1".equals(firstMessage().getString("status"));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });

        // Without a mid and with count 3, the tap opens the message list; type 2 opens the
        // repayment screen.
        assertEquals(OnSiteMsgActivity.class.getName(), tapPush("type", "1", "count", "3").getComponent().getClassName());
        assertEquals(BackMoneyDetailActivity.class.getName(), tapPush("type", "2").getComponent().getClassName());
    }
}
