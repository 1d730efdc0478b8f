/*
 * Orders pay records by handing each comparison to OrderPayHelper.compareByCreatedTime. The shared
 * INSTANCE can be reused by all callers.
 */
package com.sankuai.ng.checkout.mobile.util;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import java.util.Comparator;

/**
 * 订单支付比较器
 */
class OrderPayComparator implements Comparator {

    public static final OrderPayComparator INSTANCE = new OrderPayComparator();

    public OrderPayComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // This is a raw Comparator, so arguments that are not OrderPay throw ClassCastException.
        return OrderPayHelper.compareByCreatedTime((OrderPay)o1, (OrderPay)o2);
    }

}
