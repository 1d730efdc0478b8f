/*
 * Predicate that casts each element to ICampaign and passes it, with the name captured by of, to
 * AbstractDiscountChecker.isCampaignNameMatch. A new instance is built for each name.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;

final class CampaignNamePredicate implements Predicate<Object> {

    private final String name;

    private CampaignNamePredicate(String name) {
        this.name = name;
    }

    public static Predicate<Object> of(String name) {
        return new CampaignNamePredicate(name);
    }

    @Override
    public boolean test(Object o) {
        return AbstractDiscountChecker.isCampaignNameMatch(name, (ICampaign) o);
    }
}
