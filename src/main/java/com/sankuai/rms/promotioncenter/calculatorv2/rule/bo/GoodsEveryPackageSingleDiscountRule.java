/*
 * 每满 N 份单份优惠规则：条件商品每满 thresholdCount 份，其中一份按 discountRate 打折；calRule 定优惠哪一份，
 * discountGoodsType 定优惠的商品类型。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.rule.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignGoodsLimit;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = false)
public class GoodsEveryPackageSingleDiscountRule extends AbstractRule {

    /**
     * 折扣率，如 85 表示 8.5 折
     */
    private Integer discountRate;

    private Integer thresholdCount;

    /**
     * 条件商品范围
     */
    private List<CampaignGoodsLimit> conditionGoodsLimit;

    private Integer calRule;

    private Integer discountGoodsType;
}
