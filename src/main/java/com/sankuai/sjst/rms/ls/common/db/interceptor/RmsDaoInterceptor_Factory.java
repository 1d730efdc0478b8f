/*
 * Supplies RmsDaoInterceptor objects: get() calls the empty constructor, then runs the members
 * injector to set eventService, so each object is returned already injected.
 */
package com.sankuai.sjst.rms.ls.common.db.interceptor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RmsDaoInterceptor_Factory implements Factory<RmsDaoInterceptor> {
  private final MembersInjector<RmsDaoInterceptor> rmsDaoInterceptorMembersInjector;

  public RmsDaoInterceptor_Factory(
      MembersInjector<RmsDaoInterceptor> rmsDaoInterceptorMembersInjector) {
    // Checked only when assertions are enabled; without them a null injector is stored and fails
    // later, inside get().
    assert rmsDaoInterceptorMembersInjector != null;
    this.rmsDaoInterceptorMembersInjector = rmsDaoInterceptorMembersInjector;
  }

  @Override
  public RmsDaoInterceptor get() {
    return MembersInjectors.injectMembers(
        rmsDaoInterceptorMembersInjector, new RmsDaoInterceptor());
  }

  public static Factory<RmsDaoInterceptor> create(
      MembersInjector<RmsDaoInterceptor> rmsDaoInterceptorMembersInjector) {
    return new RmsDaoInterceptor_Factory(rmsDaoInterceptorMembersInjector);
  }
}
