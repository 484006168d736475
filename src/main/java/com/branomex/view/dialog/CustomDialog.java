/*
 * Dialog whose constructor removes the system title and window background so only the content view
 * is drawn; the constructor is package-private.
 */
package com.branomex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The dialog AlertDialogBuilder builds: no system title, the layout draws its own frame.
 */
public class CustomDialog extends Dialog {

    CustomDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before any content is set, which is why it runs in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
