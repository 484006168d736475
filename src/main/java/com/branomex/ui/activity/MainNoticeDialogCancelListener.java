/*
 * Cancel click handler for a notice CommonDialog shown from MainActivity: a click only dismisses
 * the dialog passed to the constructor.
 */
package com.branomex.ui.activity;

import android.view.View;

import com.branomex.view.dialog.CommonDialog;

class MainNoticeDialogCancelListener implements View.OnClickListener {

    final MainActivity activity;
    final CommonDialog dialog;

    MainNoticeDialogCancelListener(MainActivity activity2, CommonDialog commonDialog) {
        this.activity = activity2;
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
