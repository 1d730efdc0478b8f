/*
 * 满减活动的一档：门槛与减免金额。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class OrderFullReduceLevelConfig {
    /**
     * Both fields are primitive, so unset values read as 0.
     */
    private long threshold;
    private long reduceValue;
}
