package com.meituan.android.common.statistics.utils;

import com.google.gson.Gson;

/**
 * 替身（stand-in for the maker's statistics SDK）：把对象转成统计上报用的 JSON 字符串。
 */
public final class StatisticsUtils {
    private static final Gson GSON = new Gson();

    private StatisticsUtils() {
    }

    public static String objectToString(Object info) {
        return info == null ? "" : GSON.toJson(info);
    }
}
