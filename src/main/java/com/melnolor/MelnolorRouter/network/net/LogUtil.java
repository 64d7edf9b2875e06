/*
 * Sends verbose, debug, info and error logging to android.util.Log only while the static debug
 * switch is on; it starts on and setDebugMode changes it. Messages pass through String.valueOf, so
 * null prints as "null".
 */
package com.melnolor.MelnolorRouter.network.net;

import android.util.Log;

/**
 * android.util.Log behind one switch (setDebugMode).
 */
public class LogUtil {
    private static boolean debug = true;
    /** Log drops the rest of a longer message. */
    private static final int MAX_LEN = 4000;

    public static void setDebugMode(boolean onOff) {
        debug = onOff;
    }

    public static void v(String tag, String msg) {
        if (debug) Log.v(tag, String.valueOf(msg));
    }

    /**
     * Verbose, split into pieces Log prints whole.
     */
    public static void v_long(String tag, String msg) {
        if (!debug) return;
        String s = String.valueOf(msg);
        // A 9000-character message prints as pieces of 4000, 4000 and 1000; an empty one prints
        // nothing.
        for (int i = 0; i < s.length(); i += MAX_LEN) {
            Log.v(tag, s.substring(i, Math.min(s.length(), i + MAX_LEN)));
        }
    }

    public static void d(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (debug) Log.e(tag, String.valueOf(msg));
    }
}
