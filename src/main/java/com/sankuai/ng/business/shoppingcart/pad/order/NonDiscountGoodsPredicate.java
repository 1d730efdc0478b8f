/*
 * Stream filter that keeps goods whose first union UUID is absent from the given key set by
 * delegating to PadOrderDetailPresenter.isNotDiscounted; each argument is cast to IGoods.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.Set;

class NonDiscountGoodsPredicate implements Predicate {
    private final Set set;

    public NonDiscountGoodsPredicate(Set set) {
        this.set = set;
    }

    @Override
    public boolean test(Object argument) {
        return PadOrderDetailPresenter.isNotDiscounted(set, (IGoods) argument);
    }
}
