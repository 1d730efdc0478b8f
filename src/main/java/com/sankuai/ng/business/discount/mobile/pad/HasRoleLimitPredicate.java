/*
 * Singleton predicate that casts the item to ICampaign and returns
 * DiscountCheckServiceImpl.hasRoleLimit, which is true when the campaign is not role-limited.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

class HasRoleLimitPredicate implements Predicate {
    public static final HasRoleLimitPredicate INSTANCE = new HasRoleLimitPredicate();

    public HasRoleLimitPredicate() {
    }

    @Override
    public boolean test(Object input) {
        return DiscountCheckServiceImpl.hasRoleLimit((ICampaign) input);
    }
}
