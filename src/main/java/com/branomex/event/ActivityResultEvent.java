/*
 * Bundles the three arguments of an activity result into public fields; data may be null when no
 * Intent comes back.
 */
package com.branomex.event;

import android.content.Intent;

public class ActivityResultEvent {
    public int requestCode;
    public int resultCode;
    public Intent data;
    public ActivityResultEvent(int requestCode, int resultCode, Intent data){
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;

    }
}
