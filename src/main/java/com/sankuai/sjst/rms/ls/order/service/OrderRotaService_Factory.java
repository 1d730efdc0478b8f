/*
 * Builds OrderRotaService for Dagger: each get call constructs a new service with the no-argument
 * constructor and then hands it to the members injector to fill its DAO fields, so the returned
 * instance already has its DAOs set.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderRotaService_Factory implements Factory<OrderRotaService> {
  private final MembersInjector<OrderRotaService> orderRotaServiceMembersInjector;

  public OrderRotaService_Factory(MembersInjector<OrderRotaService> orderRotaServiceMembersInjector) {
    assert orderRotaServiceMembersInjector != null;
    this.orderRotaServiceMembersInjector = orderRotaServiceMembersInjector;
  }

  @Override
  public OrderRotaService get() {
    return MembersInjectors.injectMembers(orderRotaServiceMembersInjector, new OrderRotaService());
  }

  public static Factory<OrderRotaService> create(MembersInjector<OrderRotaService> orderRotaServiceMembersInjector) {
    return new com.sankuai.sjst.rms.ls.order.service.OrderRotaService_Factory(orderRotaServiceMembersInjector);
  }
}
