/*
 * 限购规则的一个限制条件：条件类型与条件值。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class LimitConditionConfig {
    /**
     * conditionValue is a string whatever the type; parse it per conditionType.
     */
    private Integer conditionType;
    private String conditionValue;
}
