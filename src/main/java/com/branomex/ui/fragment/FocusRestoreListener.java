/*
 * The OK button of the notice dialog closes it, then makes noticeText focusable and gives it focus
 * back.
 */
package com.branomex.ui.fragment;

import android.content.DialogInterface;

class FocusRestoreListener implements DialogInterface.OnClickListener {
    final RecommendFragment fragment;

    FocusRestoreListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.noticeText.setFocusable(true);
        fragment.noticeText.requestFocus();
    }
}
