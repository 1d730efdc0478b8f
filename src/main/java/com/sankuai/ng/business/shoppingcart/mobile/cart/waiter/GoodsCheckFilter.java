/*
 * A stateless stream predicate that casts each element to IGoods and keeps it only when
 * GoodsHelper.isTemp from the shopping cart sdk package returns true.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class GoodsCheckFilter implements Predicate {
    public static final GoodsCheckFilter INSTANCE = new GoodsCheckFilter();

    public GoodsCheckFilter() {}

    @Override
    public boolean test(Object goods) {
        return com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper.isTemp((IGoods) goods);
    }
}
