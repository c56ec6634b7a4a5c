package com.gamesdk.common.utils;

import android.util.Log;

public class DebugUtil {

    public static boolean IS_DEBUG = true;

    public static void e(String tag, String msg) {
        if (IS_DEBUG) {
            // Log refuses a null message, and callers pass exception messages that may be null.
            Log.e(tag, String.valueOf(msg));
        }
    }
}
