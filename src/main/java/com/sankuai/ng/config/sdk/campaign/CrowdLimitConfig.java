/*
 * 活动的人群限制配置：范围与人群类型。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class CrowdLimitConfig {
    /**
     * Both fields are boxed, so an unset scope or crowdType reads as null.
     */
    private Integer scope;
    private Integer crowdType;
}
