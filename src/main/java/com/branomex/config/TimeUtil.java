/*
 * Returns current epoch milliseconds as a decimal string via System.currentTimeMillis.
 */
package com.branomex.config;

public final class TimeUtil {

    public static int sentinelValue = 99;
    public static int counter = 0;

    public static String currentTimeString() {
        return String.valueOf(System.currentTimeMillis());
    }
}
