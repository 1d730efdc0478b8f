/*
 * Dagger factory that yields IEventService by taking an EventServiceImpl from its provider and
 * passing it through CommonModule.provideEventServiceImpl. It caches nothing, so each get call
 * asks the provider again.
 */
package com.sankuai.sjst.module;

import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideEventServiceImplFactory implements Factory<IEventService> {
  private final Provider<EventServiceImpl> implProvider;

  public CommonModule_ProvideEventServiceImplFactory(Provider<EventServiceImpl> implProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails at the first
    // get.
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public IEventService get() {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        CommonModule.provideEventServiceImpl(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEventService> create(Provider<EventServiceImpl> implProvider) {
    return new CommonModule_ProvideEventServiceImplFactory(implProvider);
  }
}
