/*
 * 满额特价活动中的一个特价菜品：单品或套餐及其特价。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class GoodsSpecialPriceRule {
    /**
     * Boxed Longs: skuId, comboId and specialPrice can each be null when unset.
     */
    private Long skuId;
    private Long comboId;
    private Long specialPrice;
}
