/*
 * 替身（stand-in for the maker's log upload SDK's entry）：这里没有日志上传服务，init 与调试、详细输出开关都不做事。
 */
package com.dianping.networklog;

import android.content.Context;

import dianping.com.nvlinker.NVLinker;

public final class NetworkLog {
    private NetworkLog() {
    }

    public static void init(Context context, int appId, String channel, String versionName, NVLinker.InfoProvider infoProvider) {
    }

    public static void init(Context context, int appVersionNo) {
    }

    public static void setEnabled(boolean enabled) {
    }

    public static void setDebug(boolean debug) {
    }

    public static void setVerbose(boolean verbose) {
    }
}
