/*
 * Stateless shared Guava predicate on OrderStaff that returns InStoreOrderVoProvider.access$15000
 * unchanged, so the rule deciding which staff pass lives in that provider method.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;

final class StaffFilter implements Predicate<OrderStaff> {
    private static final StaffFilter INSTANCE = new StaffFilter();

    private StaffFilter() {
    }

    public static Predicate<OrderStaff> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean apply(OrderStaff orderStaff) {
        return InStoreOrderVoProvider.access$15000(orderStaff);
    }
}
