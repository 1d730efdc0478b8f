/*
 * Fills the DAO and event-service fields of an OrderInvoiceService from two providers. The factory
 * calls injectMembers on each new service. The static helpers set one field at a time from a given
 * provider.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInvoiceService_MembersInjector implements MembersInjector<OrderInvoiceService> {
  private final Provider<OrderBaseDao> orderBaseDaoProvider;
  
  private final Provider<OrderEventService> orderEventServiceProvider;
  
  public OrderInvoiceService_MembersInjector(Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderEventService> orderEventServiceProvider) {
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
  }
  
  public static MembersInjector<OrderInvoiceService> create(Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderEventService> orderEventServiceProvider) {
    return new OrderInvoiceService_MembersInjector(orderBaseDaoProvider, orderEventServiceProvider);
  }
  
  @Override
  public void injectMembers(OrderInvoiceService instance) {
    // A null instance fails at once with a clear message, before any provider is asked for a
    // value.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    // Each injection calls get on both providers, so whether services share one DAO or event
    // service depends on those providers.
    instance.orderBaseDao = this.orderBaseDaoProvider.get();
    instance.orderEventService = this.orderEventServiceProvider.get();
  }
  
  /**
   * Unlike injectMembers, this helper has no null check, so a null instance throws
   * NullPointerException when the field is assigned.
   */
  public static void injectOrderBaseDao(OrderInvoiceService instance, Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }
  
  public static void injectOrderEventService(OrderInvoiceService instance, Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }
}
