/*
 * Supplies OrderSyncService objects. Each get builds one with the no-argument constructor and
 * hands it to the stored members injector, which fills its injected fields before the instance is
 * returned, so no two calls share an instance.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderSyncService_Factory implements Factory<OrderSyncService> {
    private final MembersInjector<OrderSyncService> orderSyncServiceMembersInjector;

    public OrderSyncService_Factory(MembersInjector<OrderSyncService> orderSyncServiceMembersInjector) {
        assert orderSyncServiceMembersInjector != null;
        this.orderSyncServiceMembersInjector = orderSyncServiceMembersInjector;
    }

    @Override
    public OrderSyncService get() {
        return MembersInjectors.injectMembers(orderSyncServiceMembersInjector, new OrderSyncService());
    }

    public static Factory<OrderSyncService> create(MembersInjector<OrderSyncService> orderSyncServiceMembersInjector) {
        return new OrderSyncService_Factory(orderSyncServiceMembersInjector);
    }
}
