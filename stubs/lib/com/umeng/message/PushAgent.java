// Stand-in for the Umeng push SDK: receives nothing; keeps the registered notification click handler.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent instance = new PushAgent();
    private UmengNotificationClickHandler clickHandler;

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    /**
     * Empty: unlike Umeng's, enable registers nothing, so no push arrives.
     */
    public void enable() {
    }

    public void onAppStart() {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }
}
