/*
 * Supplies DeadlockCheckTask instances through Dagger: get constructs a new task and passes it
 * through the members injector given to create, then returns the injected task.
 */
package com.sankuai.sjst.rms.ls.common.polling;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeadlockCheckTask_Factory implements Factory<DeadlockCheckTask> {
  private final MembersInjector<DeadlockCheckTask> deadlockCheckTaskMembersInjector;

  public DeadlockCheckTask_Factory(
      MembersInjector<DeadlockCheckTask> deadlockCheckTaskMembersInjector) {
    assert deadlockCheckTaskMembersInjector != null;
    this.deadlockCheckTaskMembersInjector = deadlockCheckTaskMembersInjector;
  }

  @Override
  public DeadlockCheckTask get() {
    // Each call builds a fresh task that looks up its own MX bean and starts with findLock unset.
    return MembersInjectors.injectMembers(
        deadlockCheckTaskMembersInjector, new DeadlockCheckTask());
  }

  public static Factory<DeadlockCheckTask> create(
      MembersInjector<DeadlockCheckTask> deadlockCheckTaskMembersInjector) {
    return new DeadlockCheckTask_Factory(deadlockCheckTaskMembersInjector);
  }
}
