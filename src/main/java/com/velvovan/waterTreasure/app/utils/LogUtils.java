/*
 * Thin wrappers over android.util.Log; d and debugInfo both log at debug level.
 */
package com.velvovan.waterTreasure.app.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugInfo(String tag, String msg) {
        Log.d(tag, msg);
    }
}
