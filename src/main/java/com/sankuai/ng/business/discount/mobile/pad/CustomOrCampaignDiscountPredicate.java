/*
 * Singleton predicate that casts the item to OrderDiscount and accepts it when
 * DiscountModuleServiceImpl.isCustomOrCampaignDiscount holds, so only CUSTOM and CAMPAIGN
 * discounts count toward the amount in buildDiscountTip.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

class CustomOrCampaignDiscountPredicate implements Predicate {
    public static final CustomOrCampaignDiscountPredicate INSTANCE = new CustomOrCampaignDiscountPredicate();

    public CustomOrCampaignDiscountPredicate() {
    }

    @Override
    public boolean test(Object input) {
        return DiscountModuleServiceImpl.isCustomOrCampaignDiscount((OrderDiscount) input);
    }
}
