/*
 * A stateless singleton that turns an IDiscount into its campaign id; isDiscountIdsChanged uses it
 * to compare applied campaigns.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;

/**
 * 单例
 */
final class DiscountToCampaignIdMapper implements com.annimon.stream.function.Function<IDiscount, Long> {
    private static final DiscountToCampaignIdMapper INSTANCE = new DiscountToCampaignIdMapper();
 
    private DiscountToCampaignIdMapper() {

    }

    public static DiscountToCampaignIdMapper getInstance() {
        return INSTANCE;
    }

    @Override
    public Long apply(IDiscount value) {
        // Casts without checking, so a discount that is not an ICampaign throws
        // ClassCastException.
        return ((ICampaign) value).getCampaignId();
    }
 }
