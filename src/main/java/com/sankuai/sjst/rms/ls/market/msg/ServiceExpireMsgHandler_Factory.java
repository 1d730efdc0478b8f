/*
 * Builds ServiceExpireMsgHandler objects for Dagger. Each get() calls the no-argument constructor,
 * then passes the new object to the members injector so its @Inject field is set before the object
 * is returned. The static create() is the usual way to obtain a factory, and it needs a members
 * injector.
 */
package com.sankuai.sjst.rms.ls.market.msg;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceExpireMsgHandler_Factory implements Factory<ServiceExpireMsgHandler> {
  private final MembersInjector<ServiceExpireMsgHandler> serviceExpireMsgHandlerMembersInjector;

  public ServiceExpireMsgHandler_Factory(
      MembersInjector<ServiceExpireMsgHandler> serviceExpireMsgHandlerMembersInjector) {
    // This null check runs only when the JVM has assertions enabled.
    assert serviceExpireMsgHandlerMembersInjector != null;
    this.serviceExpireMsgHandlerMembersInjector = serviceExpireMsgHandlerMembersInjector;
  }

  @Override
  public ServiceExpireMsgHandler get() {
    // Construction and field injection happen in this one call, so a caller never receives a
    // handler whose serviceExpireService is still unset.
    return MembersInjectors.injectMembers(
        serviceExpireMsgHandlerMembersInjector, new ServiceExpireMsgHandler());
  }

  public static Factory<ServiceExpireMsgHandler> create(
      MembersInjector<ServiceExpireMsgHandler> serviceExpireMsgHandlerMembersInjector) {
    return new ServiceExpireMsgHandler_Factory(serviceExpireMsgHandlerMembersInjector);
  }
}
