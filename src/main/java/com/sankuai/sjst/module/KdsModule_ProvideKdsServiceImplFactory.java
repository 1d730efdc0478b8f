/*
 * Dagger factory that yields IKdsService by taking a KdsServiceImpl from its provider and routing
 * it through KdsModule.provideKdsServiceImpl. It caches nothing, so each get call asks the
 * provider again.
 */
package com.sankuai.sjst.module;

import com.sankuai.sjst.rms.ls.kds.interfaces.IKdsService;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KdsModule_ProvideKdsServiceImplFactory implements Factory<IKdsService> {
  private final Provider<KdsServiceImpl> implProvider;

  public KdsModule_ProvideKdsServiceImplFactory(Provider<KdsServiceImpl> implProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails at the first
    // get.
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public IKdsService get() {
    // If the module method returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        KdsModule.provideKdsServiceImpl(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKdsService> create(Provider<KdsServiceImpl> implProvider) {
    return new KdsModule_ProvideKdsServiceImplFactory(implProvider);
  }
}
