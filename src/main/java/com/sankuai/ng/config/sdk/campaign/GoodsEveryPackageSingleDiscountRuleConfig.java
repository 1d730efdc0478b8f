/*
 * 菜品买免（每满 N 份单份优惠）的规则配置：折扣率、份数门槛、条件菜品、计算规则与优惠菜品类型。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class GoodsEveryPackageSingleDiscountRuleConfig {
    private Integer discountRate;
    private Integer thresholdCount;
    /**
     * A list of limits, unlike OrderDiscountCampaignConfig, which holds a single GoodsLimitConfig.
     */
    private List<GoodsLimitConfig> conditionGoodsLimit;
    /**
     * calRule and discountGoodsType are raw integer codes and may be null.
     */
    private Integer calRule;
    private Integer discountGoodsType;
}
