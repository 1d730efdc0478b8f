/*
 * Converts between second and millisecond epoch timestamps and formats second-based timestamps by
 * scaling them to milliseconds and passing them to DateUtils. The current time always comes from
 * TimeUtils.now() in milliseconds. The window checks subtract that current time from the argument,
 * so their answers depend on the clock at call time. Most methods take seconds, but
 * isWithinLast30Days takes milliseconds, and formatTimestampSeconds, formatTimestampMinutes and
 * formatDate pass their value to DateUtils.format without scaling.
 */
package com.sankuai.ng.waimai.sdk.util;

import com.sankuai.ng.commonutils.DateUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.text.MessageFormat;
import java.util.Date;

/**
 * 时间相关工具类
 */
public final class TimeUtils2 {
    public static final int SECONDS_PER_MINUTE = 60;
    /**
     * Each constant builds on the one before: 60 seconds per minute gives 3600 seconds per hour
     * and 86400 seconds per day.
     */
    public static final int SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    public static final int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
    /**
     * The 1000L literal makes the product long, giving 86,400,000. MILLIS_PER_30_DAYS is then
     * 2,592,000,000, which is past the int range, so both must stay long.
     */
    public static final long MILLIS_PER_DAY = SECONDS_PER_DAY * 1000L;
    public static final long MILLIS_PER_30_DAYS = 30 * MILLIS_PER_DAY;
    private static final long MILLIS_PER_SECOND = 1000L;

    private TimeUtils2() {
        // Throwing here means that even a reflective call cannot create an instance, so the class
        // is used only through its static methods.
        throw new UnsupportedOperationException("u can't instance me");
    }

    /**
     * 当前毫秒时间戳
     *
     * @return 毫秒时间戳
     */
    public static long currentTimeMillis() {
        return TimeUtils.now();
    }

    /**
     * 当前秒时间戳
     *
     * @return 秒时间戳
     */
    public static long currentTimeSeconds() {
        // Integer division truncates, so 1,700,000,000,999 ms becomes 1,700,000,000 s.
        return toSeconds(TimeUtils.now());
    }

    /**
     * 格式化时间戳的时间部分
     *
     * @param timeStamp 秒时间戳
     * @return 格式化后的时间
     */
    public static String formatTime(long timeStamp) {
        return DateUtils.formatTime(toMillis(timeStamp));
    }

    /**
     * 格式化时间戳 输出 月-日 时间
     *
     * @param timeStamp 秒时间戳
     * @return 格式化后的时间
     */
    @NonNull
    public static String formatDateAndTime(long timeStamp) {
        long millis = toMillis(timeStamp);
        return MessageFormat
                .format("{0}-{1} {2}", DateUtils.formatMonth(millis), DateUtils.formatDay(millis),
                        DateUtils.formatTime(millis));
    }

    /**
     * 如果是当天,则只显示时间
     * 如果不是当天, 则显示日期和时间
     *
     * @param timeStamp 秒时间戳
     * @return 格式化后的时间
     */
    public static String formatSmartTime(long timeStamp) {
        // The same-day test picks the format: a timestamp from yesterday at 23:59 gets the
        // month-day prefix, while one from earlier today shows only the time.
        boolean isToday = isSameDay(timeStamp);
        return isToday ? formatTime(timeStamp) : formatDateAndTime(timeStamp);
    }

    /**
     * 只显示日期
     *
     * @param timeStamp 秒时间戳
     * @return 格式化后的日期
     */
    public static String formatDateOnly(long timeStamp) {
        return DateUtils.formatDate(toMillis(timeStamp));
    }

    /**
     * 是否与当前时间是同一天
     *
     * @param timeStamp 秒时间戳
     * @return true-是同一天  false-不是同一天
     */
    public static boolean isSameDay(long timeStamp) {
        // This method only scales the seconds argument and reads the current time; the rule for
        // what counts as the same day belongs to DateUtils.isSameDay.
        return DateUtils.isSameDay(new Date(toMillis(timeStamp))
                , new Date(TimeUtils.now()));
    }

    /**
     * 秒级时间戳转换为毫秒
     *
     * @param secondsTimeStamp 秒级时间戳
     * @return 毫秒级时间戳
     */
    public static long toMillis(long secondsTimeStamp) {
        // The multiplication is not range-checked, so seconds values above Long.MAX_VALUE / 1000
        // overflow without any error.
        return secondsTimeStamp * 1000L;
    }

    /**
     * 毫秒级时间戳转换为秒
     *
     * @param millsTimeStamp 毫秒级时间戳
     * @return 秒级时间戳
     */
    public static long toSeconds(long millsTimeStamp) {
        // Division truncates toward zero, so negative millisecond values move toward zero, e.g.
        // -1500 becomes -1.
        return millsTimeStamp / 1000L;
    }

    /**
     * 时间是否早于当前时间往后5分钟
     *
     * @param time 时间戳 秒
     * @return boolean
     */
    public static boolean isWithinFiveMinutesAhead(long time) {
        long expire = time - currentTimeSeconds();
        // A past time gives a negative difference and so also returns true. For example, now + 299
        // gives 299 < 300, which is true, while now + 300 is false.
        return expire < 5 * SECONDS_PER_MINUTE;
    }

    /**
     * 时间是否早于当前时间往后一天
     *
     * @param time 时间戳 秒
     * @return boolean
     */
    public static boolean isWithinNextDay(long time) {
        long expire = time - currentTimeSeconds();
        // This has the same shape with an 86400-second window, so past times also return true.
        return expire < 24 * SECONDS_PER_HOUR;
    }

    /**
     * 时间是否晚于当前时间往前一天
     *
     * @param time 时间戳 秒
     * @return boolean
     */
    public static boolean isWithinPastDay(long time) {
        long pastTime = currentTimeSeconds() - time;
        // A future time gives a negative difference and also returns true; a time exactly 86400
        // seconds ago returns false.
        return pastTime < 24 * SECONDS_PER_HOUR;
    }

    /**
     * 时间是否晚于当前时间往前30天
     *
     * @param time 时间戳 毫秒
     * @return boolean
     */
    public static boolean isWithinLast30Days(long time) {
        // Unlike the checks above, the argument is compared directly in milliseconds against
        // MILLIS_PER_30_DAYS, without any conversion.
        return TimeUtils.now() - time < MILLIS_PER_30_DAYS;
    }

    /**
     * 格式化当前时间与给定时间之间的时间
     *
     * @param time 秒时间戳
     * @return 格式化后的时间
     */
    public static String formatTimeAgo(long time) {
        return DateUtils.formatTimeAgo(TimeUtils.now(), toMillis(time));
    }

    /**
     * 距给定时间的整小时数，格式为 {n}时
     *
     * @param timeStamp 秒时间戳
     * @return 格式化后的小时数
     */
    @NonNull
    public static String formatHoursUntil(long timeStamp) {
        // Integer division truncates toward zero, so a time 5399 seconds ahead gives "1时" and a
        // time 5399 seconds in the past gives "-1时".
        long time = (timeStamp - currentTimeSeconds()) / 3600;
        return MessageFormat.format("{0}时", time);
    }

    /**
     * 格式化时间戳
     *
     * @param millis 秒时间戳
     * @return 格式化后的时间字符串
     */
    public static String formatFullDate(long millis) {
        // Despite the parameter name, the value is treated as seconds and scaled by toMillis
        // before formatting.
        return DateUtils.formatFullDate(toMillis(millis));
    }

    /**
     * 时间按 yyyy/MM/dd HH:mm:ss 格式化
     *
     * @param timeStamp 时间戳
     * @return 格式化后的时间
     */
    public static String formatTimestampSeconds(long timeStamp) {
        // The argument goes to DateUtils.format unscaled, unlike the second-based helpers above.
        return DateUtils.format(timeStamp, "yyyy/MM/dd HH:mm:ss");
    }

    /**
     * 时间按 yyyy/MM/dd HH:mm 格式化
     *
     * @param timeStamp 时间戳
     * @return 格式化后的时间
     */
    public static String formatTimestampMinutes(long timeStamp) {
        return DateUtils.format(timeStamp, "yyyy/MM/dd HH:mm");
    }

    /**
     * 将Date格式化成yyyy/MM/dd HH:mm:ss
     *
     * @param date date
     * @return 格式化后的字符串
     */
    public static String formatDate(@Nullable Date date) {
        // A null date becomes 0 through dateToMillis, so it is formatted as instant 0 instead of
        // failing.
        return DateUtils.format(dateToMillis(date), "yyyy/MM/dd HH:mm:ss");
    }

    /**
     * Date转毫秒数
     *
     * @param date date
     * @return 毫秒数，date为null时返回0
     */
    public static long dateToMillis(@Nullable Date date) {
        if (date == null) {
            // Null maps to 0 instead of throwing, so callers cannot tell a null date from the
            // epoch itself.
            return 0;
        }
        return date.getTime();
    }

    /**
     * Date转秒时间戳
     *
     * @param date date
     * @return 秒时间戳，date为null时返回0
     */
    public static long dateToSeconds(@Nullable Date date) {
        // A null date gives 0 seconds; any other date is truncated to whole seconds by toSeconds.
        return toSeconds(dateToMillis(date));
    }
}
