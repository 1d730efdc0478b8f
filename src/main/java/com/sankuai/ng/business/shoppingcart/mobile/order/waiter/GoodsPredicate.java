/*
 * Stateless stream predicate shared through INSTANCE. It casts each element to IGoods and keeps it
 * when WaiterOrderDetailPresenter.isGoodsEligible returns true.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class GoodsPredicate implements Predicate {
    public static final GoodsPredicate INSTANCE = new GoodsPredicate();

    public GoodsPredicate() {
    }

    @Override // com.annimon.stream.function.Predicate
    public boolean test(Object obj) {
        return WaiterOrderDetailPresenter.isGoodsEligible((IGoods) obj);
    }
}
