/*
 * Adds nothing to RelativeLayout; SwipeLayout picks out its sliding child with an instanceof check
 * on this type.
 */
package com.branomex.view.swiplist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The front panel of a SwipeLayout, the part that slides away to show the buttons behind it.
 */
public class FrontLayout extends RelativeLayout {

    public FrontLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
