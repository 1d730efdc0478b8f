/*
 * 套餐减免活动：参与的菜品满各档门槛，减去该档金额。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * The primitive sameGoodsDiscount defaults to false; the reduce tiers are carried for calculation
 * and play no part in isGoodsMatchCampaign.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@NoArgsConstructor
public class GoodsPackageReduceCampaign extends AbstractCampaign {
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
    private List<GoodsPackageReduceElementRule> elementRuleList;


    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        // A null goods never matches; combos need their combo total id in comboIdList and single
        // goods their skuId in skuIdList, and no threshold is checked.
        return SkuComboGoodsMatcher.isGoodsMatch(goodsInfo, skuIdList, comboIdList);
    }

    /**
     * 一档：门槛与减价
     */
    @Data
    @NoArgsConstructor
    public static class GoodsPackageReduceElementRule {
        /**
         * 门槛
         */
        private Integer threshold;
        /**
         * 减价金额（分）
         */
        private Long reduceValue;
    }
}
