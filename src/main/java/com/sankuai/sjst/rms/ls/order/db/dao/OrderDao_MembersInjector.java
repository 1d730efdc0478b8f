/*
 * Fills the ten dependency fields of an OrderDao instance from ten Dagger-style providers held by
 * the injector. The constructor or the static create factory stores the providers once.
 * injectMembers then calls get() on each one and assigns the result to the matching field. The
 * static injectX helpers set one field at a time from a provider passed in, without an injector
 * instance.
 */
package com.sankuai.sjst.rms.ls.order.db.dao;

import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class OrderDao_MembersInjector implements MembersInjector<OrderDao> {
  // Providers are kept instead of resolved values, so get() runs only at injection time. Whether
  // each call yields a new or a shared object is up to the provider's binding.
  private final Provider<OrderBaseDao> orderBaseDaoProvider;

  private final Provider<OrderPayDao> orderPayDaoProvider;

  private final Provider<OrderGoodsDao> orderGoodsDaoProvider;

  private final Provider<OrderDiscountDao> orderDiscountDaoProvider;

  private final Provider<OrderBatchDao> orderBatchDaoProvider;

  private final Provider<OrderLogDao> orderLogDaoProvider;

  private final Provider<OrderStaffDao> orderStaffDaoProvider;

  private final Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider;

  private final Provider<OrderThirdDao> thirdDaoProvider;

  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  // The null checks are Java assert statements, so they run only when the JVM enables assertions
  // (-ea). Without -ea a null provider is stored and surfaces as a NullPointerException only when
  // injectMembers calls get() on it.
  public OrderDao_MembersInjector(
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<OrderBatchDao> orderBatchDaoProvider,
      Provider<OrderLogDao> orderLogDaoProvider,
      Provider<OrderStaffDao> orderStaffDaoProvider,
      Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider,
      Provider<OrderThirdDao> thirdDaoProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderPayDaoProvider != null;
    this.orderPayDaoProvider = orderPayDaoProvider;
    assert orderGoodsDaoProvider != null;
    this.orderGoodsDaoProvider = orderGoodsDaoProvider;
    assert orderDiscountDaoProvider != null;
    this.orderDiscountDaoProvider = orderDiscountDaoProvider;
    assert orderBatchDaoProvider != null;
    this.orderBatchDaoProvider = orderBatchDaoProvider;
    assert orderLogDaoProvider != null;
    this.orderLogDaoProvider = orderLogDaoProvider;
    assert orderStaffDaoProvider != null;
    this.orderStaffDaoProvider = orderStaffDaoProvider;
    assert orderServiceFeeDaoProvider != null;
    this.orderServiceFeeDaoProvider = orderServiceFeeDaoProvider;
    assert thirdDaoProvider != null;
    this.thirdDaoProvider = thirdDaoProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
  }

  // Forwards the ten providers unchanged and returns the injector through the MembersInjector
  // interface type. Each parameter has a distinct Provider type, so passing them in the wrong
  // order fails to compile rather than mis-wiring a field.
  public static MembersInjector<OrderDao> create(
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<OrderBatchDao> orderBatchDaoProvider,
      Provider<OrderLogDao> orderLogDaoProvider,
      Provider<OrderStaffDao> orderStaffDaoProvider,
      Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider,
      Provider<OrderThirdDao> thirdDaoProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    return new OrderDao_MembersInjector(
        orderBaseDaoProvider,
        orderPayDaoProvider,
        orderGoodsDaoProvider,
        orderDiscountDaoProvider,
        orderBatchDaoProvider,
        orderLogDaoProvider,
        orderStaffDaoProvider,
        orderServiceFeeDaoProvider,
        thirdDaoProvider,
        configServiceRemoteProvider);
  }

  // A null instance is rejected before any provider is touched, so no get() call runs in that
  // case. Fields are then assigned in a fixed order. If a provider throws partway, the fields
  // before it are already set and the later ones keep their previous values.
  @Override
  public void injectMembers(OrderDao instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderPayDao = orderPayDaoProvider.get();
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
    instance.orderBatchDao = orderBatchDaoProvider.get();
    instance.orderLogDao = orderLogDaoProvider.get();
    instance.orderStaffDao = orderStaffDaoProvider.get();
    instance.orderServiceFeeDao = orderServiceFeeDaoProvider.get();
    instance.thirdDao = thirdDaoProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  // Unlike injectMembers, these single-field helpers do no explicit null check. A null instance
  // fails with a NullPointerException at the field assignment, after the provider's get() has
  // already run.
  public static void injectOrderBaseDao(OrderDao instance, Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderPayDao(OrderDao instance, Provider<OrderPayDao> orderPayDaoProvider) {
    instance.orderPayDao = orderPayDaoProvider.get();
  }

  public static void injectOrderGoodsDao(OrderDao instance, Provider<OrderGoodsDao> orderGoodsDaoProvider) {
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
  }

  public static void injectOrderDiscountDao(
      OrderDao instance, Provider<OrderDiscountDao> orderDiscountDaoProvider) {
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
  }

  public static void injectOrderBatchDao(OrderDao instance, Provider<OrderBatchDao> orderBatchDaoProvider) {
    instance.orderBatchDao = orderBatchDaoProvider.get();
  }

  public static void injectOrderLogDao(OrderDao instance, Provider<OrderLogDao> orderLogDaoProvider) {
    instance.orderLogDao = orderLogDaoProvider.get();
  }

  public static void injectOrderStaffDao(OrderDao instance, Provider<OrderStaffDao> orderStaffDaoProvider) {
    instance.orderStaffDao = orderStaffDaoProvider.get();
  }

  public static void injectOrderServiceFeeDao(
      OrderDao instance, Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider) {
    instance.orderServiceFeeDao = orderServiceFeeDaoProvider.get();
  }

  // The target field is named thirdDao, although the provider type is OrderThirdDao.
  public static void injectThirdDao(OrderDao instance, Provider<OrderThirdDao> thirdDaoProvider) {
    instance.thirdDao = thirdDaoProvider.get();
  }

  public static void injectConfigServiceRemote(
      OrderDao instance, Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }
}
