/*
 * Dagger factory that creates each XmUser with its no-argument constructor, then runs the members
 * injector so cloudApi is set before the instance is returned.
 */
package com.sankuai.sjst.rms.ls.common.xm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class XmUser_Factory implements Factory<XmUser> {
  private final MembersInjector<XmUser> xmUserMembersInjector;

  public XmUser_Factory(MembersInjector<XmUser> xmUserMembersInjector) {
    // Checked only when Java assertions are enabled.
    assert xmUserMembersInjector != null;
    this.xmUserMembersInjector = xmUserMembersInjector;
  }

  @Override
  public XmUser get() {
    return MembersInjectors.injectMembers(xmUserMembersInjector, new XmUser());
  }

  public static Factory<XmUser> create(MembersInjector<XmUser> xmUserMembersInjector) {
    return new XmUser_Factory(xmUserMembersInjector);
  }
}
