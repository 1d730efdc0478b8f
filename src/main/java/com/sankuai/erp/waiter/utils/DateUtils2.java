/*
 * Static helpers that format, parse and compare times in a fixed GMT+08:00 zone with Locale.CHINA,
 * through createDateFormat and createCalendar. The format methods build a new SimpleDateFormat on
 * each call, while getTimestampOfToday shares one formatter under a lock. Two clocks are used:
 * ServerTimeUtils.currentTimeMillis for "now", and getSyncedTime, which adds the timeOffset that
 * syncDate2 stores to the device clock. Duration helpers break a millisecond span into days, hours
 * and minutes for Chinese or clock-style text.
 */
package com.sankuai.erp.waiter.utils;

import android.text.TextUtils;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期格式化工具类
 */
public final class DateUtils2 {

    private static final String TAG = "DateUtils";


    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static final String SHORT_DATE_PATTERN = "yy-MM-dd";

    public static final String COMPACT_DATE_PATTERN = "yyyyMMdd";

    public static final String SLASH_DATE_PATTERN = "yyyy/MM/dd";

    public static final String TIME_PATTERN = "HH:mm:ss";

    /**
     * Milliseconds follow a colon, not a dot, so output looks like 12:00:00:123.
     */
    public static final String TIME_MILLIS_PATTERN = "HH:mm:ss:SSS";

    public static final String DATETIME_MILLIS_PATTERN = "yyyy-MM-dd HH:mm:ss:SSS";

    public static final String DATETIME_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

    public static final String SHORT_DATETIME_PATTERN = "MM-dd HH:mm";

    public static final String YEAR_PATTERN = "yyyy";

    public static final String MONTH_PATTERN = "MM";

    public static final String DAY_PATTERN = "dd";

    public static final String HOUR_MINUTE_PATTERN = "HH:mm";

    public static final String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";

    public static final String CHINESE_DATETIME_PATTERN = "yyyy年MM月dd日 HH:mm";

    /**
     * The product is worked out in int arithmetic, but it still fits, since 604,800,000 is below
     * the int maximum.
     */
    public static final long MILLIS_PER_WEEK = 7 * 24 * 60 * 60 * 1000;


    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

    public static final long MILLIS_PER_HOUR = 60 * 60 * 1000;

    public static final long MILLIS_PER_MINUTE = 60 * 1000;

    public static final long MILLIS_PER_SECOND = 1000;

    public static final long MILLIS_PER_SECOND_ALT = 1000;

    public static final int MAX_HOUR = 23;

    public static final int MAX_MINUTE = 59;
    public static final int MAX_SECOND = 59;

    public static final int MAX_MILLIS = 999;

    public static final int HOURS_PER_DAY = 24;

    public static final String DATETIME_DOUBLE_SPACE_PATTERN = "yyyy-MM-dd  HH:mm";

    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static final String SLASH_DATETIME_PATTERN = "yyyy/MM/dd HH:mm:ss";

    public static final String TIME_DATE_NEWLINE_PATTERN = "HH:mm\nyyyy-MM-dd";


    public static final String SLASH_SHORT_DATETIME_SECONDS_PATTERN = "MM/dd HH:mm:ss";


    public static final String SLASH_SHORT_DATETIME_PATTERN = "MM/dd HH:mm";

    public static final String SLASH_DATETIME_MINUTE_PATTERN = "yyyy/MM/dd HH:mm";
    public static final String COMPACT_DATETIME_PATTERN = "yyyyMMdd HH:mm";


    public static final int DAYS_PER_WEEK = 7;
    /**
     * The 30L is needed because 30 days is 2,592,000,000 ms, which would overflow int arithmetic
     * before being widened to long.
     */
    public static final long MILLIS_PER_30_DAYS = 30L * 24 * 60 * 60 * 1000;


    public DateUtils2() {
        // 工具类
    }

    /**
     * Captured once at class load, so isNotAfterReferenceDay compares against the day the class
     * was loaded, not the current day.
     */
    private static final Calendar referenceCalendar = createCalendar();
    /**
     * Server-minus-device difference in ms, shared by all callers; it stays 0 until syncDate2
     * succeeds, so getSyncedTime equals the device clock until then.
     */
    private static long timeOffset = 0;


    public static String formatSecondsString(String seconds, String pattern) {
        try {
            // Input is whole seconds, for example "100" becomes 100000 ms; non-numeric input goes
            // to the catch, which logs it and returns the original string unchanged.
            long millis = Long.parseLong(seconds) * 1000;
            return formatMillis(millis, pattern);
        } catch (Exception e) {
            LoganLogger.logException(e);
            return seconds;
        }
    }


    public static String formatMillis(long millis, String pattern) {
        return createDateFormat(pattern).format(new Date(millis));
    }

    public static Date parseSecondsToDate(String seconds) {
        try {
            long millis = Long.parseLong(seconds) * 1000;
            return new Date(millis);
        } catch (Exception e) {
            LoganLogger.logException(e);
            // On bad input it falls back to the current device time, so callers cannot tell a
            // parse failure from a real value.
            return new Date();
        }
    }


    public static long toSeconds(Long millis) {
        // Integer division truncates, so 1999 becomes 1; a null argument throws
        // NullPointerException on unboxing.
        return millis / 1000;
    }


    public static String formatMillisPattern(long millis, String pattern) {
        return createDateFormat(pattern).format(new Date(millis));
    }


    public static String formatDate(Date date, String pattern) {
        return createDateFormat(pattern).format(date);
    }


    public static String formatDateOnly(Date date) {
        return createDateFormat(DATE_PATTERN).format(date);
    }


    public static String formatTime(Date date) {
        return createDateFormat(TIME_PATTERN).format(date);
    }
    public static String formatShortDateTimeSeconds(long millis) {
        return createDateFormat(SLASH_SHORT_DATETIME_SECONDS_PATTERN).format(new Date(millis));
    }


    public static String formatShortDateTime(long millis) {
        return createDateFormat(SLASH_SHORT_DATETIME_PATTERN).format(new Date(millis));
    }
    public static String formatDateTimeMinute(Date date) {
        return createDateFormat(DATETIME_MINUTE_PATTERN).format(date);
    }


    public static String formatYear(Date date) {
        return createDateFormat(YEAR_PATTERN).format(date);
    }


    public static String formatMonth(Date date) {
        return createDateFormat(MONTH_PATTERN).format(date);
    }


    public static String formatDay(Date date) {
        return createDateFormat(DAY_PATTERN).format(date);
    }


    public static String formatHourMinute(Date date) {
        return createDateFormat(HOUR_MINUTE_PATTERN).format(date);
    }


    public static String formatMillisDate(long millis) {
        // SimpleDateFormat.format(Object) accepts a Number as epoch millis, so the long is boxed
        // instead of being wrapped in a Date.
        return createDateFormat(DATE_PATTERN).format(millis);
    }


    public static String formatMillisDateIso(long millis) {
        return createDateFormat(DATE_PATTERN).format(millis);
    }


    public static String formatMillisTime(long millis) {
        return createDateFormat(TIME_PATTERN).format(millis);
    }


    public static String formatMillisTimeMillis(long millis) {
        return createDateFormat(TIME_MILLIS_PATTERN).format(millis);
    }


    public static String formatMillisDateTimeMillis(long millis) {
        return createDateFormat(DATETIME_MILLIS_PATTERN).format(millis);
    }


    public static String formatMillisDateTimeMinute(long millis) {
        return createDateFormat(DATETIME_MINUTE_PATTERN).format(millis);
    }


    public static String formatMillisDateTime(long millis) {
        return createDateFormat(DATETIME_PATTERN).format(millis);
    }


    public static String formatMillisSlashDateTime(long millis) {
        return createDateFormat(SLASH_DATETIME_PATTERN).format(millis);
    }


    public static String formatMillisSlashDateTimeMinute(long millis) {
        return createDateFormat(SLASH_DATETIME_MINUTE_PATTERN).format(millis);
    }


    public static String formatMillisCompactDate(long millis) {
        return createDateFormat(COMPACT_DATE_PATTERN).format(millis);
    }


    public static String formatMillisYear(long millis) {
        return createDateFormat(YEAR_PATTERN).format(millis);
    }


    public static String formatMillisMonth(long millis) {
        return createDateFormat(MONTH_PATTERN).format(millis);
    }


    public static String formatMillisDay(long millis) {
        return createDateFormat(DAY_PATTERN).format(millis);
    }


    public static String formatMillisHourMinute(long millis) {
        return createDateFormat(HOUR_MINUTE_PATTERN).format(millis);
    }


    public static boolean isSameDayOfYear(Calendar cal1, Calendar cal2) {
        // Compares in each calendar's own zone, so two calendars with different zones can disagree
        // with isSameDay for the same instants.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }


    public static boolean isToday(long millis) {
        // "Today" is judged against server time, not the device clock, in GMT+08:00.
        return isSameDayMillis(ServerTimeUtils.currentTimeMillis(), millis);
    }


    public static boolean isSameDay(Date date1, Date date2) {
        // Both calendars are forced to GMT+08:00, so the day boundary is midnight in that zone
        // whatever the device zone is.
        Calendar cal1 = createCalendar();
        cal1.setTime(date1);
        Calendar cal2 = createCalendar();
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }


    public static boolean isSameDayMillis(long millis1, long millis2) {
        return isSameDay(new Date(millis1), new Date(millis2));
    }


    public static boolean isSameSecond(long time1, long time2) {
        // Truncating division puts 1000 and 1999 in the same second, but 999 and 1000 in different
        // ones.
        return time1 / MILLIS_PER_SECOND == time2 / MILLIS_PER_SECOND;
    }


    // 是否不晚于类加载时所在的那一天
    public static boolean isNotAfterReferenceDay(Calendar cal) {
        // This mutates the caller's calendar zone before reading its fields. The result is false
        // only when cal's year is later than the reference year, or the year matches and the
        // day-of-year is later.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return !((cal.get(Calendar.YEAR) == referenceCalendar.get(Calendar.YEAR) &&
                cal.get(Calendar.DAY_OF_YEAR) > referenceCalendar.get(Calendar.DAY_OF_YEAR)) ||
                cal.get(Calendar.YEAR) > referenceCalendar.get(Calendar.YEAR));
    }


    public static Date parseDate(String date, String pattern) {
        SimpleDateFormat format = createDateFormat(pattern);
        try {
            // A parse failure is logged and replaced by the current time, so parseMillis also
            // yields "now" for bad input.
            return format.parse(date);
        } catch (ParseException e) {
            Logger.error("转化异常", e);
            return new Date();
        }
    }


    public static long parseMillis(String date, String pattern) {
        return parseDate(date, pattern).getTime();
    }




    public static String joinWithFallback(String first, String second, String fallback) {
        // Only the chosen second part or fallback has its single spaces doubled; first is left as
        // is. For example, ("a", "1 2", "x") gives "a1  2", and ("a", "0", "x") gives "ax".
        return first + (TextUtils.isEmpty(second) || "0".equals(second) ? fallback : second).replace(" ", "  ");
    }


    public static long getSyncedTime() {
        Calendar calendar = createCalendar();
        // Adds the stored offset to the current device time; the Calendar round trip leaves the
        // value unchanged apart from that offset.
        calendar.setTimeInMillis(calendar.getTimeInMillis() + timeOffset);
        return calendar.getTimeInMillis();
    }


    public static long getRealTime() {
        return ServerTimeUtils.currentTimeMillis();
    }


    public static int getYear(long millis) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }


    public static int getMonth(long millis) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(millis);
        // Calendar.MONTH is zero-based, so January returns 0.
        return calendar.get(Calendar.MONTH);
    }


    public static int getDayOfMonth(long millis) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }


    public static long getTimeDaysAgo(long days) {
        // days is a long, so the product is computed in long; calendar boundaries are ignored.
        return getRealTime() - days * 1000 * 60 * 60 * 24;
    }

    public static long getTodayStart() {
        return getStartOfDay(ServerTimeUtils.currentTimeMillis());
    }


    /**
     * Midnight is taken in GMT+08:00. For example, time 0 is 08:00 there, so the result is
     * -28800000.
     */
    public static long getStartOfDay(long time) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    public static long getTodayEnd() {
        return getEndOfDay(ServerTimeUtils.currentTimeMillis());
    }


    /**
     * For time 0 the result is 57599999, the last millisecond of that GMT+08:00 day.
     */
    public static long getEndOfDay(long time) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, MAX_HOUR);
        calendar.set(Calendar.MINUTE, MAX_MINUTE);
        calendar.set(Calendar.SECOND, MAX_SECOND);
        calendar.set(Calendar.MILLISECOND, MAX_MILLIS);
        return calendar.getTimeInMillis();
    }


    /**
     * Mutates the given calendar in its own zone; the date fields are left as they are.
     */
    public static void setToStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }


    public static void setToEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, MAX_HOUR);
        calendar.set(Calendar.MINUTE, MAX_MINUTE);
        calendar.set(Calendar.SECOND, MAX_SECOND);
        calendar.set(Calendar.MILLISECOND, MAX_MILLIS);
    }


    /**
     * The string is taken as epoch seconds and turned into millis by appending three zeros. A
     * digit string too long for a long throws NumberFormatException, which is logged, and the
     * previous offset is kept.
     */
    public static void syncDate2(String timeStamp) {
        if (isValidTimestamp(timeStamp)) {
            try {
                String timeStampSecondString = timeStamp + "000";
                long timeStampSecond = Long.parseLong(timeStampSecondString);
                timeOffset = timeStampSecond - System.currentTimeMillis();
            } catch (NumberFormatException e) {
                Logger.error("转化时间戳错误 DateUtils : syncDate()");
            }
        }
    }

    public static boolean isValidTimestamp(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) return false;
        // isDigitsOnly rejects signs and spaces, so negative or padded values never reach
        // syncDate2's parsing.
        if (!TextUtils.isDigitsOnly(timeStamp)) return false;
        return true;
    }



    public static long getEndTimeByOffset(int day) {
        Logger.debug(TAG, "getDayByOffset: " + getTodayStart() + " endTime: " + getTodayEnd());
        // Adds whole 24-hour blocks to today's last millisecond, so day = -1 gives yesterday's
        // end; GMT+08:00 has no daylight saving shift that could break this.
        return getTodayEnd() + day * MILLIS_PER_DAY;
    }


    /**
     * Same steps as getStartOfDay, with midnight in GMT+08:00.
     */
    public static long getDayStartMillis(long millis) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    public static long getDayEndMillis(long millis) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, MAX_HOUR);
        calendar.set(Calendar.MINUTE, MAX_MINUTE);
        calendar.set(Calendar.SECOND, MAX_SECOND);
        calendar.set(Calendar.MILLISECOND, MAX_MILLIS);
        return calendar.getTimeInMillis();
    }


    public static int getDayOfWeek(long millis) {
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(millis);
        // Returns Calendar constants, where Sunday is 1 and Saturday is 7.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }


    /**
     * Seconds are dropped. For example, 90061000 ms gives 1 day, remainder 3661000 gives 1 hour,
     * and remainder 61000 gives 1 minute, so the result is "1天1时1分". A negative span returns "0分".
     */
    public static String formatDurationChinese(long startMillis, long endMillis) {
        if (endMillis < startMillis) {
            return "0分";
        }
        long diffMillis = endMillis - startMillis;
        long days = diffMillis / MILLIS_PER_DAY;
        diffMillis %= MILLIS_PER_DAY;
        long hours = diffMillis / MILLIS_PER_HOUR;
        diffMillis %= MILLIS_PER_HOUR;
        long minutes = diffMillis / MILLIS_PER_MINUTE;
        if (days != 0) {
            // MessageFormat formats numbers with the default locale's grouping, so large counts
            // may include separators.
            return MessageFormat.format("{0}天{1}时{2}分", days, hours, minutes);
        } else if (hours != 0) {
            return MessageFormat.format("{0}时{1}分", hours, minutes);
        } else {
            return MessageFormat.format("{0}分", minutes);
        }
    }


    /**
     * Days are folded into hours: 1 day, 1 hour and 1 minute gives "25:01". A reversed range
     * returns "0分", not a clock string.
     */
    public static String formatDurationClock(long startMillis, long endMillis) {
        if (endMillis < startMillis) {
            return "0分";
        }
        long diffMillis = endMillis - startMillis;
        long days = diffMillis / MILLIS_PER_DAY;
        diffMillis %= MILLIS_PER_DAY;
        long hours = diffMillis / MILLIS_PER_HOUR;
        diffMillis %= MILLIS_PER_HOUR;
        long minutes = diffMillis / MILLIS_PER_MINUTE;
        if (days != 0) {
            return String.format(Locale.CHINA, "%02d:%02d", days * 24 + hours, minutes);
        } else if (hours != 0) {
            return String.format(Locale.CHINA, "%02d:%02d", hours, minutes);
        } else {
            return String.format(Locale.CHINA, "00:%02d", minutes);
        }
    }


    public static String formatElapsedChinese(long startMillis) {
        // Elapsed time runs up to the synced clock, so it depends on syncDate2 having set the
        // offset.
        return formatDurationChinese(startMillis, getSyncedTime());
    }


    public static String formatElapsedClock(long startMillis) {
        return formatDurationClock(startMillis, DateUtils2.getSyncedTime());
    }


    public static Long parseTimestamp(String timeString, SimpleDateFormat dateFormat) {
        long timeStamp = 0;
        try {
            // Mutates the caller's formatter zone. A ParseException leaves timeStamp at 0, so the
            // returned Long is 0, never null, on failure.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Date date = dateFormat.parse(timeString);
            timeStamp = date.getTime();
        } catch (ParseException e) {
            Logger.error("转化时间戳错误 DateUtils : getTimeStampByString()");
        }
        return timeStamp;
    }


    public static long getStartTimeByOffset(int day) {
        Logger.debug(TAG, "getDayByOffset: " + getTodayStart() + " endTime: " + getTodayEnd());
        // Like getEndTimeByOffset, but it starts from today's GMT+08:00 midnight.
        return getTodayStart() + day * MILLIS_PER_DAY;
    }


    public static SimpleDateFormat createDateFormat(String pattern) {
        // A new instance on each call, so callers never share a non-thread-safe formatter.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return simpleDateFormat;
    }


    public static Calendar createCalendar() {
        // Holds the current time. The zone is set after creation, so fields are read in GMT+08:00.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return calendar;
    }


    public static int extractYearPart(long dateTime) {
        // Expects a yyyyMMdd-shaped number. The cast applies before the division, so 12340506
        // gives 1234 only while the value fits in an int.
        return (int) dateTime / 10000;
    }


    public static int extractMonthPart(long dateTime) {
        // For 12340506, dividing by 100 gives 123405, and % 100 gives 5.
        return (int) (dateTime / 100 % 100);
    }

    public static int extractDayPart(long dateTime) {
        return (int) (dateTime % 100);
    }


    public static void setDefaultTimeZone() {
        // Only writes the user.timezone system property; the formatters and calendars here set
        // GMT+08:00 explicitly anyway.
        System.setProperty("user.timezone", "GMT+8");
    }


    /**
     * No zone is set, so it parses in the default zone; getTimestampOfToday cancels that out by
     * subtracting a parsed midnight.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA);


    public static long getTimestampOfToday(String dateTimeString) {
        Date dateTime = null;
        Date todayZeroPoint = null;
        try {
            // SimpleDateFormat keeps mutable state, so the two parses share this lock.
            synchronized (timeFormat) {
                todayZeroPoint = timeFormat.parse("00:00:00");
                dateTime = timeFormat.parse(dateTimeString);
            }
            long todayTimeStart = getTodayStart();
            // Both values come from the same formatter, so the difference is the offset from
            // midnight: "01:30:00" gives 5400000, which is added to today's GMT+08:00 start.
            long dateTimeSpan = dateTime.getTime() - todayZeroPoint.getTime();
            return todayTimeStart + dateTimeSpan;
        } catch (ParseException e) {
            // -1 marks unparseable input; a valid time never produces it, since the result is
            // today's start plus a non-negative span.
            return -1;
        }
    }

    public static String formatRelativeTimeAgo(long timerPeriod) {
        // Anything up to exactly 60000 ms, including zero or negative values, shows "刚刚". For
        // example, 150000 ms truncates to "2分钟前".
        if (timerPeriod <= MILLIS_PER_MINUTE) {
            return "刚刚"; // 不显示"0分钟前"
        } else {
            int minutes = (int) (timerPeriod / MILLIS_PER_MINUTE);
            return String.valueOf(minutes) + "分钟前";
        }
    }

    public static String formatMinutesDuration(long timerPeriod) {
        if (timerPeriod <= 0) {
            return "0分钟";
        }
        // Truncates, so 59999 ms also gives "0分钟", and 119999 ms gives "1分钟".
        int minutes = (int) (timerPeriod / MILLIS_PER_MINUTE);
        return String.valueOf(minutes) + "分钟";
    }
}
