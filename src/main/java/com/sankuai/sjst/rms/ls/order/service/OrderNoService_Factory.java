/*
 * Creates OrderNoService objects. get() builds one with the no-argument constructor, then hands it
 * to the stored members injector to fill orderLastNumbersDao and configServiceRemote before
 * returning it.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderNoService_Factory implements Factory<OrderNoService> {
  private final MembersInjector<OrderNoService> orderNoServiceMembersInjector;

  public OrderNoService_Factory(MembersInjector<OrderNoService> orderNoServiceMembersInjector) {
    assert orderNoServiceMembersInjector != null;
    this.orderNoServiceMembersInjector = orderNoServiceMembersInjector;
  }

  @Override
  public OrderNoService get() {
    // Returns a new instance on each call. The synchronized methods of OrderNoService only order
    // callers that share one instance.
    return MembersInjectors.injectMembers(orderNoServiceMembersInjector, new OrderNoService());
  }

  public static Factory<OrderNoService> create(MembersInjector<OrderNoService> orderNoServiceMembersInjector) {
    return new OrderNoService_Factory(orderNoServiceMembersInjector);
  }
}
