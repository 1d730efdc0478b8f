/*
 * Fills the eventService field of an MnsContextListener with a lazy wrapper around the
 * IEventService provider. create and the constructor both just store that provider for later
 * injectMembers calls.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import com.sankuai.sjst.rms.ls.common.event.IEventService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MnsContextListener_MembersInjector implements MembersInjector<MnsContextListener> {
    private final Provider<IEventService> eventServiceProvider;

    public MnsContextListener_MembersInjector(Provider<IEventService> eventServiceProvider) {
        assert eventServiceProvider != null;
        this.eventServiceProvider = eventServiceProvider;
    }

    public static MembersInjector<MnsContextListener> create(Provider<IEventService> eventServiceProvider) {
        return new MnsContextListener_MembersInjector(eventServiceProvider);
    }

    public void injectMembers(MnsContextListener instance) {
        // A null target fails fast with NullPointerException before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is not called here. DoubleCheck.lazy calls it on the first get and
            // returns that same instance on every later get from this wrapper.
            instance.eventService = DoubleCheck.lazy(this.eventServiceProvider);
        }
    }
}
