/*
 * Formats and parses dates with SimpleDateFormat in the default locale and time zone, and builds a
 * new formatter on every call. formatSmartTime picks a label by testing isThisYear, then isToday
 * and isYesterday. Each of those compares formatted date strings of the given instant and the
 * current clock rather than doing arithmetic. formatRemaining breaks the gap between a future
 * instant and now into day, hour, minute and second parts. parseDate returns null when the text
 * does not match the pattern.
 */
package com.branomex.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类.
 */
public class DateUtils
{
    private static final String TAG = DateUtils.class.getSimpleName();

    /**
     * 格式化友好型时间.
     *
     * @param millis
     *            毫秒数
     * @return 友好型时间
     */
    public static String formatSmartTime(long millis)
    {
        StringBuilder dateStr = new StringBuilder();

        // The checks are nested, so a date from the previous year fails isThisYear and gets the
        // full form even if it was yesterday, e.g. 31 Dec seen on 1 Jan.
        if (isThisYear(millis))
        {
            if (isToday(millis))
            {
                dateStr.append("今天").append(" ").append(formatMillis(millis, "HH:mm"));
            }
            else if (isYesterday(millis))
            {
                dateStr.append("昨天").append(" ").append(formatMillis(millis, "HH:mm"));
            }
            else
            {
                // Other days this year get month-day plus 24-hour time, e.g. "03-15 09:05".
                dateStr.append(formatMillis(millis, "MM-dd"));
                dateStr.append(" ").append(formatMillis(millis, "HH:mm"));
            }
        }
        else
        {
            dateStr.append(formatMillis(millis, "yyyy-MM-dd HH:mm"));
        }

        return dateStr.toString();
    }

    /**
     * 将毫秒数格式化为相应的时间格式 .
     *
     * @param pattern
     *            要格式化成什么样的
     */
    public static String formatMillis(long millis, String pattern)
    {
        return formatDate(new Date(millis), pattern);
    }

    /**
     * 格式化日期 .
     */
    public static String formatDate(Date date, String pattern)
    {
        SimpleDateFormat simpleDateFormat = null;
        // An invalid pattern makes the constructor throw IllegalArgumentException.
        simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    /**
     * 将指定的时间转为Date对象 .
     *
     * @param dateStr
     *            时间,例：2014-12-03
     * @param pattern
     *            时间格式,例：yyyy-MM-dd
     * @return Date对象
     */
    public static Date parseDate(String dateStr, String pattern)
    {
        DateFormat fmt = new SimpleDateFormat(pattern);
        Date date = null;
        try
        {
            // parse reads from the start and ignores trailing text, and the formatter is lenient:
            // "2014-12-03xyz" parses, and "2014-13-03" rolls over into January 2015.
            date = fmt.parse(dateStr);
        }
        catch (ParseException e)
        {
            Log.w(TAG, "parseDate failed !");
        }
        return date;
    }

    /**
     * 根据当前毫秒数计算与现在相差的时间.
     */
    public static String formatRemaining(long time)
    {
        String remaining = "";
        long currentTime = new Date().getTime();
        // s is the target minus now in milliseconds; for a past or current time it is at most 0,
        // every branch is skipped and the result is empty.
        long s = time - currentTime;
        // Units equal to zero are left out and sub-second remainders dropped, e.g. one day plus
        // 300,000 ms gives "1天5分钟". Each test is strictly greater-than, so exactly 60,000 ms skips
        // minutes and gives "60秒".
        if (s > 24 * 60 * 60 * 1000)
        {
            long out = s / (24 * 60 * 60 * 1000);
            remaining += out + "天";
            s %= 24 * 60 * 60 * 1000;
        }

        if (s > 3600 * 1000)
        {
            long out = s / (3600 * 1000);
            remaining += out + "小时";
            s %= 3600 * 1000;
        }
        if (s > 60 * 1000)
        {
            long out = s / (60 * 1000);
            remaining += out + "分钟";
            s %= 60 * 1000;
        }
        if (s > 1000)
        {
            remaining += s / 1000 + "秒";
        }
        return remaining;
    }

    /**
     * 判断指定的时间是否为今年 .
     *
     * @return true:是 false:否
     */
    public static boolean isThisYear(long millis)
    {
        // Compares the local calendar year of both instants as text, so the boundary is local
        // midnight on 1 January.
        String year1 = formatDate(new Date(millis), "yyyy年");
        String year2 = formatDate(new Date(), "yyyy年");

        if (!StringUtils.isBlank(year1) && !StringUtils.isBlank(year2) && year1.equalsIgnoreCase(year2))
        {
            return true;
        }

        return false;
    }

    /**
     * 判断指定的时间是否为今日 .
     *
     * @return true:是 false:否
     */
    public static boolean isToday(long millis)
    {
        // Same comparison at day resolution: 23:59 yesterday and 00:01 today differ although they
        // are minutes apart.
        String time1 = formatDate(new Date(millis), "yyyy-MM-dd");
        String time2 = formatDate(new Date(), "yyyy-MM-dd");

        if (!StringUtils.isBlank(time1) && !StringUtils.isBlank(time2) && time1.equalsIgnoreCase(time2))
        {
            return true;
        }

        return false;
    }

    /**
     * 判断指定的时间是否为昨日 .
     *
     * @return true:是 false:否
     */
    public static boolean isYesterday(long millis)
    {
        Date date = new Date(millis);
        // Moves the date forward one calendar day, with setDate rolling month and year over. If
        // the result equals today, the original was yesterday, e.g. 31 Jan plus one becomes 1 Feb.
        date.setDate(date.getDate() + 1);

        String time1 = formatDate(date, "yyyy-MM-dd");
        String time2 = formatDate(new Date(), "yyyy-MM-dd");

        if (!StringUtils.isBlank(time1) && !StringUtils.isBlank(time2) && time1.equalsIgnoreCase(time2))
        {
            return true;
        }

        return false;
    }
}
