/*
 * Supplies OrderStaffCommissionService objects. It builds each one with the no-argument
 * constructor and passes it to the stored members injector, which sets the account and config
 * remotes before the instance is returned.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderStaffCommissionService_Factory implements Factory<OrderStaffCommissionService> {
    private final MembersInjector<OrderStaffCommissionService> orderStaffCommissionServiceMembersInjector;

    public OrderStaffCommissionService_Factory(MembersInjector<OrderStaffCommissionService> orderStaffCommissionServiceMembersInjector) {
        assert orderStaffCommissionServiceMembersInjector != null;
        this.orderStaffCommissionServiceMembersInjector = orderStaffCommissionServiceMembersInjector;
    }

    @Override
    public OrderStaffCommissionService get() {
        // Every call yields a new instance; nothing is cached in this factory.
        return MembersInjectors.injectMembers(orderStaffCommissionServiceMembersInjector, new OrderStaffCommissionService());
    }

    public static Factory<OrderStaffCommissionService> create(MembersInjector<OrderStaffCommissionService> orderStaffCommissionServiceMembersInjector) {
        return new OrderStaffCommissionService_Factory(orderStaffCommissionServiceMembersInjector);
    }
}
