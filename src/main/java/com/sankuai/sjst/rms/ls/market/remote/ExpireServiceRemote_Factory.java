/*
 * Builds ExpireServiceRemote objects for Dagger. Each get() calls the public no-argument
 * constructor and then lets the members injector set cloudApi. create() wraps a members injector
 * in a new factory.
 */
package com.sankuai.sjst.rms.ls.market.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ExpireServiceRemote_Factory implements Factory<ExpireServiceRemote> {
  private final MembersInjector<ExpireServiceRemote> expireServiceRemoteMembersInjector;

  public ExpireServiceRemote_Factory(
      MembersInjector<ExpireServiceRemote> expireServiceRemoteMembersInjector) {
    // This null check runs only when assertions are enabled.
    assert expireServiceRemoteMembersInjector != null;
    this.expireServiceRemoteMembersInjector = expireServiceRemoteMembersInjector;
  }

  @Override
  public ExpireServiceRemote get() {
    // The cloudApi field is set before the object is returned, so queryExpireServiceList can be
    // called right away.
    return MembersInjectors.injectMembers(expireServiceRemoteMembersInjector, new ExpireServiceRemote());
  }

  public static Factory<ExpireServiceRemote> create(
      MembersInjector<ExpireServiceRemote> expireServiceRemoteMembersInjector) {
    return new ExpireServiceRemote_Factory(expireServiceRemoteMembersInjector);
  }
}
