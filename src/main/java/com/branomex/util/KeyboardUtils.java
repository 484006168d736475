/*
 * Gives the view focus, then asks the system input method to show the soft keyboard for it,
 * returning the boolean that showSoftInput reports.
 */
package com.branomex.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘工具类.
 */
public class KeyboardUtils
{
    /**
     * 打开键盘.
     */
    public static boolean showKeyboard(View editTextView)
    {
        editTextView.setFocusable(true);
        editTextView.requestFocus();
        editTextView.findFocus();
        InputMethodManager inputManager = (InputMethodManager) editTextView.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        return inputManager.showSoftInput(editTextView, InputMethodManager.SHOW_FORCED);
    }
}
