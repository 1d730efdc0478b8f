/*
 * Sets CloudApiRemote's two injected fields, cloudApi and accountRemote, each from its own
 * provider. injectMembers sets both at once. The static helpers set one field each, for callers
 * that inject them separately.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudApiRemote_MembersInjector implements MembersInjector<CloudApiRemote> {
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<AccountRemote> accountRemoteProvider;

  /**
   * Both providers are kept for the injector's lifetime and queried again on every injection.
   */
  public CloudApiRemote_MembersInjector(
      Provider<CloudApi> cloudApiProvider, Provider<AccountRemote> accountRemoteProvider) {
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
  }

  public static MembersInjector<CloudApiRemote> create(
      Provider<CloudApi> cloudApiProvider, Provider<AccountRemote> accountRemoteProvider) {
    return new CloudApiRemote_MembersInjector(cloudApiProvider, accountRemoteProvider);
  }

  @Override
  public void injectMembers(CloudApiRemote instance) {
    // A null instance gets an explicit NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cloudApi = cloudApiProvider.get();
    // CloudApiRemote holds whatever AccountRemote this provider returns.
    instance.accountRemote = accountRemoteProvider.get();
  }

  /**
   * Neither static helper checks the instance for null.
   */
  public static void injectCloudApi(CloudApiRemote instance, Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }

  public static void injectAccountRemote(CloudApiRemote instance,
      Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }
}
