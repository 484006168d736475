/*
 * Single-method contract: the implementer inspects the given MotionEvent and returns true to allow
 * the reopen.
 */
package com.branomex.view;

import android.view.MotionEvent;

/**
 * Asked by HideTopLinearLayout whether a downward drag may reopen the hidden header.
 */
public interface OnGiveUpTouchEventListener {
    boolean onGiveUpTouchEvent(MotionEvent event);
}
