/*
 * 必点规则每天的一个时间段（HH:mm）。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

/**
 * Begin and end are kept as raw strings. Nothing here parses or checks their format.
 */
public class MandatoryDishTimeRange {

    private String beginTime;
    private String endTime;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
