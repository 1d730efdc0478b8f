/*
 * Creates MnsContextListener objects. get calls the no-argument constructor and then has the
 * members injector fill the injected fields, so the listener it returns already has its event
 * service set. create is a static shortcut for the constructor.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MnsContextListener_Factory implements Factory<MnsContextListener> {
    private final MembersInjector<MnsContextListener> mnsContextListenerMembersInjector;

    public MnsContextListener_Factory(MembersInjector<MnsContextListener> mnsContextListenerMembersInjector) {
        // Takes effect only when assertions are enabled.
        assert mnsContextListenerMembersInjector != null;
        this.mnsContextListenerMembersInjector = mnsContextListenerMembersInjector;
    }

    public MnsContextListener get() {
        return MembersInjectors.injectMembers(this.mnsContextListenerMembersInjector, new MnsContextListener());
    }

    public static Factory<MnsContextListener> create(MembersInjector<MnsContextListener> mnsContextListenerMembersInjector) {
        return new MnsContextListener_Factory(mnsContextListenerMembersInjector);
    }
}
