/*
 * Predicate fixed to one SKU id at creation; each test passes that id and the item, cast to
 * IGoods, to ShoppingCartCore.access$17900, which makes the decision.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class SkuIdFilter implements Predicate {
    private final long skuId;

    private SkuIdFilter(long skuId) {
        this.skuId = skuId;
    }

    public static Predicate create(long skuId) {
        return new SkuIdFilter(skuId);
    }

    @Override
    public boolean test(Object goods) {
        return ShoppingCartCore.access$17900(skuId, (IGoods)goods);
    }
}
