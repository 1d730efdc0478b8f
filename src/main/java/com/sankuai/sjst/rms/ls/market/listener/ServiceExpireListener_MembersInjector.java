/*
 * Fills the two Lazy fields of a ServiceExpireListener from Providers. Each field is wrapped in
 * DoubleCheck.lazy, so the provider is called at most once per field, on the first get(), and the
 * result is then cached. injectMembers sets both fields. The static inject methods each set a
 * single field on an existing instance.
 */
package com.sankuai.sjst.rms.ls.market.listener;

import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.market.service.ServiceExpireService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ServiceExpireListener_MembersInjector implements MembersInjector<ServiceExpireListener> {

    private final Provider<IEventService> eventServiceProvider;

    private final Provider<ServiceExpireService> serviceExpireServiceProvider;

    public ServiceExpireListener_MembersInjector(
            Provider<IEventService> eventServiceProvider,
            Provider<ServiceExpireService> serviceExpireServiceProvider) {
        // These asserts check only under -ea. Otherwise a null provider is stored and the failure
        // shows up at the Lazy's first get().
        assert eventServiceProvider != null;
        this.eventServiceProvider = eventServiceProvider;
        assert serviceExpireServiceProvider != null;
        this.serviceExpireServiceProvider = serviceExpireServiceProvider;
    }

    public static MembersInjector<ServiceExpireListener> create(
            Provider<IEventService> eventServiceProvider,
            Provider<ServiceExpireService> serviceExpireServiceProvider) {
        return new ServiceExpireListener_MembersInjector(eventServiceProvider, serviceExpireServiceProvider);
    }

    @Override
    public void injectMembers(ServiceExpireListener instance) {
        // This check throws whatever the assertion setting is, and it fails before either field is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection creates its own Lazy wrappers, so caching applies per listener instance.
        // The fields are package-private, which is why this class sits in the same package.
        instance.eventService = DoubleCheck.lazy(eventServiceProvider);
        instance.serviceExpireService = DoubleCheck.lazy(serviceExpireServiceProvider);
    }

    /**
     * Sets only eventService and leaves serviceExpireService as it was.
     */
    public static void injectEventService(
            ServiceExpireListener instance, Provider<IEventService> eventServiceProvider) {
        instance.eventService = DoubleCheck.lazy(eventServiceProvider);
    }

    public static void injectServiceExpireService(
            ServiceExpireListener instance, Provider<ServiceExpireService> serviceExpireServiceProvider) {
        instance.serviceExpireService = DoubleCheck.lazy(serviceExpireServiceProvider);
    }
}
