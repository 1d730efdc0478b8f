/*
 * 菜品第N件折扣活动配置：门槛件数、折扣率、是否同品、参与的单品与套餐、计算规则。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class GoodsNthDiscountCampaignConfig {
    /**
     * Boxed Boolean, so null differs from false and unboxing null throws NullPointerException.
     */
    private Boolean sameGoodsDiscount;
    private Integer thresholdCount;
    private Integer discountRate;
    private List<Long> skuIdList;
    private List<Long> comboIdList;
    /**
     * A raw integer code that may be null.
     */
    private Integer calRule;
}
