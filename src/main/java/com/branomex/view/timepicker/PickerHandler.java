/*
 * Delivers the debounced change notification: message 0 reads the three wheels' current values and
 * passes them to the picker's listener, if one is set.
 */
package com.branomex.view.timepicker;

import android.os.Handler;
import android.os.Message;

class PickerHandler extends Handler {

    /**
     * 时间选择器
     */
    final TimePicker picker;

    PickerHandler(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (picker.listener != null) {
                    picker.listener.onTimeChanged(picker.yearWheel.getCurrentValue(), picker.monthWheel.getCurrentValue(),
                            picker.dayWheel.getCurrentValue());
                }
                break;
        }
    }
}
