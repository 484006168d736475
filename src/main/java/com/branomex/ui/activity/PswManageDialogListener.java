/*
 * Dialog button handler for the password management screen: it dismisses the dialog, then opens
 * GestureEditActivity through the activity's jumpTo.
 */
package com.branomex.ui.activity;

import android.content.DialogInterface;

class PswManageDialogListener implements DialogInterface.OnClickListener {

    final PswManageActivity activity;

    PswManageDialogListener(PswManageActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.jumpTo(GestureEditActivity.class);
    }
}
