/*
 * Dagger factory that yields the CommonDaoInterceptor binding by taking a RmsDaoInterceptor from
 * its provider and passing it through CommonModule.provideRmsDaoInterceptor. It holds no instance,
 * so each get call asks the provider again.
 */
package com.sankuai.sjst.module;

import com.sankuai.sjst.local.server.db.aspectj.CommonDaoInterceptor;
import com.sankuai.sjst.rms.ls.common.db.interceptor.RmsDaoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideRmsDaoInterceptorFactory implements Factory<CommonDaoInterceptor> {
  private final Provider<RmsDaoInterceptor> implProvider;

  public CommonModule_ProvideRmsDaoInterceptorFactory(Provider<RmsDaoInterceptor> implProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails at the first
    // get.
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public CommonDaoInterceptor get() {
    // If the module method returns null, this throws NullPointerException instead of handing null
    // to the dependent.
    return Preconditions.checkNotNull(
        CommonModule.provideRmsDaoInterceptor(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonDaoInterceptor> create(Provider<RmsDaoInterceptor> implProvider) {
    return new CommonModule_ProvideRmsDaoInterceptorFactory(implProvider);
  }
}
