/*
 * addPhoneRepeatCalendar 的入参：在单次日程之外加重复周期（day/week/month/year）和重复截止时间（秒）。
 */
package com.meituan.msi.api.calendar;

/**
 * repeatEndTime is a boxed Long, so unlike the inherited times it may be null.
 */
public class AddPhoneRepeatCalendarParam extends AddPhoneCalendarParam {

    public String repeatInterval;
    public Long repeatEndTime;
}
