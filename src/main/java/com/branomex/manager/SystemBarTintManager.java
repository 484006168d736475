/*
 * Draws coloured views behind translucent system bars on API 19 and later. The constructor finds
 * out, from theme attributes and window flags, whether the status and navigation bars are
 * translucent. It measures the bars through SystemBarConfig and adds a tint view for each usable
 * bar to the window's decor view, hidden at first. The setters then change colour or visibility,
 * acting only on bars the constructor found usable.
 */
package com.branomex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.branomex.R;
import com.branomex.util.AppUtils2;

import java.lang.reflect.Method;

public class SystemBarTintManager {

	/**
	 * The default system bar tint color value.
	 */
	public static final int tintColor;
	static {
		// Reads the qemu.hw.mainkeys property by reflection on the hidden SystemProperties class.
		// Any failure, or an API level below 19, leaves it null, and hasNavBar then relies on the
		// framework resource alone.
		if (Build.VERSION.SDK_INT >= 19)
			try {
				Class<?> systemProperties = Class
						.forName("android.os.SystemProperties");
				Method getProp = systemProperties.getDeclaredMethod("get",
						String.class);
				getProp.setAccessible(true);
				qemuMainKeysProp = (String) getProp.invoke(null,
						new Object[] { "qemu.hw.mainkeys" });
			} catch (Throwable ignored) {
				qemuMainKeysProp = null;
			}
		// The default tint is the app's default_orange colour, resolved once when the class loads.
		final int temp = AppUtils2.getColor2(R.color.default_orange);
		tintColor = temp;
	}

	/**
	 * Emulator hardware-keys setting: "1" means no navigation bar, "0" forces one, and null defers
	 * to the framework.
	 */
	static String qemuMainKeysProp;

	private final SystemBarConfig config;
	/**
	 * Each is true only when that bar is translucent and, for the navigation bar, actually
	 * present. They guard every use of the tint views, which are otherwise null.
	 */
	private boolean mStatusBarAvailable;
	private boolean mNavBarAvailable;
	private boolean statusBarShown;

	private View statusBarView;
	private View navBarView;

	@TargetApi(19)
	public SystemBarTintManager(Activity activity) {
		Window win = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

		// Get the theme configuration
		if (Build.VERSION.SDK_INT >= 19) {
			// check theme attrs
			int[] attrs = { android.R.attr.windowTranslucentStatus,
					android.R.attr.windowTranslucentNavigation };
			// Values are read by index in the order of the attrs array: status first, then
			// navigation.
			TypedArray a = activity.obtainStyledAttributes(attrs);
			try {
				mStatusBarAvailable = a.getBoolean(0, false);
				mNavBarAvailable = a.getBoolean(1, false);
			} finally {
				// Recycling in finally releases the TypedArray even if a read throws.
				a.recycle();
			}
			// check window flags
			WindowManager.LayoutParams winParams = win.getAttributes();
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			// A translucent flag on the window enables a bar even when the theme does not.
			if ((winParams.flags & bits) != 0) {
				mStatusBarAvailable = true;
			}
			bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
			if ((winParams.flags & bits) != 0) {
				mNavBarAvailable = true;
			}
		}

		config = new SystemBarConfig(activity, mStatusBarAvailable,
				mNavBarAvailable);
		// no navigation bar -> no nav bar tinting
		if (!config.hasNavBar()) {
			// A device without a navigation bar gets no nav tint, even if the translucent flag is
			// set.
			mNavBarAvailable = false;
		}
		if (mStatusBarAvailable) {
			setupStatusBarView(activity, decorViewGroup);
		}
		if (mNavBarAvailable) {
			setupNavBarView(activity, decorViewGroup);
		}
	}

	private void setupStatusBarView(Context context, ViewGroup decorViewGroup) {
		statusBarView = new View(context);
		FrameLayout.LayoutParams statusBarLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
		statusBarLayoutParams.gravity = Gravity.TOP;
		// When the nav bar sits at the side, the status tint stops short of it by the nav bar
		// width.
		if (mNavBarAvailable && !config.isNavigationAtBottom()) {
			statusBarLayoutParams.rightMargin = config.getNavBarWidth();
		}
		statusBarView.setLayoutParams(statusBarLayoutParams);
		statusBarView.setBackgroundColor(tintColor);
		// Starts hidden; setStatusBarVisible(true) shows it.
		statusBarView.setVisibility(View.GONE);
		decorViewGroup.addView(statusBarView);
	}

	private void setupNavBarView(Context context, ViewGroup decorViewGroup) {
		navBarView = new View(context);
		FrameLayout.LayoutParams navBarLayoutParams;
		// At the bottom the nav tint is full width and nav-bar high; at the side it is nav-bar
		// wide, full height, and aligned to the end edge.
		if (config.isNavigationAtBottom()) {
			navBarLayoutParams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					config.getNavBarHeight());
			navBarLayoutParams.gravity = Gravity.BOTTOM;
		} else {
			navBarLayoutParams = new FrameLayout.LayoutParams(
					config.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
			navBarLayoutParams.gravity = Gravity.END;
		}
		navBarView.setLayoutParams(navBarLayoutParams);
		navBarView.setBackgroundColor(tintColor);
		navBarView.setVisibility(View.GONE);
		decorViewGroup.addView(navBarView);
	}

	/**
	 * Ignored when the status bar is not translucent, since no tint view exists then.
	 */
	public void setStatusBarColor(int color) {
		if (mStatusBarAvailable)
			statusBarView.setBackgroundColor(color);
	}

	public void setStatusBarTintResource(int res) {
		if (mStatusBarAvailable)
			statusBarView.setBackgroundResource(res);
	}

	/**
	 * Sets whether the status bar view is visible.
	 */
	public void setStatusBarVisible(boolean visible) {
		statusBarShown = visible;
		if (mStatusBarAvailable) {
			statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Sizes of the system bars, read from the platform dimensions.
	 */
	static class SystemBarConfig {
		/**
		 * All sizes are in pixels; both nav sizes are 0 when there is no navigation bar.
		 */
		private final int statusBarHeight;
		private final int navBarHeight;
		private final int navBarWidth;
		private final boolean hasNavBar;
		private final boolean navAtBottom;

		SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNav) {
			Resources res = activity.getResources();
			Configuration conf = res.getConfiguration();
			boolean portrait = conf.orientation == Configuration.ORIENTATION_PORTRAIT;
			statusBarHeight = dimen(res, "status_bar_height");
			hasNavBar = hasNavBar(activity, res);
			// The landscape height resource is used whenever the orientation is not portrait.
			navBarHeight = hasNavBar ? dimen(res, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape") : 0;
			navBarWidth = hasNavBar ? dimen(res, "navigation_bar_width") : 0;
			// Example: a phone with a smallest width of 360 dp, turned to landscape, has its
			// navigation bar at the side; any screen of 600 dp or more keeps it at the bottom.
			navAtBottom = conf.smallestScreenWidthDp >= 600 || portrait;
		}

		private static int dimen(Resources res, String name) {
			// Looks up a framework dimension by name; a missing resource gives 0 rather than
			// throwing.
			int id = res.getIdentifier(name, "dimen", "android");
			return id > 0 ? res.getDimensionPixelSize(id) : 0;
		}

		private static boolean hasNavBar(Activity activity, Resources res) {
			int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
			// Without the framework flag, a navigation bar is assumed exactly when there is no
			// permanent menu key.
			if (id == 0) {
				return !ViewConfiguration.get(activity).hasPermanentMenuKey();
			}
			if ("1".equals(qemuMainKeysProp)) {
				return false;
			}
			// Outside the emulator override, the framework boolean decides.
			return "0".equals(qemuMainKeysProp) || res.getBoolean(id);
		}

		boolean hasNavBar() {
			return hasNavBar;
		}

		int getStatusBarHeight() {
			return statusBarHeight;
		}

		boolean isNavigationAtBottom() {
			return navAtBottom;
		}

		int getNavBarWidth() {
			return navBarWidth;
		}

		int getNavBarHeight() {
			return navBarHeight;
		}
	}
}
