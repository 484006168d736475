package com.branomex.ui.activity;

import android.view.View;

import com.branomex.view.dialog.CommonDialog;

/**
 * OK click handler for a notice CommonDialog from MainActivity. Like the cancel handler, a click
 * only dismisses the dialog it was built with and starts nothing else.
 */
class MainNoticeDialogOkListener implements View.OnClickListener {

    final MainActivity activity;
    final CommonDialog dialog;

    MainNoticeDialogOkListener(MainActivity activity2, CommonDialog commonDialog) {
        this.activity = activity2;
        this.dialog = commonDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
