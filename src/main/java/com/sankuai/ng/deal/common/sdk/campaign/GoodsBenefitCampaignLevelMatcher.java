/*
 * 买赠与满减菜活动：优惠落在订单里已点的菜上，档位里的规格都可选（不再看菜单与停售）。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

public class GoodsBenefitCampaignLevelMatcher implements CampaignLevelMatcher {

    @Override
    public boolean isSkuMatched(long skuId) {
        // Accepts every SKU id, including ones absent from synced configuration or stopped today.
        return true;
    }
}
