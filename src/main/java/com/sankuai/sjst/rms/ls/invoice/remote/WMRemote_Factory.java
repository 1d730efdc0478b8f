/*
 * Produces WMRemote objects. Each get() builds one with the empty constructor and injects its
 * WmInterface field through the members injector before returning it.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WMRemote_Factory implements Factory<WMRemote> {
  private final MembersInjector<WMRemote> wMRemoteMembersInjector;

  public WMRemote_Factory(MembersInjector<WMRemote> wMRemoteMembersInjector) {
    // The assert is only checked when assertions are enabled.
    assert wMRemoteMembersInjector != null;
    this.wMRemoteMembersInjector = wMRemoteMembersInjector;
  }

  @Override
  public WMRemote get() {
    return MembersInjectors.injectMembers(
        wMRemoteMembersInjector, new WMRemote());
  }

  public static Factory<WMRemote> create(MembersInjector<WMRemote> wMRemoteMembersInjector) {
    return new WMRemote_Factory(wMRemoteMembersInjector);
  }
}
