/*
 * Sets the eventService field of a CommonInterceptor from a Provider. The instance method rejects
 * a null target first, while the static injectEventService does the same assignment without that
 * check. Each call asks the provider again, so whether objects share one IEventService depends on
 * that provider.
 */
package com.sankuai.sjst.rms.ls.common.db.interceptor;

import com.sankuai.sjst.rms.ls.common.event.IEventService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonInterceptor_MembersInjector
    implements MembersInjector<CommonInterceptor> {
  private final Provider<IEventService> eventServiceProvider;

  public CommonInterceptor_MembersInjector(Provider<IEventService> eventServiceProvider) {
    assert eventServiceProvider != null;
    this.eventServiceProvider = eventServiceProvider;
  }

  public static MembersInjector<CommonInterceptor> create(
      Provider<IEventService> eventServiceProvider) {
    return new CommonInterceptor_MembersInjector(eventServiceProvider);
  }

  @Override
  public void injectMembers(CommonInterceptor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so eventService must stay non-private in CommonInterceptor.
    instance.eventService = eventServiceProvider.get();
  }

  public static void injectEventService(
      CommonInterceptor instance, Provider<IEventService> eventServiceProvider) {
    instance.eventService = eventServiceProvider.get();
  }
}
