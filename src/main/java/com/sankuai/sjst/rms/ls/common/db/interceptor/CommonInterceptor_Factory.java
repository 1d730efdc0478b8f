/*
 * Builds CommonInterceptor objects: get() makes one with the no-argument constructor, then passes
 * it through the stored members injector so its injected fields are filled before it is returned.
 */
package com.sankuai.sjst.rms.ls.common.db.interceptor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommonInterceptor_Factory implements Factory<CommonInterceptor> {
  private final MembersInjector<CommonInterceptor> commonInterceptorMembersInjector;

  public CommonInterceptor_Factory(
      MembersInjector<CommonInterceptor> commonInterceptorMembersInjector) {
    // This check runs only when assertions are enabled; otherwise a null injector is accepted here
    // and only fails later, inside get().
    assert commonInterceptorMembersInjector != null;
    this.commonInterceptorMembersInjector = commonInterceptorMembersInjector;
  }

  @Override
  public CommonInterceptor get() {
    return MembersInjectors.injectMembers(
        commonInterceptorMembersInjector, new CommonInterceptor());
  }

  public static Factory<CommonInterceptor> create(
      MembersInjector<CommonInterceptor> commonInterceptorMembersInjector) {
    return new CommonInterceptor_Factory(commonInterceptorMembersInjector);
  }
}
