/*
 * Maps wheel positions to evenly spaced integers from start up to but excluding end, where
 * position p holds start + step*p. The displayed text carries an optional unit suffix.
 */
package com.branomex.view.timepicker;

import android.text.TextUtils;

/**
 * 按起始值、结束值和步长生成数字条目的适配器，条目文本可带单位。
 */
public class NumericWheelAdapter extends WheelAdapter {
    private int start;
    private int end;
    private int step;
    private String unit;

    public NumericWheelAdapter(int start, int end, int step, String unit) {
        this.start = start;
        this.end = end;
        this.step = step;
        this.unit = unit;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        // End is exclusive, so start 1, end 13 and step 1 give 12 items; a zero step throws
        // ArithmeticException.
        return (end - start) / step;
    }

    /**
     * 根据要查看的数据位置，返回数据文本
     *
     * @param position 要查看的数据位置
     */
    @Override
    public String getItemText(int position) {
        int v = start + step * position;
        return TextUtils.isEmpty(unit) ? String.valueOf(v) : v + unit;
    }

    /**
     * 设置起始值
     *
     * @param start int
     */
    @Override
    public void setStart(int start) {
        this.start = start;
    }

    /**
     * 设置结束值
     *
     * @param end int
     */
    @Override
    public void setEnd(int end) {
        this.end = end;
    }
    @Override
    public int getValueAt(int pos) {
        return step * pos + start;
    }

    @Override
    public int getIndexOf(int value) {
        // Uses integer division: with start Y, value Y+6 gives index 6, and values off the step
        // grid round toward zero.
        return (value - start) / step;
    }
}
