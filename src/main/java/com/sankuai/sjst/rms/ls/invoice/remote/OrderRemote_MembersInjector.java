/*
 * Injects OrderRemote's Lazy order-interface field. Rather than calling the provider immediately,
 * it wraps it with DoubleCheck.lazy, so the OrderInterface is obtained on the first get() and the
 * same object is reused afterwards.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterface;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class OrderRemote_MembersInjector implements MembersInjector<OrderRemote> {
  private final Provider<OrderInterface> orderInterfaceLazyProvider;

  public OrderRemote_MembersInjector(
      Provider<OrderInterface> orderInterfaceLazyProvider) {
    assert orderInterfaceLazyProvider != null;
    this.orderInterfaceLazyProvider = orderInterfaceLazyProvider;
  }

  public static MembersInjector<OrderRemote> create(
      Provider<OrderInterface> orderInterfaceLazyProvider) {
    return new OrderRemote_MembersInjector(orderInterfaceLazyProvider);
  }

  @Override
  public void injectMembers(OrderRemote instance) {
    // A null instance is rejected explicitly before any wrapper is built.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection creates a new Lazy wrapper, so separate OrderRemote instances cache
    // separately.
    instance.orderInterfaceLazy =
        DoubleCheck.lazy(orderInterfaceLazyProvider);
  }

  public static void injectOrderInterfaceLazy(OrderRemote instance,
      Provider<OrderInterface> orderInterfaceLazyProvider) {
    // Performs the same wrapping as injectMembers, but without the null check on the instance.
    instance.orderInterfaceLazy =
        DoubleCheck.lazy(orderInterfaceLazyProvider);
  }
}
