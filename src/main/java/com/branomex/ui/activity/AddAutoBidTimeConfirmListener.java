/*
 * Confirm-button handler for a time picker dialog. It passes the picker's current value to the
 * start-date or end-date setter of the activity.
 */
package com.branomex.ui.activity;

import android.content.DialogInterface;

import com.branomex.view.timepicker.TimePicker;

class AddAutoBidTimeConfirmListener implements DialogInterface.OnClickListener{
    final AddAutoBidActivity activity;
    /**
     * Fixed at construction; it decides which of the two setters receives the picked value.
     */
    final boolean            isStart;
    final TimePicker         picker;

    AddAutoBidTimeConfirmListener(AddAutoBidActivity activity, boolean isStart, TimePicker picker)
    {
        this.activity = activity;
        this.isStart = isStart;
        this.picker = picker;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (isStart) {
            activity.setStartDate(picker.getCurrentData());
        } else {
            activity.setEndDate(picker.getCurrentData());
        }
        // The dialog is closed only after the value has been handed to the activity.
        dialog.dismiss();
    }
}
