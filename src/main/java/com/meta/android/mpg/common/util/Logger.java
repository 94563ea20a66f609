/*
 * Sends messages to Android's debug log and throwables to its warning log; a null message logs as
 * "null".
 */
package com.meta.android.mpg.common.util;

import android.util.Log;

public final class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, Throwable throwable) {
        Log.w(tag, throwable);
    }
}
