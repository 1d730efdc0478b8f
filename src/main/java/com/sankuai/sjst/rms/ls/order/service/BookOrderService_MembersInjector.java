/*
 * Holds one Provider per injected BookOrderService field and copies a value from each into an
 * instance. injectMembers sets all eleven fields in one pass. Each static inject method sets a
 * single field from the provider it is given. The fields are package-private, so this class in the
 * same package assigns them directly with no setters.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookOrderService_MembersInjector implements MembersInjector<BookOrderService> {
  /**
   * Each provider is asked for a value on every injection. Whether instances share one dependency
   * or get their own depends on the provider passed in.
   */
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderLogDao> orderLogDaoProvider;

  private final Provider<OrderBaseDao> orderBaseDaoProvider;

  private final Provider<OrderPayDao> orderPayDaoProvider;

  private final Provider<OrderGoodsDao> orderGoodsDaoProvider;

  private final Provider<AccountRemote> accountRemoteProvider;

  private final Provider<OrderCalculateService> orderCalculateServiceProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<PushRemote> pushRemoteProvider;

  private final Provider<SellingOffRemote> sellingOffRemoteProvider;

  public BookOrderService_MembersInjector(
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderLogDao> orderLogDaoProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<CloudApi> cloudApiProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<SellingOffRemote> sellingOffRemoteProvider) {
    // These asserts run only with assertions enabled. Without them a null provider is stored and
    // fails later, with a NullPointerException, when injectMembers calls get on it.
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert orderLogDaoProvider != null;
    this.orderLogDaoProvider = orderLogDaoProvider;
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderPayDaoProvider != null;
    this.orderPayDaoProvider = orderPayDaoProvider;
    assert orderGoodsDaoProvider != null;
    this.orderGoodsDaoProvider = orderGoodsDaoProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert orderCalculateServiceProvider != null;
    this.orderCalculateServiceProvider = orderCalculateServiceProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
    assert pushRemoteProvider != null;
    this.pushRemoteProvider = pushRemoteProvider;
    assert sellingOffRemoteProvider != null;
    this.sellingOffRemoteProvider = sellingOffRemoteProvider;
  }

  /**
   * Only forwards its arguments, in the same order, to the constructor; it adds no checks or
   * caching.
   */
  public static MembersInjector<BookOrderService> create(
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderLogDao> orderLogDaoProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<CloudApi> cloudApiProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<SellingOffRemote> sellingOffRemoteProvider) {
    return new BookOrderService_MembersInjector(
        orderDaoProvider,
        orderLogDaoProvider,
        orderBaseDaoProvider,
        orderPayDaoProvider,
        orderGoodsDaoProvider,
        accountRemoteProvider,
        orderCalculateServiceProvider,
        orderEventServiceProvider,
        cloudApiProvider,
        pushRemoteProvider,
        sellingOffRemoteProvider);
  }

  @Override
  public void injectMembers(BookOrderService instance) {
    // A null target is rejected up front with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in declaration order, each from one get call. If a provider throws,
    // the fields before it stay set and the rest stay null.
    instance.orderDao = orderDaoProvider.get();
    instance.orderLogDao = orderLogDaoProvider.get();
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderPayDao = orderPayDaoProvider.get();
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.orderCalculateService = orderCalculateServiceProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.cloudApi = cloudApiProvider.get();
    instance.pushRemote = pushRemoteProvider.get();
    instance.sellingOffRemote = sellingOffRemoteProvider.get();
  }

  /**
   * This and the static methods below set one field from a single get call. The instance is not
   * null-checked, so a null instance fails with a NullPointerException.
   */
  public static void injectOrderDao(BookOrderService instance, Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectOrderLogDao(BookOrderService instance, Provider<OrderLogDao> orderLogDaoProvider) {
    instance.orderLogDao = orderLogDaoProvider.get();
  }

  public static void injectOrderBaseDao(BookOrderService instance, Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderPayDao(BookOrderService instance, Provider<OrderPayDao> orderPayDaoProvider) {
    instance.orderPayDao = orderPayDaoProvider.get();
  }

  public static void injectOrderGoodsDao(BookOrderService instance, Provider<OrderGoodsDao> orderGoodsDaoProvider) {
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
  }

  public static void injectAccountRemote(BookOrderService instance, Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectOrderCalculateService(BookOrderService instance, Provider<OrderCalculateService> orderCalculateServiceProvider) {
    instance.orderCalculateService = orderCalculateServiceProvider.get();
  }

  public static void injectOrderEventService(BookOrderService instance, Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  public static void injectCloudApi(BookOrderService instance, Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }

  public static void injectPushRemote(BookOrderService instance, Provider<PushRemote> pushRemoteProvider) {
    instance.pushRemote = pushRemoteProvider.get();
  }

  public static void injectSellingOffRemote(BookOrderService instance, Provider<SellingOffRemote> sellingOffRemoteProvider) {
    instance.sellingOffRemote = sellingOffRemoteProvider.get();
  }
}
