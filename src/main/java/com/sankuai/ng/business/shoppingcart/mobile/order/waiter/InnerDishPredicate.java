/*
 * Stateless stream predicate shared through INSTANCE that keeps goods whose isInnerDish() returns
 * true. A null element throws NullPointerException on that call.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class InnerDishPredicate implements Predicate {
    public static final InnerDishPredicate INSTANCE = new InnerDishPredicate();

    public InnerDishPredicate() {
    }

    @Override // com.annimon.stream.function.Predicate
    public boolean test(Object obj) {
        return ((IGoods) obj).isInnerDish();
    }
}
