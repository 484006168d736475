/*
 * Exercises HttpManager against the stub server with a Recorder callback. It checks that each
 * request reports start, then success or failure, then finish, all on the main thread.
 */
package com.branomex.manager.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.branomex.AppTestBase;
import com.branomex.config.ApiUrls;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpManagerTest extends AppTestBase {

    /** Records each callback, with whether it ran on the main thread. */
    static class Recorder implements HttpCallback {
        final List<String> calls = new ArrayList<>();
        String body;

        void add(String call) {
            // A call made on another thread gets a suffix, which makes the expected strings fail
            // to match.
            calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main"));
        }

        @Override
        public void onStart() {
            add("start");
        }

        @Override
        public void onSuccess(String response) {
            body = response;
            add("success");
        }

        @Override
        public void onFailure(Exception e) {
            add("failure");
        }

        @Override
        public void onFinish() {
            add("finish");
        }
    }

    private static Recorder run(Runnable request, Recorder r) {
        request.run();
        // Three calls complete a request: start, then success or failure, then finish; waitFor
        // also runs the looper that delivers them.
        waitFor(() -> r.calls.size() == 3);
        return r;
    }

    @Test
    public void getAndFormPostCallBackOnTheMainThreadInOrder() throws Exception {
        Recorder get = new Recorder();
        run(() -> HttpManager.get(ApiUrls.recommendUrl, get), get);
        assertEquals("[start, success, finish]", get.calls.toString());
        assertTrue(JSON.parseObject(get.body).containsKey("picture"));

        // Puts a user on the server before the login post.
        newUser();
        Map<String, String> form = new HashMap<>();
        form.put("username", "someone");
        form.put("password", "secret");
        Recorder post = new Recorder();
        run(() -> HttpManager.post(ApiUrls.loginUrl, form, post), post);
        assertEquals("[start, success, finish]", post.calls.toString());
        // Checks the reply body itself, not only the order of the callbacks.
        assertEquals(0, JSON.parseObject(post.body).getIntValue("status"));
    }

    @Test
    public void failedRequestReachesTheFailureMethod() {
        Recorder r = new Recorder();
        // A path the stub server does not serve must end in onFailure, not onSuccess.
        run(() -> HttpManager.getInstance().request("tag", server.baseUrl() + "/missing", r), r);
        assertEquals("[start, failure, finish]", r.calls.toString());
    }
}
