/*
 * Fills the two @Inject fields of KdsOrderService, orderInterface and wmOrderSerivce, from their
 * Providers. The factory constructs the service and then calls injectMembers. The static inject
 * methods set one field at a time on an existing instance.
 */
package com.sankuai.sjst.rms.ls.kds.service;

import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterface;
import com.sankuai.sjst.rms.ls.wm.interfaces.IWmOrderSerivce;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KdsOrderService_MembersInjector implements MembersInjector<KdsOrderService> {
  private final Provider<OrderInterface> orderInterfaceProvider;

  private final Provider<IWmOrderSerivce> wmOrderSerivceProvider;

  public KdsOrderService_MembersInjector(
      Provider<OrderInterface> orderInterfaceProvider,
      Provider<IWmOrderSerivce> wmOrderSerivceProvider) {  
    // These asserts run only when the JVM has assertions enabled.
    assert orderInterfaceProvider != null;
    this.orderInterfaceProvider = orderInterfaceProvider;  
    assert wmOrderSerivceProvider != null;
    this.wmOrderSerivceProvider = wmOrderSerivceProvider;
  }

  public static MembersInjector<KdsOrderService> create(
      Provider<OrderInterface> orderInterfaceProvider,
      Provider<IWmOrderSerivce> wmOrderSerivceProvider) {  
    return new KdsOrderService_MembersInjector(orderInterfaceProvider, wmOrderSerivceProvider);
  }

  @Override
  public void injectMembers(KdsOrderService instance) {
    // A null instance is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are queried on each call. The fields must be set before orderNotify runs,
    // because it dereferences orderInterface directly.
    instance.orderInterface = orderInterfaceProvider.get();
    instance.wmOrderSerivce = wmOrderSerivceProvider.get();
  }

  public static void injectOrderInterface(KdsOrderService instance, Provider<OrderInterface> orderInterfaceProvider) {
    instance.orderInterface = orderInterfaceProvider.get();
  }

  /**
   * Sets only the takeaway service field and leaves orderInterface as it was.
   */
  public static void injectWmOrderSerivce(KdsOrderService instance, Provider<IWmOrderSerivce> wmOrderSerivceProvider) {
    instance.wmOrderSerivce = wmOrderSerivceProvider.get();
  }
}
