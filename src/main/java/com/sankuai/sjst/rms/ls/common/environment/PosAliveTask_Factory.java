/*
 * Supplies PosAliveTask instances for Dagger. get builds each one with the package-private
 * constructor and then applies the members injector given at creation, which the constructor
 * asserts is non-null when assertions are enabled.
 */
package com.sankuai.sjst.rms.ls.common.environment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PosAliveTask_Factory implements Factory<PosAliveTask> {
  private final MembersInjector<PosAliveTask> posAliveTaskMembersInjector;

  public PosAliveTask_Factory(MembersInjector<PosAliveTask> posAliveTaskMembersInjector) {
    assert posAliveTaskMembersInjector != null;
    this.posAliveTaskMembersInjector = posAliveTaskMembersInjector;
  }

  @Override
  public PosAliveTask get() {
    return MembersInjectors.injectMembers(posAliveTaskMembersInjector, new PosAliveTask());
  }

  public static Factory<PosAliveTask> create(MembersInjector<PosAliveTask> posAliveTaskMembersInjector) {
    return new PosAliveTask_Factory(posAliveTaskMembersInjector);
  }
}
