/*
 * Dagger Factory that builds a ServiceExpireListener with its no-argument constructor and then
 * fills its injected fields through the supplied MembersInjector.
 */
package com.sankuai.sjst.rms.ls.market.listener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceExpireListener_Factory implements Factory<ServiceExpireListener> {

    private final MembersInjector<ServiceExpireListener> serviceExpireListenerMembersInjector;

    public ServiceExpireListener_Factory(MembersInjector<ServiceExpireListener> serviceExpireListenerMembersInjector) {
        // The assert runs only when assertions are enabled (-ea). Without -ea a null injector is
        // stored and fails later, inside get().
        assert serviceExpireListenerMembersInjector != null;
        this.serviceExpireListenerMembersInjector = serviceExpireListenerMembersInjector;
    }

    @Override
    public ServiceExpireListener get() {
        // Each call builds a new listener, and this factory keeps no instance of its own.
        return MembersInjectors.injectMembers(serviceExpireListenerMembersInjector, new ServiceExpireListener());
    }

    public static Factory<ServiceExpireListener> create(
            MembersInjector<ServiceExpireListener> serviceExpireListenerMembersInjector) {
        return new ServiceExpireListener_Factory(serviceExpireListenerMembersInjector);
    }
}
