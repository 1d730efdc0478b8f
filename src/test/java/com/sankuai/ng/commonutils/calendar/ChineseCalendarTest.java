/*
 * 农历：预订用餐时间的农历写法（年干支、月、日）按公历日换算，闰月带“闰”
 */
package com.sankuai.ng.commonutils.calendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * Checks the lunar text that ChineseCalendarUtils.create produces for two instants: the first day
 * of a lunar year, and a day inside a leap month.
 */
@RunWith(RobolectricTestRunner.class)
public class ChineseCalendarTest {

    /**
     * Returns local-time noon of the given day, with a 1-based month, so the instant sits well
     * inside that calendar day.
     */
    private static long noonOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // clear() drops every field of the current time, milliseconds included, so the result
        // depends only on the arguments.
        c.clear();
        // Calendar months are 0-based, so month - 1 turns the 1-based argument into Calendar's
        // value; for example, 2 becomes FEBRUARY.
        c.set(year, month - 1, day, 12, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void lunarTextOfNewYearAndOfALeapMonth() {
        // This instant must read as a 甲辰 year, 正月初一, on a Saturday.
        ChineseCalendar newYear = ChineseCalendarUtils.create(noonOf(2024, 2, 10));
        assertEquals("甲", newYear.getChinese(ChineseCalendar.CHINESE_HEAVENLY_STEM));
        assertEquals("辰", newYear.getChinese(ChineseCalendar.CHINESE_EARTHLY_BRANCH));
        assertEquals("正月", newYear.getChinese(ChineseCalendar.CHINESE_MONTH));
        assertEquals("初一", newYear.getChinese(ChineseCalendar.CHINESE_DATE));
        assertEquals("星期六", newYear.getChinese(Calendar.DAY_OF_WEEK));

        // A day inside a leap month carries the 闰 prefix in its month text.
        ChineseCalendar leap = ChineseCalendarUtils.create(noonOf(2023, 4, 1));
        assertEquals("闰二月", leap.getChinese(ChineseCalendar.CHINESE_MONTH));
        assertEquals("十一", leap.getChinese(ChineseCalendar.CHINESE_DATE));
    }
}
