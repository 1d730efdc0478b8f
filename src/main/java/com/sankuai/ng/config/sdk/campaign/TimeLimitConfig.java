/*
 * 活动的时间限制配置：每天可用时段、可用星期、不可用日期。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class TimeLimitConfig {
    /**
     * All three are lists of raw values; times and dates stay unparsed strings here.
     */
    private List<String> availableTime;
    private List<Integer> weekdays;
    private List<String> unavailableDates;
}
