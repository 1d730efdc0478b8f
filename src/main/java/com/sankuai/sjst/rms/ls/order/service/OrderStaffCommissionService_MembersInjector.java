/*
 * Sets the two injected fields of an OrderStaffCommissionService, accountRemote and
 * configServiceRemote, from providers kept since construction. injectMembers rejects a null
 * instance and then fills both fields in that order. The static inject methods set one field from
 * a provider the caller gives, with no instance check. The factory in this package runs this
 * injector on each new instance.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStaffCommissionService_MembersInjector implements MembersInjector<OrderStaffCommissionService> {
    private final Provider<AccountRemote> accountRemoteProvider;

    private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

    public OrderStaffCommissionService_MembersInjector(Provider<AccountRemote> accountRemoteProvider,
                                                       Provider<ConfigServiceRemote> configServiceRemoteProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider fails later,
        // inside injectMembers.
        assert accountRemoteProvider != null;
        this.accountRemoteProvider = accountRemoteProvider;
        assert configServiceRemoteProvider != null;
        this.configServiceRemoteProvider = configServiceRemoteProvider;
    }

    public static MembersInjector<OrderStaffCommissionService> create(
            Provider<AccountRemote> accountRemoteProvider,
            Provider<ConfigServiceRemote> configServiceRemoteProvider) {
        return new OrderStaffCommissionService_MembersInjector(accountRemoteProvider, configServiceRemoteProvider);
    }

    @Override
    public void injectMembers(OrderStaffCommissionService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountRemote = accountRemoteProvider.get();
        instance.configServiceRemote = configServiceRemoteProvider.get();
    }

    public static void injectAccountRemote(OrderStaffCommissionService instance,
            Provider<AccountRemote> accountRemoteProvider) {
        instance.accountRemote = accountRemoteProvider.get();
    }

    public static void injectConfigServiceRemote(OrderStaffCommissionService instance,
            Provider<ConfigServiceRemote> configServiceRemoteProvider) {
        instance.configServiceRemote = configServiceRemoteProvider.get();
    }
}
