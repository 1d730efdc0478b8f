/*
 * 套餐特价活动：参与的菜品满各档门槛，按该档打包价。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * Equality includes the parent's fields; sameGoodsDiscount is a primitive and false by default,
 * and the package-price tiers are not consulted when matching.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@NoArgsConstructor
public class GoodsPackageSpecialCampaign extends AbstractCampaign {
    /**
     * 是否同品
     */
    private boolean sameGoodsDiscount;

    /**
     * 参与的单品
     */
    private List<Long> skuIdList;

    /**
     * 参与的套餐
     */
    private List<Long> comboIdList;

    /**
     * 各档规则
     */
    private List<GoodsPackageSpecialElementRule> elementRuleList;


    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        // Delegates to SkuComboGoodsMatcher, so whether a goods qualifies depends only on the id
        // lists, never on a tier threshold or package price.
        return SkuComboGoodsMatcher.isGoodsMatch(goodsInfo, skuIdList, comboIdList);
    }

    /**
     * 一档：门槛与打包价
     */
    @Data
    @NoArgsConstructor
    public static class GoodsPackageSpecialElementRule {
        /**
         * 门槛
         */
        private Integer threshold;
        /**
         * 打包价（分）
         */
        private Long packagePrice;
    }
}
