/*
 * Handles the goods-discount campaign. Its type name comes from the matched campaign title, or
 * else from the applied order discount's name, and it reports the campaign as splittable.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsDiscountMatchResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

/**
 * 商品折扣优惠策略
 */
public class GoodsDiscountFactory extends CampaignDiscountHandler {

    public GoodsDiscountFactory() {
    }

    @Override
    public String getTypeName() {
        // Without a goods-discount match, the applied discount's name is used; the result is null
        // when neither exists.
        GoodsDiscountMatchResult campaignDetail = campaignData.getMatchResult() instanceof GoodsDiscountMatchResult
                ? (GoodsDiscountMatchResult) campaignData.getMatchResult() :null;
        if (campaignDetail != null && campaignDetail.getCampaign() != null) {
            return campaignDetail.getCampaign().getTitle();
        }
        if (campaignData.getDiscount() != null) {
            return DiscountTransformUtils.transform(campaignData.getDiscount()).getDiscountName();
        }
        return null;
    }

    @Override
    public int getType() {
        return CampaignType.GOODS_DISCOUNT.getValue();
    }

    /**
     * Always returns true, so goods-discount campaigns are always reported as splittable.
     */
    @Override
    public boolean isSplittable() {
        return true;
    }
}
