/*
 * Fills a KdsController's two service fields from one Provider per service, held from construction
 * on. injectMembers rejects a null target and then assigns both fields, while the two static
 * methods each set a single field from a provider passed in by the caller. The providers decide
 * whether the services are shared or created again each time.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KdsController_MembersInjector implements MembersInjector<KdsController> {
  private final Provider<KdsOrderService> kdsOrderServiceProvider;

  private final Provider<KdsBaseService> kdsBaseServiceProvider;

  public KdsController_MembersInjector(Provider<KdsOrderService> kdsOrderServiceProvider, Provider<KdsBaseService> kdsBaseServiceProvider) {
    assert kdsOrderServiceProvider != null;
    this.kdsOrderServiceProvider = kdsOrderServiceProvider;
    assert kdsBaseServiceProvider != null;
    this.kdsBaseServiceProvider = kdsBaseServiceProvider;
  }

  public static MembersInjector<KdsController> create(Provider<KdsOrderService> kdsOrderServiceProvider, Provider<KdsBaseService> kdsBaseServiceProvider) {
    return new KdsController_MembersInjector(kdsOrderServiceProvider, kdsBaseServiceProvider);
  }

  @Override
  public void injectMembers(KdsController instance) {
    // This check makes a null target fail with a clear message before either provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection, so two controllers share a service object only if
    // the provider returns the same one each time.
    instance.kdsOrderService = kdsOrderServiceProvider.get();
    instance.kdsBaseService = kdsBaseServiceProvider.get();
  }

  public static void injectKdsOrderService(KdsController instance, Provider<KdsOrderService> kdsOrderServiceProvider) {
    instance.kdsOrderService = kdsOrderServiceProvider.get();
  }

  public static void injectKdsBaseService(KdsController instance, Provider<KdsBaseService> kdsBaseServiceProvider) {
    instance.kdsBaseService = kdsBaseServiceProvider.get();
  }
}
