/*
 * Wraps one fixed discount name as a Matcher2 so list helpers can find discounts carrying that
 * name.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.Matcher2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

/**
 * Matches discounts by name through OrderPriceCalculator.isSameDiscount, not by object identity.
 */
public final class OrderDiscountNameComparator implements Matcher2 {
    private final String name;

    public OrderDiscountNameComparator(String name) {
        this.name = name;
    }

    @Override
    public boolean compare(Object o) {
        // The cast assumes every compared element is an OrderDiscount; another type throws
        // ClassCastException.
        return OrderPriceCalculator.isSameDiscount(name, (OrderDiscount) o);
    }
}
