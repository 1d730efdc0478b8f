/*
 * Fills PollingListener's package-private eventService field for Dagger. The provider is wrapped
 * with DoubleCheck.lazy, so the service is taken from the provider only on the first get() call,
 * and the same instance is returned after that.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import com.sankuai.sjst.rms.ls.common.event.IEventService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PollingListener_MembersInjector implements MembersInjector<PollingListener> {
  private final Provider<IEventService> eventServiceProvider;

  public PollingListener_MembersInjector(Provider<IEventService> eventServiceProvider) {
    assert eventServiceProvider != null;
    this.eventServiceProvider = eventServiceProvider;
  }

  public static MembersInjector<PollingListener> create(
      Provider<IEventService> eventServiceProvider) {
    return new PollingListener_MembersInjector(eventServiceProvider);
  }

  @Override
  public void injectMembers(PollingListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventService = DoubleCheck.lazy(eventServiceProvider);
  }

  /**
   * Static variant that sets the field on an existing instance. It has no null check, so a null
   * instance throws NullPointerException at the field write.
   */
  public static void injectEventService(PollingListener instance, Provider<IEventService> eventService) {
    instance.eventService = DoubleCheck.lazy(eventService);
  }
}
