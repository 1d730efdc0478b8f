/*
 * Stateless singleton mapper used by getPickupNo2 after HasPickupPredicate, returning the base's
 * pickup number; a null result empties the Optional, so the caller yields an empty string.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

final class PickupNoMapper implements Function {
    private static final PickupNoMapper INSTANCE = new PickupNoMapper();

    private PickupNoMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        Order order = (Order) value;
        return order.getBase().getPickupNo();
    }
}
