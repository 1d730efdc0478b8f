/*
 * Adapts one fixed OrderDiscount to the CollectionUtils2.Matcher2 interface, so collection helpers
 * can test each element against it through OrderFullAdditionFactory.isSameDiscount4; elements that
 * are not an OrderDiscount fail the cast with ClassCastException.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

public final class DiscountMatcher3 implements CollectionUtils2.Matcher2 {

    private final OrderDiscount orderDiscount;

    public DiscountMatcher3(OrderDiscount orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    @Override
    public boolean compare(Object discount) {
        return OrderFullAdditionFactory.isSameDiscount4(orderDiscount, (OrderDiscount) discount);
    }
}
