/*
 * Dagger factory that creates a TradeRemote with the no-arg constructor, then fills its injected
 * cloudApi field through the members injector.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TradeRemote_Factory implements Factory<TradeRemote> {
  private final MembersInjector<TradeRemote> tradeRemoteMembersInjector;

  public TradeRemote_Factory(MembersInjector<TradeRemote> tradeRemoteMembersInjector) {
    // The null check only runs when assertions are enabled with -ea.
    assert tradeRemoteMembersInjector != null;
    this.tradeRemoteMembersInjector = tradeRemoteMembersInjector;
  }

  @Override
  public TradeRemote get() {
    // Each call builds a new instance, and members are injected before it is returned, so cloudApi
    // is already set for the caller.
    return MembersInjectors.injectMembers(tradeRemoteMembersInjector, new TradeRemote());
  }

  public static Factory<TradeRemote> create(MembersInjector<TradeRemote> tradeRemoteMembersInjector) {
    return new TradeRemote_Factory(tradeRemoteMembersInjector);
  }
}
