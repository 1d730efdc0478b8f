/*
 * addPhoneCalendar 的入参：时间为秒级时间戳，alarmOffset 为提前提醒的秒数，_mt 带隐私场景 token。
 */
package com.meituan.msi.api.calendar;

/**
 * Plain public fields with no initializers, so any field the caller leaves unset reads as 0, false
 * or null, including _mt and its sceneToken.
 */
public class AddPhoneCalendarParam {

    public String title;
    public String description;
    public String location;
    public long startTime;
    public long endTime;
    public boolean allDay;
    public boolean alarm;
    public int alarmOffset;
    /**
     * 为 true 时拉起系统日历让用户确认，否则直接写入日历
     */
    public boolean switchToCalendar;
    public MtParam _mt;

    public static class MtParam {
        public String sceneToken;
    }
}
