/*
 * Switches a status panel v between loading, empty, error and hidden, and shows or hides the
 * content view viewToHide to match. The panel must contain the children img, progress and
 * textview. States 1 and 2 also need layout_no_data_view_layout_hint, where a retry listener is
 * attached that returns the panel to state 0 before calling the caller's listener. The class also
 * builds a red-ringed dot drawable and can restart the app at the main screen.
 */
package com.branomex.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branomex.ChtApp;
import com.branomex.R;
import com.branomex.ui.activity.MainActivity;

public class ViewStateUtils {

    /**
     * A transparent oval with a 1 dp red outline, sized 20 by 20 dp. At density 2 this is 40 px
     * across with a 2 px stroke.
     */
    public static GradientDrawable createDotDrawable() {
        GradientDrawable drawable;

        drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setUseLevel(false);
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(AppUtils2.dpToPx(1), Color.RED);
        drawable.setSize(AppUtils2.dpToPx(20), AppUtils2.dpToPx(20));

        return drawable;
    }

    public static void setViewState(final int viewState, final View viewToSet, final View viewToHide) {
        // Passing icon 0 and null text selects the default icon and the default hint strings.
        // Passing a null listener means states 1 and 2 attach no click handler.
        applyViewState(viewState, viewToSet, viewToHide, 0, null, null);
    }

    // viewState: 0 加载中, 1 和 2 显示提示并可点击重试, 3 显示目标视图
    public static void applyViewState(final int viewState, final View v, final View viewToHide, final int errorIconResId, final String text, final View.OnClickListener listener) {
        final ImageView imageView;
        final ProgressBar progressBar;
        final TextView textView;

        // All three children are looked up before the switch, and states 0 to 2 dereference them,
        // so the panel must contain these ids.
        imageView = (ImageView) v.findViewById(R.id.img);
        progressBar = (ProgressBar) v.findViewById(R.id.progress);
        textView = (TextView) v.findViewById(R.id.textview);

        switch (viewState) {
            case 0: {
                viewToHide.setVisibility(View.GONE);
                v.setVisibility(View.VISIBLE);

                // Any id of 0 or less falls back to icon_default_logo. The icon is set as the
                // background, not as the image source.
                imageView.setBackgroundResource(errorIconResId > 0 ? errorIconResId : R.mipmap.icon_default_logo);
                progressBar.setVisibility(View.VISIBLE);
                // Null text falls back to a default string for each state: loading_hint_ing here,
                // loading_hint_empty in state 1 and loading_hint_error in state 2.
                textView.setText(text == null ? v.getContext().getString(R.string.loading_hint_ing) : text);
            }
            break;

            case 1: {
                viewToHide.setVisibility(View.GONE);
                v.setVisibility(View.VISIBLE);

                imageView.setBackgroundResource(errorIconResId > 0 ? errorIconResId : R.mipmap.icon_default_logo);
                progressBar.setVisibility(View.GONE);
                textView.setText(text == null ? v.getContext().getString(R.string.loading_hint_empty) : text);

                // A null listener leaves in place any click listener that an earlier call attached
                // to the hint view.
                if (listener != null) {
                    v.findViewById(R.id.layout_no_data_view_layout_hint).setOnClickListener(new RetryClickListener(v, viewToHide, errorIconResId, listener));
                }
            }
            break;

            case 2: {
                viewToHide.setVisibility(View.GONE);
                v.setVisibility(View.VISIBLE);

                imageView.setBackgroundResource(errorIconResId > 0 ? errorIconResId : R.mipmap.icon_default_logo);
                progressBar.setVisibility(View.GONE);
                textView.setText(text == null ? v.getContext().getString(R.string.loading_hint_error) : text);

                if (listener != null) {
                    v.findViewById(R.id.layout_no_data_view_layout_hint).setOnClickListener(new ReloadClickListener(v, viewToHide, errorIconResId, listener));
                }
            }
            break;

            case 3:
                v.setVisibility(View.GONE);
                viewToHide.setVisibility(View.VISIBLE);
                break;

            default:
                // Any value outside 0 to 3 throws before any visibility is changed.
                throw new IllegalArgumentException("viewState wrong!");
        }
    }

    public static void setViewStateWithText(final int viewState, final View v, final View viewToHide, final String text, final View.OnClickListener listener) {
        applyViewState(viewState, v, viewToHide, 0, text, listener);
    }

    /*
     * 简单的跳转到主界面
     */
    public static void startMainActivity(Activity activity, String jumpBaseData) {
        // finishAllActivities is called before MainActivity starts. The jump data travels under
        // the same intent key that NotifyClickHandler uses for the message id.
        ChtApp.getInstance().finishAllActivities();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("key_intent_jump_base_data", jumpBaseData);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
