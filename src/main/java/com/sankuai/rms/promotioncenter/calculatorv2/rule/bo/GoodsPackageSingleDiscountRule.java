/*
 * N 份商品折扣规则：条件商品满 thresholdCount 份，按 discountRate 打折；calRule 定优惠哪一份。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.rule.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignGoodsLimit;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Data for the single-item discount at a count threshold, read by
 * GoodsPackageSingleDiscountRuleCalculator.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class GoodsPackageSingleDiscountRule extends AbstractRule {

    /**
     * 2 picks the highest unit price; null or any other value picks the lowest.
     */
    private Integer calRule;

    /**
     * 折扣率，如 85 表示 8.5 折
     */
    private int discountRate;

    /**
     * The calculator treats null as 1.
     */
    private Integer thresholdCount;

    private CampaignGoodsLimit conditionGoodsLimit;
}
