/*
 * Base class for the app's screens, tying each one into shared app-wide services for its lifetime.
 * onCreate hands a weak reference of the activity to the application, subscribes it to EventBus,
 * calls PushAgent.onAppStart and, unless a subclass opts out, makes the status bar translucent.
 * onDestroy undoes the EventBus subscription and the application registration before the framework
 * teardown. Every lifecycle callback logs under the subclass name, and onPause/onResume report to
 * MobclickAgent outside debug mode. Touches can dismiss the soft keyboard, and jumpTo starts
 * another activity with an optional string extra.
 */
package com.branomex.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.branomex.ChtApp;
import com.branomex.R;
import com.branomex.config.AppState;
import com.branomex.manager.EventBus;
import com.branomex.manager.SystemBarTintManager;
import com.branomex.util.AppUtils2;
import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

/** 
* 基础Activity
*/ 
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Set to this in onCreate and null before it; subclasses can use it where an Activity
     * reference is needed, such as from inner classes.
     */
    public Activity activity;
    /**
     * Cast from getApplication() in onCreate, so the app's Application must be a ChtApp or
     * onCreate throws ClassCastException; onDestroy also reads it, so it relies on onCreate having
     * run.
     */
    private ChtApp app = null;
    /**
     * The same WeakReference object is passed to addActivity and later to removeActivity, so
     * removal can match the exact entry that was added.
     */
    private WeakReference<Activity> activityRef = null;
    /**
     * Stays null when shouldInitStatusBar returns false, until getStatusBarManager creates it on
     * first request.
     */
    private SystemBarTintManager statusBarManager;
    /**
     * Evaluated per instance from the runtime class, so a subclass named LoginActivity logs under
     * "LoginActivity", not "BaseActivity".
     */
    public final String className = getClass().getSimpleName();

    /**
     * On API 19 and above this adds the translucent status flag to the window. Every call builds a
     * new SystemBarTintManager.
     */
    private void initStatusBar() {
        // Window flags are only changed from API 19 up, but the tint manager below is still built
        // on every level.
        if (Build.VERSION.SDK_INT >= 19) {
            Window win = getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            // The OR keeps every flag already set on the window and only adds the translucent
            // status flag.
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            win.setAttributes(lp);
        }
        statusBarManager = new SystemBarTintManager(this);
        statusBarManager.setStatusBarVisible(true);
    }

	/**
	 * 是否初始化StatusBar
	 */
	protected boolean shouldInitStatusBar() {
		return true;
	}

	/**
	 * 获取StatusBar Manager
	 */
	protected SystemBarTintManager getStatusBarManager() {
		// Lazily builds the manager when onCreate skipped it, so callers never get null from here.
		if (statusBarManager == null) {
			initStatusBar();
		}
		return statusBarManager;
	}

	/**
     * 取控件方法
     * 
     * @param id
     */
    @SuppressWarnings("unchecked")
    protected final <T extends View> T findView(int id) {
	// The cast is unchecked: asking for the wrong view type throws ClassCastException at the
	// caller, and an id missing from the layout gives null.
	return (T) this.findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	LogUtils.debug(className, className + "-->onCreate()");
	// An enter animation of 0 means the incoming screen gets no animation; only the outgoing one
	// runs activity_open_exit.
	overridePendingTransition(0, R.anim.activity_open_exit);
	activity = this;
	app = (ChtApp) this.getApplication();
	activityRef = new WeakReference<>(this);
	app.addActivity(activityRef);

	// Paired with EventBus.unregister in onDestroy; without it the activity would stay subscribed
	// after it is gone.
	EventBus.register(this);

    PushAgent mPushAgent = PushAgent.getInstance(activity);
    mPushAgent.onAppStart();
	// Called from inside onCreate, so a subclass override runs before the subclass's own onCreate
	// body and must not depend on fields set there.
	if (shouldInitStatusBar()) {
		initStatusBar();
	}
    }

    @Override
    public void finish(){
        super.finish();
        // Must follow super.finish() so the closing transition applies to this finish.
        overridePendingTransition(0, R.anim.activity_close_exit);
    }
    
    @Override
    protected void onDestroy() {
	LogUtils.debug(className, className + "-->onDestroy()");
	// Unsubscribing and deregistering happen before super.onDestroy, while the activity's state is
	// still intact.
	EventBus.unregister(this);
	app.removeActivity(activityRef);
	super.onDestroy();
	
    }

    @Override
    protected void onPause() {
	LogUtils.debug(className, className + "-->onPause()");
	super.onPause();
	// Analytics are skipped while AppState.isDebug is set. onResume makes the same check.
	if (!AppState.isDebug) {
	    MobclickAgent.onPause(this);
	}
    }

    @Override
    protected void onRestart() {
	LogUtils.debug(className, className + "-->onRestart()");
	super.onRestart();
    }

    @Override
    protected void onResume() {
	LogUtils.debug(className, className + "-->onResume()");
	super.onResume();
	// Same debug check as onPause, so analytics always get matching resume/pause pairs.
	if (!AppState.isDebug) {
	    MobclickAgent.onResume(this);
	}
    }

    @Override
    protected void onStart() {
	LogUtils.debug(className, className + "-->onStart()");
	super.onStart();
    }

    @Override
    protected void onStop() {
	LogUtils.debug(className, className + "-->onStop()");
	super.onStop();
	
    }


    /**
     * 是否点击输入框外收起输入法
     *
     * @return 默认true
     */
    protected boolean shouldHideKeyboard() {
        return true;
    }

    /**
     * Activity 调度Touch事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Three paths: with keyboard hiding off, normal dispatch; on ACTION_DOWN, maybe hide the
        // keyboard, then normal dispatch; for other actions, the window gets the event first and
        // onTouchEvent runs only if the window did not consume it.
        boolean result = true;
        if (!shouldHideKeyboard()) {
            result = super.dispatchTouchEvent(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The focused view may be null when nothing holds focus; AppUtils2.isTouchOutside
            // decides from it whether the touch landed outside.
            View v = getCurrentFocus();
            if (AppUtils2.isTouchOutside(v, ev)) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // getSystemService can return null, so the hide call is skipped rather than
                // crashing.
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            result = super.dispatchTouchEvent(ev);
        } else {
            result = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return result;
    }

    public void jumpTo(Class<?> clazz) {
	// Passing null data means the started activity receives no extra.
	jumpTo(clazz, null);
    }
    
    public void jumpTo(Class<?> clazz, String data) {
	Intent intent = new Intent(this, clazz);
	// Blank or null data adds no extra, so the target must handle the key
	// "key_intent_jump_base_data" being absent.
	if(!StringUtils.isBlank(data)) {
	    intent.putExtra("key_intent_jump_base_data", data);
	}
	startActivity(intent);
    }
}
