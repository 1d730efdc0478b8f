/*
 * Sets the package-private cloudApi field of an ExpireServiceRemote from a Provider. The factory
 * uses injectMembers, and injectCloudApi offers the same single assignment as a static call.
 */
package com.sankuai.sjst.rms.ls.market.remote;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpireServiceRemote_MembersInjector
    implements MembersInjector<ExpireServiceRemote> {
  private final Provider<CloudApi> cloudApiProvider;

  public ExpireServiceRemote_MembersInjector(Provider<CloudApi> cloudApiProvider) {
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
  }

  public static MembersInjector<ExpireServiceRemote> create(
      Provider<CloudApi> cloudApiProvider) {
    return new ExpireServiceRemote_MembersInjector(cloudApiProvider);
  }

  @Override
  public void injectMembers(ExpireServiceRemote instance) {
    // A null target fails immediately with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cloudApi = cloudApiProvider.get();
  }

  /**
   * This skips the null check that injectMembers performs, and it takes a new provider.get() value
   * on each call.
   */
  public static void injectCloudApi(ExpireServiceRemote instance, Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }
}
