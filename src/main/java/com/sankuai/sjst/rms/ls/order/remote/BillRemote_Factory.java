/*
 * Dagger factory for BillRemote: each get call builds a new instance with the no-argument
 * constructor, then passes it to the members injector, which sets billingDataService.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BillRemote_Factory implements Factory<BillRemote> {
  private final MembersInjector<BillRemote> billRemoteMembersInjector;

  public BillRemote_Factory(MembersInjector<BillRemote> billRemoteMembersInjector) {
    assert billRemoteMembersInjector != null;
    this.billRemoteMembersInjector = billRemoteMembersInjector;
  }

  @Override
  public BillRemote get() {
    return MembersInjectors.injectMembers(billRemoteMembersInjector, new BillRemote());
  }

  public static Factory<BillRemote> create(MembersInjector<BillRemote> billRemoteMembersInjector) {
    return new BillRemote_Factory(billRemoteMembersInjector);
  }
}
