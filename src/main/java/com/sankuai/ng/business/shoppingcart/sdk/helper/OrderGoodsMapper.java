/*
 * Stream mapper bound to one Order. Each IGoods element is passed, together with that order, to
 * OrderGoodsDiscountHelper.findGoodsUsedDiscount, and the result replaces the element. Because it
 * keeps per-order state, create builds a new instance every time.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

final class OrderGoodsMapper implements Function {
    private final Order order;

    private OrderGoodsMapper(Order order) {
        this.order = order;
    }

    public static Function create(Order order) {
        return new OrderGoodsMapper(order);
    }

    @Override
    public Object apply(Object obj) {
        return OrderGoodsDiscountHelper.findGoodsUsedDiscount(this.order, (IGoods) obj);
    }
}
