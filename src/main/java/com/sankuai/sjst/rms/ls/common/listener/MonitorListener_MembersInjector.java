/*
 * Sets the eventService field of a MonitorListener to a memoizing lazy view of the IEventService
 * provider. injectMembers checks for null and then delegates to the static injectEventService,
 * which can also be called directly with any provider.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import com.sankuai.sjst.rms.ls.common.event.IEventService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MonitorListener_MembersInjector implements MembersInjector<MonitorListener> {
    private final Provider<IEventService> eventServiceProvider;

    public MonitorListener_MembersInjector(Provider<IEventService> eventServiceProvider) {
        assert eventServiceProvider != null;
        this.eventServiceProvider = eventServiceProvider;
    }

    public static MembersInjector<MonitorListener> create(Provider<IEventService> eventServiceProvider) {
        return new MonitorListener_MembersInjector(eventServiceProvider);
    }

    public void injectMembers(MonitorListener instance) {
        // A null target is rejected before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            injectEventService(instance, this.eventServiceProvider);
        }
    }

    public static void injectEventService(MonitorListener instance, Provider<IEventService> eventServiceProvider) {
        // The provider is not invoked here. DoubleCheck.lazy calls it on the first get and returns
        // that same result afterwards.
        instance.eventService = DoubleCheck.lazy(eventServiceProvider);
    }
}
