/*
 * 加价购活动的一条加购规则：加购菜品、加价与件数。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class GoodsAdditionElementRuleConfig {
    private Long skuId;
    /**
     * The add-on price for this skuId; boxed, so it may be null.
     */
    private Long value;
    private Integer quantity;
}
