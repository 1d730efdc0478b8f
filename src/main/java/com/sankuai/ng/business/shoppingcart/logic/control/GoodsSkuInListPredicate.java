/*
 * Stream filter that keeps a goods item only when its skuId is in the given list. Each element is
 * cast to IGoods and checked with List.contains.
 */
package com.sankuai.ng.business.shoppingcart.logic.control;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

final class GoodsSkuInListPredicate implements Predicate {
    private final List skuIds;

    private GoodsSkuInListPredicate(List skuIds) {
        this.skuIds = skuIds;
    }

    public static Predicate of(List skuIds) {
        return new GoodsSkuInListPredicate(skuIds);
    }

    @Override
    public boolean test(Object goods) {
        return skuIds.contains(((IGoods) goods).getSkuId());
    }
}
