/*
 * Dagger members injector that sets the three package-visible fields of KdsServiceImpl from
 * providers. injectMembers fetches one object from each provider on every call and assigns all
 * three. Each static inject method sets a single field from the provider it is given.
 */
package com.sankuai.sjst.rms.ls.kds.interfaces;

import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.push.service.PushSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KdsServiceImpl_MembersInjector implements MembersInjector<KdsServiceImpl> {
  private final Provider<PushSender> pushSenderProvider;

  private final Provider<IDeviceService> deviceServiceProvider;

  private final Provider<KdsBaseService> kdsBaseServiceProvider;

  public KdsServiceImpl_MembersInjector(
      Provider<PushSender> pushSenderProvider,
      Provider<IDeviceService> deviceServiceProvider,
      Provider<KdsBaseService> kdsBaseServiceProvider) {  
    // These are plain asserts, so a null provider is rejected here only when the JVM runs with
    // assertions enabled; otherwise the null surfaces later, when get() is called on it.
    assert pushSenderProvider != null;
    this.pushSenderProvider = pushSenderProvider;  
    assert deviceServiceProvider != null;
    this.deviceServiceProvider = deviceServiceProvider;  
    assert kdsBaseServiceProvider != null;
    this.kdsBaseServiceProvider = kdsBaseServiceProvider;
  }

  public static MembersInjector<KdsServiceImpl> create(
      Provider<PushSender> pushSenderProvider,
      Provider<IDeviceService> deviceServiceProvider,
      Provider<KdsBaseService> kdsBaseServiceProvider) {
    return new KdsServiceImpl_MembersInjector(
        pushSenderProvider, deviceServiceProvider, kdsBaseServiceProvider);
  }

  @Override
  public void injectMembers(KdsServiceImpl instance) {
    // A null instance is rejected with an explicit message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    // Every call asks each provider again, so whether instances are shared across services depends
    // on how those providers are scoped.
    instance.pushSender = pushSenderProvider.get();
    instance.deviceService = deviceServiceProvider.get();
    instance.kdsBaseService = kdsBaseServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this method does not check the instance, so a null instance throws
   * NullPointerException on the field write.
   */
  public static void injectPushSender(KdsServiceImpl instance, Provider<PushSender> pushSenderProvider) {
    instance.pushSender = pushSenderProvider.get();
  }

  public static void injectDeviceService(KdsServiceImpl instance, Provider<IDeviceService> deviceServiceProvider) {
    instance.deviceService = deviceServiceProvider.get();
  }

  public static void injectKdsBaseService(KdsServiceImpl instance, Provider<KdsBaseService> kdsBaseServiceProvider) {
    instance.kdsBaseService = kdsBaseServiceProvider.get();
  }
}
