/*
 * Fills the dependency fields of an OrderSyncService from a fixed set of fourteen providers: nine
 * order DAO types, the service-fee and last-numbers DAOs, a table remote, a config service facade
 * and a cloud API. A caller builds one injector, through create or the constructor, and holds on
 * to it. It then calls injectMembers on each new OrderSyncService, which asks every provider for a
 * value and writes it straight into the matching field. The static inject methods do the same for
 * a single field. Because the fields are assigned directly, OrderSyncService must keep them
 * visible to this package.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLastNumbersDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderStaffDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSyncService_MembersInjector
    implements MembersInjector<OrderSyncService> {
  /**
   * Each provider is stored for the life of the injector and is only asked for a value during
   * injection, never here, so building the injector creates none of the dependencies.
   */
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderBaseDao> baseDaoProvider;

  private final Provider<OrderPayDao> payDaoProvider;

  private final Provider<OrderGoodsDao> goodsDaoProvider;

  private final Provider<OrderDiscountDao> discountDaoProvider;

  private final Provider<OrderBatchDao> batchDaoProvider;

  private final Provider<OrderStaffDao> staffDaoProvider;

  private final Provider<OrderThirdDao> thirdDaoProvider;

  private final Provider<OrderLogDao> logDaoProvider;

  private final Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider;

  private final Provider<TableRemote> tableRemoteProvider;

  /**
   * The target field configServiceFacade is typed as the nested ConfigServiceFacade.Iface
   * interface, so any provider passed here must yield that interface type.
   */
  private final Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider;

  private final Provider<OrderLastNumbersDao> lastNumbersDaoProvider;

  private final Provider<CloudApi> cloudApiProvider;

  /**
   * The parameters all have different types, so passing two providers in the wrong order fails to
   * compile instead of wiring the wrong dependency.
   */
  public OrderSyncService_MembersInjector(
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderBaseDao> baseDaoProvider,
      Provider<OrderPayDao> payDaoProvider,
      Provider<OrderGoodsDao> goodsDaoProvider,
      Provider<OrderDiscountDao> discountDaoProvider,
      Provider<OrderBatchDao> batchDaoProvider,
      Provider<OrderStaffDao> staffDaoProvider,
      Provider<OrderThirdDao> thirdDaoProvider,
      Provider<OrderLogDao> logDaoProvider,
      Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider,
      Provider<TableRemote> tableRemoteProvider,
      Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider,
      Provider<OrderLastNumbersDao> lastNumbersDaoProvider,
      Provider<CloudApi> cloudApiProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored silently and first fails with NullPointerException when injectMembers calls get on
    // it.
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert baseDaoProvider != null;
    this.baseDaoProvider = baseDaoProvider;
    assert payDaoProvider != null;
    this.payDaoProvider = payDaoProvider;
    assert goodsDaoProvider != null;
    this.goodsDaoProvider = goodsDaoProvider;
    assert discountDaoProvider != null;
    this.discountDaoProvider = discountDaoProvider;
    assert batchDaoProvider != null;
    this.batchDaoProvider = batchDaoProvider;
    assert staffDaoProvider != null;
    this.staffDaoProvider = staffDaoProvider;
    assert thirdDaoProvider != null;
    this.thirdDaoProvider = thirdDaoProvider;
    assert logDaoProvider != null;
    this.logDaoProvider = logDaoProvider;
    assert orderServiceFeeDaoProvider != null;
    this.orderServiceFeeDaoProvider = orderServiceFeeDaoProvider;
    assert tableRemoteProvider != null;
    this.tableRemoteProvider = tableRemoteProvider;
    assert configServiceFacadeProvider != null;
    this.configServiceFacadeProvider = configServiceFacadeProvider;
    assert lastNumbersDaoProvider != null;
    this.lastNumbersDaoProvider = lastNumbersDaoProvider;
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
  }

  /**
   * This has the same effect as the constructor but returns the MembersInjector interface type, so
   * callers such as a factory depend only on that interface.
   */
  public static MembersInjector<OrderSyncService> create(
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderBaseDao> baseDaoProvider,
      Provider<OrderPayDao> payDaoProvider,
      Provider<OrderGoodsDao> goodsDaoProvider,
      Provider<OrderDiscountDao> discountDaoProvider,
      Provider<OrderBatchDao> batchDaoProvider,
      Provider<OrderStaffDao> staffDaoProvider,
      Provider<OrderThirdDao> thirdDaoProvider,
      Provider<OrderLogDao> logDaoProvider,
      Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider,
      Provider<TableRemote> tableRemoteProvider,
      Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider,
      Provider<OrderLastNumbersDao> lastNumbersDaoProvider,
      Provider<CloudApi> cloudApiProvider) {
    return new OrderSyncService_MembersInjector(
        orderDaoProvider, 
        baseDaoProvider, 
        payDaoProvider, 
        goodsDaoProvider, 
        discountDaoProvider, 
        batchDaoProvider, 
        staffDaoProvider, 
        thirdDaoProvider, 
        logDaoProvider, 
        orderServiceFeeDaoProvider, 
        tableRemoteProvider, 
        configServiceFacadeProvider, 
        lastNumbersDaoProvider, 
        cloudApiProvider);
  }

  @Override
  public void injectMembers(OrderSyncService instance) {
    // The instance is checked before any provider is called, so a null target never triggers
    // provider work whose result would be lost.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order, with one get per provider per call. If a get throws, the
    // fields above it are already replaced and the ones below keep their previous values. Calling
    // injectMembers again on the same instance swaps in whatever the providers return then.
    // Whether that is the same object or a new one depends on the Provider supplied.
    instance.orderDao = orderDaoProvider.get();
    instance.baseDao = baseDaoProvider.get();
    instance.payDao = payDaoProvider.get();
    instance.goodsDao = goodsDaoProvider.get();
    instance.discountDao = discountDaoProvider.get();
    instance.batchDao = batchDaoProvider.get();
    instance.staffDao = staffDaoProvider.get();
    instance.thirdDao = thirdDaoProvider.get();
    instance.logDao = logDaoProvider.get();
    instance.orderServiceFeeDao = orderServiceFeeDaoProvider.get();
    instance.tableRemote = tableRemoteProvider.get();
    instance.configServiceFacade = configServiceFacadeProvider.get();
    instance.lastNumbersDao = lastNumbersDaoProvider.get();
    instance.cloudApi = cloudApiProvider.get();
  }

  /**
   * Each static helper sets only its one field and does not check for null first, so a null
   * instance fails on the field write with NullPointerException. It can be used without building a
   * full injector.
   */
  public static void injectOrderDao(OrderSyncService instance,
      Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectBaseDao(OrderSyncService instance,
      Provider<OrderBaseDao> baseDaoProvider) {
    instance.baseDao = baseDaoProvider.get();
  }

  public static void injectPayDao(OrderSyncService instance,
      Provider<OrderPayDao> payDaoProvider) {
    instance.payDao = payDaoProvider.get();
  }

  public static void injectGoodsDao(OrderSyncService instance,
      Provider<OrderGoodsDao> goodsDaoProvider) {
    instance.goodsDao = goodsDaoProvider.get();
  }

  public static void injectDiscountDao(OrderSyncService instance,
      Provider<OrderDiscountDao> discountDaoProvider) {
    instance.discountDao = discountDaoProvider.get();
  }

  public static void injectBatchDao(OrderSyncService instance,
      Provider<OrderBatchDao> batchDaoProvider) {
    instance.batchDao = batchDaoProvider.get();
  }

  public static void injectStaffDao(OrderSyncService instance,
      Provider<OrderStaffDao> staffDaoProvider) {
    instance.staffDao = staffDaoProvider.get();
  }

  public static void injectThirdDao(OrderSyncService instance,
      Provider<OrderThirdDao> thirdDaoProvider) {
    instance.thirdDao = thirdDaoProvider.get();
  }

  public static void injectLogDao(OrderSyncService instance,
      Provider<OrderLogDao> logDaoProvider) {
    instance.logDao = logDaoProvider.get();
  }

  public static void injectOrderServiceFeeDao(OrderSyncService instance,
      Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider) {
    instance.orderServiceFeeDao = orderServiceFeeDaoProvider.get();
  }

  public static void injectTableRemote(OrderSyncService instance,
      Provider<TableRemote> tableRemoteProvider) {
    instance.tableRemote = tableRemoteProvider.get();
  }

  public static void injectConfigServiceFacade(OrderSyncService instance,
      Provider<ConfigServiceFacade.Iface> configServiceFacadeProvider) {
    instance.configServiceFacade = configServiceFacadeProvider.get();
  }

  public static void injectLastNumbersDao(OrderSyncService instance,
      Provider<OrderLastNumbersDao> lastNumbersDaoProvider) {
    instance.lastNumbersDao = lastNumbersDaoProvider.get();
  }

  /**
   * Like the others, this calls get exactly once, so a provider that returns fresh objects gives
   * each call its own CloudApi.
   */
  public static void injectCloudApi(OrderSyncService instance,
      Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }
}
