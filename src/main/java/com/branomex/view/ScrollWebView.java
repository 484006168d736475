/*
 * Reports each scroll position change of the web view to an optional CustomScrollListener, after
 * the WebView's own handling, passing the new and previous horizontal and vertical offsets.
 */
package com.branomex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * @ClassName: ScrollWebView
 * @Description: 往WebView里面加了一个滑动监听..
 */
public class ScrollWebView extends WebView {

    CustomScrollListener scrollListener;

    public ScrollWebView(Context context) {
        super(context);

    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * @Method: setOnCustomScroolChangeListener
     * @Description: 滑动监听
     */
    public void setOnCustomScroolChangeListener(CustomScrollListener scrollListener) {
        // Replaces any earlier listener; passing null stops the callbacks.
        this.scrollListener = scrollListener;
    }

}
