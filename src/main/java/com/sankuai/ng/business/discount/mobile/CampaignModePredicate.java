/*
 * 只留下活动方式（DiscountMode.CAMPAIGN）的优惠，见 CampaignDiscountUtils.isCampaignMode。
 */
package com.sankuai.ng.business.discount.mobile;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;

final class CampaignModePredicate implements Predicate<IDiscount> {

    /**
     * Shared stateless instance; the private constructor keeps it the only one.
     */
    static final CampaignModePredicate INSTANCE = new CampaignModePredicate();

    private CampaignModePredicate() {
    }

    @Override
    public boolean test(IDiscount discount) {
        // Decides nothing itself, so what counts as campaign mode is changed in
        // CampaignDiscountUtils.isCampaignMode, not here.
        return CampaignDiscountUtils.isCampaignMode(discount);
    }
}
