/*
 * Builds calendars fixed to the China locale and a GMT+08:00 offset, turns times into
 * ChineseCalendar objects and formats them. Formatting first replaces the placeholder letters J,
 * x, T, C and Q in a pattern with strings from ChineseCalendar.getChinese. The result then goes to
 * a SimpleDateFormat set to the same offset. The min and max helpers and isSupportedYear describe
 * the year range callers are expected to stay within.
 */
package com.sankuai.ng.ui.pos.datetime.calendar;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class CalendarUtils {

    private CalendarUtils() {

    }

    public static ChineseCalendar defaultChineseCalendar() {
        return new ChineseCalendar(true, 1970, 1, 1);
    }

    public static ChineseCalendar toChineseCalendar(Calendar calendar) {
        ChineseCalendar result = new ChineseCalendar(calendar);
        result.getChineseDateString();
        return result;
    }

    public static ChineseCalendar chineseCalendarOfMillis(long millis) {
        Calendar calendar = calendarOfMillis(millis);
        ChineseCalendar chineseCalendar = new ChineseCalendar(calendar);
        chineseCalendar.getChineseDateString();
        return chineseCalendar;
    }

    public static Calendar calendarOfMillis(long millis) {
        Calendar result = createChinaCalendar();
        result.setTimeInMillis(millis);
        return result;
    }

    public static Calendar createChinaCalendar() {
        // Uses a fixed +08:00 offset rather than the device zone, so the same millis give the same
        // fields on any device.
        Calendar todayCalendar = Calendar.getInstance(Locale.CHINA);
        todayCalendar.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return todayCalendar;
    }

    /**
     * 1902-01-01
     */
    public static Calendar minSupportedCalendar() {
        // Built in the device's default zone and locale, unlike createChinaCalendar.
        Calendar min = Calendar.getInstance();
        min.set(Calendar.YEAR, 1902);
        min.set(Calendar.MONTH, 0);
        min.set(Calendar.DAY_OF_MONTH, 1);
        min.set(Calendar.HOUR_OF_DAY, 0);
        min.set(Calendar.MINUTE, 0);
        min.set(Calendar.SECOND, 0);
        min.set(Calendar.MILLISECOND, 0);
        return min;
    }

    /**
     * 2099-12-31
     */
    public static Calendar maxSupportedCalendar() {
        Calendar max = Calendar.getInstance();
        max.set(Calendar.YEAR, 2099);
        max.set(Calendar.MONTH, 11);
        max.set(Calendar.DAY_OF_MONTH, 31);
        max.set(Calendar.HOUR_OF_DAY, 23);
        max.set(Calendar.MINUTE, 59);
        max.set(Calendar.SECOND, 59);
        max.set(Calendar.MILLISECOND, 999);
        return max;
    }

    public static String chineseDateStringOfMillis(long millis) {
        ChineseCalendar chineseCalendar = chineseCalendarOfMillis(millis);
        String result = chineseCalendar.getChineseDateString();
        return result;
    }

    public static boolean isSupportedYear(Calendar calendar) {
        if (calendar != null) {
            int year = calendar.get(Calendar.YEAR);
            // Accepts years 1902 through 2100 inclusive: 1901 gives false and 2100 gives true; a
            // null calendar gives false.
            return year > 1901 && year <= 2100;
        }
        return false;
    }

    public static String formatChineseCalendar(ChineseCalendar chineseCalendar, String pattern) {
        // Replacements run in the order shown, and the finished text is parsed as a
        // SimpleDateFormat pattern, so letters inside an inserted string count as pattern letters
        // unless quoted; pattern must not be null.
        pattern = pattern.replace("J", chineseCalendar.getChinese(806) + chineseCalendar.getChinese(807));
        pattern = pattern.replace("x", chineseCalendar.getChinese(808));
        // T takes the getChinese(802) text with every 月 removed.
        pattern = pattern.replace("T", chineseCalendar.getChinese(802).replace("月", ""));
        pattern = pattern.replace("C", chineseCalendar.getChinese(803));
        pattern = pattern.replace("Q", chineseCalendar.getChinese(888));
        SimpleDateFormat simpleDateFormat = createChinaDateFormat(pattern);
        // The date is printed in GMT+08:00 whatever the calendar's own zone.
        return simpleDateFormat.format(chineseCalendar.getTime());
    }

    public static String formatChineseMillis(long millis, String pattern) {
        return formatChineseDate(new Date(millis), pattern);
    }

    public static String formatChineseDate(Date date, String pattern) {
        return formatChineseCalendar(new ChineseCalendar(date), pattern);
    }

    @SuppressLint("WrongConstant")
    public static String formatChineseDateOfMillis(long millis) {
        Date date = new Date(millis);
        ChineseCalendar chineseCalendar = new ChineseCalendar(date);
        // When get(803) is 1, "T月C" becomes the 802 text without 月, then a literal 月 (not a
        // pattern letter), then the 803 text; otherwise only the 803 text is printed.
        String y = chineseCalendar.get(803) == 1 ? "T月C" : "C";
        return formatChineseCalendar(chineseCalendar, y);
    }

    public static SimpleDateFormat createChinaDateFormat(String x) {
        // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
        SimpleDateFormat result = new SimpleDateFormat(x, Locale.CHINA);
        result.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return result;
    }
}
