/*
 * Abstract base for broadcast receivers that exposes the runtime subclass name as className.
 */
package com.branomex.base;

import android.content.BroadcastReceiver;

/** 
* 基础广播接收者
*/ 
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    protected final String className = getClass().getSimpleName();

}
