/*
 * Stateless shared Predicate that keeps goods whose isOrderBox flag is true; an argument that is
 * not IGoods throws ClassCastException.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class OrderBoxFilter implements Predicate {
    private static final OrderBoxFilter INSTANCE = new OrderBoxFilter();

    private OrderBoxFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object goods) {
        return ((IGoods)goods).isOrderBox();
    }
}
