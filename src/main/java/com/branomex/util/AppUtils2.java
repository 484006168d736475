/*
 * Static helpers that reach the app through ChtApp: the global context, resources, version info,
 * the main-thread handler and the main thread id. Toasts are built in code as white text on a
 * translucent rounded rectangle. showToastOnUiThread goes through runOnMainThread, so it can be
 * called from any thread. Loading the class reads getContext() and looks up the app's R inner
 * classes by reflection, so ChtApp.getInstance() must already return an instance when the class is
 * first used.
 */
package com.branomex.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branomex.ChtApp;

public class AppUtils2 {

	private static final String logTag = AppUtils2.class.getSimpleName(); 
	
    /**
     * Static initialisers run in the order they are written, so this field must stay above the
     * static block that reads it.
     */
    private static Context appContext = getContext();
    
    private static Class<?> drawableClass = null;
    private static Class<?> layoutClass = null;
    private static Class<?> idClass = null;
    private static Class<?> animClass = null;
    private static Class<?> styleClass = null;
    private static Class<?> stringClass = null;
    private static Class<?> arrayClass = null;
    
    // 通过反射加载应用的R资源类，失败时只记录日志
    static {
        // The lookups run one after another. The first missing class stops the rest, so that class
        // and all later fields stay null.
        try {
            drawableClass = Class.forName(appContext.getPackageName() + ".R$drawable");
            layoutClass = Class.forName(appContext.getPackageName() + ".R$layout");
            idClass = Class.forName(appContext.getPackageName() + ".R$id");
            animClass = Class.forName(appContext.getPackageName() + ".R$anim");
            styleClass = Class.forName(appContext.getPackageName() + ".R$style");
            stringClass = Class.forName(appContext.getPackageName() + ".R$string");
            arrayClass = Class.forName(appContext.getPackageName() + ".R$array");
        } catch (ClassNotFoundException e) {
        	Log.e(logTag, e.getMessage());
        }
    }
    
    /**
     * 获取应用的全局Context
     */
	public static Context getContext() {
		return ChtApp.getInstance();
	}
	
	// 转成px
    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Toast buildToast(String text, int duration, String color, int textSize) {
        return buildStyledToast(text, duration, color, textSize, 10);
    }

    @SuppressLint("ShowToast") 
    private static Toast buildStyledToast(String text, int duration, String color, int textSize, int roundCorner) {
        int padding = dpToPx(10);
        LinearLayout content;
        GradientDrawable solidRectangle;
        TextView textView;

        Toast toast = new Toast(getContext());
        toast.setDuration(duration);
        // The y offset of 100 is in pixels, measured up from the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 100);

        textView = new TextView(getContext());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        content = new LinearLayout(getContext());
        solidRectangle = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The only
        // caller chain here, through buildBlackToast, passes "#000000".
        solidRectangle.setColor(Color.parseColor(color));
        // The corner radius is in pixels, not dp; buildToast passes 10.
        solidRectangle.setCornerRadius(roundCorner);
        solidRectangle.setStroke(1, Color.parseColor(color));
        // An alpha of 180 out of 255 makes the background about 70 percent opaque.
        solidRectangle.setAlpha(180);
        content.setBackgroundDrawable(solidRectangle);

        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER ;
        content.setLayoutParams(layoutParams);
        content.setGravity(Gravity.CENTER);
        content.addView(textView);
        toast.setView(content);

        return toast;
    }

    public static void showLongToast(String text) {
        buildBlackToast(text, Toast.LENGTH_LONG).show();
    }

	/**
	 * Returns true only when v is an EditText and the touch lies outside its rectangle in window
	 * coordinates. Because the bounds are exclusive, a touch exactly on an edge counts as outside.
	 * A null view or any other view type returns false.
	 */
	public static boolean isTouchOutside(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			// 获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			
			// 获取现在拥有焦点的控件view的位置，即EditText
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int left = leftTop[0];
			int right = left + v.getWidth();

			if (event.getX() > left && event.getX() < right && 
					event.getY() > top && event.getY() < bottom) {
				return false;
			}
			return true;
		}
		return false;
	}

	public static View inflateLayout(int id) {
		// With a null root, the layout's own root LayoutParams are not applied until the view is
		// added to a parent.
		return LayoutInflater.from(getContext()).inflate(id, null);
	}

	public static boolean postToMainThread(Runnable r) {
		return getMainHandler().post(r);
	}

	public static Handler getMainHandler() {
		return ChtApp.getMainHandler();
	}

	public static boolean postToMainThreadDelayed(Runnable r, long delayMillis) {
		return getMainHandler().postDelayed(r, delayMillis);
	}

	public static long getMainThreadId() {
		return ChtApp.getMainThreadId();
	}
	
	/**
	 * Package-private so that ToastRunnable can reuse the same black style with a short duration.
	 */
	static Toast buildBlackToast(String text, int duration) {
        return buildToast(text, duration, "#000000", 16);
    }

	public static String getString2(int id) {
		return getResources2().getString(id);
	}

    public static Resources getResources2() {
        return getContext().getResources();
    }

	/**
	 * On the main thread the runnable finishes before this method returns; on any other thread it
	 * is only queued.
	 */
	public static void runOnMainThread(Runnable runnable) {
		if (isOnMainThread()) {
			runnable.run();
		} else {
			postToMainThread(runnable);
		}
	}

    public static void showToastOnUiThread(String text) {
        runOnMainThread(new ToastRunnable(text));
    }

    public static Drawable getDrawable2(int id) {
        return getResources2().getDrawable(id);
    }

	public static int getColor2(int id) {
		return getResources2().getColor(id);
	}

	public static String getVersionName(Context context) {
		try {
			// Returns an empty string if the package is not found; getVersionCode returns 0 in the
			// same case.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

    public static boolean isOnMainThread() {
        // True only when the calling thread's Linux thread id equals the value ChtApp returns.
        return (android.os.Process.myTid() == getMainThreadId());
    }

}
