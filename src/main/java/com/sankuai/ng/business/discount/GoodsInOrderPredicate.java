/*
 * Predicate that tests each IGoods against one Order through CustomDiscountHelper.isGoodsInOrder.
 * The order is fixed per instance, so of builds a new predicate for every order.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

final class GoodsInOrderPredicate implements Predicate<IGoods> {

    private final Order order;

    private GoodsInOrderPredicate(Order order) {
        this.order = order;
    }

    public static Predicate<IGoods> of(Order order) {
        return new GoodsInOrderPredicate(order);
    }

    @Override
    public boolean test(IGoods goods) {
        return CustomDiscountHelper.isGoodsInOrder(order, goods);
    }
}
