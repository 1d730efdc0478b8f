/*
 * 限购规则的一个限制条件：条件类型与条件值。
 */
package com.sankuai.sjst.rms.promotioncenter.base.bo.limit;

import lombok.Data;

@Data
public class LimitCondition {

    /**
     * Boxed, so null when absent; the condition value is kept as a string.
     */
    private Integer conditionType;

    private String conditionValue;
}
