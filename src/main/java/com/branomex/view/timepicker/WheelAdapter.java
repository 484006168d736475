package com.branomex.view.timepicker;

import android.graphics.Paint;

/**
 * 绑定时间选择器数据的 Adapter
 *
 */
public abstract class WheelAdapter {
    /**
     * 控件
     */
    private WheelView wheel;

    /**
     * 测量控件节点间最大宽度
     *
     * @param p paint
     * @return max得宽度
     */
    public float measureMaxWidth(Paint p) {
        // Takes the wider of the first and last texts, which suits ascending numbers with one
        // unit. It needs at least one item, or the last index is -1.
        String first = getItemText(0);
        String last = getItemText(getItemCount() - 1);
        return Math.max(p.measureText(first), p.measureText(last));
    }

    /**
     * @return 数据条数
     */
    public abstract int getItemCount();

    /**
     * 根据要查看的位置，返回显示字符
     *
     * @param position 要查看的数据位置
     * @return 字符串
     */
    public abstract String getItemText(int position);

    /**
     * setup wheel
     *
     * @param view 自定义view
     */
    public void attach(WheelView view) {
        // Must run before refresh, which reads this wheel.
        wheel = view;
    }

    /**
     * 刷新轮盘
     */
    public void refresh() {
        // Measure first so the scroll limit matches the new item count before the redraw.
        wheel.measureContent();
        wheel.redraw();
    }

    /**
     * 设置开始值
     *
     * @param start int
     */
    public abstract void setStart(int start);

    /**
     * 设置结束值
     *
     * @param end int
     */
    public abstract void setEnd(int end);

    /**
     * 根据当前坐标位置返回对应文本的数据结果
     *
     * @param position 当前绘制轮盘的位置
     * @return position位置对应的数据结果
     */
    public abstract int getValueAt(int position);

    /**
     * 得到selectValue在适配器中的坐标
     *
     * @param selectValue 需要设置的值
     * @return selectValue在适配器中的坐标
     */
    public abstract int getIndexOf(int selectValue);
}
