package com.meituan.android.common.statistics;

import android.app.Application;

/**
 * 替身（stand-in for the maker's statistics SDK）：没有统计服务，环境、UUID 与渠道都不记，不上报。
 */
public final class Statistics {

    private Statistics() {
    }

    public static void init(Application application, Interface.StatisticsEnvironment environment) {
    }

    public static void setUuid(String uuid) {
    }

    public static void setChannel(String channel) {
    }

    /**
     * 按名字取上报通道；没有统计服务，通道收下的事件都丢掉
     */
    public static Channel getChannel(String name) {
        return new Channel(name);
    }

    /**
     * 统计 SDK 向服务端登记后得到的设备统一标识；没有统计服务，所以没有
     */
    public static String getUnionId() {
        return null;
    }
}
