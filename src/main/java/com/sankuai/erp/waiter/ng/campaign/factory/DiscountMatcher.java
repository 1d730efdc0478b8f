/*
 * Wraps discount-number equality in a CollectionUtils2 matcher, so that a list of order discounts
 * can be searched for one fixed discount.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

public final class DiscountMatcher implements CollectionUtils2.Matcher2<OrderDiscount> {
    private final OrderDiscount discount;

    public DiscountMatcher(OrderDiscount discount) {
        this.discount = discount;
    }

    @Override
    public boolean compare(OrderDiscount value) {
        return GoodsBuyFreeFactory.isSameDiscount3(this.discount, value);
    }
}
