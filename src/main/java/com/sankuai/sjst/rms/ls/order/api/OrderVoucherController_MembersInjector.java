/*
 * Fills the orderVoucherManager field of an already constructed OrderVoucherController with a
 * value from a Provider. The factory uses injectMembers, and the static helper performs the same
 * assignment for a given instance and provider.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.manager.OrderVoucherManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderVoucherController_MembersInjector implements
    MembersInjector<OrderVoucherController> {
  private final Provider<OrderVoucherManager> orderVoucherManagerProvider;

  public OrderVoucherController_MembersInjector(
      Provider<OrderVoucherManager> orderVoucherManagerProvider) {
    assert orderVoucherManagerProvider != null;
    this.orderVoucherManagerProvider = orderVoucherManagerProvider;
  }

  public static MembersInjector<OrderVoucherController> create(
      Provider<OrderVoucherManager> orderVoucherManagerProvider) {
    return new OrderVoucherController_MembersInjector(orderVoucherManagerProvider);
  }

  @Override
  public void injectMembers(OrderVoucherController instance) {
    // A null target fails at once with an explicit message, before the provider is asked for a
    // manager.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderVoucherManager = orderVoucherManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check. A null instance fails at the field
   * assignment, and by then the provider has already been called.
   */
  public static void injectOrderVoucherManager(
      OrderVoucherController instance, Provider<OrderVoucherManager> orderVoucherManagerProvider) {
    instance.orderVoucherManager = orderVoucherManagerProvider.get();
  }
}
