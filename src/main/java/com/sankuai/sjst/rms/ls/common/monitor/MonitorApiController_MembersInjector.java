/*
 * Fills the cloudApi and eventService fields of an already constructed MonitorApiController from
 * two providers. create wraps both providers in one injector, and injectMembers then pulls one
 * value from each provider on every call and writes it into the instance. The static
 * injectCloudApi and injectEventService set a single field and skip the null check on the
 * instance.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.event.IEventService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorApiController_MembersInjector implements MembersInjector<MonitorApiController> {
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<IEventService> eventServiceProvider;

  public MonitorApiController_MembersInjector(
      Provider<CloudApi> cloudApiProvider, Provider<IEventService> eventServiceProvider) {
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
    assert eventServiceProvider != null;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public void injectMembers(MonitorApiController instance) {
    // A null target fails here with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances share one object depends on how the
    // provider is scoped.
    instance.cloudApi = cloudApiProvider.get();
    instance.eventService = eventServiceProvider.get();
  }

  public static MembersInjector<MonitorApiController> create(
      Provider<CloudApi> cloudApiProvider, Provider<IEventService> eventServiceProvider) {
    return new MonitorApiController_MembersInjector(cloudApiProvider, eventServiceProvider);
  }

  public static void injectCloudApi(
      MonitorApiController instance, Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }

  public static void injectEventService(
      MonitorApiController instance, Provider<IEventService> eventServiceProvider) {
    instance.eventService = eventServiceProvider.get();
  }
}
