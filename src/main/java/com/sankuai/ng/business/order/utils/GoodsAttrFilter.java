/*
 * Stream predicate that keeps only the goods attributes OrderGoodsUtils2.isValidGoodsAttr accepts;
 * it has no state, and getInstance always returns the same shared object.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;

final class GoodsAttrFilter implements com.annimon.stream.function.Predicate<IGoodsAttr> {

    private static final GoodsAttrFilter INSTANCE = new GoodsAttrFilter();

    private GoodsAttrFilter() {
    }

    public static com.annimon.stream.function.Predicate<IGoodsAttr> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(IGoodsAttr attr) {
        return OrderGoodsUtils2.isValidGoodsAttr(attr);
    }
}
