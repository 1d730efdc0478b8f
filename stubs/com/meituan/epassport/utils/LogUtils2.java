/*
 * 替身（stand-in）：旧版登录中心 SDK 的日志，写到系统日志
 */
package com.meituan.epassport.utils;

import android.util.Log;

public final class LogUtils2 {

    private LogUtils2() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
