/*
 * 售卖计划（餐段）：id、名称与起止时间。
 */
package com.sankuai.ng.config.sdk.business;

public class SalePlan {

    private long id;

    private String name;

    /**
     * startTime and endTime are plain strings with no parsing or order check here, so an end
     * before the start passes through unchanged.
     */
    private String startTime;

    private String endTime;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
