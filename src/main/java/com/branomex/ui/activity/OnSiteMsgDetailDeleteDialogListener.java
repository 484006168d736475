/*
 * Button handler of the delete confirmation dialog: it dismisses the dialog first, then asks the
 * detail activity to delete the message.
 */
package com.branomex.ui.activity;

import android.content.DialogInterface;

class OnSiteMsgDetailDeleteDialogListener implements DialogInterface.OnClickListener {

    final OnSiteMsgDetailActivity activity;

    OnSiteMsgDetailDeleteDialogListener(OnSiteMsgDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.deleteMessage();
    }
}
