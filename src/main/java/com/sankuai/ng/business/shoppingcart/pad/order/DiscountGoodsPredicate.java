/*
 * Stream filter that keeps goods whose first union UUID is in the given key set by delegating to
 * PadOrderDetailPresenter.isDiscounted; each argument is cast to IGoods.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.Set;

class DiscountGoodsPredicate implements Predicate {
    private final Set set;

    public DiscountGoodsPredicate(Set set) {
        this.set = set;
    }

    @Override
    public boolean test(Object argument) {
        return PadOrderDetailPresenter.isDiscounted(set, (IGoods) argument);
    }
}
