/*
 * Sets OrderDepositController's two injected fields from Dagger providers. injectMembers fills
 * both fields at once and is what OrderDepositController_Factory relies on after constructing a
 * controller. The static inject methods each set one field from a provider passed in by the
 * caller. Each provider's get is called on every injection, so whether controllers share a service
 * instance depends on the provider.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderDepositPayService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDepositController_MembersInjector implements MembersInjector<OrderDepositController> {
    private final Provider<OrderDepositPayService> orderDepositPayServiceProvider;
    private final Provider<PushRemote> pushRemoteProvider;

    public OrderDepositController_MembersInjector(Provider<OrderDepositPayService> orderDepositPayServiceProvider, Provider<PushRemote> pushRemoteProvider) {
        // Like the next check, this runs only when assertions are enabled.
        assert orderDepositPayServiceProvider != null;
        this.orderDepositPayServiceProvider = orderDepositPayServiceProvider;
        assert pushRemoteProvider != null;
        this.pushRemoteProvider = pushRemoteProvider;
    }

    public static MembersInjector<OrderDepositController> create(Provider<OrderDepositPayService> orderDepositPayServiceProvider, Provider<PushRemote> pushRemoteProvider) {
        return new OrderDepositController_MembersInjector(orderDepositPayServiceProvider, pushRemoteProvider);
    }

    @Override
    public void injectMembers(OrderDepositController instance) {
        // A null instance is rejected with NullPointerException before any provider is called.
        if (instance != null) {
            instance.orderDepositPayService = this.orderDepositPayServiceProvider.get();
            instance.pushRemote = this.pushRemoteProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Has no null check on instance, so a null instance throws NullPointerException at the field
     * write, after the provider has already been called.
     */
    public static void injectOrderDepositPayService(OrderDepositController instance, Provider<OrderDepositPayService> orderDepositPayServiceProvider) {
        instance.orderDepositPayService = orderDepositPayServiceProvider.get();
    }

    /**
     * Sets only the push field and leaves the service field as it is.
     */
    public static void injectPushRemote(OrderDepositController instance, Provider<PushRemote> pushRemoteProvider) {
        instance.pushRemote = pushRemoteProvider.get();
    }
}
