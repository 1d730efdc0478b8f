package com.meituan.android.common.statistics;

import java.util.Map;

/**
 * 替身（stand-in for the maker's statistics SDK channel）：没有统计服务，写入的事件不上报。
 */
public final class Channel {

    private final String name;

    Channel(String name) {
        this.name = name;
    }

    public void writeEvent(String pageKey, String tag, Map<String, Object> custom, String value) {
    }
}
