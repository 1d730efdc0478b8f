/*
 * Date and time helpers built around getTime, which prefers the clock from TimeManager and
 * otherwise falls back to the system clock. Most methods seed a Calendar from that value, then cut
 * it to a day boundary, shift it by a field, or format it. Formatting and range checks build a new
 * SimpleDateFormat on every call, because that class keeps mutable state and cannot be shared
 * between threads. The add family works on a fresh Calendar and returns a new Date, leaving the
 * caller's Date as it was.
 */
package com.sankuai.sjst.local.server.utils;

import com.sankuai.ng.common.time.TimeManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateUtils {
    private static final Logger log = LoggerFactory.getLogger(DateUtils.class);

    public static final String TIME_PATTERN_1 = "HH:mm";

    public static final String DATE_PATTERN_1 = "yyyyMMdd";

    /**
     * 规定常用的私有化构造函数
     */
    private DateUtils() {
    }

    /**
     * 获取当前时间
     *
     * @return 时间戳
     */
    public static long getTime() {
        // Falls back to System.currentTimeMillis both when TimeManager has no instance and when
        // its call throws, so callers always get a millisecond timestamp.
        try {
            if (TimeManager.getInstance() == null) {
                return System.currentTimeMillis();
            }
            return TimeManager.getInstance().currentTimeMillis();
        } catch (Exception e) {
            log.error("DateUtils.getTime()调用错误",e);
            return System.currentTimeMillis();
        }
    }

    /**
     * 获取当前日期
     *
     * @return 当前的日期
     */
    public static Date currentTime() {
        return new Date(getTime());
    }

    /**
     * 获取当天的最小时间
     *
     * @return 当天最小时间的时间戳
     */
    public static long getTodayStartTime() {
        // Locale.CHINA affects only the calendar's week rules; the time zone is the JVM default,
        // so "today" means the local day in that zone.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(getTime());

        // 时分秒设置
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Example: at 14:25:30.123 local time this returns the same day at 00:00:00.000.
        return calendar.getTimeInMillis();
    }

    /**
     * 获取当天的最大时间
     *
     * @return 当天最大时间的时间戳
     */
    public static long getTodayEndTime() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(getTime());

        // 时分秒设置
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        // The result is 1 ms before the next day's start, so the range from getTodayStartTime to
        // getTodayEndTime covers the whole day with both ends included.
        return calendar.getTimeInMillis();
    }

    /**
     * 获取传入时间的那天最小时间
     *
     * @param dateTime 毫秒时间
     */
    public static long getDayStartTime(long dateTime) {
        // Does the same truncation as getTodayStartTime, but for any millisecond timestamp in the
        // default zone rather than the current time.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(dateTime);
        // 时分秒设置
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    private static boolean isTime(String attr) {
        return !StringUtils.isEmpty(attr) && NumberUtils.isNumber(attr);
    }

    /***
     * 格式化00:00:00时间的字符串
     * @param time 毫秒
     * @return String
     */
    public static String formatTime(long time) {
        // DateFormat.format(Object) accepts a Number and reads it as epoch milliseconds, so the
        // long is formatted directly and only the time of day appears.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        return dateFormat.format(time);
    }

    /***
     * 格式化yyy-MM-dd HH:mm:ss.SSS时间的字符串
     * @param time 毫秒
     * @return String
     */
    public static String formatDateTime(long time) {
        // With three y letters SimpleDateFormat still prints the full year, because any count
        // other than two acts only as a minimum width.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        return dateFormat.format(new Date(time));
    }

    /**
     * 判断时间是否在两个时间区间内（含边界）
     *
     * @param pattern   时间的格式化
     * @param nowDate   判断的时间
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @return 是否在区间内
     */
    public static boolean dateBetween(String pattern, String nowDate, String startDate, String endDate)
            throws ParseException {
        // 格式化
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // 现在时间
        Date now = sdf.parse(nowDate);
        // 开始时间
        Date beginTime = sdf.parse(startDate);
        // 结束时间
        Date endTime = sdf.parse(endDate);

        // Both ends are inclusive: with pattern HH:mm, 12:00 falls within 09:00 to 12:00 because
        // it equals the end. Fields missing from the pattern take epoch defaults when parsed, so a
        // time-only pattern compares times of day. A string that does not match the pattern throws
        // ParseException to the caller.
        return (now.equals(beginTime) || now.after(beginTime))
                && (now.equals(endTime) || now.before(endTime));
    }

    /**
     * 获取当前的时间是否不在区间内
     *
     * @param pattern   时间的格式化
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @return true,不在区间内 false在区间内
     */
    public static boolean nowNotBetween(String pattern, String startDate, String endDate)
            throws ParseException {
        // 格式化
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // 当前时间
        Calendar cal = Calendar.getInstance();
        // The instant comes from getTime, so TimeManager's clock decides what "now" is; the
        // Calendar only supplies the default zone.
        cal.setTimeInMillis(DateUtils.getTime());

        // Formatting now with the same pattern and parsing it again drops the finer fields: at
        // 12:00:45 with HH:mm the value becomes 12:00, which equals an end of 12:00, so the result
        // is false.
        return !DateUtils.dateBetween(pattern, sdf.format(cal.getTime()), startDate, endDate);
    }


    /**
     * 获取当前日期的几天后日期
     *
     * @return 当前日期之后几天日期
     */
    public static Date dateAfterToday(int day) {
        // Calendar.add carries overflow into the month and year, so 3 days after the 30th of a
        // 31-day month lands on the 2nd of the next month; a negative day moves backward.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime());
        // 代表几天
        calendar.add(Calendar.DAY_OF_MONTH, day);

        return calendar.getTime();
    }

    /**
     * 获取当前日期的几天前日期
     *
     * @return 当前日期之前几天日期
     */
    public static Date dateBeforeToday(int day) {
        // Negates day before adding it, so dateBeforeToday(-2) gives the same result as
        // dateAfterToday(2).
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime());
        // 代表几天
        calendar.add(Calendar.DAY_OF_MONTH, -day);

        return calendar.getTime();
    }


    /**
     * 获取某日期的几天后日期
     *
     * @return some date之后几天日期
     */
    public static Date dateAfterSomeTime(int day, long time) {
        // Works like dateAfterToday but starts from the given millisecond timestamp instead of the
        // current time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // 代表几天
        calendar.add(Calendar.DAY_OF_MONTH, day);

        return calendar.getTime();
    }

    /**
     * 获取某日期的几天前日期
     *
     * @return some date之前几天日期
     */
    public static Date dateBeforeSomeTime(int day, long time) {
        // Mirrors dateAfterSomeTime with the day count negated.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // 代表几天
        calendar.add(Calendar.DAY_OF_MONTH, -day);

        return calendar.getTime();
    }

    /**
     * 获取当前日期的几个小时后的日期
     *
     * @return 当前日期之后几个小时日期
     */
    public static Date hourAfterNow(int hour) {
        // Adding with Calendar.HOUR moves by whole hours across day boundaries, so 3 hours after
        // 23:00 is 02:00 the next day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime());
        // 代表几个小时
        calendar.add(Calendar.HOUR, hour);

        return calendar.getTime();
    }

    /**
     * 获取当前日期几个小时前的日期
     *
     * @return 当前日期之前几个小时日期
     */
    public static Date hourBeforeNow(int hour) {
        // Negates hour and then adds it, the reverse of hourAfterNow.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime());
        // 代表几个小时
        calendar.add(Calendar.HOUR, -hour);

        return calendar.getTime();
    }

    /**
     * 获取当前日期的几分钟后的日期
     *
     * @return 当前日期之后几分钟日期
     */
    public static Date minuteAfterNow(int minute) {
        // Minute overflow carries into hours and days, so 90 minutes after 10:45 gives 12:15.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime());
        // 代表几分钟
        calendar.add(Calendar.MINUTE, minute);

        return calendar.getTime();
    }

    /**
     * 获取当前日期几分钟前的日期
     *
     * @return 当前日期之前几分钟日期
     */
    public static Date minuteBeforeNow(int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime());
        // 代表几分钟
        calendar.add(Calendar.MINUTE, -minute);

        return calendar.getTime();
    }

    /**
     * 根据模式格式化日期
     *
     * @param pattern 格式化的模式
     * @param time    要格式化的时间
     * @return 格式化后的字符串
     */
    public static String format(String pattern, Date time) {
        // pattern uses SimpleDateFormat syntax; an invalid pattern makes the constructor throw
        // IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(time);
    }

    /**
     * 获取当前系统星期时间
     *
     * @return 当前系统星期时间
     */
    public static int getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime());
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7. When the default locale starts weeks on
        // Sunday, the value is shifted to Monday 1 through Sunday 7: Sunday 1 becomes 0 and then
        // 7, and Monday 2 becomes 1. For locales whose week starts on another day, the raw
        // Calendar value is returned.
        boolean isFirstSunday = (calendar.getFirstDayOfWeek() == Calendar.SUNDAY);
        if (isFirstSunday) {
            day = day - 1;
            if (day == 0) {
                day = 7;
            }
        }
        return day;
    }

    /***
     * 获取当前月时间，例如25号
     * @return 返回中的天
     */
    public static int getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime());

        // Day of the month of getTime's instant in the default zone, from 1 to 31.
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取N月份开始时间
     *
     * @param months 相同年N月份
     * @return N月份的开始时间
     */
    public static long getMonthStartTime(int months) {
        // Starts from the system clock through Calendar.getInstance, not from getTime. months is
        // an offset from the current month, so 0 gives this month's first day and -1 gives the
        // previous month's, and the year changes when the offset crosses it.
        Calendar cal = Calendar.getInstance();
        // 设置年份
        cal.add(Calendar.YEAR, 0);
        // 设置月份
        cal.add(Calendar.MONTH, months);
        // 设置为月份的第一天
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // 时分秒设置
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // 返回月初时间
        return cal.getTimeInMillis();
    }

    /**
     * 获取当天的第一秒
     *
     * @param date 日期
     * @return 当天0点的DATE
     */
    public static Date getFirstSecondOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // Needed because the six-argument set above does not touch milliseconds; without it
        // 08:15:30.250 would become 00:00:00.250.
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    /**
     * <p>Adds a number of milliseconds to a date returning a new object.
     * The original {@code Date} is unchanged.</p>
     *
     * @param date         the date, not null
     * @param milliseconds the amount to add, may be negative
     * @return the new {@code Date} with the amount added
     * @throws IllegalArgumentException if the date is null
     */
    public static Date addMilliseconds(final Date date, final int milliseconds) {
        return add(date, Calendar.MILLISECOND, milliseconds);
    }

    /**
     * <p>Adds to a Date using the specified calendar field.
     * The input {@code Date} is unchanged.</p>
     *
     * @param date   the date, not null
     * @param field  the {@code Calendar} field to use, may use {@code Calendar.MILLISECOND},
     *               {@code Calendar.SECOND}, {@code Calendar.MINUTE} etc.
     * @param amount the amount to add, may be negative
     * @return the new {@code Date} with the amount added
     * @throws IllegalArgumentException if the date is null
     */
    public static Date add(final Date date, final int field, final int amount) {
        if (date == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add normalizes the larger fields, so adding 90 with SECOND to 10:00:00 gives
        // 10:01:30.
        c.add(field, amount);
        return c.getTime();
    }

    /**
     * Adds a number of days to a date returning a new object.
     * The original {@code Date} is unchanged.
     *
     * @param date the date, not null
     * @param days the amount to add, may be negative
     * @return the new {@code Date} with the amount added
     * @throws IllegalArgumentException if the date is null
     */
    public static Date addDays(final Date date, final int days) {
        // DAY_OF_MONTH keeps the time of day while rolling over months: adding 1 day to the last
        // day of a month gives the 1st of the next month at the same clock time.
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * <p>Adds a number of seconds to a date returning a new object.
     * The original {@code Date} is unchanged.
     *
     * @param date    the date, not null
     * @param seconds the amount to add, may be negative
     * @return the new {@code Date} with the amount added
     * @throws IllegalArgumentException if the date is null
     */
    public static Date addSeconds(final Date date, final int seconds) {
        return add(date, Calendar.SECOND, seconds);
    }


}
