/*
 * Creates OrderRemote objects on demand. get() constructs a new OrderRemote with its empty
 * constructor and runs the members injector to set its Lazy order-interface field before returning
 * it.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderRemote_Factory implements Factory<OrderRemote> {
  private final MembersInjector<OrderRemote> orderRemoteMembersInjector;

  public OrderRemote_Factory(MembersInjector<OrderRemote> orderRemoteMembersInjector) {
    // The assert is only checked when assertions are enabled.
    assert orderRemoteMembersInjector != null;
    this.orderRemoteMembersInjector = orderRemoteMembersInjector;
  }

  @Override
  public OrderRemote get() {
    return MembersInjectors.injectMembers(
        orderRemoteMembersInjector, new OrderRemote());
  }

  public static Factory<OrderRemote> create(
      MembersInjector<OrderRemote> orderRemoteMembersInjector) {
    return new OrderRemote_Factory(orderRemoteMembersInjector);
  }
}
