/*
 * Fills the seven dependency fields of an OrderGoodsManager from javax.inject providers under
 * Dagger's MembersInjector contract. Providers are bound once, through the constructor or the
 * static create method. injectMembers reads each provider and assigns the result directly to the
 * matching field. The static inject methods do the same for one field at a time, using a provider
 * passed per call.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderGoodsService;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderGoodsManager_MembersInjector implements MembersInjector<OrderGoodsManager> {
  /**
   * The providers are final and shared by every injectMembers call, so one injector can fill many
   * OrderGoodsManager instances.
   */
  private final Provider<OrderGoodsService> orderGoodsServiceProvider;

  private final Provider<TableRemote> tableRemoteProvider;

  private final Provider<OrderTableService> orderTableServiceProvider;

  private final Provider<TradeEventService> tradeEventServiceProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  private final Provider<PushRemote> pushRemoteProvider;

  private final Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider;

  public OrderGoodsManager_MembersInjector(Provider<OrderGoodsService> orderGoodsServiceProvider,
      Provider<TableRemote> tableRemoteProvider, Provider<OrderTableService> orderTableServiceProvider,
      Provider<TradeEventService> tradeEventServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider, Provider<PushRemote> pushRemoteProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
    // These null checks are Java asserts, active only with assertions enabled. Without them a null
    // provider is kept and fails at injection time.
    assert orderGoodsServiceProvider != null;
    this.orderGoodsServiceProvider = orderGoodsServiceProvider;
    assert tableRemoteProvider != null;
    this.tableRemoteProvider = tableRemoteProvider;
    assert orderTableServiceProvider != null;
    this.orderTableServiceProvider = orderTableServiceProvider;
    assert tradeEventServiceProvider != null;
    this.tradeEventServiceProvider = tradeEventServiceProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert pushRemoteProvider != null;
    this.pushRemoteProvider = pushRemoteProvider;
    assert orderKdsAdapterServiceProvider != null;
    this.orderKdsAdapterServiceProvider = orderKdsAdapterServiceProvider;
  }

  /**
   * Forwards the providers unchanged, and in the same order, to the constructor.
   */
  public static MembersInjector<OrderGoodsManager> create(
      Provider<OrderGoodsService> orderGoodsServiceProvider, Provider<TableRemote> tableRemoteProvider,
      Provider<OrderTableService> orderTableServiceProvider,
      Provider<TradeEventService> tradeEventServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider, Provider<PushRemote> pushRemoteProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
    return new OrderGoodsManager_MembersInjector(
        orderGoodsServiceProvider, tableRemoteProvider, orderTableServiceProvider, 
        tradeEventServiceProvider, orderEventServiceProvider, pushRemoteProvider, 
        orderKdsAdapterServiceProvider);
  }

  @Override
  public void injectMembers(OrderGoodsManager instance) {
    // A null target is rejected before any provider is read, so a bad call triggers no provider
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in the order shown, with one get() per provider. If a provider throws, the
    // fields after it stay unset while the earlier ones keep their new values.
    instance.orderGoodsService = orderGoodsServiceProvider.get();
    instance.tableRemote = tableRemoteProvider.get();
    instance.orderTableService = orderTableServiceProvider.get();
    instance.tradeEventService = tradeEventServiceProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.pushRemote = pushRemoteProvider.get();
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
  }

  /**
   * Overwrites only orderGoodsService, using the provider passed here rather than any held by an
   * injector instance. A null instance fails with NullPointerException at the write.
   */
  public static void injectOrderGoodsService(OrderGoodsManager instance,
      Provider<OrderGoodsService> orderGoodsServiceProvider) {
    instance.orderGoodsService = orderGoodsServiceProvider.get();
  }

  /**
   * Reads the provider once per call. Two calls may assign different objects unless the provider
   * returns a shared instance.
   */
  public static void injectTableRemote(OrderGoodsManager instance,
      Provider<TableRemote> tableRemoteProvider) {
    instance.tableRemote = tableRemoteProvider.get();
  }

  public static void injectOrderTableService(OrderGoodsManager instance,
      Provider<OrderTableService> orderTableServiceProvider) {
    instance.orderTableService = orderTableServiceProvider.get();
  }

  public static void injectTradeEventService(OrderGoodsManager instance,
      Provider<TradeEventService> tradeEventServiceProvider) {
    instance.tradeEventService = tradeEventServiceProvider.get();
  }

  public static void injectOrderEventService(OrderGoodsManager instance,
      Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  /**
   * Sets only pushRemote and leaves the other six fields untouched.
   */
  public static void injectPushRemote(OrderGoodsManager instance,
      Provider<PushRemote> pushRemoteProvider) {
    instance.pushRemote = pushRemoteProvider.get();
  }

  /**
   * Applies the same single-field pattern to orderKdsAdapterService.
   */
  public static void injectOrderKdsAdapterService(OrderGoodsManager instance,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
  }
}
