/*
 * Supplies OrderCalculateService instances to Dagger. Each get() builds a new object with the
 * no-arg constructor and then has the members injector set its fields. The service is only usable
 * once configServiceRemote has been set.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderCalculateService_Factory implements Factory<OrderCalculateService> {
  private final MembersInjector<OrderCalculateService> orderCalculateServiceMembersInjector;

  public OrderCalculateService_Factory(
      MembersInjector<OrderCalculateService> orderCalculateServiceMembersInjector) {  
    // Enforced only with assertions enabled; otherwise a null injector fails on the first get().
    assert orderCalculateServiceMembersInjector != null;
    this.orderCalculateServiceMembersInjector = orderCalculateServiceMembersInjector;  
  }

  @Override
  public OrderCalculateService get() {  
    // Injection happens after construction, so the constructor itself cannot use
    // configServiceRemote.
    return MembersInjectors.injectMembers(orderCalculateServiceMembersInjector, new OrderCalculateService());  
  }

  public static Factory<OrderCalculateService> create(
      MembersInjector<OrderCalculateService> orderCalculateServiceMembersInjector) {  
    return new OrderCalculateService_Factory(orderCalculateServiceMembersInjector);
  }
}
