/*
 * Wraps android.util.Log behind one global switch: each method forwards its tag and message to the
 * matching Log level. The formatted variants first join their arguments into one string through
 * buildMessage.
 */
package com.branomex.util;

import android.util.Log;

import com.branomex.config.AppState;

/**
 * 日志工具类.
 */
public final class LogUtils
{
    /**
     * Appends each argument's string form with no separator, null elements as "null", and adds one
     * trailing "-". For example, ("id=", 5) becomes "id=5-". A null array yields the fixed
     * placeholder text instead.
     */
    private static String buildMessage(Object... args)
    {
        StringBuilder msg = new StringBuilder();

        if (args == null)
        {
            msg.append("no mesage.");
        }
        else
        {
            for (Object c : args)
                msg.append(c);
            msg.append("-");
        }

        return msg.toString();
    }

    public static void info(String moudle, String msg)
    {
        // All output is dropped when AppState.isDebug is false. Formatted variants only build
        // the message once the flag is checked.
        if (AppState.isDebug)
        {
            Log.i(moudle, msg);
        }
    }

    public static void errorWithThrowable(String moudle, String msg, Throwable e)
    {
        if (AppState.isDebug)
        {
            Log.e(moudle, msg, e);
        }
    }

    public static void infoFormatted(String moudle, Object... ObjList)
    {
        if (AppState.isDebug)
        {
            Log.i(moudle, buildMessage(ObjList));
        }
    }

    public static void debug(String moudle, String msg)
    {
        if (AppState.isDebug)
        {
            Log.d(moudle, msg);
        }
    }

    public static void debugFormatted(String moudle, Object... ObjList)
    {
        if (AppState.isDebug)
        {
            Log.d(moudle, buildMessage(ObjList));
        }
    }

    public static void error(String moudle, String msg)
    {
        if (AppState.isDebug)
        {
            Log.e(moudle, msg);
        }
    }
}
