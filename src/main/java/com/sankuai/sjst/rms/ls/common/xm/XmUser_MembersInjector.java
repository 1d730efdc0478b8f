/*
 * Sets the package-private cloudApi field of an XmUser from a Provider, calling the provider again
 * on each injection.
 */
package com.sankuai.sjst.rms.ls.common.xm;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XmUser_MembersInjector implements MembersInjector<XmUser> {
  private final Provider<CloudApi> cloudApiProvider;

  public XmUser_MembersInjector(Provider<CloudApi> cloudApiProvider) {
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
  }

  public static MembersInjector<XmUser> create(Provider<CloudApi> cloudApiProvider) {
    return new XmUser_MembersInjector(cloudApiProvider);
  }

  @Override
  public void injectMembers(XmUser instance) {
    if (instance == null) {
      // Rejects a null instance with a descriptive NullPointerException before touching the field.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cloudApi = cloudApiProvider.get();
  }

  /**
   * This static form skips the null check, so a null instance fails at the assignment.
   */
  public static void injectCloudApi(XmUser instance, Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }
}
