/*
 * 菜品折扣活动的一条规则：单品或套餐及其折扣率。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class GoodsDiscountElementRule {
    /**
     * skuId and comboId are both nullable; nothing here requires exactly one to be set.
     */
    private Long skuId;
    private Long comboId;
    private Integer discountRate;
}
