/*
 * Wraps one instant in two calendars, both in the default time zone. A java.util.Calendar supplies
 * the weekday, and an ICU Chinese calendar supplies the lunar cycle year, month, leap flag and
 * day. getChinese maps a field key to text from the fixed tables, deriving the year's stem and
 * branch from its 1-60 cycle number.
 */
package com.sankuai.ng.commonutils.calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * 公历时刻对应的农历：农历年（天干地支）、月（含闰月）、日与星期的中文写法；农历换算由系统的 ICU 农历完成
 */
public class ChineseCalendar {

    /**
     * Field keys accepted by getChinese; they differ from Calendar.DAY_OF_WEEK (7), the only
     * Calendar field it also handles.
     */
    public static final int CHINESE_YEAR = 801;
    public static final int CHINESE_MONTH = 802;
    public static final int CHINESE_DATE = 803;
    public static final int CHINESE_HEAVENLY_STEM = 806;
    public static final int CHINESE_EARTHLY_BRANCH = 807;

    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DATE_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final Calendar gregorian = Calendar.getInstance();
    private final android.icu.util.ChineseCalendar lunar;

    public ChineseCalendar(long timeMillis) {
        gregorian.setTimeInMillis(timeMillis);
        lunar = new android.icu.util.ChineseCalendar(new Date(timeMillis));
    }

    /**
     * 农历年在六十甲子中的序号（1-60）
     */
    public int getChineseYear() {
        return lunar.get(android.icu.util.ChineseCalendar.YEAR);
    }

    /**
     * 农历月（1-12）
     */
    public int getChineseMonth() {
        // ICU's MONTH is 0-based, hence the +1. A leap month reports the same number as the month
        // before it and is told apart only by isLeapMonth.
        return lunar.get(android.icu.util.ChineseCalendar.MONTH) + 1;
    }

    public boolean isLeapMonth() {
        return lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    public int getChineseDate() {
        return lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
    }

    /**
     * 字段的中文写法：Calendar.DAY_OF_WEEK 为“星期X”，CHINESE_MONTH 如“闰四月”“腊月”，CHINESE_DATE 如“初八”“廿三”，
     * CHINESE_HEAVENLY_STEM / CHINESE_EARTHLY_BRANCH 为年的天干 / 地支，CHINESE_YEAR 为二者相连；其它字段为空串
     */
    public String getChinese(int field) {
        switch (field) {
            case Calendar.DAY_OF_WEEK:
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting SUNDAY indexes WEEKDAYS
                // 0-6.
                return WEEKDAYS[gregorian.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
            case CHINESE_MONTH:
                return (isLeapMonth() ? "闰" : "") + MONTHS[getChineseMonth() - 1];
            case CHINESE_DATE:
                return chineseDateText(getChineseDate());
            case CHINESE_HEAVENLY_STEM:
                // Cycle year 1 is 甲子. For year 41, (40 % 10) = 0 gives 甲 and (40 % 12) = 4 gives
                // 辰, so CHINESE_YEAR reads 甲辰.
                return STEMS[(getChineseYear() - 1) % 10];
            case CHINESE_EARTHLY_BRANCH:
                return BRANCHES[(getChineseYear() - 1) % 12];
            case CHINESE_YEAR:
                return getChinese(CHINESE_HEAVENLY_STEM) + getChinese(CHINESE_EARTHLY_BRANCH);
            default:
                return "";
        }
    }

    /**
     * The tens digit picks the prefix and the units digit the numeral: 8 gives 初八, 15 gives 十五 and
     * 23 gives 廿三. Multiples of ten are special-cased because the formula would give 十十 for 10 and
     * 廿十 for 20.
     */
    private static String chineseDateText(int date) {
        if (date == 10) {
            return "初十";
        }
        if (date == 20) {
            return "二十";
        }
        if (date == 30) {
            return "三十";
        }
        return DATE_TENS[date / 10] + DIGITS[date % 10];
    }
}
