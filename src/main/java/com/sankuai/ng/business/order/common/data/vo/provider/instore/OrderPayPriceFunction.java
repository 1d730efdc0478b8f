/*
 * A Guava Function that captures a PayInfoVOProvider and one OrderInStoreDetail at create time. It
 * maps each OrderPay through PayInfoVOProvider.calculatePayPrice, so the computed price can draw
 * on order-level data as well as on the payment itself.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Function;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

/**
 * 收款价格映射 Function。
 */
final class OrderPayPriceFunction implements Function {

    private final PayInfoVOProvider owner;

    private final OrderInStoreDetail detail;

    private OrderPayPriceFunction(PayInfoVOProvider owner, OrderInStoreDetail detail) {
        this.owner = owner;
        this.detail = detail;
    }

    public static Function create(PayInfoVOProvider owner, OrderInStoreDetail detail) {
        return new OrderPayPriceFunction(owner, detail);
    }

    @Override
    public Object apply(Object arg) {
        // An instance is tied to the detail passed to create, so it prices payments of that order
        // only.
        return PayInfoVOProvider.calculatePayPrice(owner, detail, (OrderPay) arg);
    }
}
