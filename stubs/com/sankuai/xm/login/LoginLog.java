/*
 * 替身（stand-in for the maker's IM (xm) SDK log）：IM 通道的信息日志，格式同 LoginLogger。
 */
package com.sankuai.xm.login;

import android.util.Log;

public final class LoginLog {

    private LoginLog() {
    }

    public static void info(String format, Object... args) {
        Log.i("xm_log", LoginLogger.format(format, args));
    }
}
