/*
 * Produces MonitorListener objects. It constructs each one with the no-argument constructor and
 * passes it through the members injector, which sets the lazy event service before get returns it.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MonitorListener_Factory implements Factory<MonitorListener> {
    private final MembersInjector<MonitorListener> monitorListenerMembersInjector;

    public MonitorListener_Factory(MembersInjector<MonitorListener> monitorListenerMembersInjector) {
        // A null injector trips this only when assertions are enabled.
        assert monitorListenerMembersInjector != null;
        this.monitorListenerMembersInjector = monitorListenerMembersInjector;
    }

    public MonitorListener get() {
        return MembersInjectors.injectMembers(this.monitorListenerMembersInjector, new MonitorListener());
    }

    public static Factory<MonitorListener> create(MembersInjector<MonitorListener> monitorListenerMembersInjector) {
        return new MonitorListener_Factory(monitorListenerMembersInjector);
    }
}
