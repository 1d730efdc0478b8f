/*
 * 按活动的时间状态给出订单的活动匹配器：正常时间内的活动（NORMAL）由 OrderCampaignFinder 匹配；树中没有其他时间状态的匹配器。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.ng.consants.enums.campain.CampaignTimeState;

public final class CampaignMatcherFactory {

    private CampaignMatcherFactory() {
    }

    public static BaseCampaignMatcher create(CampaignTimeState timeState) {
        if (timeState == CampaignTimeState.NORMAL) {
            return new OrderCampaignFinder();
        }
        throw new IllegalArgumentException("no campaign matcher for " + timeState);
    }
}
