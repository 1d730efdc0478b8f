package com.sankuai.sjst.ls;

import com.sankuai.sjst.rms.ls.common.cloud.CloudProvider_ProvideCanyinApiServiceFactory;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor_Factory;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor_MembersInjector;
import com.sankuai.sjst.rms.ls.common.db.interceptor.RmsDaoInterceptor_Factory;
import com.sankuai.sjst.rms.ls.common.db.interceptor.RmsDaoInterceptor_MembersInjector;
import com.sankuai.sjst.rms.ls.common.environment.PosAliveTask_Factory;
import com.sankuai.sjst.rms.ls.common.listener.MnsContextListener;
import com.sankuai.sjst.rms.ls.common.listener.MnsContextListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.MnsContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.common.listener.NetworkListener;
import com.sankuai.sjst.rms.ls.common.listener.NetworkListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.PollingListener;
import com.sankuai.sjst.rms.ls.common.listener.PollingListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.PollingListener_MembersInjector;
import com.sankuai.sjst.rms.ls.common.listener.SystemListener_Factory;
import com.sankuai.sjst.rms.ls.common.mns.MnsCheckTask;
import com.sankuai.sjst.rms.ls.common.mns.MnsCheckTask_Factory;
import com.sankuai.sjst.rms.ls.common.time.TimeSyncListener_Factory;
import com.sankuai.sjst.rms.ls.common.xm.XmCheckTask_Factory;
import com.sankuai.sjst.rms.ls.common.xm.XmCheckTask_MembersInjector;
import com.sankuai.sjst.rms.ls.common.xm.XmUser_Factory;
import com.sankuai.sjst.rms.ls.common.xm.XmUser_MembersInjector;
import com.sankuai.sjst.rms.ls.config.msg.ConfigMsgHandler;
import com.sankuai.sjst.rms.ls.config.msg.ConfigMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.config.msg.ConfigMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.config.sync.ConfigDataContextListener;
import com.sankuai.sjst.rms.ls.config.sync.ConfigDataContextListener_Factory;
import com.sankuai.sjst.rms.ls.control.listener.ControlConfigListener;
import com.sankuai.sjst.rms.ls.control.listener.ControlConfigListener_Factory;
import com.sankuai.sjst.rms.ls.control.listener.ControlConfigListener_MembersInjector;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService_Factory;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.listener.DianCaiBaoContextListener;
import com.sankuai.sjst.rms.ls.dcb.listener.DianCaiBaoContextListener_Factory;
import com.sankuai.sjst.rms.ls.dcb.listener.DianCaiBaoContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoService;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoStartService;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoStartService_Factory;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoStartService_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.listener.GoodsSalePlanListener;
import com.sankuai.sjst.rms.ls.goods.listener.GoodsSalePlanListener_Factory;
import com.sankuai.sjst.rms.ls.goods.listener.GoodsSalePlanListener_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache;
import com.sankuai.sjst.rms.ls.login.filter.DeviceConnectTimeoutTask;
import com.sankuai.sjst.rms.ls.login.filter.DeviceConnectTimeoutTask_Factory;
import com.sankuai.sjst.rms.ls.login.filter.DeviceConnectTimeoutTask_MembersInjector;
import com.sankuai.sjst.rms.ls.login.filter.UnionLogoutTask_Factory;
import com.sankuai.sjst.rms.ls.login.filter.UnionLogoutTask_MembersInjector;
import com.sankuai.sjst.rms.ls.login.listener.LinkedVersionListener;
import com.sankuai.sjst.rms.ls.login.listener.LinkedVersionListener_Factory;
import com.sankuai.sjst.rms.ls.login.listener.LinkedVersionListener_MembersInjector;
import com.sankuai.sjst.rms.ls.login.listener.RmsContextListener_Factory;
import com.sankuai.sjst.rms.ls.login.listener.RmsContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService;
import com.sankuai.sjst.rms.ls.login.service.UnionLogoutService_Factory;
import com.sankuai.sjst.rms.ls.login.service.UnionLogoutService_MembersInjector;
import com.sankuai.sjst.rms.ls.market.listener.ServiceExpireListener_Factory;
import com.sankuai.sjst.rms.ls.market.listener.ServiceExpireListener_MembersInjector;
import com.sankuai.sjst.rms.ls.market.msg.ServiceExpireMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.market.msg.ServiceExpireMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.market.remote.ExpireServiceRemote;
import com.sankuai.sjst.rms.ls.market.remote.ExpireServiceRemote_Factory;
import com.sankuai.sjst.rms.ls.market.remote.ExpireServiceRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.market.service.ServiceExpireService_Factory;
import com.sankuai.sjst.rms.ls.market.service.ServiceExpireService_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper;
import com.sankuai.sjst.rms.ls.odc.msg.WaiterMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.odc.msg.WaiterMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.cache.MDConfigCacheService;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.listener.MDConfigListener;
import com.sankuai.sjst.rms.ls.order.listener.MDConfigListener_Factory;
import com.sankuai.sjst.rms.ls.order.listener.MDConfigListener_MembersInjector;
import com.sankuai.sjst.rms.ls.order.listener.OrderContextListener;
import com.sankuai.sjst.rms.ls.order.listener.OrderContextListener_Factory;
import com.sankuai.sjst.rms.ls.order.listener.OrderContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderPayManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPayManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPayManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderClearService;
import com.sankuai.sjst.rms.ls.order.service.OrderClearService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderClearService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderSyncService;
import com.sankuai.sjst.rms.ls.order.service.OrderSyncService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderSyncService_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.db.dao.PermissionDataDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.PermissionDataDao_Factory;
import com.sankuai.sjst.rms.ls.permission.db.dao.PermissionDataDao_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.listener.PermissionConfigListener;
import com.sankuai.sjst.rms.ls.permission.listener.PermissionConfigListener_Factory;
import com.sankuai.sjst.rms.ls.permission.listener.PermissionConfigListener_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.service.InterimAuthService;
import com.sankuai.sjst.rms.ls.permission.service.InterimAuthService_Factory;
import com.sankuai.sjst.rms.ls.permission.service.InterimAuthService_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.service.PermissionConfigService;
import com.sankuai.sjst.rms.ls.permission.sync.UploadInterimAuthTask_Factory;
import com.sankuai.sjst.rms.ls.permission.sync.UploadInterimAuthTask_MembersInjector;
import com.sankuai.sjst.rms.ls.print.common.filter.MessageFilter;
import com.sankuai.sjst.rms.ls.print.common.filter.MessageFilter_Factory;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintContextListener_Factory;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintLoginTask_Factory;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintLoginTask_MembersInjector;
import com.sankuai.sjst.rms.ls.print.common.msg.PrintMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.print.common.msg.PrintMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.print.db.migration.PrintMigration513_Factory;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer;
import com.sankuai.sjst.rms.ls.push.listener.PushCheckTask_Factory;
import com.sankuai.sjst.rms.ls.push.listener.PushCheckTask_MembersInjector;
import com.sankuai.sjst.rms.ls.push.listener.PushContextListener_Factory;
import com.sankuai.sjst.rms.ls.push.listener.PushContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.push.listener.PushLoaderContextListener_Factory;
import com.sankuai.sjst.rms.ls.push.listener.PushLoaderContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.listener.RotaListener_Factory;
import com.sankuai.sjst.rms.ls.rota.listener.RotaListener_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.sync.RotaSyncService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.sync.RotaSyncService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.listener.TableConfigListener_Factory;
import com.sankuai.sjst.rms.ls.table.listener.TableConfigListener_MembersInjector;
import com.sankuai.sjst.rms.ls.table.service.ActivityClearService;
import com.sankuai.sjst.rms.ls.table.service.ActivityClearService_Factory;
import com.sankuai.sjst.rms.ls.table.service.ActivityClearService_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.cache.ConfirmModeCache;
import com.sankuai.sjst.rms.ls.wm.listener.WmListener_Factory;
import com.sankuai.sjst.rms.ls.wm.listener.WmListener_MembersInjector;

import dagger.MembersInjector;
import dagger.b;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import javax.inject.a;

/**
 * Dependency graph for the program: each injected type X has a field xMembersInjector and a field
 * xProvider. The members injector is built first from the providers of X's dependencies, and then
 * handed to X_Factory.create to make the provider.
 */
public final class DaggerInjector implements Injector {
  private b<ActivityClearService> activityClearServiceMembersInjector;

  private a<ActivityClearService> activityClearServiceProvider;

  private b<ApiV2OrdersVipPayServlet> apiV2OrdersVipPayServletMembersInjector;

  private a<ApiV2OrdersVipPayServlet> apiV2OrdersVipPayServletProvider;

  private b<CommonInterceptor> commonInterceptorMembersInjector;

  private a<CommonInterceptor> commonInterceptorProvider;

  private a<ConfigDataContextListener> configDataContextListenerProvider;

  private b<ConfigMsgHandler> configMsgHandlerMembersInjector;

  private a<ConfigMsgHandler> configMsgHandlerProvider;

  private a<ConfigServiceRemote> configServiceRemoteProvider;

  private a<ConfirmModeCache> confirmModeCacheProvider;

  private b<ControlConfigListener> controlConfigListenerMembersInjector;

  private a<ControlConfigListener> controlConfigListenerProvider;

  private b<ControlConfigService> controlConfigServiceMembersInjector;

  private a<ControlConfigService> controlConfigServiceProvider;

  private a<ControlService> controlServiceProvider;

  private b<DeviceConnectTimeoutTask> deviceConnectTimeoutTaskMembersInjector;

  private a<DeviceConnectTimeoutTask> deviceConnectTimeoutTaskProvider;

  private b<DianCaiBaoContextListener> dianCaiBaoContextListenerMembersInjector;

  private a<DianCaiBaoContextListener> dianCaiBaoContextListenerProvider;

  private a<DianCaiBaoManager> dianCaiBaoManagerProvider;

  private a<DianCaiBaoService> dianCaiBaoServiceProvider;

  private b<DianCaiBaoStartService> dianCaiBaoStartServiceMembersInjector;

  private a<DianCaiBaoStartService> dianCaiBaoStartServiceProvider;

  private b<ExpireServiceRemote> expireServiceRemoteMembersInjector;

  private a<ExpireServiceRemote> expireServiceRemoteProvider;

  private b<GoodsSalePlanListener> goodsSalePlanListenerMembersInjector;

  private a<GoodsSalePlanListener> goodsSalePlanListenerProvider;

  private b<InterimAuthService> interimAuthServiceMembersInjector;

  private a<InterimAuthService> interimAuthServiceProvider;

  private b<InvoiceResultMsgHandler> invoiceResultMsgHandlerMembersInjector;

  private a<InvoiceResultMsgHandler> invoiceResultMsgHandlerProvider;

  private a<LinkedVersionConfigsCache> linkedVersionConfigsCacheProvider;

  private b<LinkedVersionListener> linkedVersionListenerMembersInjector;

  private a<LinkedVersionListener> linkedVersionListenerProvider;

  private a<LinkedVersionService> linkedVersionServiceProvider;

  private a<LsXmSocketServer> lsXmSocketServerProvider;

  private a<MDConfigCacheService> mDConfigCacheServiceProvider;

  private b<MDConfigListener> mDConfigListenerMembersInjector;

  private a<MDConfigListener> mDConfigListenerProvider;

  private a<MessageFilter> messageFilterProvider;

  private a<MnsCheckTask> mnsCheckTaskProvider;

  private b<MnsContextListener> mnsContextListenerMembersInjector;

  private a<MnsContextListener> mnsContextListenerProvider;

  /**
   * The "2" suffix separates table.helper.MsgSendHelper from the imported odc.helper.MsgSendHelper
   * held in msgSendHelperProvider. The two share a simple name but are different types.
   */
  private b<com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper> msgSendHelperMembersInjector2;

  private a<MsgSendHelper> msgSendHelperProvider;

  /**
   * Feeds only TableConfigListener below. WaiterMsgHandler takes msgSendHelperProvider instead, so
   * the two must not be swapped.
   */
  private a<com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper> msgSendHelperProvider2;

  private a<NetworkListener> networkListenerProvider;

  private b<OrderClearService> orderClearServiceMembersInjector;

  private a<OrderClearService> orderClearServiceProvider;

  private b<OrderContextListener> orderContextListenerMembersInjector;

  private a<OrderContextListener> orderContextListenerProvider;

  private a<OrderDao> orderDaoProvider;

  private a<OrderEventService> orderEventServiceProvider;

  private b<OrderPayManager> orderPayManagerMembersInjector;

  private a<OrderPayManager> orderPayManagerProvider;

  private a<OrderPayService> orderPayServiceProvider;

  private a<OrderService> orderServiceProvider;

  private b<OrderSyncService> orderSyncServiceMembersInjector;

  private a<OrderSyncService> orderSyncServiceProvider;

  private b<PayResultMsgHandler> payResultMsgHandlerMembersInjector;

  private a<PayResultMsgHandler> payResultMsgHandlerProvider;

  private b<PermissionConfigListener> permissionConfigListenerMembersInjector;

  private a<PermissionConfigListener> permissionConfigListenerProvider;

  private a<PermissionConfigService> permissionConfigServiceProvider;

  private b<PermissionDataDao> permissionDataDaoMembersInjector;

  private a<PermissionDataDao> permissionDataDaoProvider;

  private b<PollingListener> pollingListenerMembersInjector;

  // Wires the scoped providers and members injectors of listeners, services, tasks and message handlers.
  private void initialize11(final Builder builder) {
    // Reads apiV2OrdersVipPayServletMembersInjector as it stands at this moment, so that field has
    // to be assigned before initialize11 runs. Java passes the current reference, so assigning it
    // afterwards would not reach this factory.
    this.apiV2OrdersVipPayServletProvider = dagger.internal.c.a(ApiV2OrdersVipPayServlet_Factory.create(apiV2OrdersVipPayServletMembersInjector));
    // The raw (Provider) and (MembersInjector) casts turn off compile-time generic checks. A
    // provider of the wrong type would therefore compile and only fail once its value is used.
    this.goodsSalePlanListenerMembersInjector = GoodsSalePlanListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) provideGoodsSalePlanServiceImplProvider);
    this.goodsSalePlanListenerProvider = dagger.internal.c.a(GoodsSalePlanListener_Factory.create((MembersInjector) goodsSalePlanListenerMembersInjector));
    // mDConfigCacheServiceProvider is not set in this method. It is read here, so it must already
    // be assigned when initialize11 is called.
    this.mDConfigListenerMembersInjector = MDConfigListener_MembersInjector.create(provideEventServiceImplProvider, provideConfigServiceFacadeImplProvider, mDConfigCacheServiceProvider);
    this.mDConfigListenerProvider = dagger.internal.c.a(MDConfigListener_Factory.create(mDConfigListenerMembersInjector));
    this.unionLogoutServiceMembersInjector = UnionLogoutService_MembersInjector.create((Provider) provideCloudApiServiceProvider);
    // Must be assigned before the next line, which passes this provider to UnionLogoutTask. Moving
    // it lower would hand that injector whatever the field held before.
    this.unionLogoutServiceProvider = dagger.internal.c.a(UnionLogoutService_Factory.create((MembersInjector) unionLogoutServiceMembersInjector));
    this.unionLogoutTaskMembersInjector = UnionLogoutTask_MembersInjector.create((Provider) unionLogoutServiceProvider);
    this.unionLogoutTaskProvider = dagger.internal.c.a(UnionLogoutTask_Factory.create((MembersInjector) unionLogoutTaskMembersInjector));
    // noOp() injects no fields, so MnsCheckTask receives none of its dependencies through member
    // injection.
    this.mnsCheckTaskProvider = dagger.internal.c.a(MnsCheckTask_Factory.create(MembersInjectors.noOp()));
    this.printLoginTaskMembersInjector = PrintLoginTask_MembersInjector.create((Provider) provideConfigServiceImplProvider, (Provider) provideReceiptServiceImplProvider, (Provider) provideJobServiceImplProvider);
    // Assigned before PrintContextListener's injector on the next line, which takes
    // printLoginTaskProvider as its last argument.
    this.printLoginTaskProvider = dagger.internal.c.a(PrintLoginTask_Factory.create((MembersInjector) printLoginTaskMembersInjector));
    this.printContextListenerMembersInjector = PrintContextListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) provideConfigServiceImplProvider, (Provider) provideReceiptServiceImplProvider, (Provider) providePrinterExtraServiceImplProvider, (Provider) provideJobServiceImplProvider, (Provider) printLoginTaskProvider);
    this.printContextListenerProvider = dagger.internal.c.a(PrintContextListener_Factory.create((MembersInjector) printContextListenerMembersInjector));
    this.xmUserMembersInjector = XmUser_MembersInjector.create(provideCloudApiServiceProvider);
    // XmCheckTask on the next line depends on xmUserProvider, so this assignment must stay above
    // it.
    this.xmUserProvider = dagger.internal.c.a(XmUser_Factory.create(xmUserMembersInjector));
    this.xmCheckTaskMembersInjector = XmCheckTask_MembersInjector.create(xmUserProvider);
    this.xmCheckTaskProvider = dagger.internal.c.a(XmCheckTask_Factory.create(xmCheckTaskMembersInjector));
    this.permissionConfigListenerMembersInjector = PermissionConfigListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) permissionConfigServiceProvider);
    this.permissionConfigListenerProvider = dagger.internal.c.a(PermissionConfigListener_Factory.create((MembersInjector) permissionConfigListenerMembersInjector));
    // orderDaoProvider is shared with OrderSyncService two lines down. Both injectors get the same
    // provider reference.
    this.orderClearServiceMembersInjector = OrderClearService_MembersInjector.create(provideOrderBaseDaoProvider, orderDaoProvider, provideTableServiceImplProvider);
    // Both this provider and orderSyncServiceProvider feed OrderContextListener, so they must both
    // be built before that line.
    this.orderClearServiceProvider = dagger.internal.c.a(OrderClearService_Factory.create(orderClearServiceMembersInjector));
    // The argument order has to match OrderSyncService_MembersInjector.create's parameter order.
    // Several arguments are DAO providers whose types differ only by generic parameter, which the
    // compiler still checks here because these arguments carry no raw casts.
    this.orderSyncServiceMembersInjector = OrderSyncService_MembersInjector.create(orderDaoProvider, provideOrderBaseDaoProvider, provideOrderPayDaoProvider, provideOrderGoodsDaoProvider, provideOrderDiscountDaoProvider, provideOrderBatchDaoProvider, provideOrderStaffDaoProvider, provideOrderThirdDaoProvider, provideOrderLogDaoProvider, provideOrderServiceFeeDaoProvider, tableRemoteProvider, provideConfigServiceFacadeImplProvider, provideOrderLastNumbersDaoProvider, provideCloudApiServiceProvider);
    this.orderSyncServiceProvider = dagger.internal.c.a(OrderSyncService_Factory.create(orderSyncServiceMembersInjector));
    this.orderContextListenerMembersInjector = OrderContextListener_MembersInjector.create(orderClearServiceProvider, orderSyncServiceProvider);
    this.orderContextListenerProvider = dagger.internal.c.a(OrderContextListener_Factory.create(orderContextListenerMembersInjector));
    this.msgSendHelperMembersInjector2 = com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper_MembersInjector.create((Provider) pushSenderProvider);
    // Built before TableConfigListener, which takes msgSendHelperProvider2 as its sixth argument.
    this.msgSendHelperProvider2 = dagger.internal.c.a(com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper_Factory.create((MembersInjector) msgSendHelperMembersInjector2));
    this.activityClearServiceMembersInjector = ActivityClearService_MembersInjector.create((Provider) provideTableActivityDaoProvider);
    // Also consumed by TableConfigListener below, as its last argument.
    this.activityClearServiceProvider = dagger.internal.c.a(ActivityClearService_Factory.create((MembersInjector) activityClearServiceMembersInjector));
    // All eight providers are captured as they stand now. msgSendHelperProvider2 and
    // activityClearServiceProvider are the two set earlier in this method, and the rest must
    // already be assigned when initialize11 runs.
    this.tableConfigListenerMembersInjector = TableConfigListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) provideConfigServiceFacadeImplProvider, (Provider) provideAreaDaoProvider, (Provider) provideTableDaoProvider, (Provider) tableConfigCacheServiceProvider, (Provider) msgSendHelperProvider2, (Provider) provideWaiterTablesDaoProvider, (Provider) activityClearServiceProvider);
    this.tableConfigListenerProvider = dagger.internal.c.a(TableConfigListener_Factory.create((MembersInjector) tableConfigListenerMembersInjector));
    this.mnsContextListenerMembersInjector = MnsContextListener_MembersInjector.create(provideEventServiceImplProvider);
    this.mnsContextListenerProvider = dagger.internal.c.a(MnsContextListener_Factory.create(mnsContextListenerMembersInjector));
    // pushServerProvider is shared with PushCheckTask and PushLoaderContextListener further down,
    // so all three receive the same provider reference.
    this.pushContextListenerMembersInjector = PushContextListener_MembersInjector.create((Provider) pushServerProvider, (Provider) provideEventServiceImplProvider, (Provider) lsXmSocketServerProvider);
    this.pushContextListenerProvider = dagger.internal.c.a(PushContextListener_Factory.create((MembersInjector) pushContextListenerMembersInjector));
    this.posAliveTaskProvider = dagger.internal.c.a(PosAliveTask_Factory.create(MembersInjectors.noOp()));
    this.wmListenerMembersInjector = WmListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) confirmModeCacheProvider);
    this.wmListenerProvider = dagger.internal.c.a(WmListener_Factory.create((MembersInjector) wmListenerMembersInjector));
    this.networkListenerProvider = dagger.internal.c.a(NetworkListener_Factory.create(MembersInjectors.noOp()));
    // Assigned here, ahead of its only use in this method, PrintMsgHandler two lines below.
    this.provideCanyinApiServiceProvider = dagger.internal.c.a(CloudProvider_ProvideCanyinApiServiceFactory.create());
    // Built with no members injector. It must come before PrintMsgHandler, which takes it as its
    // third argument.
    this.messageFilterProvider = dagger.internal.c.a(MessageFilter_Factory.create());
    this.printMsgHandlerMembersInjector = PrintMsgHandler_MembersInjector.create((Provider) providePrintServiceImplProvider, (Provider) provideCanyinApiServiceProvider, (Provider) messageFilterProvider);
    this.printMsgHandlerProvider = dagger.internal.c.a(PrintMsgHandler_Factory.create((MembersInjector) printMsgHandlerMembersInjector));
    // Built before RotaListener, which takes rotaSyncServiceProvider as its sixth argument.
    this.rotaSyncServiceMembersInjector = RotaSyncService_MembersInjector.create((Provider) provideRotaBaseDaoProvider, (Provider) provideRotaSummaryDaoProvider, (Provider) provideRotaLoginInfoDaoProvider, (Provider) provideCloudApiServiceProvider);
    this.rotaSyncServiceProvider = dagger.internal.c.a(RotaSyncService_Factory.create((MembersInjector) rotaSyncServiceMembersInjector));
    this.rotaListenerMembersInjector = RotaListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) provideConfigServiceFacadeImplProvider, (Provider) rotaValidateServiceProvider, (Provider) provideRotaBaseDaoProvider, (Provider) rotaEventServiceProvider, (Provider) rotaSyncServiceProvider, (Provider) rotaDataDetailServiceProvider);
    this.rotaListenerProvider = dagger.internal.c.a(RotaListener_Factory.create((MembersInjector) rotaListenerMembersInjector));
    this.invoiceResultMsgHandlerMembersInjector = InvoiceResultMsgHandler_MembersInjector.create(provideOrderInterfaceImplProvider, wMRemoteProvider);
    this.invoiceResultMsgHandlerProvider = dagger.internal.c.a(InvoiceResultMsgHandler_Factory.create(invoiceResultMsgHandlerMembersInjector));
    // Here noOp() is cast to raw MembersInjector before being passed, so no generic check ties it
    // to ConfigDataContextListener.
    this.configDataContextListenerProvider = dagger.internal.c.a(ConfigDataContextListener_Factory.create((MembersInjector) MembersInjectors.noOp()));
    this.pushCheckTaskMembersInjector = PushCheckTask_MembersInjector.create((Provider) pushServerProvider);
    this.pushCheckTaskProvider = dagger.internal.c.a(PushCheckTask_Factory.create((MembersInjector) pushCheckTaskMembersInjector));
    this.rmsDaoInterceptorMembersInjector = RmsDaoInterceptor_MembersInjector.create(provideEventServiceImplProvider);
    this.rmsDaoInterceptorProvider = dagger.internal.c.a(RmsDaoInterceptor_Factory.create(rmsDaoInterceptorMembersInjector));
    // PrintMigration513 gets no injected members.
    this.printMigration513Provider = dagger.internal.c.a(PrintMigration513_Factory.create((MembersInjector) MembersInjectors.noOp()));
    // permissionDataDaoProvider is consumed by InterimAuthService two lines below, so this pair
    // must stay above it.
    this.permissionDataDaoMembersInjector = PermissionDataDao_MembersInjector.create((Provider) provideInterimAuthDaoProvider, (Provider) provideInterimAuthActionDaoProvider);
    this.permissionDataDaoProvider = dagger.internal.c.a(PermissionDataDao_Factory.create((MembersInjector) permissionDataDaoMembersInjector));
    // Shares the interim auth DAO providers with PermissionDataDao and UploadInterimAuthTask. Its
    // own provider, set on the next line, must exist before UploadInterimAuthTask's injector is
    // created.
    this.interimAuthServiceMembersInjector = InterimAuthService_MembersInjector.create((Provider) provideInterimAuthDaoProvider, (Provider) provideInterimAuthActionDaoProvider, (Provider) permissionDataDaoProvider, (Provider) provideCloudApiServiceProvider);
    this.interimAuthServiceProvider = dagger.internal.c.a(InterimAuthService_Factory.create((MembersInjector) interimAuthServiceMembersInjector));
    this.uploadInterimAuthTaskMembersInjector = UploadInterimAuthTask_MembersInjector.create((Provider) provideInterimAuthDaoProvider, (Provider) provideInterimAuthActionDaoProvider, (Provider) interimAuthServiceProvider);
    this.uploadInterimAuthTaskProvider = dagger.internal.c.a(UploadInterimAuthTask_Factory.create((MembersInjector) uploadInterimAuthTaskMembersInjector));
    this.rmsContextListenerMembersInjector = RmsContextListener_MembersInjector.create((Provider) provideUserDaoProvider, (Provider) provideDeviceLoginInfoDaoProvider, (Provider) provideEventServiceImplProvider);
    this.rmsContextListenerProvider = dagger.internal.c.a(RmsContextListener_Factory.create((MembersInjector) rmsContextListenerMembersInjector));
    // The chain runs ExpireServiceRemote, then ServiceExpireService, then ServiceExpireListener
    // and ServiceExpireMsgHandler. Each provider is passed to the next injector, so these pairs
    // must keep this order.
    this.expireServiceRemoteMembersInjector = ExpireServiceRemote_MembersInjector.create(provideCloudApiServiceProvider);
    this.expireServiceRemoteProvider = dagger.internal.c.a(ExpireServiceRemote_Factory.create(expireServiceRemoteMembersInjector));
    this.serviceExpireServiceMembersInjector = ServiceExpireService_MembersInjector.create(provideServiceExpireDaoProvider, expireServiceRemoteProvider);
    // serviceExpireServiceProvider is read twice below, by ServiceExpireListener and
    // ServiceExpireMsgHandler. Both calls must come after this line.
    this.serviceExpireServiceProvider = dagger.internal.c.a(ServiceExpireService_Factory.create(serviceExpireServiceMembersInjector));
    this.serviceExpireListenerMembersInjector = ServiceExpireListener_MembersInjector.create(provideEventServiceImplProvider, serviceExpireServiceProvider);
    this.serviceExpireListenerProvider = dagger.internal.c.a(ServiceExpireListener_Factory.create(serviceExpireListenerMembersInjector));
    // linkedVersionServiceProvider and linkedVersionConfigsCacheProvider are not set in this
    // method. Their values at this moment are what the listener's injector receives.
    this.linkedVersionListenerMembersInjector = LinkedVersionListener_MembersInjector.create((Provider) linkedVersionServiceProvider, (Provider) linkedVersionConfigsCacheProvider);
    this.linkedVersionListenerProvider = dagger.internal.c.a(LinkedVersionListener_Factory.create((MembersInjector) linkedVersionListenerMembersInjector));
    // controlServiceProvider is a different field from provideControlServiceProvider, which
    // ControlConfigService uses below. The two are not interchangeable.
    this.deviceConnectTimeoutTaskMembersInjector = DeviceConnectTimeoutTask_MembersInjector.create((Provider) controlServiceProvider, (Provider) provideDeviceLoginInfoDaoProvider);
    this.deviceConnectTimeoutTaskProvider = dagger.internal.c.a(DeviceConnectTimeoutTask_Factory.create((MembersInjector) deviceConnectTimeoutTaskMembersInjector));
    this.serviceExpireMsgHandlerMembersInjector = ServiceExpireMsgHandler_MembersInjector.create(serviceExpireServiceProvider);
    this.serviceExpireMsgHandlerProvider = dagger.internal.c.a(ServiceExpireMsgHandler_Factory.create(serviceExpireMsgHandlerMembersInjector));
    this.dianCaiBaoStartServiceMembersInjector = DianCaiBaoStartService_MembersInjector.create((Provider) dianCaiBaoServiceProvider, (Provider) dianCaiBaoManagerProvider, (Provider) provideGoodsServiceImplProvider, (Provider) provideLoginInterfaceImplProvider, (Provider) provideDcbPermissionServiceImplProvider);
    // DianCaiBaoContextListener on the next line depends on this provider, so the start service
    // must be built first.
    this.dianCaiBaoStartServiceProvider = dagger.internal.c.a(DianCaiBaoStartService_Factory.create((MembersInjector) dianCaiBaoStartServiceMembersInjector));
    this.dianCaiBaoContextListenerMembersInjector = DianCaiBaoContextListener_MembersInjector.create((Provider) dianCaiBaoStartServiceProvider, (Provider) provideGoodsServiceImplProvider, (Provider) provideEventServiceImplProvider);
    this.dianCaiBaoContextListenerProvider = dagger.internal.c.a(DianCaiBaoContextListener_Factory.create((MembersInjector) dianCaiBaoContextListenerMembersInjector));
    this.controlConfigServiceMembersInjector = ControlConfigService_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider, (Provider) provideQuotaRemainderDaoProvider, (Provider) provideQuotaConsumeDaoProvider, (Provider) provideControlServiceProvider, (Provider) provideQuotaConsumeImplProvider);
    // Built before ControlConfigListener, which takes it as its second argument.
    this.controlConfigServiceProvider = dagger.internal.c.a(ControlConfigService_Factory.create((MembersInjector) controlConfigServiceMembersInjector));
    this.controlConfigListenerMembersInjector = ControlConfigListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) controlConfigServiceProvider);
    this.controlConfigListenerProvider = dagger.internal.c.a(ControlConfigListener_Factory.create((MembersInjector) controlConfigListenerMembersInjector));
    // The provider fields passed here are not assigned in this method, so they must already be set
    // when initialize11 runs.
    this.orderPayManagerMembersInjector = OrderPayManager_MembersInjector.create(orderPayServiceProvider, orderServiceProvider, pushRemoteProvider, configServiceRemoteProvider, orderEventServiceProvider, tradeRemoteProvider);
    // PayResultMsgHandler takes orderPayManagerProvider, so this line must precede it.
    this.orderPayManagerProvider = dagger.internal.c.a(OrderPayManager_Factory.create(orderPayManagerMembersInjector));
    this.payResultMsgHandlerMembersInjector = PayResultMsgHandler_MembersInjector.create(orderPayManagerProvider, provideOrderPayDaoProvider);
    this.payResultMsgHandlerProvider = dagger.internal.c.a(PayResultMsgHandler_Factory.create(payResultMsgHandlerMembersInjector));
    this.configMsgHandlerMembersInjector = ConfigMsgHandler_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider);
    this.configMsgHandlerProvider = dagger.internal.c.a(ConfigMsgHandler_Factory.create((MembersInjector) configMsgHandlerMembersInjector));
    // Uses the odc.helper MsgSendHelper provider, not msgSendHelperProvider2 from the table
    // package.
    this.waiterMsgHandlerMembersInjector = WaiterMsgHandler_MembersInjector.create((Provider) msgSendHelperProvider);
    this.waiterMsgHandlerProvider = dagger.internal.c.a(WaiterMsgHandler_Factory.create((MembersInjector) waiterMsgHandlerMembersInjector));
    this.pollingListenerMembersInjector = PollingListener_MembersInjector.create(provideEventServiceImplProvider);
    this.pollingListenerProvider = dagger.internal.c.a(PollingListener_Factory.create(pollingListenerMembersInjector));
    this.pushLoaderContextListenerMembersInjector = PushLoaderContextListener_MembersInjector.create((Provider) pushServerProvider, (Provider) provideEventServiceImplProvider);
    this.pushLoaderContextListenerProvider = dagger.internal.c.a(PushLoaderContextListener_Factory.create((MembersInjector) pushLoaderContextListenerMembersInjector));
    // CommonInterceptor and RmsDaoInterceptor each get provideEventServiceImplProvider as their
    // only injected dependency.
    this.commonInterceptorMembersInjector = CommonInterceptor_MembersInjector.create(provideEventServiceImplProvider);
    this.commonInterceptorProvider = dagger.internal.c.a(CommonInterceptor_Factory.create(commonInterceptorMembersInjector));
    // SystemListener and TimeSyncListener get no injected members. Nothing later in this method
    // reads their providers, so their position here carries no ordering constraint.
    this.systemListenerProvider = dagger.internal.c.a(SystemListener_Factory.create(MembersInjectors.noOp()));
    this.timeSyncListenerProvider = dagger.internal.c.a(TimeSyncListener_Factory.create(MembersInjectors.noOp()));
  }
}
