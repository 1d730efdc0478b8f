/*
 * Fills the nine injectable fields of an OrderUpdateService instance from eight Dagger providers,
 * implementing dagger.MembersInjector. create and the constructor store the providers in a fixed
 * order; calculateServiceAndOrderCalculateServiceProvider is the one provider feeding two fields,
 * orderCalculateService and calculateService. injectMembers calls get() on the stored providers
 * and assigns the results in a fixed order, while the static inject methods set one field each
 * from a provider the caller passes.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderUpdateService_MembersInjector implements MembersInjector<OrderUpdateService> {
  private final Provider<OrderBaseDao> orderBaseDaoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderDiscountDao> orderDiscountDaoProvider;

  private final Provider<OrderGoodsDao> orderGoodsDaoProvider;

  /**
   * Shared by both OrderCalculateService-typed fields; get() is called once per field, so whether
   * both fields end up holding the same object depends on how the provider is scoped.
   */
  private final Provider<OrderCalculateService> calculateServiceAndOrderCalculateServiceProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<OrderPermissionManager> orderPermissionManagerProvider;

  public OrderUpdateService_MembersInjector(
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<OrderCalculateService> calculateServiceAndOrderCalculateServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<OrderPermissionManager> orderPermissionManagerProvider) {
    // Active only with assertions enabled; otherwise a null provider is kept and fails later when
    // injectMembers calls get() on it.
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert orderDiscountDaoProvider != null;
    this.orderDiscountDaoProvider = orderDiscountDaoProvider;
    assert orderGoodsDaoProvider != null;
    this.orderGoodsDaoProvider = orderGoodsDaoProvider;
    assert calculateServiceAndOrderCalculateServiceProvider != null;
    this.calculateServiceAndOrderCalculateServiceProvider = calculateServiceAndOrderCalculateServiceProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert orderPermissionManagerProvider != null;
    this.orderPermissionManagerProvider = orderPermissionManagerProvider;
  }

  /**
   * Plain factory over the constructor with the same argument order; it adds no checks of its own.
   */
  public static MembersInjector<OrderUpdateService> create(
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<OrderCalculateService> calculateServiceAndOrderCalculateServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<OrderPermissionManager> orderPermissionManagerProvider) {
    return new OrderUpdateService_MembersInjector(
        orderBaseDaoProvider,
        orderDaoProvider,
        orderDiscountDaoProvider,
        orderGoodsDaoProvider,
        calculateServiceAndOrderCalculateServiceProvider,
        orderEventServiceProvider,
        orderServiceProvider,
        orderPermissionManagerProvider);
  }

  @Override
  public void injectMembers(OrderUpdateService instance) {
    // Checked before any provider is touched, so a null instance causes no get() calls and fails
    // with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
    // First of two get() calls on the shared calculation provider; the second fills
    // calculateService after orderEventService is set, so an unscoped provider can hand the two
    // fields different objects.
    instance.orderCalculateService = calculateServiceAndOrderCalculateServiceProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    // Separate get() call on the same provider as orderCalculateService, so this field is not
    // copied from it.
    instance.calculateService = calculateServiceAndOrderCalculateServiceProvider.get();
    instance.orderService = orderServiceProvider.get();
    instance.orderPermissionManager = orderPermissionManagerProvider.get();
  }

  public static void injectOrderBaseDao(OrderUpdateService instance,
      Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderDao(OrderUpdateService instance,
      Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectOrderDiscountDao(OrderUpdateService instance,
      Provider<OrderDiscountDao> orderDiscountDaoProvider) {
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
  }

  public static void injectOrderGoodsDao(OrderUpdateService instance,
      Provider<OrderGoodsDao> orderGoodsDaoProvider) {
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
  }

  /**
   * Despite the shared provider's parameter name, this sets only orderCalculateService;
   * calculateService is left as it was.
   */
  public static void injectOrderCalculateService(OrderUpdateService instance,
      Provider<OrderCalculateService> calculateServiceAndOrderCalculateServiceProvider) {
    instance.orderCalculateService = calculateServiceAndOrderCalculateServiceProvider.get();
  }

  public static void injectOrderEventService(OrderUpdateService instance,
      Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  /**
   * Takes its own provider parameter, so calling this and injectOrderCalculateService with
   * different providers can leave the two calculation fields pointing at different objects, unlike
   * injectMembers, which feeds both from one provider.
   */
  public static void injectCalculateService(OrderUpdateService instance,
      Provider<OrderCalculateService> calculateServiceProvider) {
    instance.calculateService = calculateServiceProvider.get();
  }

  public static void injectOrderService(OrderUpdateService instance,
      Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }

  /**
   * No null check on the instance here, unlike injectMembers; a null instance fails with a plain
   * NullPointerException at the assignment.
   */
  public static void injectOrderPermissionManager(OrderUpdateService instance,
      Provider<OrderPermissionManager> orderPermissionManagerProvider) {
    instance.orderPermissionManager = orderPermissionManagerProvider.get();
  }
}
