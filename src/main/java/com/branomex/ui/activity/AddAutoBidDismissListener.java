/*
 * Dialog button handler that only closes the dialog it is attached to.
 */
package com.branomex.ui.activity;

import android.content.DialogInterface;

class AddAutoBidDismissListener implements DialogInterface.OnClickListener{
   /** AddAutoBid_activity**/
    final AddAutoBidActivity activity;

     AddAutoBidDismissListener(AddAutoBidActivity activity){
          this.activity=activity;
      }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog whichever button was pressed.
        dialog.dismiss();
    }
}
