/*
 * Shared stateless predicate: test casts each element to IGoodsAttr and returns
 * OrderGoodsUtils2.access$13800 for it; other element types throw ClassCastException.
 */
package com.sankuai.ng.business.order.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;

final class GoodsAttrPredicate implements Predicate {

    private static final GoodsAttrPredicate INSTANCE = new GoodsAttrPredicate();

    private GoodsAttrPredicate() {

    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object iGoodsAttr) {
        return OrderGoodsUtils2.access$13800((IGoodsAttr) iGoodsAttr);
    }
}
