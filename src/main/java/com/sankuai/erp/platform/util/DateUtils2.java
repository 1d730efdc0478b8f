/*
 * Formats, parses and compares dates with patterns and calendars fixed to the GMT+08:00 zone and
 * the China locale, built afresh by createDateFormat and createCalendar on each call. It keeps one
 * piece of shared state, the offset between a server clock and the device clock. syncServerTime
 * sets it from a server timestamp in seconds, and currentServerTimeMillis adds it to device time;
 * the today-based and elapsed-from-now helpers build on that. Until syncServerTime succeeds, the
 * offset is zero and server time equals device time. On bad text, the parsing helpers fall back to
 * the input, the current device time or zero.
 */
package com.sankuai.erp.platform.util;

import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.Logger;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 论时间精度:
 * "HH:mm" < "HH:mm:ss" < "HH:mm:ss:SSS"
 *
 */
public class DateUtils2 {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_FORMAT_COMPACT = "yyyyMMdd";
    public static final String TIME_FORMAT = "HH:mm:ss";
    public static final String TIME_MILLIS_FORMAT = "HH:mm:ss:SSS";
    public static final String DATE_TIME_MILLIS_FORMAT = "yyyy-MM-dd HH:mm:ss:SSS";
    public static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String YEAR_FORMAT = "yyyy";
    public static final String MONTH_FORMAT = "MM";
    public static final String DAY_FORMAT = "dd";
    public static final String HOUR_MINUTE_FORMAT = "HH:mm";
    public static final String CHINESE_DATE_FORMAT = "yyyy年MM月dd日";
    /**
     * Has two spaces between date and time, the same spacing concatWithDefault gives a
     * single-spaced value.
     */
    public static final String DATE_HOUR_MINUTE_FORMAT = "yyyy-MM-dd  HH:mm";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The newline puts the date on a second line under the time.
     */
    public static final String TIME_DATE_NEWLINE_FORMAT = "HH:mm\nyyyy-MM-dd";
    public static final int DAYS_IN_WEEK = 7;

    private static final String TAG = "DateUtils";
    /**
     * 24 × 60 × 60 × 1000; these units drive the elapsed-time breakdown.
     */
    private static final long MILLIS_PER_DAY = 86400000L;
    private static final long MILLIS_PER_HOUR = 3600000L;
    private static final long MILLIS_PER_MINUTE = 60000L;
    private static final long MILLIS_PER_SECOND = 1000L;

    // 与服务器时间的偏移量(毫秒)
    private static long serverTimeOffset;
    //Calendar静态常量
    private static final TimeZone CHINA_TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");
    /**
     * Used only inside the synchronized currentServerTimeMillis, which serializes access to this
     * shared instance.
     */
    private static final Calendar serverCalendar = Calendar.getInstance(CHINA_TIME_ZONE, Locale.CHINA);


    /**
     * 例如：时间戳秒为单位：1460430531
     *
     * @param seconds utc时间戳秒为单位
     * @param format  格式字符串
     */
    public static String formatTimestamp(String seconds, String format) {
        try {
            // Example: "1460430531" becomes 1460430531000 ms. Null, empty or non-numeric input
            // fails the parse, and the input string is returned unchanged.
            long timeInMillis = Long.parseLong(seconds) * MILLIS_PER_SECOND;
            return createDateFormat(format).format(new Date(timeInMillis));
        } catch (Exception e) {
            return seconds;
        }
    }


    /**
     * 时间戳秒转date
     */
    public static Date parseSecondsToDate(String seconds) {
        try {
            long timeInMillis = Long.parseLong(seconds) * MILLIS_PER_SECOND;
            return new Date(timeInMillis);
        } catch (Exception e) {
            // Falls back to the device's current time, not the server-adjusted time.
            return new Date();
        }
    }


    // utc时间戳 毫秒 -> 秒
    public static long toSeconds(Long millis) {
        // Integer division truncates, so 1999 ms gives 1; a null argument throws on unboxing.
        return millis / MILLIS_PER_SECOND;

    }

    /**
     * 根据毫秒数和样式字符串得到时间字符串
     *
     * @param millis 毫秒数字
     * @param format 样式字符串
     * @return date 转换后的字符串
     */
    public static String formatMillis(long millis, String format) {
        return createDateFormat(format).format(new Date(millis));
    }

    /**
     * 根据date和样式字符串得到时间字符串
     *
     * @param date Date类型
     * @param format 样式字符串
     * @return date 转换后的字符串
     */
    public static String formatDate(Date date, String format) {
        return createDateFormat(format).format(date);
    }

    public static String formatDate(Date date) {
        return createDateFormat(DATE_FORMAT).format(date);
    }

    public static String formatTime(Date date) {
        return createDateFormat(TIME_FORMAT).format(date);
    }

    public static String formatDateMinute(Date date) {
        return createDateFormat(DATE_MINUTE_FORMAT).format(date);
    }

    public static String formatYear(Date date) {
        return createDateFormat(YEAR_FORMAT).format(date);
    }

    public static String formatMonth(Date date) {
        return createDateFormat(MONTH_FORMAT).format(date);
    }

    public static String formatDay(Date date) {
        return createDateFormat(DAY_FORMAT).format(date);
    }

    public static String formatHourMinute(Date date) {
        return createDateFormat(HOUR_MINUTE_FORMAT).format(date);
    }

    public static String formatDateMillis(long millis) {
        // Produces the same output as formatDateOnlyMillis.
        return createDateFormat(DATE_FORMAT).format(millis);
    }

    public static String formatDateOnlyMillis(long millis) {
        return createDateFormat(DATE_FORMAT).format(millis);
    }

    public static String formatTimeMillis(long millis) {
        return createDateFormat(TIME_FORMAT).format(millis);
    }

    public static String formatTimeMilliseconds(long millis) {
        return createDateFormat(TIME_MILLIS_FORMAT).format(millis);
    }

    public static String formatDateTimeMillis(long millis) {
        return createDateFormat(DATE_TIME_MILLIS_FORMAT).format(millis);
    }

    public static String formatDateMinuteMillis(long millis) {
        return createDateFormat(DATE_MINUTE_FORMAT).format(millis);
    }

    public static String formatYearMillis(long millis) {
        return createDateFormat(YEAR_FORMAT).format(millis);
    }

    public static String formatMonthMillis(long millis) {
        return createDateFormat(MONTH_FORMAT).format(millis);
    }

    public static String formatDayMillis(long millis) {
        return createDateFormat(DAY_FORMAT).format(millis);
    }

    public static String formatHourMinuteMillis(long millis) {
        return createDateFormat(HOUR_MINUTE_FORMAT).format(millis);
    }

    /**
     * 比较日期是否相同
     *
     * @param calendar1 Calendar类型
     * @param calendar2 Calendar类型
     * @return 同一天返回true，否则false
     */
    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        // Compares fields in each calendar's own time zone, so two calendars in different zones
        // can disagree for the same instant.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 检查日期是否为同一天
     */
    public static boolean isSameDay(Date alpha, Date beta) {
        // Both dates are read in GMT+08:00, so the result does not depend on the device zone.
        Calendar alphaCal = createCalendar();
        alphaCal.setTime(alpha);
        Calendar betaCal = createCalendar();
        betaCal.setTime(beta);
        return (alphaCal.get(Calendar.YEAR) == betaCal.get(Calendar.YEAR)
                && alphaCal.get(Calendar.MONTH) == betaCal.get(Calendar.MONTH)
                && alphaCal.get(Calendar.DATE) == betaCal.get(Calendar.DATE));
    }

    /**
     * 判断时间是否不大于当前时间
     *
     * @param createCalendar 传入需要比较的时间
     * @return true :时间不大于当前时间
     */
    public static boolean isNotAfterToday(Calendar createCalendar) {
        Calendar nowCalendar = createCalendar();
        // Changes the caller's calendar to GMT+08:00 as a side effect before its fields are read.
        createCalendar.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        // True when the date is the same day, earlier in the same year, or in an earlier year.
        // Example: if today is day 40 of year Y, day 41 of Y gives false and day 300 of Y−1 gives
        // true. Now comes from the device clock, not currentServerTimeMillis.
        boolean b = createCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                && createCalendar.get(Calendar.DAY_OF_YEAR) <= nowCalendar.get(Calendar.DAY_OF_YEAR)
                || createCalendar.get(Calendar.YEAR) < nowCalendar.get(Calendar.YEAR);
        return b;
    }

    /**
     * 根据字符串和格式，获得时间date对象
     *
     * @param dateString     String类型
     * @param dateformatter 格式字符串
     * @return Date, 根据格式转化后的时间date对象
     */
    public static Date parseDate(String dateString, String dateformatter) {
        SimpleDateFormat format = createDateFormat(dateformatter);
        try {
            return format.parse(dateString);
        } catch (ParseException e) {
            Logger.error("转化异常", e);
        }
        // Unparseable text is logged and yields the current device time.
        return new Date();
    }

    /**
     * 根据title和时间字符串，返回拼接字符串，如果时间字符串为空、0，则拼接默认值
     *
     * @param title   拼接的前面固定字符串
     * @param dateStr 需要拼接的时间字符串
     * @return string
     */
    public static String concatWithDefault(String title, String dateStr, String defValue) {
        // Null, empty or "0" picks defValue. The chosen value, not the title, has each space
        // doubled, so "yyyy-MM-dd HH:mm" output gets two spaces before the time. A null defValue
        // throws when it is chosen.
        return title + (TextUtils.isEmpty(dateStr) || dateStr.equals("0") ? defValue : dateStr).replace(" ", "  ");
    }

    /**
     * 获取尽可能准确的当前时间
     * 推荐使用本方法替代 currentTimeMillis
     */
    public static synchronized long currentServerTimeMillis() {
        // Setting and reading the calendar returns the same millisecond value; synchronized guards
        // the shared calendar.
        serverCalendar.setTimeInMillis(System.currentTimeMillis() + serverTimeOffset);
        return serverCalendar.getTimeInMillis();
    }

    // 根据毫秒时间戳,取得当前年
    public static int getYear(long milliSecond) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(milliSecond);
        return calendar.get(Calendar.YEAR);
    }

    // 根据毫秒时间戳,取得当前月. 0-11
    public static int getMonth(long milliSecond) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(milliSecond);
        // Calendar months are zero-based, so January is 0.
        return calendar.get(Calendar.MONTH);
    }

    // 根据毫秒时间戳,取得当前号数1-31
    public static int getDayOfMonth(long milliSecond) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(milliSecond);
        return calendar.get(Calendar.DATE);
    }

    /**
     * 获取当天开始时间
     * 例如:yyyy-MM-dd 00:00:00:000
     */
    public static long getTodayStartMillis() {
        // Today here is the server-adjusted day in GMT+08:00.
        return getDayStartMillis(currentServerTimeMillis());
    }

    /**
     * 获取给定时间当天开始时间
     * 例如:yyyy-MM-dd 00:00:00:000
     */
    public static long getDayStartMillis(long milliSecond) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(milliSecond);
        // Gives midnight in GMT+08:00, whatever the device zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取今天结束时间
     * 例如:yyyy-MM-dd 23:59:59:999
     */
    public static long getTodayEndMillis() {
        return getDayEndMillis(currentServerTimeMillis());
    }

    /**
     * 获取给定时间毫秒数当天结束时间
     * 例如:yyyy-MM-dd 23:59:59:999
     *
     * @param milliSecond 希望转化的时间毫秒值
     */
    public static long getDayEndMillis(long milliSecond) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(milliSecond);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * utc时间戳秒,同步服务器时间
     */
    public static void syncServerTime(String utcTimeSeconds) {
        if (isNumeric(utcTimeSeconds)) {
            // Appending "000" turns seconds into milliseconds as text, so "1460430531" becomes
            // 1460430531000. A digit string too long for a long makes Long.valueOf throw
            // NumberFormatException, and non-numeric input leaves the offset unchanged.
            serverTimeOffset = Long.valueOf(utcTimeSeconds + "000") - System.currentTimeMillis();
        }
    }

    /**
     * Whether the string is numeric.
     */
    public static boolean isNumeric(String str) {
        // Null or empty is not numeric, and a sign or decimal point also fails.
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }

    /**
     * offset大于0表示offset天后的时间
     * offset小于0表示offset天前的时间
     * offset等于0表示今天结束时间
     */
    public static long getEndTimeByOffset(int offset) {
        Logger.debug(TAG, "getDayByOffset: " + getTodayStartMillis() + " endTime: " + getTodayEndMillis());
        // The 24L promotes the product to long, so large offsets do not overflow int. Example:
        // offset −1 gives yesterday 23:59:59.999. Days are fixed 24-hour spans, which match
        // calendar days in the fixed GMT+08:00 zone.
        return getTodayEndMillis() + offset * 24L * 60L * 60L * 1000L;
    }

    public static long getStartOfDay(long timestamp) {
        // Same computation as getDayStartMillis.
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getEndOfDay(long timestamp) {
        // Same computation as getDayEndMillis.
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * 获得指定日期是星期几
     */
    public static int getDayOfWeek(long timestamp) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(timestamp);
        // Uses Calendar numbering, from 1 for Sunday through 7 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 用于显示从指定时刻到现在经过了多长时间, 自动选择精度
     *
     * @param fromMillis 指定的时刻
     * @param toMillis   指定的时刻
     */
    public static String formatElapsedText(long fromMillis, long toMillis) {
        // A reversed range shows zero minutes rather than a negative value.
        if (toMillis < fromMillis) {
            return "0分";
        }

        // Example: 90061000 ms is 1 day (86400000), the remaining 3661000 gives 1 hour, and the
        // last 61000 gives 1 minute, so the result is "1天1时1分"; leftover seconds are dropped.
        long elapsed = toMillis - fromMillis;
        long days = elapsed / MILLIS_PER_DAY;
        elapsed %= MILLIS_PER_DAY;
        long hours = elapsed / MILLIS_PER_HOUR;
        elapsed %= MILLIS_PER_HOUR;
        long minutes = elapsed / MILLIS_PER_MINUTE;

        if (days != 0) {
            return MessageFormat.format("{0}天{1}时{2}分", days, hours, minutes);
        }

        if (hours != 0) {
            return MessageFormat.format("{0}时{1}分", hours, minutes);
        }

        return MessageFormat.format("{0}分", minutes);
    }

    public static String formatElapsedClock(long fromMillis, long toMillis) {
        if (toMillis < fromMillis) {
            // A reversed range returns the same text as formatElapsedText, not a clock-style
            // string.
            return "0分";
        }

        long elapsed = toMillis - fromMillis;
        long days = elapsed / MILLIS_PER_DAY;
        elapsed %= MILLIS_PER_DAY;
        long hours = elapsed / MILLIS_PER_HOUR;
        elapsed %= MILLIS_PER_HOUR;
        long minutes = elapsed / MILLIS_PER_MINUTE;

        if (days != 0) {
            // Days fold into hours, so 1 day 2 hours 5 minutes gives "26:05"; hours above 99 take
            // more digits.
            return String.format(Locale.CHINA, "%02d:%02d", days * 24 + hours, minutes);
        }

        if (hours != 0) {
            return String.format(Locale.CHINA, "%02d:%02d", hours, minutes);
        }

        return String.format(Locale.CHINA, "00:%02d", minutes);
    }

    public static String formatElapsedFromNow(long fromTimestamp) {
        // Measures up to the server-adjusted current time.
        return formatElapsedText(fromTimestamp, currentServerTimeMillis());
    }

    public static String formatElapsedClockFromNow(long fromTimestamp) {
        return formatElapsedClock(fromTimestamp, currentServerTimeMillis());
    }

    /**
     * 转化时间戳
     *
     * @param date   转化日期，格式为2018-01-26 00:00:00
     * @param format 时间格式
     */
    public static Long parseTimestamp(String date, SimpleDateFormat format) {
        long millSec;
        try {
            // Changes the caller's formatter to GMT+08:00 as a side effect.
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            return format.parse(date).getTime();
        } catch (ParseException e) {
            Logger.error("转化时间戳错误 DateUtils : getTimeStampByString()");
            // Unparseable text is logged and gives 0.
            millSec = 0L;
        }
        return millSec;
    }

    public static long getStartTimeByOffset(int offset) {
        Logger.debug(TAG, "getDayByOffset: " + getTodayStartMillis() + " endTime: " + getTodayEndMillis());
        // Example: offset 1 gives the start of tomorrow in GMT+08:00.
        return getTodayStartMillis() + offset * 86400000L;
    }

    public static SimpleDateFormat createDateFormat(String format) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // callers or threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return simpleDateFormat;
    }

    public static Calendar createCalendar() {
        // Calendar.getInstance starts at the current device time, which isNotAfterToday uses as
        // now.
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        instance.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return instance;
    }

}
