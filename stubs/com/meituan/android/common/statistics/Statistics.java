package com.meituan.android.common.statistics;

import android.app.Application;

/**
 * 替身（stand-in for the maker's statistics SDK）：没有统计服务，只记下环境、UUID 与渠道，不上报。
 */
public final class Statistics {
    private static volatile Interface.StatisticsEnvironment sEnvironment;
    private static volatile String sUuid;
    private static volatile String sChannel;

    private Statistics() {
    }

    public static void init(Application application, Interface.StatisticsEnvironment environment) {
        sEnvironment = environment;
    }

    public static void setUuid(String uuid) {
        sUuid = uuid;
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }
}
