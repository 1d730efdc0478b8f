/*
 * Supplies XmListener instances to Dagger. Each get() constructs a listener, runs the stored
 * members injector to fill its Lazy fields, and returns it.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class XmListener_Factory implements Factory<XmListener> {
  private final MembersInjector<XmListener> xmListenerMembersInjector;

  public XmListener_Factory(MembersInjector<XmListener> xmListenerMembersInjector) {
    assert xmListenerMembersInjector != null;
    this.xmListenerMembersInjector = xmListenerMembersInjector;
  }

  @Override
  public XmListener get() {
    return MembersInjectors.injectMembers(
        xmListenerMembersInjector, new XmListener());
  }

  public static Factory<XmListener> create(
      MembersInjector<XmListener> xmListenerMembersInjector) {
    return new XmListener_Factory(xmListenerMembersInjector);
  }
}
