package com.sankuai.sjst.ls;

import com.sankuai.sjst.local.server.mns.ActionService;
import com.sankuai.sjst.local.server.mns.ActionService_Factory;
import com.sankuai.sjst.local.server.mns.ActionService_MembersInjector;
import com.sankuai.sjst.local.server.mns.MnsProvider_ProvideConnectionFactory;
import com.sankuai.sjst.local.server.mns.MnsProvider_ProvideDataStoreFactory;
import com.sankuai.sjst.local.server.mns.MnsProvider_ProvideTableDaoFactory;
import com.sankuai.sjst.local.server.mns.PushConfig_Factory;
import com.sankuai.sjst.local.server.mns.PushConfig_MembersInjector;
import com.sankuai.sjst.module.OdcModule_ProvideOdcClearServiceImplFactory;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao;
import com.sankuai.sjst.rms.ls.book.remote.RemoteConfigService_Factory;
import com.sankuai.sjst.rms.ls.book.remote.RemoteConfigService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataClearService;
import com.sankuai.sjst.rms.ls.book.service.BookDataClearService_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataClearService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncService;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncService_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.sync.BookDataContextListener;
import com.sankuai.sjst.rms.ls.book.sync.BookDataContextListener_Factory;
import com.sankuai.sjst.rms.ls.book.sync.BookDataContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.book.sync.BookDataSyncTask;
import com.sankuai.sjst.rms.ls.book.sync.BookDataSyncTask_Factory;
import com.sankuai.sjst.rms.ls.book.sync.BookDataSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.common.crypto.DesensitizationListener;
import com.sankuai.sjst.rms.ls.common.crypto.DesensitizationListener_Factory;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.listener.CrashListener;
import com.sankuai.sjst.rms.ls.common.listener.CrashListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.MnsContextListener;
import com.sankuai.sjst.rms.ls.common.listener.MonitorListener;
import com.sankuai.sjst.rms.ls.common.listener.MonitorListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.MonitorListener_MembersInjector;
import com.sankuai.sjst.rms.ls.common.listener.NetworkListener;
import com.sankuai.sjst.rms.ls.common.listener.PollingListener;
import com.sankuai.sjst.rms.ls.common.listener.XmListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.XmListener_MembersInjector;
import com.sankuai.sjst.rms.ls.common.mns.MnsCheckTask;
import com.sankuai.sjst.rms.ls.common.polling.DeadlockCheckTask;
import com.sankuai.sjst.rms.ls.common.polling.DeadlockCheckTask_Factory;
import com.sankuai.sjst.rms.ls.common.storage.StorageContextListener_Factory;
import com.sankuai.sjst.rms.ls.config.listener.ConfigListener;
import com.sankuai.sjst.rms.ls.config.listener.ConfigListener_Factory;
import com.sankuai.sjst.rms.ls.config.listener.ConfigListener_MembersInjector;
import com.sankuai.sjst.rms.ls.config.msg.ConfigMsgHandler;
import com.sankuai.sjst.rms.ls.config.service.ConfigDataSyncHandler;
import com.sankuai.sjst.rms.ls.config.service.ConfigDataSyncHandler_Factory;
import com.sankuai.sjst.rms.ls.config.service.ConfigDataSyncHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.config.service.impl.ResetCVService_Factory;
import com.sankuai.sjst.rms.ls.config.service.impl.ResetCVService_MembersInjector;
import com.sankuai.sjst.rms.ls.config.sync.BillingConfigContextListener;
import com.sankuai.sjst.rms.ls.config.sync.BillingConfigContextListener_Factory;
import com.sankuai.sjst.rms.ls.config.sync.BillingConfigContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.config.sync.ConfigDataContextListener;
import com.sankuai.sjst.rms.ls.control.listener.ControlConfigListener;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService;
import com.sankuai.sjst.rms.ls.control.service.ControlSyncService;
import com.sankuai.sjst.rms.ls.control.service.ControlSyncService_Factory;
import com.sankuai.sjst.rms.ls.control.service.ControlSyncService_MembersInjector;
import com.sankuai.sjst.rms.ls.control.service.VerifyService_Factory;
import com.sankuai.sjst.rms.ls.control.service.VerifyService_MembersInjector;
import com.sankuai.sjst.rms.ls.control.sync.QuotaRemainderSyncTask_Factory;
import com.sankuai.sjst.rms.ls.control.sync.QuotaRemainderSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.listener.DianCaiBaoContextListener;
import com.sankuai.sjst.rms.ls.goods.listener.GoodsSalePlanListener;
import com.sankuai.sjst.rms.ls.goods.sync.GoodsSalePlanDataUploadTask;
import com.sankuai.sjst.rms.ls.goods.sync.GoodsSalePlanDataUploadTask_Factory;
import com.sankuai.sjst.rms.ls.goods.sync.GoodsSalePlanDataUploadTask_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache;
import com.sankuai.sjst.rms.ls.login.filter.DeviceConnectTimeoutTask;
import com.sankuai.sjst.rms.ls.login.listener.LinkedVersionListener;
import com.sankuai.sjst.rms.ls.login.listener.LoginContextListener;
import com.sankuai.sjst.rms.ls.login.listener.LoginContextListener_Factory;
import com.sankuai.sjst.rms.ls.login.listener.LoginContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.login.msg.LinkedVersionMsgHandler;
import com.sankuai.sjst.rms.ls.login.msg.LinkedVersionMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.login.msg.LinkedVersionMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper;
import com.sankuai.sjst.rms.ls.odc.listener.OdcContextListener;
import com.sankuai.sjst.rms.ls.odc.listener.OdcContextListener_Factory;
import com.sankuai.sjst.rms.ls.odc.listener.OdcContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.msg.OdcMsgHandler;
import com.sankuai.sjst.rms.ls.odc.msg.OdcMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.odc.msg.OdcMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcClearServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcClearServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcClearServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager;
import com.sankuai.sjst.rms.ls.order.listener.MDConfigListener;
import com.sankuai.sjst.rms.ls.order.listener.OrderContextListener;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler;
import com.sankuai.sjst.rms.ls.order.service.OrderSyncService;
import com.sankuai.sjst.rms.ls.order.sync.OrderDataSyncTask;
import com.sankuai.sjst.rms.ls.order.sync.OrderDataSyncTask_Factory;
import com.sankuai.sjst.rms.ls.order.sync.OrderDataSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.order.task.BookOrderPlaceTask;
import com.sankuai.sjst.rms.ls.order.task.BookOrderPlaceTask_Factory;
import com.sankuai.sjst.rms.ls.order.task.BookOrderPlaceTask_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.listener.PermissionConfigListener;
import com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;
import com.sankuai.sjst.rms.ls.rota.sync.RotaDataSyncTask_Factory;
import com.sankuai.sjst.rms.ls.rota.sync.RotaDataSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.sync.RotaLoginDataSyncTask_Factory;
import com.sankuai.sjst.rms.ls.rota.sync.RotaLoginDataSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.table.service.TableSyncService_Factory;
import com.sankuai.sjst.rms.ls.table.service.TableSyncService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.sync.TableDataSyncTask_Factory;
import com.sankuai.sjst.rms.ls.table.sync.TableDataSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.cache.ConfirmModeCache;
import com.sankuai.sjst.rms.ls.wm.msg.WmMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.wm.msg.WmMsgHandler_MembersInjector;

import dagger.MembersInjector;
import dagger.b;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import javax.inject.a;

/**
 * Fields come in pairs named ...MembersInjector and ...Provider. Each Provider field is built from
 * its paired MembersInjector field in the initialize method, and some types have only a Provider
 * field.
 */
public final class DaggerInjector implements Injector {
    private b<ActionService> actionServiceMembersInjector;

    private a<ActionService> actionServiceProvider;

    private b<BillingConfigContextListener> billingConfigContextListenerMembersInjector;

    private a<BillingConfigContextListener> billingConfigContextListenerProvider;

    private b<BookDataClearService> bookDataClearServiceMembersInjector;

    private a<BookDataClearService> bookDataClearServiceProvider;

    private b<BookDataContextListener> bookDataContextListenerMembersInjector;

    private a<BookDataContextListener> bookDataContextListenerProvider;

    private a<BookDataConvertService> bookDataConvertServiceProvider;

    private a<BookDataDao> bookDataDaoProvider;

    private b<BookDataSyncService> bookDataSyncServiceMembersInjector;

    private a<BookDataSyncService> bookDataSyncServiceProvider;

    private b<BookDataSyncTask> bookDataSyncTaskMembersInjector;

    private a<BookDataSyncTask> bookDataSyncTaskProvider;

    private a<BookOrderManager> bookOrderManagerProvider;

    private b<BookOrderPlaceTask> bookOrderPlaceTaskMembersInjector;

    private a<BookOrderPlaceTask> bookOrderPlaceTaskProvider;

    private a<CommonInterceptor> commonInterceptorProvider;

    private a<ConfigDataContextListener> configDataContextListenerProvider;

    private b<ConfigDataSyncHandler> configDataSyncHandlerMembersInjector;

    private a<ConfigDataSyncHandler> configDataSyncHandlerProvider;

    private b<ConfigListener> configListenerMembersInjector;

    private a<ConfigListener> configListenerProvider;

    private a<ConfigMsgHandler> configMsgHandlerProvider;

    private a<ConfirmModeCache> confirmModeCacheProvider;

    private a<ControlConfigListener> controlConfigListenerProvider;

    private a<ControlConfigService> controlConfigServiceProvider;

    private a<ControlService> controlServiceProvider;

    private b<ControlSyncService> controlSyncServiceMembersInjector;

    private a<ControlSyncService> controlSyncServiceProvider;

    private a<CrashListener> crashListenerProvider;

    private a<DeadlockCheckTask> deadlockCheckTaskProvider;

    private a<DesensitizationListener> desensitizationListenerProvider;

    private a<DeviceConnectTimeoutTask> deviceConnectTimeoutTaskProvider;

    private a<DianCaiBaoContextListener> dianCaiBaoContextListenerProvider;

    private b<GoodsSalePlanDataUploadTask> goodsSalePlanDataUploadTaskMembersInjector;

    private a<GoodsSalePlanDataUploadTask> goodsSalePlanDataUploadTaskProvider;

    private a<GoodsSalePlanListener> goodsSalePlanListenerProvider;

    private b<InjectMap> injectMapMembersInjector;

    private a<InjectMap> injectMapProvider;

    private a<InvoiceResultMsgHandler> invoiceResultMsgHandlerProvider;

    private a<LinkedVersionConfigsCache> linkedVersionConfigsCacheProvider;

    private a<LinkedVersionListener> linkedVersionListenerProvider;

    private b<LinkedVersionMsgHandler> linkedVersionMsgHandlerMembersInjector;

    private a<LinkedVersionMsgHandler> linkedVersionMsgHandlerProvider;

    private a<LinkedVersionService> linkedVersionServiceProvider;

    private b<LoginContextListener> loginContextListenerMembersInjector;

    private a<LoginContextListener> loginContextListenerProvider;

    private a<MDConfigListener> mDConfigListenerProvider;

    private a<MnsCheckTask> mnsCheckTaskProvider;

    private a<MnsContextListener> mnsContextListenerProvider;

    private b<MonitorListener> monitorListenerMembersInjector;

    private a<MonitorListener> monitorListenerProvider;

    private a<MsgCenterSender> msgCenterSenderProvider;

    private a<MsgSendHelper> msgSendHelperProvider;

    private a<NetworkListener> networkListenerProvider;

    private b<OdcClearServiceImpl> odcClearServiceImplMembersInjector;

    private a<OdcClearServiceImpl> odcClearServiceImplProvider;

    private b<OdcContextListener> odcContextListenerMembersInjector;

    private a<OdcContextListener> odcContextListenerProvider;

    private a<OdcManager> odcManagerProvider;

    private b<OdcMsgHandler> odcMsgHandlerMembersInjector;

    private a<OdcMsgHandler> odcMsgHandlerProvider;

    private a<OrderContextListener> orderContextListenerProvider;

    private b<OrderDataSyncTask> orderDataSyncTaskMembersInjector;

    private a<OrderDataSyncTask> orderDataSyncTaskProvider;

    private a<OrderSyncService> orderSyncServiceProvider;

    private a<PayResultMsgHandler> payResultMsgHandlerProvider;

    private a<PermissionConfigListener> permissionConfigListenerProvider;

    private a<PermissionServiceImpl> permissionServiceImplProvider;

    private a<PollingListener> pollingListenerProvider;

    // Builds the providers and members injectors for sync tasks, listeners and
    // message handlers, then assembles the InjectMap from them.
    private void initialize12(final Builder builder) {
      // Every create call reads the named fields' values at the moment it runs. A field still
      // unassigned at that point is passed as null, and the object built from it keeps that null.
      // Fields used here but not assigned in this method, such as provideEventServiceImplProvider
      // and provideConfigServiceFacadeImplProvider, must therefore be set before this method is
      // called.
      goodsSalePlanDataUploadTaskMembersInjector =
          GoodsSalePlanDataUploadTask_MembersInjector.create(
              (Provider) provideGoodsSalePlanDaoProvider,
              (Provider) provideGoodsSalePlanTotalDaoProvider,
              (Provider) provideGoodsSalePlanTimeIntervalDaoProvider,
              (Provider) provideGoodsSaleStatusDaoProvider,
              (Provider) provideGoodsSalePlanServiceImplProvider);
      // Built from the members injector assigned just above, so the injector line must stay first.
      // Every MembersInjector/Provider pair below follows the same rule.
      this.goodsSalePlanDataUploadTaskProvider =
          dagger.internal.c.a(GoodsSalePlanDataUploadTask_Factory.create((MembersInjector) goodsSalePlanDataUploadTaskMembersInjector));
      // resetCVServiceProvider has to be assigned before the ConfigListener injector below, which
      // takes it as its second argument.
      this.resetCVServiceMembersInjector =
          ResetCVService_MembersInjector.create((Provider) provideCashierConfigDaoProvider);
      this.resetCVServiceProvider =
          dagger.internal.c.a(ResetCVService_Factory.create((MembersInjector) resetCVServiceMembersInjector));
      // The raw (Provider) and (MembersInjector) casts switch off generic checks. A provider of
      // the wrong type still compiles here and fails only when the injected member is used, as a
      // ClassCastException.
      this.configListenerMembersInjector =
          ConfigListener_MembersInjector.create(
              (Provider) provideEventServiceImplProvider,
              (Provider) resetCVServiceProvider,
              (Provider) provideConfigServiceFacadeImplProvider);
      this.configListenerProvider =
          dagger.internal.c.a(ConfigListener_Factory.create((MembersInjector) configListenerMembersInjector));
      // confirmModeCacheProvider and msgCenterSenderProvider are only read here. They must already
      // be set, because this method never assigns them.
      this.wmMsgHandlerMembersInjector =
          WmMsgHandler_MembersInjector.create(
              (Provider) pushSenderProvider,
              (Provider) confirmModeCacheProvider,
              (Provider) waimaiEventServiceProvider,
              (Provider) msgCenterSenderProvider);
      this.wmMsgHandlerProvider =
          dagger.internal.c.a(WmMsgHandler_Factory.create((MembersInjector) wmMsgHandlerMembersInjector));
      // deviceConnectTimeoutTaskProvider is also passed to InjectMap further down, so both receive
      // the same provider field.
      this.loginContextListenerMembersInjector =
          LoginContextListener_MembersInjector.create(
              (Provider) provideEventServiceImplProvider,
              (Provider) unionLogoutServiceProvider,
              (Provider) deviceConnectTimeoutTaskProvider);
      this.loginContextListenerProvider =
          dagger.internal.c.a(LoginContextListener_Factory.create((MembersInjector) loginContextListenerMembersInjector));
      // ControlSyncService must be complete before QuotaRemainderSyncTask's injector, which takes
      // controlSyncServiceProvider.
      this.controlSyncServiceMembersInjector =
          ControlSyncService_MembersInjector.create((Provider) provideCloudApiServiceProvider);
      this.controlSyncServiceProvider =
          dagger.internal.c.a(ControlSyncService_Factory.create((MembersInjector) controlSyncServiceMembersInjector));
      this.quotaRemainderSyncTaskMembersInjector =
          QuotaRemainderSyncTask_MembersInjector.create((Provider) controlSyncServiceProvider);
      this.quotaRemainderSyncTaskProvider =
          dagger.internal.c.a(QuotaRemainderSyncTask_Factory.create((MembersInjector) quotaRemainderSyncTaskMembersInjector));
      // This is a three-step chain: the OdcClearServiceImpl members injector, then its provider,
      // then the OdcModule provider that wraps it. OdcContextListener gets the wrapped
      // provideOdcClearServiceImplProvider, not odcClearServiceImplProvider, so the order of all
      // three must hold.
      this.odcClearServiceImplMembersInjector =
          OdcClearServiceImpl_MembersInjector.create((Provider) provideOdcOrderBaseDaoProvider);
      this.odcClearServiceImplProvider =
          dagger.internal.c.a(OdcClearServiceImpl_Factory.create((MembersInjector) odcClearServiceImplMembersInjector));
      this.provideOdcClearServiceImplProvider =
          dagger.internal.c.a(
              OdcModule_ProvideOdcClearServiceImplFactory.create(
                  (Provider) odcClearServiceImplProvider));
      // Six providers are passed by position. Their order must match the parameter order of
      // OdcContextListener_MembersInjector.create, and the raw casts would not catch a swap.
      this.odcContextListenerMembersInjector =
          OdcContextListener_MembersInjector.create(
              (Provider) provideEventServiceImplProvider,
              (Provider) provideConfigServiceFacadeImplProvider,
              (Provider) provideOdcClearServiceImplProvider,
              (Provider) odcManagerProvider,
              (Provider) msgSendHelperProvider,
              (Provider) provideOdcConfigServiceImplProvider);
      this.odcContextListenerProvider =
          dagger.internal.c.a(OdcContextListener_Factory.create((MembersInjector) odcContextListenerMembersInjector));
      // RotaDataSyncTask and RotaLoginDataSyncTask, further down, both take
      // rotaSyncServiceProvider.
      this.rotaDataSyncTaskMembersInjector =
          RotaDataSyncTask_MembersInjector.create((Provider) rotaSyncServiceProvider);
      this.rotaDataSyncTaskProvider =
          dagger.internal.c.a(RotaDataSyncTask_Factory.create((MembersInjector) rotaDataSyncTaskMembersInjector));
      // This pair and a few others below (XmListener, BookOrderPlaceTask, MonitorListener,
      // InjectMap) pass their arguments without casts, so their generic types are checked at
      // compile time.
      this.orderDataSyncTaskMembersInjector =
          OrderDataSyncTask_MembersInjector.create(orderSyncServiceProvider);
      this.orderDataSyncTaskProvider =
          dagger.internal.c.a(OrderDataSyncTask_Factory.create(orderDataSyncTaskMembersInjector));
      // Starts a chain with no inputs. The data store feeds the connection, the connection feeds
      // the table DAO, the table DAO feeds ActionService, and ActionService feeds PushConfig. Each
      // step needs the field set by the step before it.
      this.provideDataStoreProvider15 =
          dagger.internal.c.a(MnsProvider_ProvideDataStoreFactory.create());
      this.provideConnectionProvider15 =
          dagger.internal.c.a(
              MnsProvider_ProvideConnectionFactory.create(
                  (Provider) provideDataStoreProvider15));
      // ActionService is wired to provideTableDaoProvider2 from this chain. TableSyncService
      // further down uses provideTableDaoProvider, so swapping the two changes which table DAO
      // each service receives.
      this.provideTableDaoProvider2 =
          dagger.internal.c.a(
              MnsProvider_ProvideTableDaoFactory.create(
                  (Provider) provideConnectionProvider15));
      this.actionServiceMembersInjector =
          ActionService_MembersInjector.create((Provider) provideTableDaoProvider2);
      this.actionServiceProvider =
          dagger.internal.c.a(ActionService_Factory.create((MembersInjector) actionServiceMembersInjector));
      // PushConfig can only be built after actionServiceProvider exists, so these lines must stay
      // at the end of the chain.
      this.pushConfigMembersInjector =
          PushConfig_MembersInjector.create((Provider) actionServiceProvider);
      this.pushConfigProvider =
          dagger.internal.c.a(PushConfig_Factory.create((MembersInjector) pushConfigMembersInjector));
      // odcManagerProvider is shared with OdcContextListener above and is not assigned in this
      // method.
      this.odcMsgHandlerMembersInjector =
          OdcMsgHandler_MembersInjector.create((Provider) odcManagerProvider);
      this.odcMsgHandlerProvider =
          dagger.internal.c.a(OdcMsgHandler_Factory.create((MembersInjector) odcMsgHandlerMembersInjector));
      // MembersInjectors.noOp() injects nothing, so no members are set on DesensitizationListener
      // here. DeadlockCheckTask, StorageContextListener and CrashListener are built the same way
      // below.
      this.desensitizationListenerProvider =
          dagger.internal.c.a(
              DesensitizationListener_Factory.create(
                  MembersInjectors.noOp()));
      // bookDataSyncServiceProvider feeds both BookDataSyncTask and BookDataContextListener, so it
      // has to be assigned before either of them.
      this.bookDataSyncServiceMembersInjector =
          BookDataSyncService_MembersInjector.create(
              (Provider) bookDataDaoProvider, (Provider) remoteReqProvider);
      this.bookDataSyncServiceProvider =
          dagger.internal.c.a(BookDataSyncService_Factory.create((MembersInjector) bookDataSyncServiceMembersInjector));
      this.bookDataSyncTaskMembersInjector =
          BookDataSyncTask_MembersInjector.create((Provider) bookDataSyncServiceProvider);
      this.bookDataSyncTaskProvider =
          dagger.internal.c.a(BookDataSyncTask_Factory.create((MembersInjector) bookDataSyncTaskMembersInjector));
      this.rotaLoginDataSyncTaskMembersInjector =
          RotaLoginDataSyncTask_MembersInjector.create((Provider) rotaSyncServiceProvider);
      this.rotaLoginDataSyncTaskProvider =
          dagger.internal.c.a(RotaLoginDataSyncTask_Factory.create((MembersInjector) rotaLoginDataSyncTaskMembersInjector));
      // XmListener's injector takes provideEventServiceImplProvider and xmUserProvider. Neither is
      // assigned in this method.
      this.xmListenerMembersInjector =
          XmListener_MembersInjector.create(provideEventServiceImplProvider, xmUserProvider);
      this.xmListenerProvider = dagger.internal.c.a(XmListener_Factory.create(xmListenerMembersInjector));
      // bookDataClearServiceProvider and remoteConfigServiceProvider, assigned here and next, must
      // both exist before the BookDataContextListener injector. That injector takes them as its
      // first and last arguments.
      this.bookDataClearServiceMembersInjector =
          BookDataClearService_MembersInjector.create((Provider) bookDataDaoProvider);
      this.bookDataClearServiceProvider =
          dagger.internal.c.a(BookDataClearService_Factory.create((MembersInjector) bookDataClearServiceMembersInjector));
      this.remoteConfigServiceMembersInjector =
          RemoteConfigService_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider);
      this.remoteConfigServiceProvider =
          dagger.internal.c.a(RemoteConfigService_Factory.create((MembersInjector) remoteConfigServiceMembersInjector));
      // Nine providers are passed by position. bookDataDaoProvider appears here as well as in
      // BookDataSyncService and BookDataClearService, so all three receive the same provider
      // field.
      this.bookDataContextListenerMembersInjector =
          BookDataContextListener_MembersInjector.create(
              (Provider) bookDataClearServiceProvider,
              (Provider) bookDataSyncServiceProvider,
              (Provider) remoteRotaServiceProvider,
              (Provider) bookDataDaoProvider,
              (Provider) provideBookOrderPaySeqDaoProvider,
              (Provider) provideOrderRotaInterfaceImplProvider,
              (Provider) bookDataConvertServiceProvider,
              (Provider) provideRotaRemoteServiceImplProvider,
              (Provider) remoteConfigServiceProvider);
      this.bookDataContextListenerProvider =
          dagger.internal.c.a(BookDataContextListener_Factory.create((MembersInjector) bookDataContextListenerMembersInjector));
      this.deadlockCheckTaskProvider =
          dagger.internal.c.a(DeadlockCheckTask_Factory.create(MembersInjectors.noOp()));
      // TableSyncService and ControlSyncService both take provideCloudApiServiceProvider.
      this.tableSyncServiceMembersInjector =
          TableSyncService_MembersInjector.create(
              (Provider) provideTableDaoProvider, (Provider) provideTableActivityDaoProvider, (Provider) provideCloudApiServiceProvider);
      this.tableSyncServiceProvider =
          dagger.internal.c.a(TableSyncService_Factory.create((MembersInjector) tableSyncServiceMembersInjector));
      // tableSyncServiceProvider must already be assigned, because TableDataSyncTask's injector
      // reads it here.
      this.tableDataSyncTaskMembersInjector =
          TableDataSyncTask_MembersInjector.create((Provider) tableSyncServiceProvider);
      this.tableDataSyncTaskProvider =
          dagger.internal.c.a(TableDataSyncTask_Factory.create((MembersInjector) tableDataSyncTaskMembersInjector));
      // controlConfigServiceProvider is read here but not assigned in this method.
      this.verifyServiceMembersInjector =
          VerifyService_MembersInjector.create((Provider) controlConfigServiceProvider);
      this.verifyServiceProvider =
          dagger.internal.c.a(VerifyService_Factory.create((MembersInjector) verifyServiceMembersInjector));
      this.bookOrderPlaceTaskMembersInjector =
          BookOrderPlaceTask_MembersInjector.create(bookOrderManagerProvider);
      this.bookOrderPlaceTaskProvider =
          dagger.internal.c.a(BookOrderPlaceTask_Factory.create(bookOrderPlaceTaskMembersInjector));
      this.storageContextListenerProvider =
          dagger.internal.c.a(StorageContextListener_Factory.create(MembersInjectors.noOp()));
      // linkedVersionServiceProvider goes both into this handler and directly into InjectMap
      // below.
      this.linkedVersionMsgHandlerMembersInjector =
          LinkedVersionMsgHandler_MembersInjector.create((Provider) linkedVersionServiceProvider, (Provider) linkedVersionConfigsCacheProvider);
      this.linkedVersionMsgHandlerProvider =
          dagger.internal.c.a(LinkedVersionMsgHandler_Factory.create((MembersInjector) linkedVersionMsgHandlerMembersInjector));
      // ConfigDataSyncHandler and BookDataSyncService both take remoteReqProvider.
      this.configDataSyncHandlerMembersInjector =
          ConfigDataSyncHandler_MembersInjector.create((Provider) remoteReqProvider);
      this.configDataSyncHandlerProvider =
          dagger.internal.c.a(ConfigDataSyncHandler_Factory.create((MembersInjector) configDataSyncHandlerMembersInjector));
      this.billingConfigContextListenerMembersInjector =
          BillingConfigContextListener_MembersInjector.create(
              (Provider) provideEventServiceImplProvider,
              (Provider) provideConfigServiceFacadeImplProvider);
      this.billingConfigContextListenerProvider =
          dagger.internal.c.a(BillingConfigContextListener_Factory.create((MembersInjector) billingConfigContextListenerMembersInjector));
      this.crashListenerProvider =
          dagger.internal.c.a(CrashListener_Factory.create(MembersInjectors.noOp()));
      this.monitorListenerMembersInjector =
          MonitorListener_MembersInjector.create(provideEventServiceImplProvider);
      this.monitorListenerProvider =
          dagger.internal.c.a(MonitorListener_Factory.create(monitorListenerMembersInjector));
      // This must come after every assignment above, because it reads
      // goodsSalePlanDataUploadTaskProvider through monitorListenerProvider, all of which are set
      // earlier in this method. It also reads many fields assigned elsewhere, such as
      // printContextListenerProvider and controlServiceProvider. All arguments are positional, so
      // adding or moving one means matching InjectMap_MembersInjector.create's parameter order
      // exactly.
      this.injectMapMembersInjector =
          InjectMap_MembersInjector.create(
              goodsSalePlanListenerProvider,
              msgCenterSenderProvider,
              mDConfigListenerProvider,
              unionLogoutTaskProvider,
              mnsCheckTaskProvider,
              printContextListenerProvider,
              xmCheckTaskProvider,
              pushSenderProvider,
              permissionConfigListenerProvider,
              orderContextListenerProvider,
              tableConfigListenerProvider,
              mnsContextListenerProvider,
              pushContextListenerProvider,
              posAliveTaskProvider,
              wmListenerProvider,
              networkListenerProvider,
              printMsgHandlerProvider,
              rotaListenerProvider,
              invoiceResultMsgHandlerProvider,
              configDataContextListenerProvider,
              pushCheckTaskProvider,
              rmsDaoInterceptorProvider,
              permissionServiceImplProvider,
              printMigration513Provider,
              uploadInterimAuthTaskProvider,
              rmsContextListenerProvider,
              serviceExpireListenerProvider,
              linkedVersionListenerProvider,
              deviceConnectTimeoutTaskProvider,
              serviceExpireMsgHandlerProvider,
              dianCaiBaoContextListenerProvider,
              controlConfigListenerProvider,
              payResultMsgHandlerProvider,
              configMsgHandlerProvider,
              waiterMsgHandlerProvider,
              pollingListenerProvider,
              pushLoaderContextListenerProvider,
              commonInterceptorProvider,
              systemListenerProvider,
              timeSyncListenerProvider,
              linkedVersionServiceProvider,
              goodsSalePlanDataUploadTaskProvider,
              configListenerProvider,
              wmMsgHandlerProvider,
              loginContextListenerProvider,
              quotaRemainderSyncTaskProvider,
              odcContextListenerProvider,
              rotaDataSyncTaskProvider,
              orderDataSyncTaskProvider,
              pushConfigProvider,
              odcMsgHandlerProvider,
              desensitizationListenerProvider,
              bookDataSyncTaskProvider,
              rotaLoginDataSyncTaskProvider,
              xmListenerProvider,
              bookDataContextListenerProvider,
              deadlockCheckTaskProvider,
              tableDataSyncTaskProvider,
              verifyServiceProvider,
              bookOrderPlaceTaskProvider,
              printLoginTaskProvider,
              storageContextListenerProvider,
              linkedVersionMsgHandlerProvider,
              providePrinterDaoProvider,
              configDataSyncHandlerProvider,
              billingConfigContextListenerProvider,
              crashListenerProvider,
              monitorListenerProvider,
              controlServiceProvider);
      // The last step, because it uses injectMapMembersInjector, which is only complete once every
      // provider above exists.
      this.injectMapProvider =
          dagger.internal.c.a(InjectMap_Factory.create(injectMapMembersInjector));
    }

}
