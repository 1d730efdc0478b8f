/*
 * Dagger members injector that sets TradeRemote's package-private cloudApi field from a Provider,
 * which is why it shares the package.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeRemote_MembersInjector implements MembersInjector<TradeRemote> {
  private final Provider<CloudApi> cloudApiProvider;

  public TradeRemote_MembersInjector(Provider<CloudApi> cloudApiProvider) {
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
  }

  public static MembersInjector<TradeRemote> create(Provider<CloudApi> cloudApiProvider) {
    return new TradeRemote_MembersInjector(cloudApiProvider);
  }

  @Override
  public void injectMembers(TradeRemote instance) {
    // A null instance fails fast with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injected instance, so what each instance receives depends on
    // how the provider is scoped.
    instance.cloudApi = cloudApiProvider.get();
  }

  /**
   * Static variant with no null check: a null instance throws NullPointerException on the field
   * write.
   */
  public static void injectCloudApi(TradeRemote instance, Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }
}
