/*
 * Stream predicate that casts each element to IGoods and keeps it when the static
 * WaiterOrderDetailPresenter.isInSet, given the set captured at construction, returns true.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.Set;

class GoodsInSetPredicate implements Predicate {
    private final Set goodsSet;

    public GoodsInSetPredicate(Set goodsSet) {
        this.goodsSet = goodsSet;
    }

    @Override // com.annimon.stream.function.Predicate
    public boolean test(Object obj) {
        return WaiterOrderDetailPresenter.isInSet(this.goodsSet, (IGoods) obj);
    }
}
