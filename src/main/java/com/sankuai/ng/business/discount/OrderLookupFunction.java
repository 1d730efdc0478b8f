/*
 * Binds one Order to a function object: each key passed to apply is looked up in that order
 * through DiscountOrderHelper.findInOrder. Instances come only from forOrder, because the
 * constructor is private.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * 绑定订单的映射函数，把传入的字符串键交给 DiscountOrderHelper 在该订单中解析
 */
final class OrderLookupFunction implements com.annimon.stream.function.q {
    private final Order order;

    /**
     * 私有构造函数
     *
     * @param order 订单
     */
    private OrderLookupFunction(Order order) {
        this.order = order;
    }

    /**
     * 静态工厂方法，创建 OrderLookupFunction 实例
     *
     * @param order 订单
     * @return OrderLookupFunction 实例
     */
    public static com.annimon.stream.function.q forOrder(Order order) {
        return new OrderLookupFunction(order);
    }

    @Override
    public Object apply(Object key) {
        // A key that is not a String fails here with ClassCastException.
        return DiscountOrderHelper.findInOrder(order, (String) key);
    }
}
