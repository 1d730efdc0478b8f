/*
 * Sets the msgCenterSender field on a MsgCenterRemote built elsewhere, asking the provider once
 * per injection. Direct assignment works because the field is package-private and both classes
 * share a package.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgCenterRemote_MembersInjector implements MembersInjector<MsgCenterRemote> {
  private final Provider<MsgCenterSender> msgCenterSenderProvider;

  public MsgCenterRemote_MembersInjector(Provider<MsgCenterSender> msgCenterSenderProvider) {
    assert msgCenterSenderProvider != null;
    this.msgCenterSenderProvider = msgCenterSenderProvider;
  }

  public static MembersInjector<MsgCenterRemote> create(
      Provider<MsgCenterSender> msgCenterSenderProvider) {
    return new MsgCenterRemote_MembersInjector(msgCenterSenderProvider);
  }

  @Override
  public void injectMembers(MsgCenterRemote instance) {
    // A null instance fails here with this message, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.msgCenterSender = msgCenterSenderProvider.get();
  }

  /**
   * A static form for this one field. It has no null check, so a null instance fails on the field
   * write instead.
   */
  public static void injectMsgCenterSender(
      MsgCenterRemote instance, Provider<MsgCenterSender> msgCenterSenderProvider) {
    instance.msgCenterSender = msgCenterSenderProvider.get();
  }
}
