/*
 * Stream filter bound to one Order, built fresh by create. Each GoodsDiscountInfo element is
 * tested together with that order by OrderGoodsDiscountHelper.isDiscountValidForOrder and is kept
 * only when that returns true.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

final class OrderDiscountPredicate implements Predicate {
    private final Order order;

    private OrderDiscountPredicate(Order order) {
        this.order = order;
    }

    public static Predicate create(Order order) {
        return new OrderDiscountPredicate(order);
    }

    @Override
    public boolean test(Object obj) {
        return OrderGoodsDiscountHelper.isDiscountValidForOrder(this.order, (GoodsDiscountInfo) obj);
    }
}
