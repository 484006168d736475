/*
 * Footer view that shows either a hint label or a progress row according to a three-value state.
 * Callers move it through DEFAULT, READY and LOADING with setState, which swaps the visible child
 * and sets the label text. getBottomMargin and setBottomMargin read and write the inner content's
 * bottom margin, and hide and show collapse or restore that content's height.
 */
package com.branomex.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.R;

/**
 * 列表底部的上拉加载更多视图
 */
public class RefreshListViewFooter extends LinearLayout {

    public enum STATE {
        DEFAULT, READY, LOADING
    }

    /**
     * Written by setState, which also updates the views; ListFooterClickListener reads it directly
     * to avoid starting a load while one runs.
     */
    STATE state = STATE.DEFAULT;
    private final View content;
    private final View progressLayout;
    private final TextView hintText;
    /**
     * Label used in every state except READY; LOADING hides the label, so it is only seen in
     * DEFAULT.
     */
    private String defaultText;

    public RefreshListViewFooter(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.listview_refresh_footer, this);
        content = findViewById(R.id.listview_refresh_footer_content);
        progressLayout = findViewById(R.id.listview_refresh_footer_content_progresslayout);
        hintText = (TextView) findViewById(R.id.listview_refresh_footer_content_hint_text);
        ((TextView) findViewById(R.id.listview_refresh_footer_content_progresslayout_text))
                .setText(R.string.loading_hint_ing);
        defaultText = context.getString(R.string.refresh_footer_normal);
        // Applies DEFAULT's visibility and text so the views match the field's initial value from
        // the start.
        setState(STATE.DEFAULT);
    }

    public void setState(STATE state) {
        this.state = state;
        progressLayout.setVisibility(state == STATE.LOADING ? VISIBLE : GONE);
        hintText.setVisibility(state == STATE.LOADING ? GONE : VISIBLE);
        // READY reads its fixed string each time; DEFAULT and LOADING both get defaultText.
        hintText.setText(state == STATE.READY ? getContext().getString(R.string.refresh_footer_ready) : defaultText);
    }

    public boolean isReady() {
        return state == STATE.READY;
    }

    /**
     * The idle label, e.g. "no more data" once the last page is in; shown at once in the idle state.
     */
    public void setDefaultText(String text) {
        defaultText = text;
        if (state == STATE.DEFAULT) {
            hintText.setText(text);
        }
    }

    public int getBottomMargin() {
        // The cast requires the content's layout params to be MarginLayoutParams; any other type
        // throws ClassCastException.
        return ((MarginLayoutParams) content.getLayoutParams()).bottomMargin;
    }

    public void setBottomMargin(int height) {
        // Negative heights are ignored, so this method never sets a margin below zero; zero is
        // accepted.
        if (height < 0) {
            return;
        }
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        lp.bottomMargin = height;
        content.setLayoutParams(lp);
    }

    public void hide() {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // Height 0 together with GONE collapses the content while the footer view itself stays in
        // place.
        lp.height = 0;
        content.setLayoutParams(lp);
        content.setVisibility(GONE);
    }

    public void show() {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // WRAP_CONTENT restores the natural height after hide set it to 0.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        content.setLayoutParams(lp);
        content.setVisibility(VISIBLE);
    }
}
