/*
 * Provides MsgCenterRemote instances. get() builds a new object with the empty constructor, then
 * fills its fields through the members injector, so each call returns a separate, fully injected
 * instance.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MsgCenterRemote_Factory implements Factory<MsgCenterRemote> {
  private final MembersInjector<MsgCenterRemote> msgCenterRemoteMembersInjector;

  public MsgCenterRemote_Factory(MembersInjector<MsgCenterRemote> msgCenterRemoteMembersInjector) {
    // This check runs only when JVM assertions are enabled.
    assert msgCenterRemoteMembersInjector != null;
    this.msgCenterRemoteMembersInjector = msgCenterRemoteMembersInjector;
  }

  @Override
  public MsgCenterRemote get() {
    return MembersInjectors.injectMembers(msgCenterRemoteMembersInjector, new MsgCenterRemote());
  }

  public static Factory<MsgCenterRemote> create(
      MembersInjector<MsgCenterRemote> msgCenterRemoteMembersInjector) {
    return new MsgCenterRemote_Factory(msgCenterRemoteMembersInjector);
  }
}
