/*
 * Gives the main screen's fragments event-bus registration for the fragment's whole created life
 * and shortcuts for starting activities that carry one string under the extra BaseActivity.jumpTo
 * uses.
 */
package com.branomex.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.branomex.manager.EventBus;
import com.branomex.util.StringUtils;

/**
 * Base of the main screen's fragments: registered on the event bus while created, and start
 * helpers that pass data under the same extra as BaseActivity.jumpTo.
 */
public abstract class BaseFragment extends Fragment {

    public final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment that is being
        // torn down.
        EventBus.unregister(this);
        super.onDestroy();
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * Uses getActivity, so the fragment must be attached. Data that StringUtils.isBlank accepts
     * adds no extra at all, so the started screen must handle the extra being absent.
     */
    public void startActivity(Class<?> clazz, String data) {
        Intent intent = new Intent(getActivity(), clazz);
        if (!StringUtils.isBlank(data)) {
            intent.putExtra("key_intent_jump_base_data", data);
        }
        startActivity(intent);
    }

    /**
     * openActivity and openActivityWithData are plain aliases of the two startActivity forms.
     */
    public void openActivity(Class<?> clazz) {
        startActivity(clazz);
    }

    public void openActivityWithData(Class<?> clazz, String data) {
        startActivity(clazz, data);
    }
}
