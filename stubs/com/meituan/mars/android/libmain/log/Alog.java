package com.meituan.mars.android.libmain.log;

import android.util.Log;

/**
 * Stand-in for the location SDK's log (not in the tree): writes to the system log.
 */
public final class Alog {

    private Alog() {
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
