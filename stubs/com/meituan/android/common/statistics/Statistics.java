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
}
