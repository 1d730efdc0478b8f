/*
 * Formats timestamps and dates with SimpleDateFormat in the Chinese locale, and computes calendar
 * fields, same-day checks and day boundaries in the JVM default time zone. Every calendar-based
 * method goes through calendarOf, which builds a fresh Calendar for the default zone and locale.
 * Each format call builds a new SimpleDateFormat, so formatters are never shared between threads.
 * Methods that take no date work from the current clock.
 */
package com.sankuai.ng.commonutils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：按格式格式化时间戳/日期，取某天的起止时间，判断同一天
 */
public final class DateUtils {

    public static final String PATTERN_DATE = "yyyy-MM-dd";
    /**
     * HH is the 0-23 hour, so 9:05 in the evening formats as "21:05".
     */
    public static final String PATTERN_TIME = "HH:mm";
    /**
     * Default pattern for format(Date) and format(long).
     */
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        // A new formatter per call, because SimpleDateFormat keeps mutable state and is not
        // thread-safe; its time zone is the JVM default.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String format(long timestamp, String pattern) {
        // A long cannot be null, so there is no empty-string fallback here; 0 formats the epoch as
        // seen in the default zone.
        return getDateFormat(pattern).format(new Date(timestamp));
    }

    public static String format(Date date, String pattern) {
        // A null date gives "" rather than an exception.
        return date == null ? "" : getDateFormat(pattern).format(date);
    }

    public static String format(Date date) {
        return format(date, PATTERN_DATE_TIME);
    }

    public static String format(long timestamp) {
        return format(timestamp, PATTERN_DATE_TIME);
    }

    public static String formatTime(long timestamp) {
        return format(timestamp, PATTERN_TIME);
    }

    public static String formatTime(long timestamp, String pattern) {
        return format(timestamp, pattern);
    }

    public static String formatDate(long timestamp) {
        return format(timestamp, PATTERN_DATE);
    }

    public static String formatDate(long timestamp, String pattern) {
        return format(timestamp, pattern);
    }

    public static String formatDateTime(long timestamp) {
        return format(timestamp, PATTERN_DATE_TIME);
    }

    public static String formatDateTime(long timestamp, String pattern) {
        return format(timestamp, pattern);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static Date toDate(long timestamp) {
        return new Date(timestamp);
    }

    /**
     * 月份，0 表示一月（与 Calendar.MONTH 相同）
     */
    public static int getMonth(long timestamp) {
        // Read in the default time zone, so one timestamp can fall in different months in
        // different zones near month end.
        return calendarOf(timestamp).get(Calendar.MONTH);
    }

    public static int getDayOfMonth(long timestamp) {
        // 1-based, unlike the month.
        return calendarOf(timestamp).get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameDate(Date a, Date b) {
        // A null on either side counts as not the same day.
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = calendarOf(a.getTime());
        Calendar cb = calendarOf(b.getTime());
        // Year plus day-of-year identifies a calendar day; day-of-year alone would match the same
        // date in different years.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long timestamp) {
        // Compared with a Date taken now, so the answer for a fixed timestamp flips when midnight
        // passes.
        return isSameDate(new Date(timestamp), new Date());
    }

    /**
     * 今天之后 days 天的此刻
     */
    public static Date getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over month and year, e.g. days = 3 on the 30th of a 31-day
        // month gives the 2nd of the next month at the same time of day.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * date 当天 00:00:00.000 的时间戳
     */
    public static long getDayStartTime(Date date) {
        // date must be non-null; getTime on null throws NullPointerException.
        Calendar calendar = calendarOf(date.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // All four fields must be cleared; leaving milliseconds set would shift the start by up to
        // 999 ms.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * date 当天 23:59:59.999 的时间戳
     */
    public static long getDayEndTime(Date date) {
        Calendar calendar = calendarOf(date.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // The end is inclusive, so ranges built from it should test with <= end.
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    public static long getTodayStartTime() {
        return getDayStartTime(new Date());
    }

    public static long getTodayEndTime() {
        return getDayEndTime(new Date());
    }

    /**
     * 今天之后 days 天（负数为之前）那天的开始时间
     */
    public static long getDayStartOffset(int days) {
        // The offset is applied at the current time of day and then truncated, so days = -1 gives
        // yesterday at 00:00:00.000.
        return getDayStartTime(getDateAfterDays(days));
    }

    private static Calendar calendarOf(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        // getInstance starts at now in the default zone; setTimeInMillis then replaces the
        // instant.
        calendar.setTimeInMillis(timestamp);
        return calendar;
    }
}
