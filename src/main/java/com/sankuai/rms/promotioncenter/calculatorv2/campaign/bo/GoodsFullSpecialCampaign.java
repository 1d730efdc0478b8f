/*
 * 满额特价活动：订单满各档金额后，该档的菜品按特价。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * Equality and toString include the parent's fields; threshold and specialPrice are carried for
 * calculation and never read by the matching below.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@NoArgsConstructor
public class GoodsFullSpecialCampaign extends AbstractCampaign {
    /**
     * 各档规则
     */
    private List<GoodsFullSpecialElementRule> elementRuleList;


    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        // A null goods or an empty tier list matches nothing.
        if (goodsInfo == null || CollectionUtils.isEmpty(elementRuleList)) {
            return false;
        }
        // 任一档的特价菜品中有该菜品（套餐按套餐 id，单品按 skuId）即匹配
        for (GoodsFullSpecialElementRule rule : elementRuleList) {
            // Null tiers and tiers without special-price goods are skipped rather than ending the
            // search.
            if (rule == null || CollectionUtils.isEmpty(rule.getGoodsPriceList())) {
                continue;
            }
            for (GoodsSpecialPriceRule priceRule : rule.getGoodsPriceList()) {
                // Combos compare comboId with GoodsUtil.getComboTotalId by equals, and single
                // goods compare skuId; each side is guarded for null, so a rule with only a skuId
                // never matches a combo and one with only a comboId never matches a single goods.
                if (goodsInfo.isCombo() ? priceRule.getComboId() != null && priceRule.getComboId().equals(GoodsUtil.getComboTotalId(goodsInfo))
                        : priceRule.getSkuId() != null && priceRule.getSkuId() == goodsInfo.getSkuId()) {
                    return true;
                }
            }
        }
        // Reached when no tier lists the goods; the amount threshold plays no part in this result.
        return false;
    }

    /**
     * 一档：金额门槛与特价菜品
     */
    @Data
    @NoArgsConstructor
    public static class GoodsFullSpecialElementRule {
        /**
         * 金额门槛（分）
         */
        private Long threshold;
        /**
         * 特价菜品
         */
        private List<GoodsSpecialPriceRule> goodsPriceList;
    }

    /**
     * 一个特价菜品
     */
    @Data
    @NoArgsConstructor
    public static class GoodsSpecialPriceRule {
        /**
         * 单品 skuId
         */
        private Long skuId;
        /**
         * 套餐 id
         */
        private Long comboId;
        /**
         * 特价（分）
         */
        private Long specialPrice;
    }
}
