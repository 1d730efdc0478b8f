/*
 * A stateless, shared predicate for the discount stream; it casts each element to OrderDiscount
 * and delegates to OrderDiscountBlock.isCampaignOrCustom.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

class CampaignDiscountFilter implements Predicate {
    public static final CampaignDiscountFilter INSTANCE = new CampaignDiscountFilter();

    @Override
    public boolean test(Object value) {
        return OrderDiscountBlock.isCampaignOrCustom((OrderDiscount) value);
    }
}
