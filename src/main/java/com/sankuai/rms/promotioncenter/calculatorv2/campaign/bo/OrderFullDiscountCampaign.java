/*
 * 整单满额折扣活动：订单满各档金额后按该档折扣率优惠。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * Matching depends only on goodsLimit; the amount tiers and discount rates are carried for
 * calculation and not read in this class.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@NoArgsConstructor
public class OrderFullDiscountCampaign extends AbstractCampaign {
    /**
     * 参与的菜品范围
     */
    private CampaignGoodsLimit goodsLimit;

    /**
     * 各档规则
     */
    private List<OrderFullDiscountLevel> elementRuleList;


    /**
     * OrderFullGoodsReduceCampaign loops over a list, but this class passes its single goodsLimit
     * to GoodsUtil as it is, possibly null, so GoodsUtil decides what an unset limit means; a null
     * goods never matches.
     */
    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        // 整单活动：参与范围由菜品限制给出，未设置即全部菜品
        return goodsInfo != null && GoodsUtil.isGoodsMatchGoodsLimit(goodsInfo, goodsLimit, null);
    }

    /**
     * 一档：金额门槛与折扣率
     */
    @Data
    @NoArgsConstructor
    public static class OrderFullDiscountLevel {
        /**
         * 金额门槛（分）
         */
        private Long threshold;
        /**
         * 折扣率（百分比）
         */
        private Integer discountRate;
    }
}
