/*
 * Fills the public pushRemote and orderVoucherService fields of an OrderVoucherManager from two
 * javax.inject providers. The factory calls injectMembers on each newly constructed manager, so a
 * manager is usable only after this step.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderVoucherService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderVoucherManager_MembersInjector
    implements MembersInjector<OrderVoucherManager> {
  private final Provider<PushRemote> pushRemoteProvider;

  private final Provider<OrderVoucherService> orderVoucherServiceProvider;

  public OrderVoucherManager_MembersInjector(
      Provider<PushRemote> pushRemoteProvider,
      Provider<OrderVoucherService> orderVoucherServiceProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails inside
    // injectMembers.
    assert pushRemoteProvider != null;
    this.pushRemoteProvider = pushRemoteProvider;
    assert orderVoucherServiceProvider != null;
    this.orderVoucherServiceProvider = orderVoucherServiceProvider;
  }

  public static MembersInjector<OrderVoucherManager> create(
      Provider<PushRemote> pushRemoteProvider,
      Provider<OrderVoucherService> orderVoucherServiceProvider) {
    return new OrderVoucherManager_MembersInjector(pushRemoteProvider, orderVoucherServiceProvider);
  }

  @Override
  public void injectMembers(OrderVoucherManager instance) {
    // A null instance fails with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again, so whether managers share these objects depends on the
    // providers passed in.
    instance.pushRemote = pushRemoteProvider.get();
    instance.orderVoucherService = orderVoucherServiceProvider.get();
  }
}
