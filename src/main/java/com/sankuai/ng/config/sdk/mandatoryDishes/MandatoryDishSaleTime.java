/*
 * 必点规则的售卖时段：有效期类型、起止时间（毫秒）、每周生效的星期与每天的时间段。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

import java.util.List;

/**
 * Describes when a rule applies: an effective type, a start and end pair, weekday numbers and
 * daily time ranges. None of the fields has a setter.
 */
public class MandatoryDishSaleTime {

    private MandatoryEffectiveType effectiveType;
    /**
     * Millisecond bounds. As primitives they read 0 when absent, never null.
     */
    private long startTime;
    private long endTime;
    /**
     * Weekday numbers as plain integers, with no range check here.
     */
    private List<Integer> weekdays;
    private List<MandatoryDishTimeRange> timeRanges;

    public MandatoryEffectiveType getEffectiveType() {
        return effectiveType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<Integer> getWeekdays() {
        return weekdays;
    }

    public List<MandatoryDishTimeRange> getTimeRanges() {
        return timeRanges;
    }
}
