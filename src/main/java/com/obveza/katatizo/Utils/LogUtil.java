/*
 * Wraps android Log at the error, debug, info and warning levels behind one switch. Setting
 * LOGGING to false makes every call do nothing.
 */
package com.obveza.katatizo.Utils;

import android.util.Log;

public class LogUtil {
    /**
     * A compile-time constant, so when it is false the compiler can drop the guarded Log calls.
     */
    private static final boolean LOGGING = true;
    public static void eLog(String tag, String text) {
        if (LOGGING) {
            Log.e(tag, text);
        }
    }
    public static void dLog(String tag, String text) {
        if (LOGGING) {
            Log.d(tag, text);
        }
    }
    public static void iLog(String tag, String text) {
        if (LOGGING) {
            Log.i(tag, text);
        }
    }
    public static void wLog(String tag, String text) {
        if (LOGGING) {
            Log.w(tag, text);
        }
    }
}
