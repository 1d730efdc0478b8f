/*
 * 券的可用时间：有效期起止（毫秒）、每天可用时段、可用的星期与不可用日期。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;

import java.util.List;

@Data
public class TimeLimitRule {

    /**
     * Start of the validity period in milliseconds; a primitive, so 0 when unset.
     */
    private long startDate;

    /**
     * End of the validity period in milliseconds; a primitive, so 0 when unset.
     */
    private long endDate;

    private List<String> availableTime;

    /**
     * Null until set.
     */
    private List<Integer> weekdays;

    private List<String> unavailableDate;
}
