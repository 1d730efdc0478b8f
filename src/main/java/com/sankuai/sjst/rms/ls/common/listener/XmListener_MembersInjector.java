/*
 * Sets XmListener's two package-private Lazy fields for Dagger. Each provider is wrapped with
 * DoubleCheck.lazy, so the event service and the XmUser are each fetched once, on the first get(),
 * and reused after that. The listener relies on this to delay building XmUser until one of its
 * callbacks runs.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.xm.XmUser;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class XmListener_MembersInjector implements MembersInjector<XmListener> {
  private final Provider<IEventService> eventServiceProvider;

  private final Provider<XmUser> xmUserProvider;

  public XmListener_MembersInjector(
      Provider<IEventService> eventServiceProvider, Provider<XmUser> xmUserProvider) {
    // Both null checks run only when the JVM has assertions enabled.
    assert eventServiceProvider != null;
    this.eventServiceProvider = eventServiceProvider;
    assert xmUserProvider != null;
    this.xmUserProvider = xmUserProvider;
  }

  public static MembersInjector<XmListener> create(
      Provider<IEventService> eventServiceProvider, Provider<XmUser> xmUserProvider) {
    return new XmListener_MembersInjector(eventServiceProvider, xmUserProvider);
  }

  @Override
  public void injectMembers(XmListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventService = DoubleCheck.lazy(eventServiceProvider);
    instance.xmUser = DoubleCheck.lazy(xmUserProvider);
  }

  /**
   * The static injectors set one field on an existing instance and skip the null check that
   * injectMembers performs.
   */
  public static void injectEventService(
      XmListener instance, Provider<IEventService> eventService) {
    instance.eventService = DoubleCheck.lazy(eventService);
  }

  public static void injectXmUser(XmListener instance, Provider<XmUser> xmUser) {
    instance.xmUser = DoubleCheck.lazy(xmUser);
  }
}
