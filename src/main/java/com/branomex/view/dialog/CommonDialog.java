/*
 * Wraps a full-screen PopupWindow around an inflated notice layout with a message and a close
 * button. Callers set the content, closeability and listeners, then call showAt with an anchor
 * whose window hosts the popup, centred. dismiss closes it and fires the dismiss callback.
 */
package com.branomex.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branomex.R;

/**
 * Full-screen notice popup. Only a closeable notice shows its close button and yields to the back
 * key.
 */
public class CommonDialog {
    private final PopupWindow popup;
    private final TextView messageView;
    private final View closeView;

    public CommonDialog(Context context) {
        View root = View.inflate(context, R.layout.dialog_content_mainpage_notice, null);
        messageView = (TextView) root.findViewById(R.id.message);
        closeView = root.findViewById(R.id.btn_close);
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background leaves all visible colour to the inflated layout.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setContent(String content) {
        messageView.setText(content);
    }

    public void setCloseable(boolean closeable) {
        closeView.setVisibility(closeable ? View.VISIBLE : View.GONE);
        // Focusability takes effect when the popup is shown, so this is to be called before
        // showAt.
        popup.setFocusable(closeable);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        // The close button does not dismiss the popup by itself; the listener has to call dismiss.
        closeView.setOnClickListener(listener);
    }

    public void setOnDismissCallback(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }

    public void showAt(View anchor) {
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
