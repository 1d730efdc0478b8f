/*
 * Dagger members injector that fills MDConfigCacheService's configServiceFacade field from a
 * provider. Both injectMembers and the static injectConfigServiceFacade wrap the provider in
 * DoubleCheck.lazy. The facade is therefore not requested until the cache's loader first calls
 * get(), and later calls reuse that first instance.
 */
package com.sankuai.sjst.rms.ls.order.cache;

import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MDConfigCacheService_MembersInjector implements MembersInjector<MDConfigCacheService>{
  private final Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider;

  public MDConfigCacheService_MembersInjector(Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider) {
	  assert configServiceFacadeProvider != null;
	    this.configServiceFacadeProvider = configServiceFacadeProvider;
  }
  public static MembersInjector<MDConfigCacheService> create(Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider) {
    return new MDConfigCacheService_MembersInjector(configServiceFacadeProvider);
  }
  
  @Override
	  public void injectMembers(MDConfigCacheService instance) {
	    // A null target fails fast with an explicit message rather than at the field write.
	    if (instance == null) {
	      throw new NullPointerException("Cannot inject members into a null reference");
	    }
	    instance.configServiceFacade = DoubleCheck.lazy(configServiceFacadeProvider);
	  }
	  
	  public static void injectConfigServiceFacade(MDConfigCacheService instance, Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider){
		instance.configServiceFacade=DoubleCheck.lazy(configServiceFacadeProvider);
	  }

}
