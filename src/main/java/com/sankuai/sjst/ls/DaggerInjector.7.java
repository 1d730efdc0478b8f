package com.sankuai.sjst.ls;

import com.sankuai.sjst.local.server.mns.PushConfig;
import com.sankuai.sjst.local.server.mns.db.MsgDao;
import com.sankuai.sjst.rms.ls.book.remote.RemoteConfigService;
import com.sankuai.sjst.rms.ls.book.remote.RemoteReq;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService;
import com.sankuai.sjst.rms.ls.common.db.interceptor.RmsDaoInterceptor;
import com.sankuai.sjst.rms.ls.common.listener.SystemListener;
import com.sankuai.sjst.rms.ls.common.listener.XmListener;
import com.sankuai.sjst.rms.ls.common.storage.StorageContextListener;
import com.sankuai.sjst.rms.ls.common.time.TimeSyncListener;
import com.sankuai.sjst.rms.ls.common.xm.XmCheckTask;
import com.sankuai.sjst.rms.ls.common.xm.XmUser;
import com.sankuai.sjst.rms.ls.config.service.impl.ResetCVService;
import com.sankuai.sjst.rms.ls.control.api.QuotaConsumeController;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaConsumeDao;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaRemainderDao;
import com.sankuai.sjst.rms.ls.control.impl.QuotaConsumeImpl;
import com.sankuai.sjst.rms.ls.control.interfaces.QuotaConsumeIface;
import com.sankuai.sjst.rms.ls.control.service.VerifyService;
import com.sankuai.sjst.rms.ls.control.sync.QuotaRemainderSyncTask;
import com.sankuai.sjst.rms.ls.invoice.remote.WMRemote;
import com.sankuai.sjst.rms.ls.login.db.dao.UserDao;
import com.sankuai.sjst.rms.ls.login.filter.UnionLogoutTask;
import com.sankuai.sjst.rms.ls.login.listener.RmsContextListener;
import com.sankuai.sjst.rms.ls.login.service.UnionLogoutService;
import com.sankuai.sjst.rms.ls.login.service.UserService;
import com.sankuai.sjst.rms.ls.market.db.dao.ServiceExpireDao;
import com.sankuai.sjst.rms.ls.market.listener.ServiceExpireListener;
import com.sankuai.sjst.rms.ls.market.msg.ServiceExpireMsgHandler;
import com.sankuai.sjst.rms.ls.market.service.ServiceExpireService;
import com.sankuai.sjst.rms.ls.odc.msg.WaiterMsgHandler;
import com.sankuai.sjst.rms.ls.odc.state.PushTradeOdcState;
import com.sankuai.sjst.rms.ls.odc.state.RejectOdcState;
import com.sankuai.sjst.rms.ls.odc.state.TimeoutRejectOdcState;
import com.sankuai.sjst.rms.ls.order.api.QrCodeController;
import com.sankuai.sjst.rms.ls.order.api.ServiceFeeController;
import com.sankuai.sjst.rms.ls.order.api.SnackOrderController;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote;
import com.sankuai.sjst.rms.ls.order.remote.RotaRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;
import com.sankuai.sjst.rms.ls.permission.sync.UploadInterimAuthTask;
import com.sankuai.sjst.rms.ls.print.api.ReceiptController;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterBindDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.service.PrinterExtraService;
import com.sankuai.sjst.rms.ls.print.service.PrinterService;
import com.sankuai.sjst.rms.ls.print.service.ReceiptService;
import com.sankuai.sjst.rms.ls.print.service.impl.ReceiptServiceImpl;
import com.sankuai.sjst.rms.ls.push.PushServer;
import com.sankuai.sjst.rms.ls.push.listener.PushCheckTask;
import com.sankuai.sjst.rms.ls.push.listener.PushContextListener;
import com.sankuai.sjst.rms.ls.push.listener.PushLoaderContextListener;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.rota.api.RotaController;
import com.sankuai.sjst.rms.ls.rota.api.RotaDataDetailController;
import com.sankuai.sjst.rms.ls.rota.api.RotaValidateController;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaLoginInfoDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.interfaces.RotaRemoteService;
import com.sankuai.sjst.rms.ls.rota.listener.RotaListener;
import com.sankuai.sjst.rms.ls.rota.remote.RotaAccountRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaBookRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaConfigRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaGoodsRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaMemberRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaPrintRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaVipRemote;
import com.sankuai.sjst.rms.ls.rota.service.RotaBaseService;
import com.sankuai.sjst.rms.ls.rota.service.RotaCompatibleService;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService;
import com.sankuai.sjst.rms.ls.rota.service.RotaEstablishService;
import com.sankuai.sjst.rms.ls.rota.service.RotaLoginInfoService;
import com.sankuai.sjst.rms.ls.rota.service.RotaRemoteServiceImpl;
import com.sankuai.sjst.rms.ls.rota.service.RotaService;
import com.sankuai.sjst.rms.ls.rota.service.RotaValidateService;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaDataEventService;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService;
import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService;
import com.sankuai.sjst.rms.ls.rota.service.sync.RotaSyncService;
import com.sankuai.sjst.rms.ls.rota.sync.RotaDataSyncTask;
import com.sankuai.sjst.rms.ls.rota.sync.RotaLoginDataSyncTask;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService;
import com.sankuai.sjst.rms.ls.table.db.dao.TableActivityDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.db.dao.WaiterTablesDao;
import com.sankuai.sjst.rms.ls.table.listener.TableConfigListener;
import com.sankuai.sjst.rms.ls.table.service.TableService;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl;
import com.sankuai.sjst.rms.ls.table.service.TableSyncService;
import com.sankuai.sjst.rms.ls.table.sync.TableDataSyncTask;
import com.sankuai.sjst.rms.ls.wm.api.WmController;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService;
import com.sankuai.sjst.rms.ls.wm.interfaced.WmInterface;
import com.sankuai.sjst.rms.ls.wm.interfaced.impl.WmInterfaceImpl;
import com.sankuai.sjst.rms.ls.wm.interfaces.IWmOrderSerivce;
import com.sankuai.sjst.rms.ls.wm.interfaces.impl.WmOrderServiceImpl;
import com.sankuai.sjst.rms.ls.wm.listener.WmListener;
import com.sankuai.sjst.rms.ls.wm.msg.WmMsgHandler;
import com.sankuai.sjst.rms.ls.wm.remote.WmRemote;
import com.sankuai.sjst.rms.ls.wm.service.WmInvoiceService;
import com.sankuai.sjst.rms.ls.wm.service.WmService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Component that holds every Provider and MembersInjector wired for the local server and exposes
 * them through Injector. Its constructor is private, so instances come only through Builder,
 * reached via builder() or create().
 */
public final class DaggerInjector implements Injector {
    /**
     * Most types have a pair of fields. The javax.inject Provider hands out an instance on get().
     * The dagger MembersInjector fills the injected fields and methods of an instance that already
     * exists. A type that has both can be built through its Provider or handed in from outside and
     * completed through its MembersInjector.
     */
    private Provider<SnackOrderManager> snackOrderManagerProvider;

    private MembersInjector<SnackOrderManager> snackOrderManagerMembersInjector;

    private Provider<SnackOrderController> snackOrderControllerProvider;

    private MembersInjector<SnackOrderController> snackOrderControllerMembersInjector;

    private Provider<QrCodeRemote> qrCodeRemoteProvider;

    private MembersInjector<QrCodeRemote> qrCodeRemoteMembersInjector;

    private Provider<TradeRemote> tradeRemoteProvider;

    private MembersInjector<TradeRemote> tradeRemoteMembersInjector;

    private Provider<SellingOffRemote> sellingOffRemoteProvider;

    private MembersInjector<SellingOffRemote> sellingOffRemoteMembersInjector;

    private Provider<VipRemote> vipRemoteProvider;

    private MembersInjector<VipRemote> vipRemoteMembersInjector;

    private Provider<RotaRemote> rotaRemoteProvider;

  private MembersInjector<RotaRemote> rotaRemoteMembersInjector;

  private Provider<TableRemote> tableRemoteProvider;

    private MembersInjector<TableRemote> tableRemoteMembersInjector;

    private Provider<QrCodeController> qrCodeControllerProvider;

    private MembersInjector<QrCodeController> qrCodeControllerMembersInjector;

    private Provider<ServiceFeeController> serviceFeeControllerProvider;

    private MembersInjector<ServiceFeeController> serviceFeeControllerMembersInjector;

    /**
     * These three listeners keep only a Provider, with no MembersInjector field beside them, so
     * this class offers no way to complete an instance of them built elsewhere.
     */
    private Provider<StorageContextListener> storageContextListenerProvider;

    private Provider<SystemListener> systemListenerProvider;

    private Provider<TimeSyncListener> timeSyncListenerProvider;

    private Provider<RmsContextListener> rmsContextListenerProvider;

    private MembersInjector<RmsContextListener> rmsContextListenerMembersInjector;

    /**
     * DAO providers carry no MembersInjector. They are obtained only through get().
     */
    private Provider<PrinterDao> providePrinterDaoProvider;

    private Provider<PrinterBindDao> providePrinterBindDaoProvider;

    private Provider<PrinterConfigDao> providePrinterConfigDaoProvider;

    /**
     * This field is typed by PrinterService although its name ends in Impl. Code asking for
     * PrinterService is served by this field. The same naming holds for the other
     * provide...ImplProvider fields below.
     */
    private Provider<PrinterService> providePrinterServiceImplProvider;

    private Provider<PrinterExtraService> providePrinterExtraServiceImplProvider;

    /**
     * This field is keyed by the ReceiptService type. The next field is keyed by
     * ReceiptServiceImpl, and a dependency on either type goes through the field of matching type.
     * Changing one does not change the other unless both are wired to the same source.
     */
    private Provider<ReceiptService> provideReceiptServiceImplProvider;

    private Provider<ReceiptServiceImpl> receiptServiceImplProvider;

    private MembersInjector<ReceiptServiceImpl> receiptServiceImplMembersInjector;

    private Provider<ReceiptController> receiptControllerProvider;

    private MembersInjector<ReceiptController> receiptControllerMembersInjector;

    private Provider<RmsDaoInterceptor> rmsDaoInterceptorProvider;

    private MembersInjector<RmsDaoInterceptor> rmsDaoInterceptorMembersInjector;

    private Provider<UnionLogoutService> unionLogoutServiceProvider;

    private MembersInjector<UnionLogoutService> unionLogoutServiceMembersInjector;

    private Provider<UnionLogoutTask> unionLogoutTaskProvider;

    private MembersInjector<UnionLogoutTask> unionLogoutTaskMembersInjector;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<UserService> userServiceProvider;

    private MembersInjector<UserService> userServiceMembersInjector;

    private Provider<ServiceExpireDao> provideServiceExpireDaoProvider;

    private Provider<ServiceExpireService> serviceExpireServiceProvider;

    private MembersInjector<ServiceExpireService> serviceExpireServiceMembersInjector;

    private Provider<ServiceExpireListener> serviceExpireListenerProvider;

    private MembersInjector<ServiceExpireListener> serviceExpireListenerMembersInjector;

    private Provider<ServiceExpireMsgHandler> serviceExpireMsgHandlerProvider;

    private MembersInjector<ServiceExpireMsgHandler> serviceExpireMsgHandlerMembersInjector;

    /**
     * The TableService.Iface provider and the TableServiceImpl provider below are separate keys.
     * The same holds for IWmOrderSerivce and WmOrderServiceImpl, WmInterface and WmInterfaceImpl,
     * QuotaConsumeIface and QuotaConsumeImpl, and RotaRemoteService and RotaRemoteServiceImpl.
     */
    private Provider<TableService.Iface> provideTableServiceImplProvider;

    private Provider<TableServiceImpl> tableServiceImplProvider;

    private MembersInjector<TableServiceImpl> tableServiceImplMembersInjector;

    /**
     * This field supplies MsgDao even though its name reads as a TableDao provider with a trailing
     * 2. provideTableDaoProvider further down is the one typed by TableDao, so go by the type when
     * wiring either.
     */
    private Provider<MsgDao> provideTableDaoProvider2;

    private Provider<PushConfig> pushConfigProvider;

    private MembersInjector<PushConfig> pushConfigMembersInjector;

    private Provider<PushServer> pushServerProvider;

    private MembersInjector<PushServer> pushServerMembersInjector;

    private Provider<PushContextListener> pushContextListenerProvider;

    private MembersInjector<PushContextListener> pushContextListenerMembersInjector;

    private Provider<PushLoaderContextListener> pushLoaderContextListenerProvider;

    private MembersInjector<PushLoaderContextListener> pushLoaderContextListenerMembersInjector;

    private Provider<PushCheckTask> pushCheckTaskProvider;

    private MembersInjector<PushCheckTask> pushCheckTaskMembersInjector;

    private Provider<PushSender> pushSenderProvider;

    private MembersInjector<PushSender> pushSenderMembersInjector;

    private Provider<PushRemote> pushRemoteProvider;

    private MembersInjector<PushRemote> pushRemoteMembersInjector;

    private Provider<WaimaiEventService> waimaiEventServiceProvider;

    private MembersInjector<WaimaiEventService> waimaiEventServiceMembersInjector;

    private Provider<TradeEventService> tradeEventServiceProvider;

    private MembersInjector<TradeEventService> tradeEventServiceMembersInjector;

    private Provider<WmRemote> wmRemoteProvider;

    private MembersInjector<WmRemote> wmRemoteMembersInjector;

    private Provider<WmListener> wmListenerProvider;

    private MembersInjector<WmListener> wmListenerMembersInjector;

    private Provider<IWmOrderSerivce> provideWmOrderServiceImplProvider;

    private Provider<WmOrderServiceImpl> wmOrderServiceImplProvider;

    private MembersInjector<WmOrderServiceImpl> wmOrderServiceImplMembersInjector;

    private Provider<WmInterface> provideWmInterfaceImplProvider;

    private Provider<WmInterfaceImpl> wmInterfaceImplProvider;

    private MembersInjector<WmInterfaceImpl> wmInterfaceImplMembersInjector;

    private Provider<WmService> wmServiceProvider;

    private MembersInjector<WmService> wmServiceMembersInjector;

    private Provider<WmInvoiceService> wmInvoiceServiceProvider;

    private MembersInjector<WmInvoiceService> wmInvoiceServiceMembersInjector;

    private Provider<WmMsgHandler> wmMsgHandlerProvider;

    private MembersInjector<WmMsgHandler> wmMsgHandlerMembersInjector;

    private Provider<VerifyService> verifyServiceProvider;

    private MembersInjector<VerifyService> verifyServiceMembersInjector;

    private Provider<QuotaConsumeDao> provideQuotaConsumeDaoProvider;

    private Provider<QuotaRemainderDao> provideQuotaRemainderDaoProvider;

    private Provider<QuotaConsumeIface> provideQuotaConsumeImplProvider;

    private Provider<QuotaConsumeImpl> quotaConsumeImplProvider;

    private MembersInjector<QuotaConsumeImpl> quotaConsumeImplMembersInjector;

    private Provider<QuotaConsumeController> quotaConsumeControllerProvider;

    private MembersInjector<QuotaConsumeController> quotaConsumeControllerMembersInjector;

    private Provider<QuotaRemainderSyncTask> quotaRemainderSyncTaskProvider;

    private MembersInjector<QuotaRemainderSyncTask> quotaRemainderSyncTaskMembersInjector;

    private Provider<TimeoutRejectOdcState> timeoutRejectOdcStateProvider;

    private MembersInjector<TimeoutRejectOdcState> timeoutRejectOdcStateMembersInjector;

    private Provider<PushTradeOdcState> pushTradeOdcStateProvider;

    private MembersInjector<PushTradeOdcState> pushTradeOdcStateMembersInjector;

    private Provider<RejectOdcState> rejectOdcStateProvider;

    private MembersInjector<RejectOdcState> rejectOdcStateMembersInjector;

    private Provider<WaiterMsgHandler> waiterMsgHandlerProvider;

    private MembersInjector<WaiterMsgHandler> waiterMsgHandlerMembersInjector;

    /**
     * This is the TableDao provider. The field named provideTableDaoProvider2 above is typed by
     * MsgDao, not TableDao.
     */
    private Provider<TableDao> provideTableDaoProvider;

    private Provider<WaiterTablesDao> provideWaiterTablesDaoProvider;

    private Provider<TableActivityDao> provideTableActivityDaoProvider;

    private Provider<WaiterTableController> waiterTableControllerProvider;

    private MembersInjector<WaiterTableController> waiterTableControllerMembersInjector;

    private Provider<WmController> wmControllerProvider;

    private MembersInjector<WmController> wmControllerMembersInjector;

    private Provider<RotaLoginInfoDao> provideRotaLoginInfoDaoProvider;

    private Provider<RotaLoginInfoService> rotaLoginInfoServiceProvider;

    private MembersInjector<RotaLoginInfoService> rotaLoginInfoServiceMembersInjector;

    private Provider<RotaEstablishService> rotaEstablishServiceProvider;

    private MembersInjector<RotaEstablishService> rotaEstablishServiceMembersInjector;

    private Provider<RotaVipRemote> rotaVipRemoteProvider;

    private MembersInjector<RotaVipRemote> rotaVipRemoteMembersInjector;

    private Provider<RotaGoodsRemote> rotaGoodsRemoteProvider;

    private MembersInjector<RotaGoodsRemote> rotaGoodsRemoteMembersInjector;

    private Provider<RotaMemberRemote> rotaMemberRemoteProvider;

    private MembersInjector<RotaMemberRemote> rotaMemberRemoteMembersInjector;

    private Provider<RotaValidateService> rotaValidateServiceProvider;

    private MembersInjector<RotaValidateService> rotaValidateServiceMembersInjector;

    private Provider<RotaController> rotaControllerProvider;

    private MembersInjector<RotaController> rotaControllerMembersInjector;

    private Provider<RotaValidateController> rotaValidateControllerProvider;

    private MembersInjector<RotaValidateController> rotaValidateControllerMembersInjector;

    private Provider<ResetCVService> resetCVServiceProvider;

    private MembersInjector<ResetCVService> resetCVServiceMembersInjector;

    private Provider<RemoteConfigService> remoteConfigServiceProvider;

    private MembersInjector<RemoteConfigService> remoteConfigServiceMembersInjector;

    private Provider<RemoteReq> remoteReqProvider;

    private MembersInjector<RemoteReq> remoteReqMembersInjector;

    private Provider<RemoteRotaService> remoteRotaServiceProvider;

    private MembersInjector<RemoteRotaService> remoteRotaServiceMembersInjector;

    private Provider<RotaBookRemote> rotaBookRemoteProvider;

    private MembersInjector<RotaBookRemote> rotaBookRemoteMembersInjector;

    private Provider<RotaBaseDao> provideRotaBaseDaoProvider;

    private Provider<RotaBaseService> rotaBaseServiceProvider;

    private MembersInjector<RotaBaseService> rotaBaseServiceMembersInjector;

    private Provider<RotaEventService> rotaEventServiceProvider;

    private MembersInjector<RotaEventService> rotaEventServiceMembersInjector;

    private Provider<RotaConfigRemote> rotaConfigRemoteProvider;

    private MembersInjector<RotaConfigRemote> rotaConfigRemoteMembersInjector;

    private Provider<RotaSyncService> rotaSyncServiceProvider;

    private MembersInjector<RotaSyncService> rotaSyncServiceMembersInjector;

    private Provider<RotaDataEventService> rotaDataEventServiceProvider;

    private MembersInjector<RotaDataEventService> rotaDataEventServiceMembersInjector;

    private Provider<RotaStatsService> rotaStatsServiceProvider;

    private MembersInjector<RotaStatsService> rotaStatsServiceMembersInjector;

    private Provider<RotaSummaryDao> provideRotaSummaryDaoProvider;

    private Provider<RotaDataDetailService> rotaDataDetailServiceProvider;

    private MembersInjector<RotaDataDetailService> rotaDataDetailServiceMembersInjector;

    private Provider<RotaDataDetailController> rotaDataDetailControllerProvider;

    private MembersInjector<RotaDataDetailController> rotaDataDetailControllerMembersInjector;

    private Provider<RotaAccountRemote> rotaAccountRemoteProvider;

    private MembersInjector<RotaAccountRemote> rotaAccountRemoteMembersInjector;

    private Provider<RotaCompatibleService> rotaCompatibleServiceProvider;

    private MembersInjector<RotaCompatibleService> rotaCompatibleServiceMembersInjector;

    private Provider<RotaPrintRemote> rotaPrintRemoteProvider;

    private MembersInjector<RotaPrintRemote> rotaPrintRemoteMembersInjector;

    private Provider<TableSyncService> tableSyncServiceProvider;

    private MembersInjector<TableSyncService> tableSyncServiceMembersInjector;

    private Provider<UploadInterimAuthTask> uploadInterimAuthTaskProvider;

    private MembersInjector<UploadInterimAuthTask> uploadInterimAuthTaskMembersInjector;

    private Provider<XmListener> xmListenerProvider;

    private MembersInjector<XmListener> xmListenerMembersInjector;

    private Provider<TableDataSyncTask> tableDataSyncTaskProvider;

    private MembersInjector<TableDataSyncTask> tableDataSyncTaskMembersInjector;

    private Provider<RotaDataSyncTask> rotaDataSyncTaskProvider;

    private MembersInjector<RotaDataSyncTask> rotaDataSyncTaskMembersInjector;

    private Provider<RotaLoginDataSyncTask> rotaLoginDataSyncTaskProvider;

    private MembersInjector<RotaLoginDataSyncTask> rotaLoginDataSyncTaskMembersInjector;

    private Provider<RotaRemoteService> provideRotaRemoteServiceImplProvider;

    private Provider<RotaRemoteServiceImpl> rotaRemoteServiceImplProvider;

    private MembersInjector<RotaRemoteServiceImpl> rotaRemoteServiceImplMembersInjector;

    private Provider<RotaListener> rotaListenerProvider;

    private MembersInjector<RotaListener> rotaListenerMembersInjector;

    private Provider<XmUser> xmUserProvider;

    private MembersInjector<XmUser> xmUserMembersInjector;

    private Provider<XmCheckTask> xmCheckTaskProvider;

    private MembersInjector<XmCheckTask> xmCheckTaskMembersInjector;

    private Provider<WMRemote> wMRemoteProvider;

    private MembersInjector<WMRemote> wMRemoteMembersInjector;

    private Provider<RotaService> rotaServiceProvider;

    private MembersInjector<RotaService> rotaServiceMembersInjector;

    private Provider<TableConfigListener> tableConfigListenerProvider;

    private MembersInjector<TableConfigListener> tableConfigListenerMembersInjector;

    private Provider<TableConfigCacheService> tableConfigCacheServiceProvider;

    private MembersInjector<TableConfigCacheService> tableConfigCacheServiceMembersInjector;

    /**
     * Reached only through Builder. Each step assigns its share of the fields above, and a field
     * stays null until the step that sets it has run.
     */
    private DaggerInjector(Builder builder) {
        // This check runs only when the JVM has assertions enabled. Without them a null builder
        // reaches the initialize steps unchecked.
        assert builder != null;
        // The twelve steps run in this fixed sequence. A step that reads a provider field must
        // come after the step that assigns it, or it captures null. Keep the sequence when moving
        // a binding from one step to another.
        initialize(builder);
        initialize2(builder);
        initialize3(builder);
        initialize4(builder);
        initialize5(builder);
        initialize6(builder);
        initialize7(builder);
        initialize8(builder);
        initialize9(builder);
        initialize10(builder);
        initialize11(builder);
        initialize12(builder);
    }

    /**
     * Each call returns a new Builder, so builders are never shared between injectors.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * This is shorthand for builder().build() with no module or argument set on the Builder. Each
     * call goes through its own fresh Builder, so the fields of one injector are never shared with
     * another created here.
     */
    public static Injector create() {
        return builder().build();
    }

}
