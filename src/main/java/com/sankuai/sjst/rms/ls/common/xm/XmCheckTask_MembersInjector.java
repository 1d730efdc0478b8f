/*
 * Fills the xmUser field of an XmCheckTask from a Provider; the field is package-private, so this
 * same-package class can assign it directly.
 */
package com.sankuai.sjst.rms.ls.common.xm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XmCheckTask_MembersInjector implements MembersInjector<XmCheckTask> {
  private final Provider<XmUser> xmUserProvider;

  public XmCheckTask_MembersInjector(Provider<XmUser> xmUserProvider) {
    assert xmUserProvider != null;
    this.xmUserProvider = xmUserProvider;
  }

  public static MembersInjector<XmCheckTask> create(Provider<XmUser> xmUserProvider) {
    return new XmCheckTask_MembersInjector(xmUserProvider);
  }

  @Override
  public void injectMembers(XmCheckTask instance) {
    // A null instance fails here with a message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.xmUser = xmUserProvider.get();
  }

  /**
   * This static variant sets the field without the null check.
   */
  public static void injectXmUser(XmCheckTask instance, Provider<XmUser> xmUserProvider) {
    instance.xmUser = xmUserProvider.get();
  }
}
