/*
 * Shared stateless predicate: test casts each element to IGoodsAttr and returns
 * OrderGoodsUtils2.access$13900 for it; other element types throw ClassCastException.
 */
package com.sankuai.ng.business.order.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;

final class GoodsAttrFlagPredicate implements Predicate {

    private static final GoodsAttrFlagPredicate INSTANCE = new GoodsAttrFlagPredicate();

    private GoodsAttrFlagPredicate() {

    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object iGoodsAttr) {
        return OrderGoodsUtils2.access$13900((IGoodsAttr) iGoodsAttr);
    }
}
