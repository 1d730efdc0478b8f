/*
 * 判断一个规格能否作为活动档位里的可选菜品（加价购、赠菜等档位的附加规格）；按活动类型由
 * ConfigGoodsCampaignHelper.createCampaignCalculator 给出。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

public interface CampaignLevelMatcher {

    /**
     * Returns true when the sku may be offered in the level. AdditionalSkuHelper keeps only ids
     * for which this returns true.
     */
    boolean isSkuMatched(long skuId);
}
