/*
 * 整单折扣活动配置：折扣率与参与的商品范围。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

@Data
public class OrderDiscountCampaignConfig {
    /**
     * Boxed, so an unset rate is null; goodsLimit may be null too.
     */
    private Integer discountRate;
    private GoodsLimitConfig goodsLimit;
}
