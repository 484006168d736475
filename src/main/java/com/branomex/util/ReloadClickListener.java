/*
 * Click handler that ViewStateUtils attaches in the error state (2). A tap first puts the panel
 * back into the loading state with the same icon and the default loading text, because text is
 * passed as null. Then it forwards the click to the wrapped listener.
 */
package com.branomex.util;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final View v;
    final View viewToHide;
    final int errorIconResId;
    final View.OnClickListener listener;

    ReloadClickListener(final View v, final View viewToHide, final int errorIconResId, final View.OnClickListener listener) {
        this.v = v;
        this.viewToHide = viewToHide;
        this.errorIconResId = errorIconResId;
        this.listener = listener;
    }

    public void onClick(final View view) {
        ViewStateUtils.applyViewState(0, v, viewToHide, errorIconResId, null, null);
        listener.onClick(view);
    }
}
