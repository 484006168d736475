/*
 * Thin helpers: String.format, the same applied to a string resource fetched through AppUtils2,
 * and isBlank.
 */
package com.branomex.util;

/**
 * 字符串工具类.
 */
public class StringUtils
{
    public static String formatResource(int resId, Object... args)
    {
        return format(AppUtils2.getString2(resId), args);
    }

    public static String format(String format, Object... args)
    {
        return String.format(format, args);
    }

    /**
     * 判断字符串是否为空.
     */
    public static boolean isBlank(String source)
    {
        // Null, "" and the literal text "null" count as blank; a whitespace-only string such as "
        // " does not.
        return "".equals(source) || source == null || "null".equals(source);
    }

}
