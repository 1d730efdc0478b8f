/*
 * Holds one map by reference and, for each IGoods, returns BaseCartPresenter.lookupGoods of that
 * map and the goods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.Map;

class CartGoodsMapLookup implements com.annimon.stream.function.q {
    private final Map map;

    public CartGoodsMapLookup(final Map map) {
        this.map = map;
    }

    @Override
    public Object apply(final Object o) {
        return BaseCartPresenter.lookupGoods(this.map, (IGoods) o);
    }
}
