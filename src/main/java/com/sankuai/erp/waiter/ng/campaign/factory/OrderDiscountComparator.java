package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

/**
 * Matches list elements against one fixed discount, using the same test as
 * OrderFullFreeFactory.compareByThresholdDescOrAsc.
 */
public final class OrderDiscountComparator implements Matcher2 {
    private final OrderDiscount discount;

    public OrderDiscountComparator(OrderDiscount discount) {
        this.discount = discount;
    }

    @Override
    public boolean compare(Object o) {
        // Elements must be OrderDiscount or null; any other type throws ClassCastException.
        return OrderFullFreeFactory.compareByThresholdDescOrAsc(discount, (OrderDiscount) o);
    }
}
