/*
 * Sets the three public DAO fields of an OrderRotaService from Dagger providers. The providers are
 * stored at construction, and each injectMembers call asks every provider for a value again, so
 * whether two services share a DAO depends on each provider. injectMembers must run after the
 * service is constructed and before any of its queries.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRotaService_MembersInjector implements MembersInjector<OrderRotaService> {
  private final Provider<OrderBaseDao> orderBaseDaoProvider;
  private final Provider<OrderLogDao> orderLogDaoProvider;
  private final Provider<OrderGoodsDao> orderGoodsDaoProvider;

  public OrderRotaService_MembersInjector(Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderLogDao> orderLogDaoProvider, Provider<OrderGoodsDao> orderGoodsDaoProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // only when injectMembers calls it.
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderLogDaoProvider != null;
    this.orderLogDaoProvider = orderLogDaoProvider;
    assert orderGoodsDaoProvider != null;
    this.orderGoodsDaoProvider = orderGoodsDaoProvider;
  }

  public static MembersInjector<OrderRotaService> create(Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderLogDao> orderLogDaoProvider, Provider<OrderGoodsDao> orderGoodsDaoProvider) {
    return new com.sankuai.sjst.rms.ls.order.service.OrderRotaService_MembersInjector(orderBaseDaoProvider, orderLogDaoProvider, orderGoodsDaoProvider);
  }

  @Override
  public void injectMembers(OrderRotaService instance) {
    // A null instance fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderLogDao = orderLogDaoProvider.get();
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
  }
}
