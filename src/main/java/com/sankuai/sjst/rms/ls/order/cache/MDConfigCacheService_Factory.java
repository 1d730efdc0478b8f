/*
 * Dagger factory that builds a fresh MDConfigCacheService through its no-argument constructor and
 * then runs the given members injector on it, so the returned instance already has its config
 * facade set.
 */
package com.sankuai.sjst.rms.ls.order.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see MDConfigCacheService
 */
public final class MDConfigCacheService_Factory implements Factory<MDConfigCacheService>  {
  private final MembersInjector<MDConfigCacheService> mDConfigCacheServiceMembersInjector;

  public MDConfigCacheService_Factory(MembersInjector<MDConfigCacheService> mDConfigCacheServiceMembersInjector) {	  
    // This check only runs when Java assertions are enabled.
    assert mDConfigCacheServiceMembersInjector != null;
    this.mDConfigCacheServiceMembersInjector = mDConfigCacheServiceMembersInjector;
  }

  @Override
  public MDConfigCacheService get() {
    return MembersInjectors.injectMembers(
        mDConfigCacheServiceMembersInjector, new MDConfigCacheService());
  }

  public static Factory<MDConfigCacheService> create(MembersInjector<MDConfigCacheService> mDConfigCacheServiceMembersInjector) {
    return new MDConfigCacheService_Factory(mDConfigCacheServiceMembersInjector);
  }
}
