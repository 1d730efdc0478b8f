/*
 * Factory that builds a ChineseCalendar for a millisecond instant; each call creates a new
 * instance.
 */
package com.sankuai.ng.commonutils.calendar;

/**
 * 农历日历的创建入口
 */
public final class ChineseCalendarUtils {

    private ChineseCalendarUtils() {
    }

    public static ChineseCalendar create(long timeMillis) {
        return new ChineseCalendar(timeMillis);
    }
}
