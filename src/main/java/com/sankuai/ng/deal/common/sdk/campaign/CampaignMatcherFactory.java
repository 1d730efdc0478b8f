/*
 * 按活动的时间状态给出订单的活动匹配器：正常时间内的活动（NORMAL）由 OrderCampaignFinder 匹配；不按时间筛选（ALL，会员页
 * 按自己给的活动匹配：match/toCampaigns/toCampaign，这几项不按时间筛选）也用它；已超时的（TIMEOUT）树中没有匹配器。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.ng.consants.enums.campain.CampaignTimeState;

public final class CampaignMatcherFactory {

    private CampaignMatcherFactory() {
    }

    /**
     * Returns a new matcher on every call, and NORMAL and ALL get the same kind. Any other state,
     * TIMEOUT or null included, throws IllegalArgumentException.
     */
    public static BaseCampaignMatcher create(CampaignTimeState timeState) {
        if (timeState == CampaignTimeState.NORMAL || timeState == CampaignTimeState.ALL) {
            return new OrderCampaignFinder();
        }
        throw new IllegalArgumentException("no campaign matcher for " + timeState);
    }
}
