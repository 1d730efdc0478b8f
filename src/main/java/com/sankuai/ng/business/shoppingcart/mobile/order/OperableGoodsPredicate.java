/*
 * Keeps only goods that GoodsHelper.isOrdered accepts; countOrderedGoods applies the shared
 * INSTANCE before summing counts, so only those goods add to the total.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 过滤可操作的菜品
 */
class OperableGoodsPredicate implements Predicate<IGoods> {
    public static final OperableGoodsPredicate INSTANCE = new OperableGoodsPredicate();

    @Override
    public boolean test(IGoods iGoods) {
        return GoodsHelper.isOrdered(iGoods);
    }
}
