/*
 * Fills the eight injectable fields of a CartService from javax.inject providers. The constructor,
 * or the static create that only forwards to it, stores one provider per dependency. injectMembers
 * then calls get() on each provider and writes the result straight into the matching field of an
 * instance that was already constructed elsewhere. The static inject methods do the same write for
 * a single field, using a provider the caller passes in. Because fields are written directly,
 * CartService's fields must stay visible to this package, and renaming one means changing the
 * assignments here.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartService_MembersInjector implements MembersInjector<CartService> {
  /**
   * Providers are held, not values: every injectMembers call asks each provider again. Whether two
   * CartService instances share a dependency is therefore decided by the provider, not here.
   */
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderBaseDao> baseDaoProvider;

  private final Provider<OrderGoodsDao> goodsDaoProvider;

  private final Provider<OrderDiscountDao> discountDaoProvider;

  private final Provider<OrderPayDao> payDaoProvider;

  private final Provider<OrderPermissionManager> orderPermissionManagerProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  public CartService_MembersInjector(
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderBaseDao> baseDaoProvider,
      Provider<OrderGoodsDao> goodsDaoProvider,
      Provider<OrderDiscountDao> discountDaoProvider,
      Provider<OrderPayDao> payDaoProvider,
      Provider<OrderPermissionManager> orderPermissionManagerProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider) {
    // These asserts run only when the JVM has assertions enabled. Without that, a null provider is
    // stored silently and fails later, as a NullPointerException when injectMembers calls get() on
    // it.
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert baseDaoProvider != null;
    this.baseDaoProvider = baseDaoProvider;
    assert goodsDaoProvider != null;
    this.goodsDaoProvider = goodsDaoProvider;
    assert discountDaoProvider != null;
    this.discountDaoProvider = discountDaoProvider;
    assert payDaoProvider != null;
    this.payDaoProvider = payDaoProvider;
    assert orderPermissionManagerProvider != null;
    this.orderPermissionManagerProvider = orderPermissionManagerProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
  }

  /**
   * All eight parameter types differ, so passing providers in the wrong order fails to compile
   * rather than wiring the wrong dependency.
   */
  public static MembersInjector<CartService> create(
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderBaseDao> baseDaoProvider,
      Provider<OrderGoodsDao> goodsDaoProvider,
      Provider<OrderDiscountDao> discountDaoProvider,
      Provider<OrderPayDao> payDaoProvider,
      Provider<OrderPermissionManager> orderPermissionManagerProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider) {
    return new CartService_MembersInjector(
        orderDaoProvider,
        baseDaoProvider,
        goodsDaoProvider,
        discountDaoProvider,
        payDaoProvider,
        orderPermissionManagerProvider,
        orderServiceProvider,
        orderEventServiceProvider);
  }

  @Override
  public void injectMembers(CartService instance) {
    // The explicit check rejects a null target before any provider's get() runs, so no dependency
    // is created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen one after another with no rollback. If, say, the third provider's get()
    // throws, orderDao and baseDao are already set, while goodsDao and the later fields keep their
    // previous values.
    instance.orderDao = orderDaoProvider.get();
    instance.baseDao = baseDaoProvider.get();
    instance.goodsDao = goodsDaoProvider.get();
    instance.discountDao = discountDaoProvider.get();
    instance.payDao = payDaoProvider.get();
    instance.orderPermissionManager = orderPermissionManagerProvider.get();
    instance.orderService = orderServiceProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
  }

  /**
   * This single-field variant has no null check on instance. With a null target the provider's
   * get() still runs, and only then does the field write throw NullPointerException.
   */
  public static void injectOrderDao(CartService instance, Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectBaseDao(CartService instance, Provider<OrderBaseDao> baseDaoProvider) {
    instance.baseDao = baseDaoProvider.get();
  }

  public static void injectGoodsDao(CartService instance, Provider<OrderGoodsDao> goodsDaoProvider) {
    instance.goodsDao = goodsDaoProvider.get();
  }

  public static void injectDiscountDao(CartService instance, Provider<OrderDiscountDao> discountDaoProvider) {
    instance.discountDao = discountDaoProvider.get();
  }

  public static void injectPayDao(CartService instance, Provider<OrderPayDao> payDaoProvider) {
    instance.payDao = payDaoProvider.get();
  }

  public static void injectOrderPermissionManager(
      CartService instance,
      Provider<OrderPermissionManager> orderPermissionManagerProvider) {
    instance.orderPermissionManager = orderPermissionManagerProvider.get();
  }

  public static void injectOrderService(CartService instance, Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }

  public static void injectOrderEventService(
      CartService instance,
      Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }
}
