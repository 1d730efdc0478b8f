/*
 * 当前时间（毫秒），与 DateUtils 取同一个钟，按日比较的记录（如今天是否弹过窗）与之一致
 */
package com.sankuai.ng.commonutils;

/**
 * Returns whatever DateUtils.currentTimeMillis returns, with no offset or caching of its own.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return DateUtils.currentTimeMillis();
    }
}
