/*
 * 限购规则的一个限制对象：对象类型与对象 id。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class LimitTargetConfig {
    /**
     * targetId is a string, not a number; compare it with equals.
     */
    private Integer targetType;
    private String targetId;
}
