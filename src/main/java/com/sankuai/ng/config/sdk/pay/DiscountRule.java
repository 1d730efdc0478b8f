/*
 * 支付优惠（券）的使用限制规则（由配置转换填入）：可用时段、可用星期与不可用日期，结账算券可用张数时读取。
 */
package com.sankuai.ng.config.sdk.pay;

import java.util.List;

/**
 * Three package-private lists with getters only, so only code in this package can fill them. Each
 * may be null.
 */
public class DiscountRule {
    /**
     * 可用时段
     */
    List<String> availableTime;
    /**
     * 可用星期
     */
    List<Integer> weekdays;
    /**
     * 不可用日期
     */
    List<String> unavailableDate;

    /**
     * Time slots kept as strings. Nothing here parses them.
     */
    public List<String> getAvailableTime() {
        return availableTime;
    }

    public List<Integer> getWeekdays() {
        return weekdays;
    }

    public List<String> getUnavailableDate() {
        return unavailableDate;
    }
}
