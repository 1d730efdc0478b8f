/*
 * 共享关系中的优惠实体配置：实体类型与实体 id。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class DiscountEntityConfig {
    private Integer entityType;
    /**
     * entityId is a string, not a number; compare it with equals.
     */
    private String entityId;
}
