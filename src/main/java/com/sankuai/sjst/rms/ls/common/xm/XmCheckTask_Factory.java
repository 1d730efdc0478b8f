/*
 * Dagger factory that builds each XmCheckTask with its no-argument constructor, then runs the
 * members injector to fill its injected fields before returning it.
 */
package com.sankuai.sjst.rms.ls.common.xm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class XmCheckTask_Factory implements Factory<XmCheckTask> {
  private final MembersInjector<XmCheckTask> xmCheckTaskMembersInjector;

  public XmCheckTask_Factory(MembersInjector<XmCheckTask> xmCheckTaskMembersInjector) {
    // The null check runs only when Java assertions are enabled.
    assert xmCheckTaskMembersInjector != null;
    this.xmCheckTaskMembersInjector = xmCheckTaskMembersInjector;
  }

  @Override
  public XmCheckTask get() {
    return MembersInjectors.injectMembers(xmCheckTaskMembersInjector, new XmCheckTask());
  }

  public static Factory<XmCheckTask> create(MembersInjector<XmCheckTask> xmCheckTaskMembersInjector) {
    return new XmCheckTask_Factory(xmCheckTaskMembersInjector);
  }
}
