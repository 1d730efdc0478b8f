/*
 * Stateless singleton filter used by getPickupNo2: an order passes unless its base pickup type is
 * FLOW_NO, in which case the caller falls back to an empty string.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderPickupTypeEnum;

final class HasPickupPredicate implements Predicate {
    private static final HasPickupPredicate INSTANCE = new HasPickupPredicate();

    private HasPickupPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        Order order = (Order) value;
        return order.getBase().getPickupType() != OrderPickupTypeEnum.FLOW_NO;
    }
}
