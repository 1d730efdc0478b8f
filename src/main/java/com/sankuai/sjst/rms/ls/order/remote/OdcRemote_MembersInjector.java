/*
 * Fills the package-private cloudApi field of an OdcRemote built elsewhere, asking the provider
 * once per injection.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OdcRemote_MembersInjector implements MembersInjector<OdcRemote> {
  private final Provider<CloudApi> cloudApiProvider;

  public OdcRemote_MembersInjector(Provider<CloudApi> cloudApiProvider) {
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
  }

  public static MembersInjector<OdcRemote> create(Provider<CloudApi> cloudApiProvider) {
    return new OdcRemote_MembersInjector(cloudApiProvider);
  }

  @Override
  public void injectMembers(OdcRemote instance) {
    // A null instance is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cloudApi = cloudApiProvider.get();
  }

  /**
   * Same assignment as injectMembers, without the null check.
   */
  public static void injectCloudApi(
      OdcRemote instance, Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }
}
