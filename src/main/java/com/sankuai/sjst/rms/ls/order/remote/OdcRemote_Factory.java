/*
 * Provides OdcRemote. Each get() builds a new instance with the empty constructor, then sets its
 * fields through the members injector.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OdcRemote_Factory implements Factory<OdcRemote> {
  private final MembersInjector<OdcRemote> odcRemoteMembersInjector;

  public OdcRemote_Factory(MembersInjector<OdcRemote> odcRemoteMembersInjector) {
    // Checked only when assertions are enabled.
    assert odcRemoteMembersInjector != null;
    this.odcRemoteMembersInjector = odcRemoteMembersInjector;
  }

  @Override
  public OdcRemote get() {
    return MembersInjectors.injectMembers(odcRemoteMembersInjector, new OdcRemote());
  }

  public static Factory<OdcRemote> create(MembersInjector<OdcRemote> odcRemoteMembersInjector) {
    return new OdcRemote_Factory(odcRemoteMembersInjector);
  }
}
