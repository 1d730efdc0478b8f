/*
 * Shared stateless function that reads a campaign-apply event's data as a String code; the cast
 * throws ClassCastException for any other data type.
 */
package com.sankuai.ng.business.shoppingcart.pad;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import io.reactivex.functions.Function;

class EventValueExtractor implements Function<CampaignApplyEvent, String> {

    public static final EventValueExtractor INSTANCE = new EventValueExtractor();

    @Override
    public String apply(CampaignApplyEvent event) throws Exception {
        return PickGoodsServiceImpl.readEventCode(event);
    }
}
