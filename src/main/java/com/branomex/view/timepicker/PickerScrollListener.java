/*
 * On every wheel scroll it refreshes the day range, then cancels any pending change message and
 * reposts it 200 ms later, so the listener fires once scrolling pauses.
 */
package com.branomex.view.timepicker;

import android.view.View;

import com.branomex.view.timepicker.scroll.ScrollListener;

class PickerScrollListener implements ScrollListener {

    final TimePicker picker;

    PickerScrollListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onScrolled(View view) {
        picker.updateDays();
        picker.handler.removeMessages(0);
        picker.handler.sendEmptyMessageDelayed(0, 200);
    }
}
