/*
 * Reads and writes single values in one private SharedPreferences file named "cht", which getPrefs
 * fetches lazily and which every getter and setter reuses. Getters return the caller's default
 * when a key is missing. Each put opens its own editor and calls commit, which writes
 * synchronously before the method returns.
 */
package com.branomex.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * Preferences 工具类.
 */
@SuppressLint("CommitPrefEdits")
public class PrefsUtils
{
    /**
     * Cached on first use, so AppUtils2.getContext must be ready before any call here.
     */
    private static SharedPreferences prefs;

    public static int getInt2(String key, int defValue)
    {
        // The underlying getInt throws ClassCastException if the key holds a value of another
        // type.
        return getPrefs().getInt(key, defValue);
    }

    private static SharedPreferences getPrefs()
    {
        // Two threads may both run this fetch, but getSharedPreferences returns one shared
        // instance per name within a process.
        if (prefs == null)
        {
            prefs = AppUtils2.getContext().getSharedPreferences("cht", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String getString2(String key, String defValue)
    {
        return getPrefs().getString(key, defValue);
    }

    public static boolean getBoolean2(String key, boolean defValue)
    {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value)
    {
        Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putString(String key, String value)
    {
        Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value)
    {
        Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
