/*
 * Stream Function bound to one Order that maps a Map.Entry to the goods that order returns for the
 * entry's String key, ignoring the value. Unlike EntryGoodsMapper, it fixes the order at creation
 * instead of asking a presenter for it on each element.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.Map;

/**
 * Function: 打折公用基类
 */
final class OrderEntryGoodsMapper implements Function {

    //当前订单
    private final Order order;

    private OrderEntryGoodsMapper(Order order) {
        this.order = order;
    }

    /**
     * 创建OrderEntryGoodsMapper
     *
     * @param order order
     * @return 映射为IGoods
     */
    public static Function create(Order order) {
        return new OrderEntryGoodsMapper(order);
    }

    @Override
    public Object apply(final Object value) {
        return order.getGoods((String) ((Map.Entry) value).getKey());
    }
}
