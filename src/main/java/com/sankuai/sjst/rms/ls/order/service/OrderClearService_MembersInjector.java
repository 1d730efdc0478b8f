/*
 * Sets OrderClearService's three injected fields from providers. injectMembers reads each provider
 * and assigns orderBaseDao, orderDao and tableService in that order, and a factory calls it right
 * after construction. Each static inject method sets one field from its own provider.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderClearService_MembersInjector implements MembersInjector<OrderClearService> {
  private final Provider<OrderBaseDao> orderBaseDaoProvider;
  private final Provider<OrderDao> orderDaoProvider;
  private final Provider<TableService.Iface> tableServiceProvider;

  /**
   * The asserts check for null only when assertions are enabled; otherwise a null provider fails
   * on its first get().
   */
  public OrderClearService_MembersInjector(Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderDao> orderDaoProvider, Provider<TableService.Iface> tableServiceProvider) {
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert tableServiceProvider != null;
    this.tableServiceProvider = tableServiceProvider;
  }

  public static MembersInjector<OrderClearService> create(Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderDao> orderDaoProvider, Provider<TableService.Iface> tableServiceProvider) {
    return new OrderClearService_MembersInjector(orderBaseDaoProvider, orderDaoProvider, tableServiceProvider);
  }

  @Override
  public void injectMembers(OrderClearService instance) {
    // A null instance is rejected before any provider is read, so no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called at injection time, so the field holds whatever object the
    // provider returns for that call.
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.tableService = tableServiceProvider.get();
  }

  /**
   * Each static setter assigns one field and leaves the other two unchanged.
   */
  public static void injectOrderBaseDao(OrderClearService instance, Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderDao(OrderClearService instance, Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectTableService(OrderClearService instance, Provider<TableService.Iface> tableServiceProvider) {
    instance.tableService = tableServiceProvider.get();
  }
}
