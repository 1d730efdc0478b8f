/*
 * Supplies MnsCheckTask instances: get builds a new task with the no-argument constructor, runs
 * the stored members injector on it and returns it, and create is a static shorthand for the
 * constructor.
 */
package com.sankuai.sjst.rms.ls.common.mns;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class MnsCheckTask_Factory implements Factory<MnsCheckTask> {
  private final MembersInjector<MnsCheckTask> mnsCheckTaskMembersInjector;

  public MnsCheckTask_Factory(MembersInjector<MnsCheckTask> mnsCheckTaskMembersInjector) {
    assert mnsCheckTaskMembersInjector != null;
    this.mnsCheckTaskMembersInjector = mnsCheckTaskMembersInjector;
  }

  @Override
  public MnsCheckTask get() {
    // No caching happens here; each call yields a fresh task.
    return MembersInjectors.injectMembers(mnsCheckTaskMembersInjector, new MnsCheckTask());
  }

  public static Factory<MnsCheckTask> create(
      MembersInjector<MnsCheckTask> mnsCheckTaskMembersInjector) {
    return new MnsCheckTask_Factory(mnsCheckTaskMembersInjector);
  }
}
