/*
 * Collects dialog settings through chained setters, and create turns them into a CustomDialog.
 * create inflates a fixed layout and shows or hides its title bar, message, body view and buttons
 * according to what was set. It then sizes the window to the screen width less a margin on each
 * side. Each create call builds a fresh dialog from the current settings, but a body view can sit
 * in only one dialog, because create detaches it from any earlier parent.
 */
package com.branomex.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.util.AppUtils2;

/**
 * Chained builder of a CustomDialog: title, message or body view, up to two buttons and a close
 * icon. A button without a listener just dismisses the dialog.
 */
public class AlertDialogBuilder {
    private final Context context;
    private String title;
    private String message;
    /**
     * Alignment of the message text inside its view, separate from the window's gravity.
     */
    private int messageGravity = Gravity.LEFT;
    private View view;
    /**
     * True keeps a 16 dp margin around the body view; setView and setContentView each set it.
     */
    private boolean padView = true;
    private String positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * 0 means no close icon; any other value is used as a drawable resource.
     */
    private int closeIcon;
    private View.OnClickListener closeListener;
    private boolean cancelable = true;
    private int gravity = Gravity.CENTER;
    /**
     * Side margin in dp, converted to pixels in create; 30 dp on each side by default.
     */
    private int margin = 30;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setMessageGravity(int gravity) {
        this.messageGravity = gravity;
        return this;
    }

    /** Body view placed inside the dialog's padding. */
    public AlertDialogBuilder setView(View view) {
        this.view = view;
        this.padView = true;
        return this;
    }

    /** Body view reaching the dialog's edges. */
    public AlertDialogBuilder setContentView(View view) {
        this.view = view;
        this.padView = false;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setCloseIcon(int drawableRes, View.OnClickListener listener) {
        this.closeIcon = drawableRes;
        this.closeListener = listener;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Where the window sits on the screen. */
    public AlertDialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Gap in dp between the window and the screen's sides. */
    public AlertDialogBuilder setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public CustomDialog create() {
        final CustomDialog dialog = new CustomDialog(context);
        // Inflated without a parent; the dialog takes ownership in setContentView.
        View root = View.inflate(context, R.layout.cd_dialog_content, null);

        TextView titleView = (TextView) root.findViewById(R.id.title_text);
        // A null title sets empty text; whether the bar shows is decided below.
        titleView.setText(title);
        ImageView closeView = (ImageView) root.findViewById(R.id.title_right_icon);
        // Without a resource, the close icon keeps the layout's own visibility.
        if (closeIcon != 0) {
            closeView.setImageResource(closeIcon);
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(closeListener);
        }
        // A close icon without a title still shows the bar with an empty title, so the icon has a
        // place.
        boolean hasTitle = title != null || closeIcon != 0;
        root.findViewById(R.id.layout_title).setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.dividerline_title).setVisibility(hasTitle ? View.VISIBLE : View.GONE);

        TextView messageView = (TextView) root.findViewById(R.id.content_message);
        // With no message, the view keeps the layout's own visibility.
        if (message != null) {
            messageView.setText(message);
            messageView.setGravity(messageGravity);
            messageView.setVisibility(View.VISIBLE);
        }

        LinearLayout dialogLayout = (LinearLayout) root.findViewById(R.id.layout_dialog);
        View buttons = root.findViewById(R.id.layout_btns);
        if (view != null) {
            // A view can have only one parent, so it is removed from any previous one first;
            // otherwise addView throws.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (padView) {
                // 16 dp on every side, independent of setMargin.
                int pad = AppUtils2.dpToPx(16);
                lp.setMargins(pad, pad, pad, pad);
            }
            // Inserting at the buttons' index places the body view directly above the button row.
            dialogLayout.addView(view, dialogLayout.indexOfChild(buttons), lp);
        }

        bindButton(dialog, (Button) root.findViewById(R.id.btn_positive), positiveText,
                positiveListener, DialogInterface.BUTTON_POSITIVE);
        bindButton(dialog, (Button) root.findViewById(R.id.btn_negative), negativeText,
                negativeListener, DialogInterface.BUTTON_NEGATIVE);
        // The row hides only when neither text was set; a text with a null listener still shows a
        // button that dismisses.
        buttons.setVisibility(positiveText != null || negativeText != null ? View.VISIBLE : View.GONE);

        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        // For example, a 1080 px screen with dpToPx(30) returning 90 gives a width of 1080 - 180 =
        // 900 px.
        attrs.width = context.getResources().getDisplayMetrics().widthPixels - 2 * AppUtils2.dpToPx(margin);
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrs.gravity = gravity;
        dialog.getWindow().setAttributes(attrs);
        return dialog;
    }

    private static void bindButton(CustomDialog dialog, Button button, String text,
                                   DialogInterface.OnClickListener listener, int which) {
        // No text means no button is bound, and the button keeps the layout's own visibility.
        if (text == null) {
            return;
        }
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new ButtonListener(dialog, listener, which));
    }
}
