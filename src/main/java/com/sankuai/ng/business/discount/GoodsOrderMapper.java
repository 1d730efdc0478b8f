/*
 * Maps each IGoods to the result of CustomDiscountHelper.getOrderGoodsList for an Order captured
 * at creation. Unlike the stateless adapters, of returns a new instance on every call.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

final class GoodsOrderMapper implements Function<IGoods, Object> {

    private final Order order;

    private GoodsOrderMapper(Order order) {
        this.order = order;
    }

    public static Function<IGoods, Object> of(Order order) {
        return new GoodsOrderMapper(order);
    }

    @Override
    public Object apply(IGoods goods) {
        return CustomDiscountHelper.getOrderGoodsList(order, goods);
    }
}
