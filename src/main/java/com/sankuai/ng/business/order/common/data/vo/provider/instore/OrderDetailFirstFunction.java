/*
 * A Guava Function that captures a PayInfoVOProvider and one OrderInStoreDetail when created. It
 * passes both, with each ValueTriple element, to PayInfoVOProvider.applyFirstDetail, and that
 * result replaces the element in a transform step.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Function;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.commonutils.ValueTriple;

final class OrderDetailFirstFunction implements Function {

    private final PayInfoVOProvider owner;

    private final OrderInStoreDetail detail;

    private OrderDetailFirstFunction(PayInfoVOProvider owner, OrderInStoreDetail detail) {
        this.owner = owner;
        this.detail = detail;
    }

    public static Function create(PayInfoVOProvider owner, OrderInStoreDetail detail) {
        return new OrderDetailFirstFunction(owner, detail);
    }

    @Override
    public Object apply(Object arg) {
        // Elements must be ValueTriple; any other type throws ClassCastException.
        return PayInfoVOProvider.applyFirstDetail(owner, detail, (ValueTriple) arg);
    }
}
