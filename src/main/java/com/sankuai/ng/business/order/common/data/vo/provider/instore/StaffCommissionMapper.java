/*
 * Guava function bound at creation to a raw Collection. Each OrderStaff is mapped, together with
 * that same collection reference, through InStoreOrderVoProvider.access$15100, whose Object result
 * is returned as is.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;

import java.util.Collection;

final class StaffCommissionMapper implements Function<OrderStaff, Object> {
    private final Collection collection;

    private StaffCommissionMapper(Collection collection) {
        this.collection = collection;
    }

    public static Function<OrderStaff, Object> create(Collection collection) {
        return new StaffCommissionMapper(collection);
    }

    @Override
    public Object apply(OrderStaff staff) {
        return InStoreOrderVoProvider.access$15100(collection, staff);
    }
}
