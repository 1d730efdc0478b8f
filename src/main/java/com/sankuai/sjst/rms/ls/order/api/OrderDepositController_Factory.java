/*
 * Supplies OrderDepositController instances for Dagger: get builds a new controller with the
 * no-argument constructor and then fills its fields through the stored members injector.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderDepositController_Factory implements Factory<OrderDepositController> {
    private final MembersInjector<OrderDepositController> orderDepositControllerMembersInjector;

    public OrderDepositController_Factory(MembersInjector<OrderDepositController> orderDepositControllerMembersInjector) {
        // Checked only when assertions are enabled, so otherwise a null injector is not caught
        // here.
        assert orderDepositControllerMembersInjector != null;
        this.orderDepositControllerMembersInjector = orderDepositControllerMembersInjector;
    }

    @Override
    public OrderDepositController get() {
        // Each call yields a fresh controller; its fields are set before it is returned.
        return MembersInjectors.injectMembers(orderDepositControllerMembersInjector, new OrderDepositController());
    }

    public static Factory<OrderDepositController> create(MembersInjector<OrderDepositController> orderDepositControllerMembersInjector) {
        return new OrderDepositController_Factory(orderDepositControllerMembersInjector);
    }
}
