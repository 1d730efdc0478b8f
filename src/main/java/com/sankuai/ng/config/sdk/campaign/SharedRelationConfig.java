/*
 * 活动与另一优惠的共享关系配置：对方优惠实体与关系值。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class SharedRelationConfig {
    private DiscountEntityConfig entity;
    /**
     * A raw Integer code that may be null.
     */
    private Integer relation;
}
