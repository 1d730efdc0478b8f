/*
 * Adapts RefundVOProvider.hasRefundRecord to the stream Predicate interface, binding the order
 * detail so each pay is checked against that order's source.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

/**
 * 退款流水过滤器
 */
final class RefundPayPredicate implements Predicate {
    private final RefundVOProvider owner;
    private final OrderInStoreDetail detail;

    private RefundPayPredicate(RefundVOProvider owner, OrderInStoreDetail detail) {
        this.owner = owner;
        this.detail = detail;
    }

    public static Predicate of(RefundVOProvider owner, OrderInStoreDetail detail) {
        return new RefundPayPredicate(owner, detail);
    }

    @Override
    public boolean test(Object input) {
        // Input must be an OrderPay or the cast fails; detail.getBase() is read on every test.
        return owner.hasRefundRecord((OrderPay)input,detail.getBase().getSource());
    }
}
