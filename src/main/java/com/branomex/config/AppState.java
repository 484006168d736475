/*
 * Sets isDebug once at class load from state: 0 gives true, 1 gives false; basePath wraps the app
 * package name in slashes.
 */
package com.branomex.config;

import com.branomex.util.AppUtils2;

/**
 * 状态判断“0 或 1”，其他值在类加载时抛出异常
 */
public final class AppState {

    /**
     * 状态标识
     */
    public static int state = 1;
    public static boolean isDebug = true;
    public static String pendingValue;

    static {
        if (0 == state) {
            isDebug = true;
        } else if (1 == state) {
            isDebug = false;
        } else {
            // Any other state fails class initialization, so the first use of AppState throws.
            throw new RuntimeException("STATE is wrong!!!");
        }
    }

    /**
     * 以包名组成的路径 "/包名/"
     */
    public static final String basePath = "/"
            + AppUtils2.getContext().getPackageName() + "/";
}
