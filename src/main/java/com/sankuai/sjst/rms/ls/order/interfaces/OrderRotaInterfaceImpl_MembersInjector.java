/*
 * Fills the four public dependency fields of an OrderRotaInterfaceImpl from Dagger providers. The
 * constructor, or the static create factory, stores one provider per dependency. Each
 * injectMembers call then asks every provider for a value with get() and writes it into the
 * matching field. Whether instances are shared between targets depends on the providers.
 */
package com.sankuai.sjst.rms.ls.order.interfaces;

import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderRotaService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRotaInterfaceImpl_MembersInjector implements MembersInjector<OrderRotaInterfaceImpl> {
  private final Provider<OrderRotaService> orderRotaServiceProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  private final Provider<BillRemote> billRemoteProvider;

  private final Provider<OrderService> orderServiceProvider;

  public OrderRotaInterfaceImpl_MembersInjector(
      Provider<OrderRotaService> orderRotaServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<BillRemote> billRemoteProvider,
      Provider<OrderService> orderServiceProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside injectMembers.
    assert orderRotaServiceProvider != null;
    this.orderRotaServiceProvider = orderRotaServiceProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert billRemoteProvider != null;
    this.billRemoteProvider = billRemoteProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
  }

  /**
   * Equivalent to calling the constructor; it lets callers hold the result as a plain
   * MembersInjector.
   */
  public static MembersInjector<OrderRotaInterfaceImpl> create(
      Provider<OrderRotaService> orderRotaServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<BillRemote> billRemoteProvider,
      Provider<OrderService> orderServiceProvider) {
    return new OrderRotaInterfaceImpl_MembersInjector(
        orderRotaServiceProvider, orderEventServiceProvider, billRemoteProvider, orderServiceProvider);
  }

  @Override
  public void injectMembers(OrderRotaInterfaceImpl instance) {
    // Fails fast with a clear message rather than a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call overwrites all four fields, so injecting the same instance again replaces its
    // dependencies with whatever the providers return now.
    instance.orderRotaService = orderRotaServiceProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.billRemote = billRemoteProvider.get();
    instance.orderService = orderServiceProvider.get();
  }
}
