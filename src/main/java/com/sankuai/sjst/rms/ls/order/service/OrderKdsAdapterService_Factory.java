/*
 * Supplies OrderKdsAdapterService instances to the dependency graph. get() runs the no-argument
 * constructor and then has the members injector fill the @Inject fields, so each instance it
 * returns has its DAOs and services set.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderKdsAdapterService_Factory implements Factory<OrderKdsAdapterService> {
    private final MembersInjector<OrderKdsAdapterService> orderKdsAdapterServiceMembersInjector;

    public OrderKdsAdapterService_Factory(MembersInjector<OrderKdsAdapterService> orderKdsAdapterServiceMembersInjector) {
        // This null check runs only when the JVM has assertions enabled.
        assert orderKdsAdapterServiceMembersInjector != null;
        this.orderKdsAdapterServiceMembersInjector = orderKdsAdapterServiceMembersInjector;
    }

    @Override
    public OrderKdsAdapterService get() {
        return MembersInjectors.injectMembers(orderKdsAdapterServiceMembersInjector, new OrderKdsAdapterService());
    }

    public static Factory<OrderKdsAdapterService> create(MembersInjector<OrderKdsAdapterService> orderKdsAdapterServiceMembersInjector) {
        return new OrderKdsAdapterService_Factory(orderKdsAdapterServiceMembersInjector);
    }
}
