/*
 * Year, month and day picker built from three WheelViews inflated from a layout, each fed by a
 * numeric adapter. The constructor inflates the wheels first, then attaches adapters and one
 * shared scroll listener, then moves the wheels to the date held in calendar. Every scroll runs
 * updateDays, which resizes the day wheel to the chosen month's length and writes the chosen date
 * into calendar. The listener hears the result through a 200 ms delayed handler message.
 */
package com.branomex.view.timepicker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.branomex.R;
import com.branomex.util.LogUtils;
import com.branomex.util.StringUtils;
import com.branomex.view.timepicker.scroll.ScrollListener;

import java.util.Calendar;

/**
 * 选择日期，使用 滚动 效果
 */
public class TimePicker extends LinearLayout {

    private static final String TAG = TimePicker.class.getSimpleName();
    /**
     * 年、月、日滚动器
     */
    WheelView yearWheel, monthWheel, dayWheel;
    /**
     * handler用来延迟通知时间改变
     */
    Handler handler = new PickerHandler(this);
    /**
     * 开始的年
     */
    private int baseYear;
    /**
     * 当前的时间日期
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * 时间改变监听
     */
    OnTimeChangedListener listener;

    private WheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        setup();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_time_dialog, this,
                true);
        yearWheel = (WheelView) findViewById(R.id.head_wheel_view);
        monthWheel = (WheelView) findViewById(R.id.body_wheel_view);
        dayWheel = (WheelView) findViewById(R.id.footer_wheel_view);
    }

    private void setup() {

        initAdapters();
        yearWheel.setAdapter(yearAdapter);
        monthWheel.setAdapter(monthAdapter);
        dayWheel.setAdapter(dayAdapter);
        ScrollListener sl = createScrollListener();
        yearWheel.setScrollListener(sl);
        monthWheel.setScrollListener(sl);
        dayWheel.setScrollListener(sl);
        syncWithCalendar();
    }

    private void initAdapters() {
        // The year wheel starts at the current year, so for year Y the entries run from Y to Y+99.
        baseYear = Calendar.getInstance().get(Calendar.YEAR);
        yearAdapter = new NumericWheelAdapter(baseYear, baseYear + 100, 1, "年");
        // Ends are exclusive, so 13 yields months 1 to 12 and days+1 yields days 1 to days.
        monthAdapter = new NumericWheelAdapter(1, 13, 1, "月");
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling day 1 back by one wraps to the month's last day without changing the month,
        // which gives the month length, for example 29 for a leap-year February.
        instance.roll(Calendar.DAY_OF_MONTH, -1);
        int days = instance.get(Calendar.DAY_OF_MONTH);//当前月份的最大值
        Log.e("---", "" + days);
        dayAdapter = new NumericWheelAdapter(1, days + 1, 1, "日");
    }

    private ScrollListener createScrollListener() {
        return new PickerScrollListener(this);
    }

    /**
     * 更新日期
     */
    final void updateDays() {

        calendar.set(Calendar.YEAR, yearWheel.getCurrentValue());
        // The month wheel is 1-based while Calendar.MONTH is 0-based.
        calendar.set(Calendar.MONTH, monthWheel.getCurrentValue() - 1);
        // Setting day 1 before reading stops a stale day such as 31 from pushing a shorter month
        // into the next one when the calendar recomputes.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int days = calendar.get(Calendar.DAY_OF_MONTH);//当前月份的最大值
        // The selection is clamped before the range shrinks: going from January 31 to April moves
        // the day wheel to 30, so its index stays inside the new item count.
        if (dayWheel.getCurrentValue() > days) {
            dayWheel.setCurrentValue(days);//可以防止出现闰年的2月30日以及4月31日问题
        }
        dayWheel.setEndValue(days + 1);//设置最大值
        // Stores the possibly clamped day so that calendar matches the wheels.
        calendar.set(Calendar.DAY_OF_MONTH, dayWheel.getCurrentValue());
        LogUtils.error(TAG, "当前月天数:" + days);

    }

    /**
     * 把当前日期和时间设置给控件
     */
    public void syncWithCalendar() {
        // Read before the wheels move: each move runs updateDays, which rewrites the calendar.
        int month = calendar.get(Calendar.MONTH), day = calendar.get(Calendar.DAY_OF_MONTH);
        yearWheel.setCurrentValue(calendar.get(Calendar.YEAR));
        monthWheel.setCurrentValue(month + 1);
        dayWheel.setCurrentValue(day);
    }

    /**
     * 获取当前选中时间
     *
     * @return TIME
     */
    public String getCurrentData() {
        // Single-digit months and days get a leading zero, so March 7 is written as 03 and 07 in
        // the year-month-day text.
        int month = monthWheel.getCurrentValue();
        String CurrentMonth = String.valueOf(month);
        if (month < 10) {
            CurrentMonth = StringUtils.format("0%s", new Object[]{month});
        }
        int day = dayWheel.getCurrentValue();
        String CurrentDay = String.valueOf(day);
        if (day < 10) {
            CurrentDay = StringUtils.format("0%s", new Object[]{day});
        }
        return StringUtils.format("%s-%s-%s", new Object[]{yearWheel.getCurrentValue(), CurrentMonth, CurrentDay});
    }

    /**
     * 监听时间改变
     *
     * @param listener 监听
     */
    public void setTimePickerListener(OnTimeChangedListener listener) {
        // The listener is read only when the delayed handler message fires; null stops
        // notifications.
        this.listener = listener;
    }

}
