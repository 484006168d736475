/*
 * Keeps process-wide state that other code reads through statics: onCreate stores this instance, a
 * Handler on the main looper and the main thread's id, then records the screen width, sets the
 * push click handler and loads the stored login. HttpManager.deliver posts every request callback
 * through getMainHandler, so no request may start before onCreate has run; until then the statics
 * read null or 0. Open activities are tracked by weak references that callers add and remove, so
 * the list never keeps a destroyed activity alive. finishActivity, finishAllActivities and exit
 * walk that list.
 */
package com.branomex;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.branomex.config.ScreenConfig;
import com.branomex.handler.NotifyClickHandler;
import com.branomex.util.CommonUtils;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: main-thread handle, the stack of open activities and start-up set-up.
 */
public class ChtApp extends Application {

    private static ChtApp instance;
    private static Handler mainHandler;
    private static int mainThreadId;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ChtApp getInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        // onCreate runs on the main thread, so this is the main thread's id.
        mainThreadId = android.os.Process.myTid();
        // Read once at start-up in pixels; nothing here updates it on a later configuration
        // change.
        ScreenConfig.screenWidth = getResources().getDisplayMetrics().widthPixels;
        PushAgent.getInstance(this).setNotificationClickHandler(new NotifyClickHandler());
        // Fills AppState.pendingValue from the stored login, whichever screen starts first.
        CommonUtils.getLoginInfo();
    }

    public void addActivity(WeakReference<Activity> ref) {
        activities.add(ref);
    }

    /**
     * WeakReference keeps Object.equals, so removal is by identity: the caller must pass the very
     * object it gave addActivity, and a new WeakReference to the same activity removes nothing.
     */
    public void removeActivity(WeakReference<Activity> ref) {
        activities.remove(ref);
    }

    public void finishActivity(Class<?> cls) {
        // Walks a copy, so add or remove calls made during the loop cannot throw
        // ConcurrentModificationException. Only an exact class match is finished, so subclasses of
        // cls stay open, and cleared references are skipped but stay in the list.
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity != null && activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public void exit() {
        finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
