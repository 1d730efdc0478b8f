/*
 * Describes a preset date range as a label plus two day offsets from today, and tests
 * whether a chosen start and end are exactly that preset. matches first requires whole-day bounds,
 * then turns both ends into day offsets from today and compares them with startDay and endDay.
 * equals and hashCode use the label and both offsets.
 */
package com.sankuai.ng.ui.pos.datetime.dialog;

import com.sankuai.ng.ui.pos.datetime.calendar.CalendarUtils;

import java.util.Calendar;
import java.util.Objects;

/**
 * 日期限制规则
 */
public class DateRangeRule {
    private String label;
    /**
     * startDay and endDay are day offsets from today, as computed in matches;
     * negative values lie in the past.
     */
    private int startDay;
    private int endDay;

    public DateRangeRule(String label, int startDay, int endDay) {
        this.label = label;
        this.startDay = startDay;
        this.endDay = endDay;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    /**
     * Returns true only when start is at 00:00:00.000, end is at 23:59:59.999, and both day
     * offsets equal the stored ones. The result depends on the wall clock at the time of the call.
     */
    public boolean matches(Calendar start,Calendar end) {
        if(!isStartOfDay(start) || !isEndOfDay(end)){
            return false;
        }
        // The end is cut back to midnight of its own day, so both ends are measured from the start
        // of a day.
        Calendar today = CalendarUtils.calendarOfMillis(end.getTimeInMillis());
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Offsets are counted in whole days from midnight of the current day, so today's midnight
        // gives 0, yesterday's midnight gives -1 and tomorrow's midnight gives 1.
        Calendar now = CalendarUtils.calendarOfMillis(System.currentTimeMillis());
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        int startOffset = (int) Math.round((start.getTimeInMillis() - now.getTimeInMillis()) / (24d * 60 * 60 * 1000));
        int endOffset = (int) Math.round((today.getTimeInMillis() - now.getTimeInMillis()) / (24d * 60 * 60 * 1000));
        return startDay == startOffset && endDay == endOffset;
    }

    private static boolean isStartOfDay(Calendar c) {
        return c.get(Calendar.HOUR_OF_DAY) == 0 &&
                c.get(Calendar.MINUTE) == 0 &&
                c.get(Calendar.SECOND) == 0 &&
                c.get(Calendar.MILLISECOND) == 0;
    }

    private static boolean isEndOfDay(Calendar c) {
        return c.get(Calendar.HOUR_OF_DAY) == 23 &&
                c.get(Calendar.MINUTE) == 59 &&
                c.get(Calendar.SECOND) == 59 &&
                c.get(Calendar.MILLISECOND) == 999;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DateRangeRule rule = (DateRangeRule) o;
        return startDay == rule.startDay && endDay == rule.endDay && Objects.equals(label, rule.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, startDay, endDay);
    }
}
