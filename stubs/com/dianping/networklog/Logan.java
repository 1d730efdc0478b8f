/*
 * All five static methods are empty; nothing is kept.
 */
package com.dianping.networklog;

import android.content.Context;

/**
 * 替身（stand-in for the maker's log upload SDK）：这里没有日志上传服务，init 不做事，写入与落盘的日志不留存。
 */
public final class Logan {
    private Logan() {
    }

    public static void init(Context context, int appId) {
    }

    public static void write(String log, int type) {
    }

    public static void flush() {
    }

    /**
     * 按日期上传本地日志；没有日志上传服务，不上传
     */
    public static void upload(String[] dates, String unionId, String bizType) {
    }

    /**
     * 按日期上传本地日志（带门店标识）；没有日志上传服务，不上传
     */
    public static void upload(String[] dates, String unionId) {
    }
}
