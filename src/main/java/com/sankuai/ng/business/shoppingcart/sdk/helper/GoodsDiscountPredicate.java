/*
 * Shared stateless stream filter that casts each element to GoodsDiscountInfo and keeps it only
 * when OrderGoodsDiscountHelper.isDiscountEffective returns true. Unlike OrderDiscountPredicate,
 * it needs no order.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;

final class GoodsDiscountPredicate implements Predicate {
    private static final GoodsDiscountPredicate INSTANCE = new GoodsDiscountPredicate();

    private GoodsDiscountPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return OrderGoodsDiscountHelper.isDiscountEffective((GoodsDiscountInfo) obj);
    }
}
