/*
 * Singleton predicate for the last step of checkCampaigns, true for a goods campaign with more
 * than one selectable SKU entry, via DiscountCheckServiceImpl.hasMultiSkuCount.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class MultiSkuCampaignPredicate implements Predicate {
    public static final MultiSkuCampaignPredicate INSTANCE = new MultiSkuCampaignPredicate();

    public MultiSkuCampaignPredicate() {
    }

    @Override
    public boolean test(Object input) {
        return DiscountCheckServiceImpl.hasMultiSkuCount((ICampaign) input);
    }
}
