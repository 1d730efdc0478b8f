package com.meituan.android.common.statistics.utils;

/**
 * 替身（stand-in for the maker's statistics SDK）：由页面对象得到埋点用的页面标识（类名加实例标识），
 * 同一对象每次得到同一个标识；没有统计服务，标识只随上报调用传递。
 */
public final class StatisticsEncoder {

    private StatisticsEncoder() {
    }

    public static String encode(Object page) {
        return page == null ? "" : page.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(page));
    }
}
