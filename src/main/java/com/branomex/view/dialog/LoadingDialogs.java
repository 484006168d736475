/*
 * Factory for a KProgressHUD with the app's loading label; the caller shows and dismisses it.
 */
package com.branomex.view.dialog;

import android.content.Context;

import com.branomex.R;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * The loading hud the screens show while a request runs.
 */
public class LoadingDialogs {

    public static KProgressHUD create(Context context) {
        return KProgressHUD.create(context).setLabel(context.getString(R.string.loading_label));
    }
}
