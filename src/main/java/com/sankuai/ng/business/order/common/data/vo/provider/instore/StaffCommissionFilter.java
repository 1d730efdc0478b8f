/*
 * Guava predicate bound at creation to one OrderStaff. Each CommissionStaff candidate is judged
 * together with that staff by InStoreOrderVoProvider.access$15200, and that result is returned
 * unchanged.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Predicate;
import com.sankuai.ng.config.sdk.commission.CommissionStaff;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;

final class StaffCommissionFilter implements Predicate<CommissionStaff> {
    private final OrderStaff staff;

    private StaffCommissionFilter(OrderStaff staff) {
        this.staff = staff;
    }

    public static Predicate<CommissionStaff> create(OrderStaff staff) {
        return new StaffCommissionFilter(staff);
    }

    @Override
    public boolean apply(CommissionStaff commissionStaff) {
        return InStoreOrderVoProvider.access$15200(staff, commissionStaff);
    }
}
