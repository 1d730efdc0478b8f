/*
 * Sets the three dependency fields of a MandatoryDishesService from Dagger providers. A caller
 * builds the injector once with create or the constructor, then calls injectMembers on each
 * instance, which pulls one value from each provider. The static inject methods set a single field
 * each, for callers that need only one of them.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.order.cache.MDConfigCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MandatoryDishesService_MembersInjector
    implements MembersInjector<MandatoryDishesService> {
  private final Provider<MDConfigCacheService> mdConfigCacheServiceProvider;

  private final Provider<IGoodsService> goodsServiceProvider;

  private final Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider;

  public MandatoryDishesService_MembersInjector(
      Provider<MDConfigCacheService> mdConfigCacheServiceProvider,
      Provider<IGoodsService> goodsServiceProvider,
      Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with NullPointerException on the first injection.
    assert mdConfigCacheServiceProvider != null;
    this.mdConfigCacheServiceProvider = mdConfigCacheServiceProvider;  
    assert goodsServiceProvider != null;
    this.goodsServiceProvider = goodsServiceProvider;  
    assert configServiceFacadeProvider != null;
    this.configServiceFacadeProvider = configServiceFacadeProvider;  
  }

  public static MembersInjector<MandatoryDishesService> create(
      Provider<MDConfigCacheService> mdConfigCacheServiceProvider,
      Provider<IGoodsService> goodsServiceProvider,
      Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider) {  
    return new MandatoryDishesService_MembersInjector(mdConfigCacheServiceProvider, goodsServiceProvider, configServiceFacadeProvider);
  }

  @Override
  public void injectMembers(MandatoryDishesService instance) {  
    // Rejecting null before any provider is called means a bad call never triggers provider side
    // effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made on each injection, so whether instances share the same objects depends
    // on how each provider is bound.
    instance.mdConfigCacheService = mdConfigCacheServiceProvider.get();
    instance.goodsService = goodsServiceProvider.get();
    instance.configServiceFacade = configServiceFacadeProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance, so a null instance fails on the
   * field write.
   */
  public static void injectMdConfigCacheService(
      MandatoryDishesService instance, Provider<MDConfigCacheService> mdConfigCacheServiceProvider) {
    instance.mdConfigCacheService = mdConfigCacheServiceProvider.get();
  }

  public static void injectGoodsService(
      MandatoryDishesService instance, Provider<IGoodsService> goodsServiceProvider) {
    instance.goodsService = goodsServiceProvider.get();
  }

  public static void injectConfigServiceFacade(
      MandatoryDishesService instance, Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider) {
    instance.configServiceFacade = configServiceFacadeProvider.get();
  }
}
