/*
 * Supplies CloudApiRemote objects. Each get() makes a new instance with the empty constructor,
 * then runs the members injector so cloudApi and accountRemote are set before the object is
 * returned. create() is a static shortcut to the constructor.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CloudApiRemote_Factory implements Factory<CloudApiRemote> {
  private final MembersInjector<CloudApiRemote> cloudApiRemoteMembersInjector;

  public CloudApiRemote_Factory(MembersInjector<CloudApiRemote> cloudApiRemoteMembersInjector) {
    // The assert is only checked when assertions are enabled.
    assert cloudApiRemoteMembersInjector != null;
    this.cloudApiRemoteMembersInjector = cloudApiRemoteMembersInjector;
  }

  @Override
  public CloudApiRemote get() {
    return MembersInjectors.injectMembers(
        cloudApiRemoteMembersInjector, new CloudApiRemote());
  }

  public static Factory<CloudApiRemote> create(
      MembersInjector<CloudApiRemote> cloudApiRemoteMembersInjector) {
    return new CloudApiRemote_Factory(cloudApiRemoteMembersInjector);
  }
}
