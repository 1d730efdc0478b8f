/*
 * Fills the dependency fields of a BookOrderManager from thirteen javax.inject providers under
 * Dagger's MembersInjector contract. The providers are fixed once, through the constructor or the
 * static create method. injectMembers then reads a value from each provider and writes it into the
 * instance, including two fields reached through an OrderManager cast. The static inject methods
 * each set a single field from a provider passed per call and leave the stored providers alone.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.MsgCenterRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookOrderManager_MembersInjector implements MembersInjector<BookOrderManager> {
  /**
   * Each provider is kept for the life of this injector and is asked for a value on every
   * injectMembers call. Whether that value is shared between calls depends on the provider itself.
   */
  private final Provider<OrderManageService> orderManageServiceProvider;

  private final Provider<PushRemote> pushRemoteProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<TradeEventService> tradeEventServiceProvider;

  private final Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider;

  private final Provider<OrderBaseDao> orderBaseDaoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<SellingOffRemote> sellingOffRemoteProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  private final Provider<BookOrderService> bookOrderServiceProvider;

  private final Provider<MsgCenterRemote> msgCenterRemoteProvider;

  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  private final Provider<SnackOrderManager> snackOrderManagerProvider;

  public BookOrderManager_MembersInjector(Provider<OrderManageService> orderManageServiceProvider,
      Provider<PushRemote> pushRemoteProvider, Provider<OrderService> orderServiceProvider,
      Provider<TradeEventService> tradeEventServiceProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderDao> orderDaoProvider,
      Provider<SellingOffRemote> sellingOffRemoteProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<BookOrderService> bookOrderServiceProvider, Provider<MsgCenterRemote> msgCenterRemoteProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<SnackOrderManager> snackOrderManagerProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored, and the failure shows up later as a NullPointerException inside injectMembers.
    assert orderManageServiceProvider != null;
    this.orderManageServiceProvider = orderManageServiceProvider;
    assert pushRemoteProvider != null;
    this.pushRemoteProvider = pushRemoteProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert tradeEventServiceProvider != null;
    this.tradeEventServiceProvider = tradeEventServiceProvider;
    assert orderKdsAdapterServiceProvider != null;
    this.orderKdsAdapterServiceProvider = orderKdsAdapterServiceProvider;
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert sellingOffRemoteProvider != null;
    this.sellingOffRemoteProvider = sellingOffRemoteProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert bookOrderServiceProvider != null;
    this.bookOrderServiceProvider = bookOrderServiceProvider;
    assert msgCenterRemoteProvider != null;
    this.msgCenterRemoteProvider = msgCenterRemoteProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
    assert snackOrderManagerProvider != null;
    this.snackOrderManagerProvider = snackOrderManagerProvider;
  }

  /**
   * Forwards all thirteen providers to the constructor in the same order and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<BookOrderManager> create(
      Provider<OrderManageService> orderManageServiceProvider, Provider<PushRemote> pushRemoteProvider,
      Provider<OrderService> orderServiceProvider, Provider<TradeEventService> tradeEventServiceProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderDao> orderDaoProvider,
      Provider<SellingOffRemote> sellingOffRemoteProvider, Provider<OrderEventService> orderEventServiceProvider,
      Provider<BookOrderService> bookOrderServiceProvider, Provider<MsgCenterRemote> msgCenterRemoteProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<SnackOrderManager> snackOrderManagerProvider) {
    return new BookOrderManager_MembersInjector(
        orderManageServiceProvider, pushRemoteProvider, orderServiceProvider, 
        tradeEventServiceProvider, orderKdsAdapterServiceProvider, orderBaseDaoProvider, orderDaoProvider, 
        sellingOffRemoteProvider, orderEventServiceProvider, bookOrderServiceProvider, 
        msgCenterRemoteProvider, configServiceRemoteProvider, snackOrderManagerProvider);
  }

  @Override
  public void injectMembers(BookOrderManager instance) {
    // Rejects null before any provider is read, so the caller gets an explicit message instead of
    // a bare exception from the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two cast writes below target the pushRemote and orderService fields as declared in
    // OrderManager, because Java resolves field access by the static type. If BookOrderManager
    // declares fields with the same names, the later uncast writes fill those separate fields, so
    // code in both classes sees a value.
    instance.orderManageService = orderManageServiceProvider.get();
    ((OrderManager) instance).pushRemote = pushRemoteProvider.get();
    ((OrderManager) instance).orderService = orderServiceProvider.get();
    // tradeEventService and orderKdsAdapterService are written through the BookOrderManager
    // reference with no cast, so they land on whichever declaration that type resolves to.
    instance.tradeEventService = tradeEventServiceProvider.get();
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
    // This reads orderServiceProvider a second time. This field and the OrderManager one receive
    // the same object only if the provider returns the same instance on each call.
    instance.orderService = orderServiceProvider.get();
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.sellingOffRemote = sellingOffRemoteProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.bookOrderService = bookOrderServiceProvider.get();
    instance.msgCenterRemote = msgCenterRemoteProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
    instance.snackOrderManager = snackOrderManagerProvider.get();
    // pushRemoteProvider is also read twice. This last write runs after every other field is set,
    // so an exception from the provider here leaves the rest already filled.
    instance.pushRemote = pushRemoteProvider.get();
  }

  /**
   * Sets only the orderService field resolved from BookOrderManager, not the OrderManager one that
   * injectMembers also fills. A null instance throws NullPointerException at the write.
   */
  public static void injectOrderService(BookOrderManager instance,
      Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }

  /**
   * Like the other static inject methods, this reads the provider once and overwrites any value
   * already in the field.
   */
  public static void injectOrderBaseDao(BookOrderManager instance,
      Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderDao(BookOrderManager instance, Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectSellingOffRemote(BookOrderManager instance,
      Provider<SellingOffRemote> sellingOffRemoteProvider) {
    instance.sellingOffRemote = sellingOffRemoteProvider.get();
  }

  public static void injectOrderEventService(BookOrderManager instance,
      Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  public static void injectBookOrderService(BookOrderManager instance,
      Provider<BookOrderService> bookOrderServiceProvider) {
    instance.bookOrderService = bookOrderServiceProvider.get();
  }

  public static void injectMsgCenterRemote(BookOrderManager instance,
      Provider<MsgCenterRemote> msgCenterRemoteProvider) {
    instance.msgCenterRemote = msgCenterRemoteProvider.get();
  }

  public static void injectConfigServiceRemote(BookOrderManager instance,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  /**
   * The provider is read only here, so a provider that builds a new object each time gives a fresh
   * SnackOrderManager per call.
   */
  public static void injectSnackOrderManager(BookOrderManager instance,
      Provider<SnackOrderManager> snackOrderManagerProvider) {
    instance.snackOrderManager = snackOrderManagerProvider.get();
  }

  /**
   * Writes only the pushRemote field resolved from BookOrderManager. The field reached through the
   * OrderManager cast in injectMembers is left as it was.
   */
  public static void injectPushRemote(BookOrderManager instance,
      Provider<PushRemote> pushRemoteProvider) {
    instance.pushRemote = pushRemoteProvider.get();
  }
}
