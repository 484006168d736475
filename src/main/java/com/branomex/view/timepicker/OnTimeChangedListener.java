package com.branomex.view.timepicker;

/**
 * The callback used to indicate the user changes the time.
 */
public interface OnTimeChangedListener {

    /**
     * 当用户改变时间的时候调用
     *
     * @param year        选中的年份
     * @param month       选中的月份
     * @param day         选中的天数
     */
    void onTimeChanged(int year, int month, int day);
}
