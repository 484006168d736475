/*
 * Runnable that snaps its wheel onto the nearest item when posted after a fling.
 */
package com.branomex.view.timepicker;

class CenterRunnable implements Runnable {

    /**
     * 轮盘自定义view
     */
    final WheelView wheel;

    CenterRunnable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void run() {
        wheel.centerOnCurrent();
    }
}
