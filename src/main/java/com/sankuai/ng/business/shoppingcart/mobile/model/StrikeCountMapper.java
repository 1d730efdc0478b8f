/*
 * Maps an order to whether its base strike count is above zero; ShoppingCartModel.isTakeOut uses
 * the shared INSTANCE.
 */
package com.sankuai.ng.business.shoppingcart.mobile.model;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class StrikeCountMapper implements Function<Order, Boolean> {
    public static final StrikeCountMapper INSTANCE = new StrikeCountMapper();

    @Override
    public Boolean apply(Order order) {
        return order.getBase().getStrikeCount() > 0;
    }
}
