/*
 * Bridge from a view click to a DialogInterface listener that carries which button was pressed.
 */
package com.branomex.view.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Passes a dialog button's click to its DialogInterface listener, or dismisses when there is none.
 */
class ButtonListener implements View.OnClickListener {
    final CustomDialog dialog;
    final DialogInterface.OnClickListener listener;
    final int which;

    ButtonListener(CustomDialog dialog, DialogInterface.OnClickListener listener, int which) {
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // When a listener exists, the dialog stays open unless that listener dismisses it.
        if (listener != null) {
            listener.onClick(dialog, which);
        } else {
            dialog.dismiss();
        }
    }
}
