/*
 * 菜品第N件减价活动配置：门槛件数、减价、是否同品、参与的单品与套餐、计算规则。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class GoodsNthReduceCampaignConfig {
    /**
     * Boxed Boolean, so null differs from false and unboxing null throws NullPointerException.
     */
    private Boolean sameGoodsDiscount;
    private Integer thresholdCount;
    private Long reduceValue;
    private List<Long> skuIdList;
    private List<Long> comboIdList;
    /**
     * A raw integer code that may be null.
     */
    private Integer calRule;
}
