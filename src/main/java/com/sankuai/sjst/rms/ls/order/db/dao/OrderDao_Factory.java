/*
 * Builds OrderDao instances for Dagger: get creates one with the no-argument constructor and then
 * lets the stored members injector fill its injected fields, so each call returns a new injected
 * object.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderDao_Factory implements Factory<OrderDao> {
    private final MembersInjector<OrderDao>
            orderDaoMembersInjector;

    public OrderDao_Factory(MembersInjector<OrderDao> orderDaoMembersInjector) {
        // This null check runs only when assertions are enabled.
        assert orderDaoMembersInjector != null;
        this.orderDaoMembersInjector = orderDaoMembersInjector;
    }

    @Override
    public OrderDao get() {
        return MembersInjectors.injectMembers(orderDaoMembersInjector, new OrderDao());
    }

    public static Factory<OrderDao> create(MembersInjector<OrderDao> orderDaoMembersInjector) {
        return new OrderDao_Factory(orderDaoMembersInjector);
    }
}
