/*
 * Fills the dependency fields of an already constructed OrderKdsAdapterService from nine
 * javax.inject Provider objects, as a dagger MembersInjector. The static create method passes the
 * providers to the constructor, which keeps them. A later injectMembers call asks each provider
 * for a value and writes it straight into the matching field of the given instance. The per-field
 * static inject methods do the same for one field, using a provider passed in by the caller. The
 * instance's fields are assigned directly, so they must stay visible from this package.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.kds.interfaces.IKdsService;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderKdsAdapterService_MembersInjector implements MembersInjector<OrderKdsAdapterService> {
  /**
   * Providers are stored unresolved, so each injectMembers call fetches fresh values from them
   * rather than reusing ones from a previous call.
   */
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderGoodsDao> orderGoodsDaoProvider;

  private final Provider<OrderLogDao> orderLogDaoProvider;

  private final Provider<OrderBatchDao> orderBatchDaoProvider;

  private final Provider<OrderBaseDao> orderBaseDaoProvider;

  private final Provider<AccountRemote> accountRemoteProvider;

  private final Provider<IKdsService> kdsServiceProvider;

  private final Provider<OrderThirdDao> orderThirdDaoProvider;

  private final Provider<OrderManageService> orderManageServiceProvider;

  public OrderKdsAdapterService_MembersInjector(Provider<OrderDao> orderDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider, Provider<OrderLogDao> orderLogDaoProvider,
      Provider<OrderBatchDao> orderBatchDaoProvider, Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<AccountRemote> accountRemoteProvider, Provider<IKdsService> kdsServiceProvider,
      Provider<OrderThirdDao> orderThirdDaoProvider,
      Provider<OrderManageService> orderManageServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored silently and fails later at get() inside injectMembers.
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert orderGoodsDaoProvider != null;
    this.orderGoodsDaoProvider = orderGoodsDaoProvider;
    assert orderLogDaoProvider != null;
    this.orderLogDaoProvider = orderLogDaoProvider;
    assert orderBatchDaoProvider != null;
    this.orderBatchDaoProvider = orderBatchDaoProvider;
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert kdsServiceProvider != null;
    this.kdsServiceProvider = kdsServiceProvider;
    assert orderThirdDaoProvider != null;
    this.orderThirdDaoProvider = orderThirdDaoProvider;
    assert orderManageServiceProvider != null;
    this.orderManageServiceProvider = orderManageServiceProvider;
  }

  /**
   * Forwards the nine providers to the constructor in the same order, so both parameter lists must
   * change together.
   */
  public static MembersInjector<OrderKdsAdapterService> create(
      Provider<OrderDao> orderDaoProvider, Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<OrderLogDao> orderLogDaoProvider, Provider<OrderBatchDao> orderBatchDaoProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider, Provider<AccountRemote> accountRemoteProvider,
      Provider<IKdsService> kdsServiceProvider, Provider<OrderThirdDao> orderThirdDaoProvider,
      Provider<OrderManageService> orderManageServiceProvider) {
    return new OrderKdsAdapterService_MembersInjector(orderDaoProvider, orderGoodsDaoProvider, orderLogDaoProvider, orderBatchDaoProvider, orderBaseDaoProvider, accountRemoteProvider, kdsServiceProvider, orderThirdDaoProvider, orderManageServiceProvider);
  }

  @Override
  public void injectMembers(OrderKdsAdapterService instance) {
    // The null check comes before any get(), so no provider is asked for a value when there is
    // nothing to inject into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, one get() per provider per call. If a get() throws,
    // the fields before it are already overwritten while the rest keep their old values.
    instance.orderDao = orderDaoProvider.get();
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
    instance.orderLogDao = orderLogDaoProvider.get();
    instance.orderBatchDao = orderBatchDaoProvider.get();
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.kdsService = kdsServiceProvider.get();
    instance.orderThirdDao = orderThirdDaoProvider.get();
    instance.orderManageService = orderManageServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check on the instance, so a null
   * instance fails with a NullPointerException at the field write. A null provider fails the same
   * way at get().
   */
  public static void injectOrderDao(OrderKdsAdapterService instance,
      Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectOrderGoodsDao(OrderKdsAdapterService instance,
      Provider<OrderGoodsDao> orderGoodsDaoProvider) {
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
  }

  public static void injectOrderLogDao(OrderKdsAdapterService instance,
      Provider<OrderLogDao> orderLogDaoProvider) {
    instance.orderLogDao = orderLogDaoProvider.get();
  }

  public static void injectOrderBatchDao(OrderKdsAdapterService instance,
      Provider<OrderBatchDao> orderBatchDaoProvider) {
    instance.orderBatchDao = orderBatchDaoProvider.get();
  }

  public static void injectOrderBaseDao(OrderKdsAdapterService instance,
      Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectAccountRemote(OrderKdsAdapterService instance,
      Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectKdsService(OrderKdsAdapterService instance,
      Provider<IKdsService> kdsServiceProvider) {
    // The kdsService field is typed as the IKdsService interface, so whatever implementation the
    // provider returns is the one stored.
    instance.kdsService = kdsServiceProvider.get();
  }

  public static void injectOrderThirdDao(OrderKdsAdapterService instance,
      Provider<OrderThirdDao> orderThirdDaoProvider) {
    instance.orderThirdDao = orderThirdDaoProvider.get();
  }

  public static void injectOrderManageService(OrderKdsAdapterService instance,
      Provider<OrderManageService> orderManageServiceProvider) {
    // Like every helper here, this overwrites the field even if injectMembers has already set it,
    // so the last call wins.
    instance.orderManageService = orderManageServiceProvider.get();
  }
}
