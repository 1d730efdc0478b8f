/*
 * Decides whether a moment passes promotion or coupon time rules, all evaluated in GMT+8. The date
 * is rendered as a "yyyyMMdd" string and the time as an "HH:mm" string, and both are compared as
 * strings against configured bounds and "start-end" range strings. The weekday is mapped to 1
 * (Monday) through 7 (Sunday). isCheckTimeAvailable requires the date, weekday and time to all be
 * allowed, while isCouponTimeRuleMatch rejects the moment if it falls in any unavailable date,
 * time or weekday. The shared formatters are locked while in use because SimpleDateFormat is not
 * thread-safe.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponTimeLimit;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 *  Time limit util class
 */
public class TimeLimitUtil {
    private static String timeRangeSeparator = "-";
    private static final TimeZone DEFAULT_TIME_ZONE = TimeZone.getTimeZone("GMT+8:00");
    private static SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd");
    private static SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");

    static {
        dateFormatter.setTimeZone(DEFAULT_TIME_ZONE);
        timeFormatter.setTimeZone(DEFAULT_TIME_ZONE);
    }

    private static String format(SimpleDateFormat formatter, Date date) {
        synchronized (formatter) {
            return formatter.format(date);
        }
    }

    /**
     * Check if the specified [date, time] is available according to time limit.
     */
    public static boolean isCheckTimeAvailable(Date checkTime, TimeLimit timeLimit) {
        // A missing time or rule places no restriction, so the check passes.
        if (checkTime == null || timeLimit == null) {
            return true;
        }

        if (timeLimit.getStartDate() != null && timeLimit.getEndDate() != null){
            String startDate = timeLimit.getStartDate();
            String endDate = timeLimit.getEndDate();
            String strCheck = format(dateFormatter, checkTime);
            // The bounds are inclusive. String order matches calendar order only because both
            // sides are zero-padded yyyyMMdd strings of equal length.
            if (startDate.compareTo(strCheck) > 0 || endDate.compareTo(strCheck) < 0) {
                return false;
            }
        }

        List<Integer> weekdays = timeLimit.getWeekdays();
        List<String> availableTime = timeLimit.getAvailableTime();

        Calendar cal = Calendar.getInstance(DEFAULT_TIME_ZONE);
        cal.setTime(checkTime);
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives 0 for Sunday, which becomes 7, and
        // Monday becomes 1.
        int weekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
        weekday = weekday == 0 ? 7 : weekday;

        boolean isTimeAvailable = isTimeAvailable(availableTime, format(timeFormatter, checkTime));
        // Unlike an empty time-range list, a null or empty weekday list rejects every day.
        boolean isDayAvailable = CollectionUtils.isNotEmpty(weekdays) && weekdays.contains(weekday);
        return isTimeAvailable && isDayAvailable;
    }

    /**
     * 券时间限制规则校验
     * @param checkDate 规则检查时间
     * @param couponTimeLimit 券时限规则
     * @return true：符合于时间规则 false：不符合时间规则
     */
    public static boolean isCouponTimeRuleMatch(Date checkDate, CouponTimeLimit couponTimeLimit) {
        if (checkDate == null || couponTimeLimit == null) {
            return true;
        }

        // Unavailable dates use the same "start-end" range form as times, split on "-".
        if (ifStringBetweenSpan(format(dateFormatter, checkDate), couponTimeLimit.getUnavailableDate())){
            return false;
        }

        if (ifStringBetweenSpan(format(timeFormatter, checkDate), couponTimeLimit.getUnavailableTimeList())) {
            return false;
        }

        Calendar cal = Calendar.getInstance(DEFAULT_TIME_ZONE);
        cal.setTime(checkDate);
        int weekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
        weekday = weekday == 0 ? 7 : weekday;

        // The weekday list only excludes days, so a null or empty list allows every day.
        return !isElementInCollection(weekday, couponTimeLimit.getUnavailableWeekdayList());
    }

    /**
     * 时刻是否落在任一时段（"HH:mm-HH:mm"）内，没有时段时都可用
     */
    public static boolean isTimeInPeriods(Date checkTime, List<String> timeRanges) {
        // A null time passes the check.
        return checkTime == null || isTimeAvailable(timeRanges, format(timeFormatter, checkTime));
    }

    private static boolean isElementInCollection(int weekday, List<Integer> unAvailableWeekdayList) {
        return CollectionUtils.isNotEmpty(unAvailableWeekdayList) && unAvailableWeekdayList.contains(weekday);
    }

    private static boolean ifStringBetweenSpan(String str, List<String> tangeList) {
        if (CollectionUtils.isNotEmpty(tangeList)) {
            for (String rangeTime : tangeList) {
                // Any entry that does not split into exactly two parts is skipped. The bounds are
                // inclusive, so "09:00-11:30" matches both 09:00 and 11:30.
                String[] span = rangeTime.split(timeRangeSeparator);
                if (span.length != 2) {
                    continue;
                }
                if (str.compareTo(span[0]) >= 0 && str.compareTo(span[1]) <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isTimeAvailable(List<String> timeRanges, String checkTime) {
        // No ranges means every time is allowed. In ifStringBetweenSpan, by contrast, no ranges
        // means nothing is excluded.
        if (CollectionUtils.isEmpty(timeRanges)) {
            return true;
        }

        boolean match = false;
        for (String timeStr : timeRanges) {
            String[] times = timeStr.split(timeRangeSeparator);
            if (times.length != 2) {
                continue;
            }
            String startTime = times[0];
            String endTime = times[1];

            // A range whose start sorts after its end, such as "22:00-02:00", matches no time at
            // all.
            if (startTime.compareTo(checkTime) <= 0 && endTime.compareTo(checkTime) >= 0) {
                match = true;
                break;
            }
        }

        return match;
    }
}
