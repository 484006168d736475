/*
 * Wraps one Picasso call behind a shared instance: the placeholder shows while loading, and the
 * error resource shows if the load fails.
 */
package com.branomex.manager.http;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads https images into an ImageView.
 */
public class HttpsImageLoader {

    private static final HttpsImageLoader instance = new HttpsImageLoader();

    public static HttpsImageLoader getInstance() {
        return instance;
    }

    public void loadImg(ImageView view, String url, int placeholderRes, int errorRes) {
        // Picasso.with takes the view's context; into(view) loads asynchronously and returns at
        // once.
        Picasso.with(view.getContext()).load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }
}
