package com.sankuai.sjst.ls;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login.impl.LoginServiceImpl;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.mns.ActionService;
import com.sankuai.sjst.local.server.mns.ActionService_Factory;
import com.sankuai.sjst.local.server.mns.ActionService_MembersInjector;
import com.sankuai.sjst.local.server.mns.MnsProvider;
import com.sankuai.sjst.local.server.mns.MnsProvider_ProvideConnectionFactory;
import com.sankuai.sjst.local.server.mns.MnsProvider_ProvideDataStoreFactory;
import com.sankuai.sjst.local.server.mns.MnsProvider_ProvideTableDaoFactory;
import com.sankuai.sjst.local.server.mns.PushConfig;
import com.sankuai.sjst.local.server.mns.PushConfig_Factory;
import com.sankuai.sjst.local.server.mns.PushConfig_MembersInjector;
import com.sankuai.sjst.local.server.mns.db.MsgDao;
import com.sankuai.sjst.module.AccountModule;
import com.sankuai.sjst.module.AccountModule_ProvideAccountServiceThriftFactory;
import com.sankuai.sjst.module.AccountModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.AccountModule_ProvideControlServiceFactory;
import com.sankuai.sjst.module.AccountModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.AccountModule_ProvideDeviceLoginInfoDaoFactory;
import com.sankuai.sjst.module.AccountModule_ProvideIDCardInfoDaoFactory;
import com.sankuai.sjst.module.AccountModule_ProvideLinkedVersionConfigDaoFactory;
import com.sankuai.sjst.module.AccountModule_ProvideLoginInterfaceImplFactory;
import com.sankuai.sjst.module.AccountModule_ProvideOfflineAccountDaoFactory;
import com.sankuai.sjst.module.AccountModule_ProvideUserDaoFactory;
import com.sankuai.sjst.module.BookModule;
import com.sankuai.sjst.module.BookModule_ProvideBookDataServiceImplFactory;
import com.sankuai.sjst.module.BookModule_ProvideBookOrderDataDaoFactory;
import com.sankuai.sjst.module.BookModule_ProvideBookOrderPaySeqDaoFactory;
import com.sankuai.sjst.module.BookModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.BookModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.BookModule_ProvideIBillingDataServiceImplFactory;
import com.sankuai.sjst.module.CommonModule;
import com.sankuai.sjst.module.CommonModule_ProvideEventServiceImplFactory;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.module.ConfigModule_ProvideCashierConfigDaoFactory;
import com.sankuai.sjst.module.ConfigModule_ProvideConfigServiceFacadeImplFactory;
import com.sankuai.sjst.module.ConfigModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.ConfigModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.ControlModule;
import com.sankuai.sjst.module.ControlModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.ControlModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.ControlModule_ProvideQuotaConsumeDaoFactory;
import com.sankuai.sjst.module.ControlModule_ProvideQuotaConsumeImplFactory;
import com.sankuai.sjst.module.ControlModule_ProvideQuotaRemainderDaoFactory;
import com.sankuai.sjst.module.GoodsModule;
import com.sankuai.sjst.module.GoodsModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsCheckServiceImplFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsQuantityChangeServiceImplFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanCheckServiceImplFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanDaoFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanLogDaoFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanServiceImplFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanTimeIntervalDaoFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanTotalDaoFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSaleStatusDaoFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsServiceImplFactory;
import com.sankuai.sjst.module.InvoiceModule;
import com.sankuai.sjst.module.InvoiceModule_ProvideInvoiceServiceImplFactory;
import com.sankuai.sjst.module.KdsModule;
import com.sankuai.sjst.module.KdsModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.KdsModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.KdsModule_ProvideKdsServiceImplFactory;
import com.sankuai.sjst.module.KdsModule_ProvideKdsSettingDaoFactory;
import com.sankuai.sjst.module.MarketModule;
import com.sankuai.sjst.module.MarketModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.MarketModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.MarketModule_ProvideServiceExpireDaoFactory;
import com.sankuai.sjst.module.OdcModule;
import com.sankuai.sjst.module.OdcModule_ProvideAcceptOrderCenterServiceImplFactory;
import com.sankuai.sjst.module.OdcModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.OdcModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.OdcModule_ProvideOdcClearServiceImplFactory;
import com.sankuai.sjst.module.OdcModule_ProvideOdcConfigDaoFactory;
import com.sankuai.sjst.module.OdcModule_ProvideOdcConfigServiceImplFactory;
import com.sankuai.sjst.module.OdcModule_ProvideOdcOrderBaseDaoFactory;
import com.sankuai.sjst.module.OdcModule_ProvideOdcOrderServiceImplFactory;
import com.sankuai.sjst.module.OdcModule_ProvideOdcVerifyServiceImplFactory;
import com.sankuai.sjst.module.OrderModule;
import com.sankuai.sjst.module.OrderModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.OrderModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.OrderModule_ProvideDcOrderServiceImplFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderBaseDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderBatchDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderDiscountDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderGoodsDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderInterfaceImplFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderLastNumbersDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderLogDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderPayDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderRotaInterfaceImplFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderServiceFeeDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderStaffDaoFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderThirdDaoFactory;
import com.sankuai.sjst.module.PermissionModule;
import com.sankuai.sjst.module.PermissionModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.PermissionModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.PermissionModule_ProvideDcbPermissionServiceImplFactory;
import com.sankuai.sjst.module.PermissionModule_ProvideInterimAuthActionDaoFactory;
import com.sankuai.sjst.module.PermissionModule_ProvideInterimAuthDaoFactory;
import com.sankuai.sjst.module.PermissionModule_ProvidePermissionServiceImplFactory;
import com.sankuai.sjst.module.PrintModule;
import com.sankuai.sjst.module.PrintModule_ProvideBackupPrinterDaoFactory;
import com.sankuai.sjst.module.PrintModule_ProvideCloudConfigServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvideConfigExtraServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvideConfigServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.PrintModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.PrintModule_ProvideJobDaoFactory;
import com.sankuai.sjst.module.PrintModule_ProvideJobServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrintInterfaceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrintServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrinterBindDaoFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrinterConfigDaoFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrinterDaoFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrinterExtraServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvidePrinterServiceImplFactory;
import com.sankuai.sjst.module.PrintModule_ProvideReceiptServiceImplFactory;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.module.PushModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.PushModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.PushModule_ProvideMessageDaoFactory;
import com.sankuai.sjst.module.RotaModule;
import com.sankuai.sjst.module.RotaModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.RotaModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.RotaModule_ProvideRotaBaseDaoFactory;
import com.sankuai.sjst.module.RotaModule_ProvideRotaLoginInfoDaoFactory;
import com.sankuai.sjst.module.RotaModule_ProvideRotaRemoteServiceImplFactory;
import com.sankuai.sjst.module.RotaModule_ProvideRotaSummaryDaoFactory;
import com.sankuai.sjst.module.TableModule;
import com.sankuai.sjst.module.TableModule_ProvideAreaDaoFactory;
import com.sankuai.sjst.module.TableModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.TableModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.TableModule_ProvideTableActivityDaoFactory;
import com.sankuai.sjst.module.TableModule_ProvideTableDaoFactory;
import com.sankuai.sjst.module.TableModule_ProvideTableServiceImplFactory;
import com.sankuai.sjst.module.TableModule_ProvideWaiterTablesDaoFactory;
import com.sankuai.sjst.module.WaiMaiModule;
import com.sankuai.sjst.module.WaiMaiModule_ProvideWmInterfaceImplFactory;
import com.sankuai.sjst.module.WaiMaiModule_ProvideWmOrderServiceImplFactory;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao_Factory;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao_MembersInjector;
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderDataDao;
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderPaySeqDao;
import com.sankuai.sjst.rms.ls.book.interfaces.IBookDataService;
import com.sankuai.sjst.rms.ls.book.remote.BookDataRemote;
import com.sankuai.sjst.rms.ls.book.remote.BookDataRemote_Factory;
import com.sankuai.sjst.rms.ls.book.remote.BookDataRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.book.remote.RemoteConfigService;
import com.sankuai.sjst.rms.ls.book.remote.RemoteConfigService_Factory;
import com.sankuai.sjst.rms.ls.book.remote.RemoteConfigService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.remote.RemoteReq;
import com.sankuai.sjst.rms.ls.book.remote.RemoteReq_Factory;
import com.sankuai.sjst.rms.ls.book.remote.RemoteReq_MembersInjector;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService_Factory;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataClearService;
import com.sankuai.sjst.rms.ls.book.service.BookDataClearService_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataClearService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataServiceImpl;
import com.sankuai.sjst.rms.ls.book.service.BookDataServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncEventService;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncEventService_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncService;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncService_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.sync.BookDataContextListener;
import com.sankuai.sjst.rms.ls.book.sync.BookDataContextListener_Factory;
import com.sankuai.sjst.rms.ls.book.sync.BookDataContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.book.sync.BookDataSyncTask;
import com.sankuai.sjst.rms.ls.book.sync.BookDataSyncTask_Factory;
import com.sankuai.sjst.rms.ls.book.sync.BookDataSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.common.cloud.CanyinApi;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.CloudProvider;
import com.sankuai.sjst.rms.ls.common.cloud.CloudProvider_ProvideCanyinApiServiceFactory;
import com.sankuai.sjst.rms.ls.common.cloud.CloudProvider_ProvideCloudApiServiceFactory;
import com.sankuai.sjst.rms.ls.common.crypto.DesensitizationListener;
import com.sankuai.sjst.rms.ls.common.crypto.DesensitizationListener_Factory;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor_Factory;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor_MembersInjector;
import com.sankuai.sjst.rms.ls.common.db.interceptor.RmsDaoInterceptor;
import com.sankuai.sjst.rms.ls.common.db.interceptor.RmsDaoInterceptor_Factory;
import com.sankuai.sjst.rms.ls.common.db.interceptor.RmsDaoInterceptor_MembersInjector;
import com.sankuai.sjst.rms.ls.common.environment.PosAliveTask;
import com.sankuai.sjst.rms.ls.common.environment.PosAliveTask_Factory;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.listener.CrashListener;
import com.sankuai.sjst.rms.ls.common.listener.CrashListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.MnsContextListener;
import com.sankuai.sjst.rms.ls.common.listener.MnsContextListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.MnsContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.common.listener.MonitorListener;
import com.sankuai.sjst.rms.ls.common.listener.MonitorListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.MonitorListener_MembersInjector;
import com.sankuai.sjst.rms.ls.common.listener.NetworkListener;
import com.sankuai.sjst.rms.ls.common.listener.NetworkListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.PollingListener;
import com.sankuai.sjst.rms.ls.common.listener.PollingListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.PollingListener_MembersInjector;
import com.sankuai.sjst.rms.ls.common.listener.SystemListener;
import com.sankuai.sjst.rms.ls.common.listener.SystemListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.XmListener;
import com.sankuai.sjst.rms.ls.common.listener.XmListener_Factory;
import com.sankuai.sjst.rms.ls.common.listener.XmListener_MembersInjector;
import com.sankuai.sjst.rms.ls.common.mns.MnsCheckTask;
import com.sankuai.sjst.rms.ls.common.mns.MnsCheckTask_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorAliveServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorAliveServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorAliveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorDbRunSqlServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorDbRunSqlServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorDbRunSqlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorErrorServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorErrorServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorErrorServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorEventbusPushServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorEventbusPushServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorEventbusPushServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPullServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPullServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPullServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPushServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPushServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPushServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPullServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPullServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPullServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPushServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPushServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPushServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingCacheServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingCacheServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingCacheServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorStopServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorStopServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorStopServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorTimeResetServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorTimeResetServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorTimeResetServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.MonitorApiController;
import com.sankuai.sjst.rms.ls.common.monitor.MonitorApiController_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.MonitorApiController_MembersInjector;
import com.sankuai.sjst.rms.ls.common.polling.DeadlockCheckTask;
import com.sankuai.sjst.rms.ls.common.polling.DeadlockCheckTask_Factory;
import com.sankuai.sjst.rms.ls.common.storage.StorageContextListener;
import com.sankuai.sjst.rms.ls.common.storage.StorageContextListener_Factory;
import com.sankuai.sjst.rms.ls.common.time.TimeSyncListener;
import com.sankuai.sjst.rms.ls.common.time.TimeSyncListener_Factory;
import com.sankuai.sjst.rms.ls.common.xm.XmCheckTask;
import com.sankuai.sjst.rms.ls.common.xm.XmCheckTask_Factory;
import com.sankuai.sjst.rms.ls.common.xm.XmCheckTask_MembersInjector;
import com.sankuai.sjst.rms.ls.common.xm.XmUser;
import com.sankuai.sjst.rms.ls.common.xm.XmUser_Factory;
import com.sankuai.sjst.rms.ls.common.xm.XmUser_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiMonitorConfigsGetCvServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiMonitorConfigsGetCvServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiMonitorConfigsGetCvServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsCvServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsCvServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsCvServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsFetchServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsFetchServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsFetchServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ServicefeeConfigsFetchServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ServicefeeConfigsFetchServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ServicefeeConfigsFetchServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.interfaces.IBillingDataService;
import com.sankuai.sjst.rms.ls.config.listener.ConfigListener;
import com.sankuai.sjst.rms.ls.config.listener.ConfigListener_Factory;
import com.sankuai.sjst.rms.ls.config.listener.ConfigListener_MembersInjector;
import com.sankuai.sjst.rms.ls.config.msg.ConfigMsgHandler;
import com.sankuai.sjst.rms.ls.config.msg.ConfigMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.config.msg.ConfigMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.config.service.ConfigDataSyncHandler;
import com.sankuai.sjst.rms.ls.config.service.ConfigDataSyncHandler_Factory;
import com.sankuai.sjst.rms.ls.config.service.ConfigDataSyncHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.config.service.impl.ResetCVService;
import com.sankuai.sjst.rms.ls.config.service.impl.ResetCVService_Factory;
import com.sankuai.sjst.rms.ls.config.service.impl.ResetCVService_MembersInjector;
import com.sankuai.sjst.rms.ls.config.sync.BillingConfigContextListener;
import com.sankuai.sjst.rms.ls.config.sync.BillingConfigContextListener_Factory;
import com.sankuai.sjst.rms.ls.config.sync.BillingConfigContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.config.sync.ConfigDataContextListener;
import com.sankuai.sjst.rms.ls.config.sync.ConfigDataContextListener_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.control.api.ApiMonitorPointsServlet;
import com.sankuai.sjst.rms.ls.control.api.ApiMonitorPointsServlet_Factory;
import com.sankuai.sjst.rms.ls.control.api.ApiMonitorPointsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.control.api.QuotaConsumeController;
import com.sankuai.sjst.rms.ls.control.api.QuotaConsumeController_Factory;
import com.sankuai.sjst.rms.ls.control.api.QuotaConsumeController_MembersInjector;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaConsumeDao;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaRemainderDao;
import com.sankuai.sjst.rms.ls.control.impl.QuotaConsumeImpl;
import com.sankuai.sjst.rms.ls.control.impl.QuotaConsumeImpl_Factory;
import com.sankuai.sjst.rms.ls.control.impl.QuotaConsumeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.control.interfaces.QuotaConsumeIface;
import com.sankuai.sjst.rms.ls.control.listener.ControlConfigListener;
import com.sankuai.sjst.rms.ls.control.listener.ControlConfigListener_Factory;
import com.sankuai.sjst.rms.ls.control.listener.ControlConfigListener_MembersInjector;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService_Factory;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService_MembersInjector;
import com.sankuai.sjst.rms.ls.control.service.ControlSyncService;
import com.sankuai.sjst.rms.ls.control.service.ControlSyncService_Factory;
import com.sankuai.sjst.rms.ls.control.service.ControlSyncService_MembersInjector;
import com.sankuai.sjst.rms.ls.control.service.VerifyService;
import com.sankuai.sjst.rms.ls.control.service.VerifyService_Factory;
import com.sankuai.sjst.rms.ls.control.service.VerifyService_MembersInjector;
import com.sankuai.sjst.rms.ls.control.sync.QuotaRemainderSyncTask;
import com.sankuai.sjst.rms.ls.control.sync.QuotaRemainderSyncTask_Factory;
import com.sankuai.sjst.rms.ls.control.sync.QuotaRemainderSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStartDownloadServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStartDownloadServlet_Factory;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStartDownloadServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStopDownloadServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStopDownloadServlet_Factory;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStopDownloadServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbGetBandUrlServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbGetBandUrlServlet_Factory;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbGetBandUrlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbWxInfoServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbWxInfoServlet_Factory;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbWxInfoServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.api.DianCaiBaoController;
import com.sankuai.sjst.rms.ls.dcb.api.DianCaiBaoController_Factory;
import com.sankuai.sjst.rms.ls.dcb.api.DianCaiBaoController_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.listener.DianCaiBaoContextListener;
import com.sankuai.sjst.rms.ls.dcb.listener.DianCaiBaoContextListener_Factory;
import com.sankuai.sjst.rms.ls.dcb.listener.DianCaiBaoContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager;
import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager_Factory;
import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.service.ConfigService;
import com.sankuai.sjst.rms.ls.dcb.service.ConfigService_Factory;
import com.sankuai.sjst.rms.ls.dcb.service.ConfigService_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoService;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoService_Factory;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoService_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoStartService;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoStartService_Factory;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoStartService_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelAllServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelAllServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelAllServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCheckServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCheckServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCheckServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetDetailsServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetDetailsServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetDetailsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanListServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanListServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanSetServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanSetServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanSetServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanUpdateStockServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanUpdateStockServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanUpdateStockServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSaleStatusSetServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSaleStatusSetServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSaleStatusSetServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController_Factory;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.listener.GoodsSalePlanListener;
import com.sankuai.sjst.rms.ls.goods.listener.GoodsSalePlanListener_Factory;
import com.sankuai.sjst.rms.ls.goods.listener.GoodsSalePlanListener_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsCheckServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsCheckServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsCheckServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsCheckService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsQuantityChangeService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanCheckService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.goods.sync.GoodsSalePlanDataUploadTask;
import com.sankuai.sjst.rms.ls.goods.sync.GoodsSalePlanDataUploadTask_Factory;
import com.sankuai.sjst.rms.ls.goods.sync.GoodsSalePlanDataUploadTask_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesPaperTagModifyServlet;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesPaperTagModifyServlet_Factory;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesPaperTagModifyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesQrCodePrintServlet;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesQrCodePrintServlet_Factory;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesQrCodePrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.controller.InvoiceController;
import com.sankuai.sjst.rms.ls.invoice.controller.InvoiceController_Factory;
import com.sankuai.sjst.rms.ls.invoice.controller.InvoiceController_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote_Factory;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote_Factory;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.remote.WMRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.WMRemote_Factory;
import com.sankuai.sjst.rms.ls.invoice.remote.WMRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceService;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceServiceImpl;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderModeServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderModeServlet_Factory;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderModeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderNotifyServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderNotifyServlet_Factory;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderNotifyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.KdsController;
import com.sankuai.sjst.rms.ls.kds.api.KdsController_Factory;
import com.sankuai.sjst.rms.ls.kds.api.KdsController_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.KdsNotifyType;
import com.sankuai.sjst.rms.ls.kds.api.KdsNotifyType_Factory;
import com.sankuai.sjst.rms.ls.kds.db.dao.KdsSettingDao;
import com.sankuai.sjst.rms.ls.kds.interfaces.IKdsService;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService_Factory;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService_Factory;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.AccountController;
import com.sankuai.sjst.rms.ls.login.api.AccountController_Factory;
import com.sankuai.sjst.rms.ls.login.api.AccountController_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountDeleteUserServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountDeleteUserServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountDeleteUserServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginControlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginControlServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginControlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginInitServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginInitServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginInitServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLogoutServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLogoutServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLogoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountQueryUsersServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountQueryUsersServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountQueryUsersServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppQrCodeUrlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppQrCodeUrlServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppQrCodeUrlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppRecommandUrlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppRecommandUrlServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppRecommandUrlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterPointsServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterPointsServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterPointsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosNetStatusServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosNetStatusServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosNetStatusServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosPointLogoutServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosPointLogoutServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosPointLogoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosSetPointNameDeviceTypeServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosSetPointNameDeviceTypeServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosSetPointNameDeviceTypeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindPointDeviceTypeServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindPointDeviceTypeServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindPointDeviceTypeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindSelfServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindSelfServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindSelfServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosWaiterQrCodeUrlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosWaiterQrCodeUrlServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosWaiterQrCodeUrlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV2AccountLoginControlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV2AccountLoginControlServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV2AccountLoginControlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.MasterPosInfoController;
import com.sankuai.sjst.rms.ls.login.api.MasterPosInfoController_Factory;
import com.sankuai.sjst.rms.ls.login.api.MasterPosInfoController_MembersInjector;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache_Factory;
import com.sankuai.sjst.rms.ls.login.cache.LinkedVersionConfigsCache_MembersInjector;
import com.sankuai.sjst.rms.ls.login.db.dao.DeviceLoginInfoDao;
import com.sankuai.sjst.rms.ls.login.db.dao.IDCardInfoDao;
import com.sankuai.sjst.rms.ls.login.db.dao.LinkedVersionConfigDao;
import com.sankuai.sjst.rms.ls.login.db.dao.UserDao;
import com.sankuai.sjst.rms.ls.login.filter.DeviceConnectTimeoutTask;
import com.sankuai.sjst.rms.ls.login.filter.DeviceConnectTimeoutTask_Factory;
import com.sankuai.sjst.rms.ls.login.filter.DeviceConnectTimeoutTask_MembersInjector;
import com.sankuai.sjst.rms.ls.login.filter.UnionLogoutTask;
import com.sankuai.sjst.rms.ls.login.filter.UnionLogoutTask_Factory;
import com.sankuai.sjst.rms.ls.login.filter.UnionLogoutTask_MembersInjector;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterface;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterfaceImpl;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterfaceImpl_Factory;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.login.listener.LinkedVersionListener;
import com.sankuai.sjst.rms.ls.login.listener.LinkedVersionListener_Factory;
import com.sankuai.sjst.rms.ls.login.listener.LinkedVersionListener_MembersInjector;
import com.sankuai.sjst.rms.ls.login.listener.LoginContextListener;
import com.sankuai.sjst.rms.ls.login.listener.LoginContextListener_Factory;
import com.sankuai.sjst.rms.ls.login.listener.LoginContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.login.listener.RmsContextListener;
import com.sankuai.sjst.rms.ls.login.listener.RmsContextListener_Factory;
import com.sankuai.sjst.rms.ls.login.listener.RmsContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager_Factory;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager_MembersInjector;
import com.sankuai.sjst.rms.ls.login.msg.LinkedVersionMsgHandler;
import com.sankuai.sjst.rms.ls.login.msg.LinkedVersionMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.login.msg.LinkedVersionMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDao;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountProvider;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountProvider_ProvideLoginServiceFactory;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountServiceImpl;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.ControlService_Factory;
import com.sankuai.sjst.rms.ls.login.service.ControlService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService_Factory;
import com.sankuai.sjst.rms.ls.login.service.LinkedVersionService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.LoginService;
import com.sankuai.sjst.rms.ls.login.service.LoginService_Factory;
import com.sankuai.sjst.rms.ls.login.service.LoginService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.UnionLogoutService;
import com.sankuai.sjst.rms.ls.login.service.UnionLogoutService_Factory;
import com.sankuai.sjst.rms.ls.login.service.UnionLogoutService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.UserService;
import com.sankuai.sjst.rms.ls.login.service.UserService_Factory;
import com.sankuai.sjst.rms.ls.login.service.UserService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.IDCardService;
import com.sankuai.sjst.rms.ls.login.service.account.IDCardService_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.IDCardService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift_Factory;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift_MembersInjector;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;
import com.sankuai.sjst.rms.ls.market.api.ApiV1MarketQueryExpireServiceListServlet;
import com.sankuai.sjst.rms.ls.market.api.ApiV1MarketQueryExpireServiceListServlet_Factory;
import com.sankuai.sjst.rms.ls.market.api.ApiV1MarketQueryExpireServiceListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.market.api.ExpireServiceController;
import com.sankuai.sjst.rms.ls.market.api.ExpireServiceController_Factory;
import com.sankuai.sjst.rms.ls.market.api.ExpireServiceController_MembersInjector;
import com.sankuai.sjst.rms.ls.market.db.dao.ServiceExpireDao;
import com.sankuai.sjst.rms.ls.market.listener.ServiceExpireListener;
import com.sankuai.sjst.rms.ls.market.listener.ServiceExpireListener_Factory;
import com.sankuai.sjst.rms.ls.market.listener.ServiceExpireListener_MembersInjector;
import com.sankuai.sjst.rms.ls.market.msg.ServiceExpireMsgHandler;
import com.sankuai.sjst.rms.ls.market.msg.ServiceExpireMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.market.msg.ServiceExpireMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.market.remote.ExpireServiceRemote;
import com.sankuai.sjst.rms.ls.market.remote.ExpireServiceRemote_Factory;
import com.sankuai.sjst.rms.ls.market.remote.ExpireServiceRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.market.service.ServiceExpireService;
import com.sankuai.sjst.rms.ls.market.service.ServiceExpireService_Factory;
import com.sankuai.sjst.rms.ls.market.service.ServiceExpireService_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAcceptOrderServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAcceptOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAcceptOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAutoAcceptOrderServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAutoAcceptOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAutoAcceptOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersSearchServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersSearchServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersSearchServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersStatisticServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersStatisticServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersStatisticServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdAcceptServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdAcceptServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdAcceptServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdRejectServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdRejectServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdRejectServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTradeOrderIdServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTradeOrderIdServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTradeOrderIdServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.OdcConfigController;
import com.sankuai.sjst.rms.ls.odc.api.OdcConfigController_Factory;
import com.sankuai.sjst.rms.ls.odc.api.OdcConfigController_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.OdcOrderController;
import com.sankuai.sjst.rms.ls.odc.api.OdcOrderController_Factory;
import com.sankuai.sjst.rms.ls.odc.api.OdcOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcConfigDao;
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcOrderBaseDao;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper_Factory;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.listener.OdcContextListener;
import com.sankuai.sjst.rms.ls.odc.listener.OdcContextListener_Factory;
import com.sankuai.sjst.rms.ls.odc.listener.OdcContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.msg.OdcMsgHandler;
import com.sankuai.sjst.rms.ls.odc.msg.OdcMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.odc.msg.OdcMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.msg.WaiterMsgHandler;
import com.sankuai.sjst.rms.ls.odc.msg.WaiterMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.odc.msg.WaiterMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.AcceptOrderCenterService;
import com.sankuai.sjst.rms.ls.odc.service.OdcClearService;
import com.sankuai.sjst.rms.ls.odc.service.OdcConfigService;
import com.sankuai.sjst.rms.ls.odc.service.OdcOrderService;
import com.sankuai.sjst.rms.ls.odc.service.OdcVerifyService;
import com.sankuai.sjst.rms.ls.odc.service.impl.AcceptOrderCenterServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.AcceptOrderCenterServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.AcceptOrderCenterServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcClearServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcClearServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcClearServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcConfigServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcConfigServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcConfigServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcOrderServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcOrderServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcOrderServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcVerifyServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcVerifyServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcVerifyServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.AcceptFinishOdcState;
import com.sankuai.sjst.rms.ls.odc.state.AcceptFinishOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.AcceptFinishOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.AckGetTaskOdcState;
import com.sankuai.sjst.rms.ls.odc.state.AckGetTaskOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.AckGetTaskOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.AutoAcceptOdcState;
import com.sankuai.sjst.rms.ls.odc.state.AutoAcceptOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.AutoAcceptOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.DispatchOdcState;
import com.sankuai.sjst.rms.ls.odc.state.DispatchOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.DispatchOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.GetTaskDetailState;
import com.sankuai.sjst.rms.ls.odc.state.GetTaskDetailState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.GetTaskDetailState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.ManualAcceptOdcState;
import com.sankuai.sjst.rms.ls.odc.state.ManualAcceptOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.ManualAcceptOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.PreAcceptOdcState;
import com.sankuai.sjst.rms.ls.odc.state.PreAcceptOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.PreAcceptOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.PushTradeOdcState;
import com.sankuai.sjst.rms.ls.odc.state.PushTradeOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.PushTradeOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.RejectOdcState;
import com.sankuai.sjst.rms.ls.odc.state.RejectOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.RejectOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.TimeoutRejectOdcState;
import com.sankuai.sjst.rms.ls.odc.state.TimeoutRejectOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.TimeoutRejectOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackCountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackCountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackCountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackDeleteServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackDeleteServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackDeleteServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackGetServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackGetServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackGetServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCheckoutPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCheckoutPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCheckoutPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsCommissionUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsCommissionUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsCommissionUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsGiveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsGiveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsGiveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsLinedServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsLinedServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsLinedServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsPriceModifyServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsPriceModifyServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsPriceModifyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsServeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsServeServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsServeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUnpackServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUnpackServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUnpackServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUrgeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUrgeServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUrgeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsWeightUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsWeightUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsWeightUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelPreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelPreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountPreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountPreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayResultServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayResultServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayResultServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeValidateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeValidateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeValidateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesLockServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesLockServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesLockServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesMergeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesMergeServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesMergeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTableIdsServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTableIdsServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTableIdsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTransferServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTransferServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTransferServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionClearServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionClearServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionClearServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCreateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCreateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCreateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateAuto_oddmentServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateAuto_oddmentServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateAuto_oddmentServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscount_goodsServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscount_goodsServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscount_goodsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateReductionServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateReductionServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateReductionServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateSplitDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateSplitDiscountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateSplitDiscountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCallListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCallListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCallListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersChangeCheckServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersChangeCheckServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersChangeCheckServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCustomerCountUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCustomerCountUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCustomerCountUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupAllUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupAllUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupAllUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersQrcodeUrlServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersQrcodeUrlServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersQrcodeUrlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeTimeStopServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeTimeStopServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeTimeStopServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesAreasServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesAreasServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesAreasServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesClearServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesClearServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesClearServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesOpenServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesOpenServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesOpenServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesShareServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesShareServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesShareServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayVoucherServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayVoucherServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayVoucherServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPreBillPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPreBillPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPreBillPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersDinnerCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersDinnerCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersDinnerCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersSnackCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersSnackCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersSnackCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.BookOrderController;
import com.sankuai.sjst.rms.ls.order.api.BookOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.BookOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.CartController;
import com.sankuai.sjst.rms.ls.order.api.CartController_Factory;
import com.sankuai.sjst.rms.ls.order.api.CartController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderCalculateController;
import com.sankuai.sjst.rms.ls.order.api.OrderCalculateController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderCouponController;
import com.sankuai.sjst.rms.ls.order.api.OrderCouponController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderCouponController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderDepositController;
import com.sankuai.sjst.rms.ls.order.api.OrderDepositController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderDepositController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderOnAccountController;
import com.sankuai.sjst.rms.ls.order.api.OrderOnAccountController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderOnAccountController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderPickupController;
import com.sankuai.sjst.rms.ls.order.api.OrderPickupController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderPickupController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderUpdateController;
import com.sankuai.sjst.rms.ls.order.api.OrderUpdateController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderUpdateController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderVoucherController;
import com.sankuai.sjst.rms.ls.order.api.OrderVoucherController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderVoucherController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController_Factory;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.QrCodeController;
import com.sankuai.sjst.rms.ls.order.api.QrCodeController_Factory;
import com.sankuai.sjst.rms.ls.order.api.QrCodeController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ServiceFeeController;
import com.sankuai.sjst.rms.ls.order.api.ServiceFeeController_Factory;
import com.sankuai.sjst.rms.ls.order.api.ServiceFeeController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.SnackOrderController;
import com.sankuai.sjst.rms.ls.order.api.SnackOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.SnackOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.cache.MDConfigCacheService;
import com.sankuai.sjst.rms.ls.order.cache.MDConfigCacheService_Factory;
import com.sankuai.sjst.rms.ls.order.cache.MDConfigCacheService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao_Factory;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao_MembersInjector;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLastNumbersDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderStaffDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService_Factory;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService_Factory;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterface;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl_Factory;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterface;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterfaceImpl;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterfaceImpl_Factory;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.order.listener.MDConfigListener;
import com.sankuai.sjst.rms.ls.order.listener.MDConfigListener_Factory;
import com.sankuai.sjst.rms.ls.order.listener.MDConfigListener_MembersInjector;
import com.sankuai.sjst.rms.ls.order.listener.OrderContextListener;
import com.sankuai.sjst.rms.ls.order.listener.OrderContextListener_Factory;
import com.sankuai.sjst.rms.ls.order.listener.OrderContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderPayManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPayManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPayManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderUpdateManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderUpdateManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderUpdateManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderVoucherManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderVoucherManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderVoucherManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.MsgCenterRemote;
import com.sankuai.sjst.rms.ls.order.remote.MsgCenterRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.MsgCenterRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.PermissionRemote;
import com.sankuai.sjst.rms.ls.order.remote.PermissionRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.PermissionRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.RotaRemote;
import com.sankuai.sjst.rms.ls.order.remote.RotaRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.RotaRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService_Factory;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.CartService;
import com.sankuai.sjst.rms.ls.order.service.CartService_Factory;
import com.sankuai.sjst.rms.ls.order.service.CartService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.DcOrderService;
import com.sankuai.sjst.rms.ls.order.service.DcOrderServiceImpl;
import com.sankuai.sjst.rms.ls.order.service.DcOrderServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.order.service.DcOrderServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.MandatoryDishesService;
import com.sankuai.sjst.rms.ls.order.service.MandatoryDishesService_Factory;
import com.sankuai.sjst.rms.ls.order.service.MandatoryDishesService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderClearService;
import com.sankuai.sjst.rms.ls.order.service.OrderClearService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderClearService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderCouponService;
import com.sankuai.sjst.rms.ls.order.service.OrderCouponService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderCouponService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderDepositPayService;
import com.sankuai.sjst.rms.ls.order.service.OrderDepositPayService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderDepositPayService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderGoodsService;
import com.sankuai.sjst.rms.ls.order.service.OrderGoodsService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderGoodsService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderInvoiceService;
import com.sankuai.sjst.rms.ls.order.service.OrderInvoiceService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderInvoiceService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderOnAccountPayService;
import com.sankuai.sjst.rms.ls.order.service.OrderOnAccountPayService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderOnAccountPayService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderRotaService;
import com.sankuai.sjst.rms.ls.order.service.OrderRotaService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderRotaService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderServiceFeeService;
import com.sankuai.sjst.rms.ls.order.service.OrderServiceFeeService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderServiceFeeService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderStaffCommissionService;
import com.sankuai.sjst.rms.ls.order.service.OrderStaffCommissionService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderStaffCommissionService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderSyncService;
import com.sankuai.sjst.rms.ls.order.service.OrderSyncService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderSyncService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderUpdateService;
import com.sankuai.sjst.rms.ls.order.service.OrderUpdateService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderUpdateService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderVipService;
import com.sankuai.sjst.rms.ls.order.service.OrderVipService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderVipService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderVoucherService;
import com.sankuai.sjst.rms.ls.order.service.OrderVoucherService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderVoucherService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.sync.OrderDataSyncTask;
import com.sankuai.sjst.rms.ls.order.sync.OrderDataSyncTask_Factory;
import com.sankuai.sjst.rms.ls.order.sync.OrderDataSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.order.task.BookOrderPlaceTask;
import com.sankuai.sjst.rms.ls.order.task.BookOrderPlaceTask_Factory;
import com.sankuai.sjst.rms.ls.order.task.BookOrderPlaceTask_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.api.ApiV1PermissionAuthRegisterServlet;
import com.sankuai.sjst.rms.ls.permission.api.ApiV1PermissionAuthRegisterServlet_Factory;
import com.sankuai.sjst.rms.ls.permission.api.ApiV1PermissionAuthRegisterServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.api.PermissionController;
import com.sankuai.sjst.rms.ls.permission.api.PermissionController_Factory;
import com.sankuai.sjst.rms.ls.permission.api.PermissionController_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthActionDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.PermissionDataDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.PermissionDataDao_Factory;
import com.sankuai.sjst.rms.ls.permission.db.dao.PermissionDataDao_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.helper.PermissionHelper;
import com.sankuai.sjst.rms.ls.permission.helper.PermissionHelper_Factory;
import com.sankuai.sjst.rms.ls.permission.listener.PermissionConfigListener;
import com.sankuai.sjst.rms.ls.permission.listener.PermissionConfigListener_Factory;
import com.sankuai.sjst.rms.ls.permission.listener.PermissionConfigListener_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionService;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionServiceImpl;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.service.InterimAuthService;
import com.sankuai.sjst.rms.ls.permission.service.InterimAuthService_Factory;
import com.sankuai.sjst.rms.ls.permission.service.InterimAuthService_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.service.PermissionConfigService;
import com.sankuai.sjst.rms.ls.permission.service.PermissionConfigService_Factory;
import com.sankuai.sjst.rms.ls.permission.service.PermissionConfigService_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.service.PermissionService;
import com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl;
import com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.service.checker.BizPermissionCheckerFactory;
import com.sankuai.sjst.rms.ls.permission.service.checker.BizPermissionCheckerFactory_Factory;
import com.sankuai.sjst.rms.ls.permission.sync.UploadInterimAuthTask;
import com.sankuai.sjst.rms.ls.permission.sync.UploadInterimAuthTask_Factory;
import com.sankuai.sjst.rms.ls.permission.sync.UploadInterimAuthTask_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigCreateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigCreateServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigCreateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigDeleteConfigIdServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigDeleteConfigIdServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigDeleteConfigIdServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigExtraQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigExtraQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigExtraQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryKitchenListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryKitchenListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryKitchenListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryOneServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryOneServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryOneServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigUpdateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositPayServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositPayServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositRefundServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositRefundServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositRefundServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintItemTagServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintItemTagServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintItemTagServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobBreakServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobBreakServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobBreakServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobCallbackServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobCallbackServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobCallbackServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobIgnoreServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobIgnoreServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobIgnoreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobInterruptServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobInterruptServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobInterruptServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryFailedjobAmountServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryFailedjobAmountServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryFailedjobAmountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobReprintServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobReprintServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobReprintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintOrderDebtPayServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintOrderDebtPayServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintOrderDebtPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddAutoServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddAutoServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddAutoServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterDeleteServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterDeleteServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterDeleteServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryExtralistServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryExtralistServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryExtralistServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryKitchenListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryKitchenListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryKitchenListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryOneServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryOneServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryOneServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateConfigServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateConfigServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateConfigServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateStatusServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateStatusServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateStatusServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterV2UpdateBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterV2UpdateBindServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterV2UpdateBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReceiptQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReceiptQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReceiptQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportItemServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportItemServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportItemServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportOverviewServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportOverviewServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportOverviewServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestBindServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipCardServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipCardServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipCardServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipStoreServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipStoreServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipStoreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ConfigController;
import com.sankuai.sjst.rms.ls.print.api.ConfigController_Factory;
import com.sankuai.sjst.rms.ls.print.api.ConfigController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.JobController;
import com.sankuai.sjst.rms.ls.print.api.JobController_Factory;
import com.sankuai.sjst.rms.ls.print.api.JobController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.PrintController;
import com.sankuai.sjst.rms.ls.print.api.PrintController_Factory;
import com.sankuai.sjst.rms.ls.print.api.PrintController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.PrinterController;
import com.sankuai.sjst.rms.ls.print.api.PrinterController_Factory;
import com.sankuai.sjst.rms.ls.print.api.PrinterController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ReceiptController;
import com.sankuai.sjst.rms.ls.print.api.ReceiptController_Factory;
import com.sankuai.sjst.rms.ls.print.api.ReceiptController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.common.filter.MessageFilter;
import com.sankuai.sjst.rms.ls.print.common.filter.MessageFilter_Factory;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintContextListener;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintContextListener_Factory;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintLoginTask;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintLoginTask_Factory;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintLoginTask_MembersInjector;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender_Factory;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender_MembersInjector;
import com.sankuai.sjst.rms.ls.print.common.msg.PrintMsgHandler;
import com.sankuai.sjst.rms.ls.print.common.msg.PrintMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.print.common.msg.PrintMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.print.db.dao.BackupPrinterDao;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao_Factory;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao_MembersInjector;
import com.sankuai.sjst.rms.ls.print.db.dao.JobDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterBindDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.db.migration.PrintMigration513;
import com.sankuai.sjst.rms.ls.print.db.migration.PrintMigration513_Factory;
import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.CloudConfigService;
import com.sankuai.sjst.rms.ls.print.service.ConfigExtraService;
import com.sankuai.sjst.rms.ls.print.service.JobService;
import com.sankuai.sjst.rms.ls.print.service.PrintService;
import com.sankuai.sjst.rms.ls.print.service.PrinterExtraService;
import com.sankuai.sjst.rms.ls.print.service.PrinterService;
import com.sankuai.sjst.rms.ls.print.service.ReceiptService;
import com.sankuai.sjst.rms.ls.print.service.impl.CloudConfigServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.CloudConfigServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.CloudConfigServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigExtraServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigExtraServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigExtraServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.JobServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.JobServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.JobServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.ReceiptServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.ReceiptServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.ReceiptServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.PushServer;
import com.sankuai.sjst.rms.ls.push.PushServer_Factory;
import com.sankuai.sjst.rms.ls.push.PushServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.db.MessageDao;
import com.sankuai.sjst.rms.ls.push.listener.PushCheckTask;
import com.sankuai.sjst.rms.ls.push.listener.PushCheckTask_Factory;
import com.sankuai.sjst.rms.ls.push.listener.PushCheckTask_MembersInjector;
import com.sankuai.sjst.rms.ls.push.listener.PushContextListener;
import com.sankuai.sjst.rms.ls.push.listener.PushContextListener_Factory;
import com.sankuai.sjst.rms.ls.push.listener.PushContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.push.listener.PushLoaderContextListener;
import com.sankuai.sjst.rms.ls.push.listener.PushLoaderContextListener_Factory;
import com.sankuai.sjst.rms.ls.push.listener.PushLoaderContextListener_MembersInjector;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender_Factory;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender_MembersInjector;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender_Factory;
import com.sankuai.sjst.rms.ls.push.service.PushSender_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaConfirmServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaConfirmServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaConfirmServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailCouponServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailCouponServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailCouponServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailImprestMoneyQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailImprestMoneyQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailImprestMoneyQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOnaccountServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOnaccountServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOnaccountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOrdersServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOrdersServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOrdersServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailPaymentServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailPaymentServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailPaymentServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeUpdateServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVipReturnCardServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVipReturnCardServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVipReturnCardServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVouchersServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVouchersServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVouchersServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaEstablishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaEstablishServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaEstablishServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaExitServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaExitServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaExitServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaFinishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaFinishServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaFinishServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryOnDutyServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryOnDutyServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryOnDutyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaInfoServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaInfoServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaInfoServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOperatorsServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOperatorsServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOperatorsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOverviewServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOverviewServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOverviewServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrePrintServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrePrintServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrePrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrintServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsHistoryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsHistoryServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsHistoryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsIncomeDetailServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsIncomeDetailServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsIncomeDetailServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateAbnormalServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateAbnormalServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateAbnormalServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateConfirmServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateConfirmServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateConfirmServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateEstablishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateEstablishServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateEstablishServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateLogoutServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateLogoutServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateLogoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateNetworkServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateNetworkServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateNetworkServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateOnDutyServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateOnDutyServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateOnDutyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeUpdateServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.RotaController;
import com.sankuai.sjst.rms.ls.rota.api.RotaController_Factory;
import com.sankuai.sjst.rms.ls.rota.api.RotaController_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.RotaDataDetailController;
import com.sankuai.sjst.rms.ls.rota.api.RotaDataDetailController_Factory;
import com.sankuai.sjst.rms.ls.rota.api.RotaDataDetailController_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.RotaValidateController;
import com.sankuai.sjst.rms.ls.rota.api.RotaValidateController_Factory;
import com.sankuai.sjst.rms.ls.rota.api.RotaValidateController_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaBaseDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaLoginInfoDao;
import com.sankuai.sjst.rms.ls.rota.db.dao.RotaSummaryDao;
import com.sankuai.sjst.rms.ls.rota.interfaces.RotaRemoteService;
import com.sankuai.sjst.rms.ls.rota.listener.RotaListener;
import com.sankuai.sjst.rms.ls.rota.listener.RotaListener_Factory;
import com.sankuai.sjst.rms.ls.rota.listener.RotaListener_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaAccountRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaAccountRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaAccountRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaBookRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaBookRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaBookRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaConfigRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaConfigRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaConfigRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaGoodsRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaGoodsRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaGoodsRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaMemberRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaMemberRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaMemberRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaPrintRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaPrintRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaPrintRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaVipRemote;
import com.sankuai.sjst.rms.ls.rota.remote.RotaVipRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaVipRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaBaseService;
import com.sankuai.sjst.rms.ls.rota.service.RotaBaseService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaBaseService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaCompatibleService;
import com.sankuai.sjst.rms.ls.rota.service.RotaCompatibleService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaCompatibleService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaEstablishService;
import com.sankuai.sjst.rms.ls.rota.service.RotaEstablishService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaEstablishService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaLoginInfoService;
import com.sankuai.sjst.rms.ls.rota.service.RotaLoginInfoService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaLoginInfoService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaRemoteServiceImpl;
import com.sankuai.sjst.rms.ls.rota.service.RotaRemoteServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaRemoteServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaService;
import com.sankuai.sjst.rms.ls.rota.service.RotaService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaValidateService;
import com.sankuai.sjst.rms.ls.rota.service.RotaValidateService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaValidateService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaDataEventService;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaDataEventService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaDataEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService;
import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.sync.RotaSyncService;
import com.sankuai.sjst.rms.ls.rota.service.sync.RotaSyncService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.sync.RotaSyncService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.sync.RotaDataSyncTask;
import com.sankuai.sjst.rms.ls.rota.sync.RotaDataSyncTask_Factory;
import com.sankuai.sjst.rms.ls.rota.sync.RotaDataSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.sync.RotaLoginDataSyncTask;
import com.sankuai.sjst.rms.ls.rota.sync.RotaLoginDataSyncTask_Factory;
import com.sankuai.sjst.rms.ls.rota.sync.RotaLoginDataSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TableIdValidServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TableIdValidServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TableIdValidServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TablesFreeServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TablesFreeServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TablesFreeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_Factory;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_MembersInjector;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_Factory;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableActivityDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.db.dao.WaiterTablesDao;
import com.sankuai.sjst.rms.ls.table.listener.TableConfigListener;
import com.sankuai.sjst.rms.ls.table.listener.TableConfigListener_Factory;
import com.sankuai.sjst.rms.ls.table.listener.TableConfigListener_MembersInjector;
import com.sankuai.sjst.rms.ls.table.service.ActivityClearService;
import com.sankuai.sjst.rms.ls.table.service.ActivityClearService_Factory;
import com.sankuai.sjst.rms.ls.table.service.ActivityClearService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService_Factory;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.service.TableService;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.table.service.TableSyncService;
import com.sankuai.sjst.rms.ls.table.service.TableSyncService_Factory;
import com.sankuai.sjst.rms.ls.table.service.TableSyncService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.sync.TableDataSyncTask;
import com.sankuai.sjst.rms.ls.table.sync.TableDataSyncTask_Factory;
import com.sankuai.sjst.rms.ls.table.sync.TableDataSyncTask_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV1WaimaiOrdersRejectServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV1WaimaiOrdersRejectServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV1WaimaiOrdersRejectServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiMetadataReasonCancellationServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiMetadataReasonCancellationServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiMetadataReasonCancellationServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersAcceptanceConfirmServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersAcceptanceConfirmServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersAcceptanceConfirmServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersPrintServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundAgreeServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundAgreeServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundAgreeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundPartialDirectServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundPartialDirectServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundPartialDirectServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundRejectServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundRejectServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundRejectServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiShopProfileServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiShopProfileServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiShopProfileServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.WmController;
import com.sankuai.sjst.rms.ls.wm.api.WmController_Factory;
import com.sankuai.sjst.rms.ls.wm.api.WmController_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.cache.ConfirmModeCache;
import com.sankuai.sjst.rms.ls.wm.cache.ConfirmModeCache_Factory;
import com.sankuai.sjst.rms.ls.wm.cache.ConfirmModeCache_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService_Factory;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.interfaced.WmInterface;
import com.sankuai.sjst.rms.ls.wm.interfaced.impl.WmInterfaceImpl;
import com.sankuai.sjst.rms.ls.wm.interfaced.impl.WmInterfaceImpl_Factory;
import com.sankuai.sjst.rms.ls.wm.interfaced.impl.WmInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.interfaces.IWmOrderSerivce;
import com.sankuai.sjst.rms.ls.wm.interfaces.impl.WmOrderServiceImpl;
import com.sankuai.sjst.rms.ls.wm.interfaces.impl.WmOrderServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.wm.interfaces.impl.WmOrderServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.listener.WmListener;
import com.sankuai.sjst.rms.ls.wm.listener.WmListener_Factory;
import com.sankuai.sjst.rms.ls.wm.listener.WmListener_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.msg.WmMsgHandler;
import com.sankuai.sjst.rms.ls.wm.msg.WmMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.wm.msg.WmMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.print.PrintRemote;
import com.sankuai.sjst.rms.ls.wm.print.PrintRemote_Factory;
import com.sankuai.sjst.rms.ls.wm.print.PrintRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.remote.WmRemote;
import com.sankuai.sjst.rms.ls.wm.remote.WmRemote_Factory;
import com.sankuai.sjst.rms.ls.wm.remote.WmRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.service.WmInvoiceService;
import com.sankuai.sjst.rms.ls.wm.service.WmInvoiceService_Factory;
import com.sankuai.sjst.rms.ls.wm.service.WmInvoiceService_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.service.WmService;
import com.sankuai.sjst.rms.ls.wm.service.WmService_Factory;
import com.sankuai.sjst.rms.ls.wm.service.WmService_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds the members-injector and provider fields that the injector keeps for its
 * registered services and servlets.
 */
public final class DaggerInjector implements Injector {

    /**
     * Each registered type has two fields, always declared side by side with the same type
     * argument. The MembersInjector fills the injectable fields and methods of an instance that
     * already exists. The Provider's get() returns an instance of that type. When a type is added
     * or removed, both fields must go together so the pairs stay matched. Keeping the type
     * arguments equal also means any assignment of a binding for another class is rejected at
     * compile time. None of these fields is final or initialised here, so each holds null until it
     * is assigned. A call through one before then throws NullPointerException. Because no
     * declaration has an initialiser, their order has no effect on behaviour. The list is not
     * sorted by name or package, so search by type name to find a pair.
     */
    private MembersInjector<ApiV1ConfigsFetchServlet> apiV1ConfigsFetchServletMembersInjector;
    private Provider<ApiV1ConfigsFetchServlet> apiV1ConfigsFetchServletProvider;
    private MembersInjector<ApiPrintJobReprintServlet> apiPrintJobReprintServletMembersInjector;
    private Provider<ApiPrintJobReprintServlet> apiPrintJobReprintServletProvider;
    private MembersInjector<ApiPrintJobIgnoreServlet> apiPrintJobIgnoreServletMembersInjector;
    private Provider<ApiPrintJobIgnoreServlet> apiPrintJobIgnoreServletProvider;
    private MembersInjector<ApiPrintJobBreakServlet> apiPrintJobBreakServletMembersInjector;
    private Provider<ApiPrintJobBreakServlet> apiPrintJobBreakServletProvider;
    private MembersInjector<ApiPrintJobInterruptServlet> apiPrintJobInterruptServletMembersInjector;
    private Provider<ApiPrintJobInterruptServlet> apiPrintJobInterruptServletProvider;
    private MembersInjector<ApiPrintTestBindServlet> apiPrintTestBindServletMembersInjector;
    private Provider<ApiPrintTestBindServlet> apiPrintTestBindServletProvider;
    private MembersInjector<ApiPrintReceiptQueryListServlet> apiPrintReceiptQueryListServletMembersInjector;
    private Provider<ApiPrintReceiptQueryListServlet> apiPrintReceiptQueryListServletProvider;
    private MembersInjector<ApiPrintJobCallbackServlet> apiPrintJobCallbackServletMembersInjector;
    private Provider<ApiPrintJobCallbackServlet> apiPrintJobCallbackServletProvider;
    private MembersInjector<ApiPrintItemTagServlet> apiPrintItemTagServletMembersInjector;
    private Provider<ApiPrintItemTagServlet> apiPrintItemTagServletProvider;
    /**
     * Services, remotes and controllers such as AccountServiceFacade are held in exactly the same
     * form as the servlets. Nothing in the field types separates one kind from the other, so the
     * same pairing rule applies to both.
     */
    private MembersInjector<AccountServiceFacade> accountServiceFacadeMembersInjector;
    private Provider<AccountServiceFacade> accountServiceFacadeProvider;
    private MembersInjector<ApiV1AccountQueryUsersServlet> apiV1AccountQueryUsersServletMembersInjector;
    private Provider<ApiV1AccountQueryUsersServlet> apiV1AccountQueryUsersServletProvider;
    private MembersInjector<ApiV1AccountLoginInitServlet> apiV1AccountLoginInitServletMembersInjector;
    private Provider<ApiV1AccountLoginInitServlet> apiV1AccountLoginInitServletProvider;
    private MembersInjector<ApiV1AccountLogoutServlet> apiV1AccountLogoutServletMembersInjector;
    private Provider<ApiV1AccountLogoutServlet> apiV1AccountLogoutServletProvider;
    private MembersInjector<ApiV1AccountDeleteUserServlet> apiV1AccountDeleteUserServletMembersInjector;
    private Provider<ApiV1AccountDeleteUserServlet> apiV1AccountDeleteUserServletProvider;
    private MembersInjector<ApiV1AccountLoginControlServlet> apiV1AccountLoginControlServletMembersInjector;
    private Provider<ApiV1AccountLoginControlServlet> apiV1AccountLoginControlServletProvider;
    /**
     * This pair belongs to the AccountRemote imported from the order remote package, not the
     * invoice one. The invoice class is held in the fields ending in 2. Check which package a
     * change is meant for before editing either pair.
     */
    private MembersInjector<AccountRemote> accountRemoteMembersInjector;
    private Provider<AccountRemote> accountRemoteProvider;
    private MembersInjector<AccountController> accountControllerMembersInjector;
    private Provider<AccountController> accountControllerProvider;
    /**
     * The monitor servlets do not appear as one block. Ping, alive, error and db run sql come
     * here; eventbus push, points, time reset and the mns start and stop ones come further on;
     * ping cache and stop come later still.
     */
    private MembersInjector<ApiMonitorPingServlet> apiMonitorPingServletMembersInjector;
    private Provider<ApiMonitorPingServlet> apiMonitorPingServletProvider;
    private MembersInjector<ApiMonitorAliveServlet> apiMonitorAliveServletMembersInjector;
    private Provider<ApiMonitorAliveServlet> apiMonitorAliveServletProvider;
    private MembersInjector<ApiMonitorErrorServlet> apiMonitorErrorServletMembersInjector;
    private Provider<ApiMonitorErrorServlet> apiMonitorErrorServletProvider;
    private MembersInjector<ApiMonitorDbRunSqlServlet> apiMonitorDbRunSqlServletMembersInjector;
    private Provider<ApiMonitorDbRunSqlServlet> apiMonitorDbRunSqlServletProvider;
    /**
     * The two odc state classes are registered individually, each with its own injector and
     * provider pair. Adding another state class therefore needs its own pair, since no shared
     * field covers them.
     */
    private MembersInjector<AcceptFinishOdcState> acceptFinishOdcStateMembersInjector;
    private Provider<AcceptFinishOdcState> acceptFinishOdcStateProvider;
    private MembersInjector<AckGetTaskOdcState> ackGetTaskOdcStateMembersInjector;
    private Provider<AckGetTaskOdcState> ackGetTaskOdcStateProvider;
    private MembersInjector<ApiV1AccountLoginServlet> apiV1AccountLoginServletMembersInjector;
    private Provider<ApiV1AccountLoginServlet> apiV1AccountLoginServletProvider;
    /**
     * The type argument is written fully qualified because the imported AccountRemote already
     * names the class in the order remote package. This pair serves the class with the same simple
     * name in the invoice remote package, which is why both field names end in 2. Java does not
     * allow two imports with the same simple name, so one of the two must stay qualified. Swapping
     * the suffix or the package on only one of these two fields would leave this pair out of step
     * with its partner.
     */
    private MembersInjector<com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote> accountRemoteMembersInjector2;
    private Provider<com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote> accountRemoteProvider2;
    private MembersInjector<ApiPrintVipStoreServlet> apiPrintVipStoreServletMembersInjector;
    private Provider<ApiPrintVipStoreServlet> apiPrintVipStoreServletProvider;
    private MembersInjector<ApiPrintVipCardServlet> apiPrintVipCardServletMembersInjector;
    private Provider<ApiPrintVipCardServlet> apiPrintVipCardServletProvider;
    /**
     * The cart servlets are split across two places. Snack get and list come here, while dinner
     * save and snack delete, save and count come further on.
     */
    private MembersInjector<ApiV1CartsSnackGetServlet> apiV1CartsSnackGetServletMembersInjector;
    private Provider<ApiV1CartsSnackGetServlet> apiV1CartsSnackGetServletProvider;
    private MembersInjector<ApiV1CartsSnackListServlet> apiV1CartsSnackListServletMembersInjector;
    private Provider<ApiV1CartsSnackListServlet> apiV1CartsSnackListServletProvider;
    private MembersInjector<AccountServiceThrift> accountServiceThriftMembersInjector;
    private Provider<AccountServiceThrift> accountServiceThriftProvider;
    /**
     * ActionService is imported from the local server mns package, while every other type
     * registered here sits under the rms.ls tree. Moving or renaming it needs the import updated
     * separately from the rest.
     */
    private MembersInjector<ActionService> actionServiceMembersInjector;
    private Provider<ActionService> actionServiceProvider;
    private MembersInjector<ApiV1ConfigsSyncServlet> apiV1ConfigsSyncServletMembersInjector;
    private Provider<ApiV1ConfigsSyncServlet> apiV1ConfigsSyncServletProvider;
    private MembersInjector<ApiMonitorEventbusPushServlet> apiMonitorEventbusPushServletMembersInjector;
    private Provider<ApiMonitorEventbusPushServlet> apiMonitorEventbusPushServletProvider;
    private MembersInjector<ApiV1ConfigsCvServlet> apiV1ConfigsCvServletMembersInjector;
    private Provider<ApiV1ConfigsCvServlet> apiV1ConfigsCvServletProvider;
    private MembersInjector<ApiMonitorConfigsGetCvServlet> apiMonitorConfigsGetCvServletMembersInjector;
    private Provider<ApiMonitorConfigsGetCvServlet> apiMonitorConfigsGetCvServletProvider;
    private MembersInjector<ApiMonitorPointsServlet> apiMonitorPointsServletMembersInjector;
    private Provider<ApiMonitorPointsServlet> apiMonitorPointsServletProvider;
    private MembersInjector<ApiMonitorTimeResetServlet> apiMonitorTimeResetServletMembersInjector;
    private Provider<ApiMonitorTimeResetServlet> apiMonitorTimeResetServletProvider;
    /**
     * The four mns servlets, start and stop for pull and for push, each have their own pair.
     * Starting and stopping are separate types, so removing one direction does not affect the
     * others.
     */
    private MembersInjector<ApiMonitorMnsStartPullServlet> apiMonitorMnsStartPullServletMembersInjector;
    private Provider<ApiMonitorMnsStartPullServlet> apiMonitorMnsStartPullServletProvider;
    private MembersInjector<ApiMonitorMnsStartPushServlet> apiMonitorMnsStartPushServletMembersInjector;
    private Provider<ApiMonitorMnsStartPushServlet> apiMonitorMnsStartPushServletProvider;
    private MembersInjector<ApiMonitorMnsStopPullServlet> apiMonitorMnsStopPullServletMembersInjector;
    private Provider<ApiMonitorMnsStopPullServlet> apiMonitorMnsStopPullServletProvider;
    private MembersInjector<ApiMonitorMnsStopPushServlet> apiMonitorMnsStopPushServletMembersInjector;
    private Provider<ApiMonitorMnsStopPushServlet> apiMonitorMnsStopPushServletProvider;
    private MembersInjector<ApiV1CartsDinnerSaveServlet> apiV1CartsDinnerSaveServletMembersInjector;
    private Provider<ApiV1CartsDinnerSaveServlet> apiV1CartsDinnerSaveServletProvider;
    private MembersInjector<ApiV1CartsSnackDeleteServlet> apiV1CartsSnackDeleteServletMembersInjector;
    private Provider<ApiV1CartsSnackDeleteServlet> apiV1CartsSnackDeleteServletProvider;
    private MembersInjector<ApiV1CartsSnackSaveServlet> apiV1CartsSnackSaveServletMembersInjector;
    private Provider<ApiV1CartsSnackSaveServlet> apiV1CartsSnackSaveServletProvider;
    private MembersInjector<ApiV1CartsSnackCountServlet> apiV1CartsSnackCountServletMembersInjector;
    private Provider<ApiV1CartsSnackCountServlet> apiV1CartsSnackCountServletProvider;
    private MembersInjector<ActivityClearService> activityClearServiceMembersInjector;
    private Provider<ActivityClearService> activityClearServiceProvider;
    private MembersInjector<ApiPrintOrderDebtPayServlet> apiPrintOrderDebtPayServletMembersInjector;
    private Provider<ApiPrintOrderDebtPayServlet> apiPrintOrderDebtPayServletProvider;
    private MembersInjector<ApiPrintConfigExtraQueryListServlet> apiPrintConfigExtraQueryListServletMembersInjector;
    private Provider<ApiPrintConfigExtraQueryListServlet> apiPrintConfigExtraQueryListServletProvider;
    private MembersInjector<ApiPrintPrinterUpdateBindServlet> apiPrintPrinterUpdateBindServletMembersInjector;
    private Provider<ApiPrintPrinterUpdateBindServlet> apiPrintPrinterUpdateBindServletProvider;
    /**
     * Printer bind updates have two registered servlets, this V2 one and
     * ApiPrintPrinterUpdateBindServlet. Each has its own pair, so either can be injected or
     * removed without touching the other.
     */
    private MembersInjector<ApiPrintPrinterV2UpdateBindServlet> apiPrintPrinterV2UpdateBindServletMembersInjector;
    private Provider<ApiPrintPrinterV2UpdateBindServlet> apiPrintPrinterV2UpdateBindServletProvider;
    private MembersInjector<ApiPrintJobQueryFailedjobAmountServlet> apiPrintJobQueryFailedjobAmountServletMembersInjector;
    private Provider<ApiPrintJobQueryFailedjobAmountServlet> apiPrintJobQueryFailedjobAmountServletProvider;
    private MembersInjector<ActivityEventService> activityEventServiceMembersInjector;
    private Provider<ActivityEventService> activityEventServiceProvider;
    /**
     * This type is registered by its implementation class. The Provider here is typed to yield
     * AcceptOrderCenterServiceImpl itself rather than an interface it may implement. Code holding
     * this provider depends on the concrete class.
     */
    private MembersInjector<AcceptOrderCenterServiceImpl> acceptOrderCenterServiceImplMembersInjector;
    private Provider<AcceptOrderCenterServiceImpl> acceptOrderCenterServiceImplProvider;
    private MembersInjector<ApiMonitorPingCacheServlet> apiMonitorPingCacheServletMembersInjector;
    private Provider<ApiMonitorPingCacheServlet> apiMonitorPingCacheServletProvider;
    private MembersInjector<ApiPrintPrinterDeleteServlet> apiPrintPrinterDeleteServletMembersInjector;
    private Provider<ApiPrintPrinterDeleteServlet> apiPrintPrinterDeleteServletProvider;
    private MembersInjector<ApiPrintPrinterUpdateStatusServlet> apiPrintPrinterUpdateStatusServletMembersInjector;
    private Provider<ApiPrintPrinterUpdateStatusServlet> apiPrintPrinterUpdateStatusServletProvider;
    private MembersInjector<ApiPrintPrinterQueryListServlet> apiPrintPrinterQueryListServletMembersInjector;
    private Provider<ApiPrintPrinterQueryListServlet> apiPrintPrinterQueryListServletProvider;
    private MembersInjector<ApiPrintPrinterAddAutoServlet> apiPrintPrinterAddAutoServletMembersInjector;
    private Provider<ApiPrintPrinterAddAutoServlet> apiPrintPrinterAddAutoServletProvider;
    private MembersInjector<ApiPrintPrinterQueryExtralistServlet> apiPrintPrinterQueryExtralistServletMembersInjector;
    private Provider<ApiPrintPrinterQueryExtralistServlet> apiPrintPrinterQueryExtralistServletProvider;
    private MembersInjector<ApiPrintPrinterAddServlet> apiPrintPrinterAddServletMembersInjector;
    private Provider<ApiPrintPrinterAddServlet> apiPrintPrinterAddServletProvider;
    private MembersInjector<ApiPrintReportOverviewServlet> apiPrintReportOverviewServletMembersInjector;
    private Provider<ApiPrintReportOverviewServlet> apiPrintReportOverviewServletProvider;
    private MembersInjector<ApiPrintReportItemServlet> apiPrintReportItemServletMembersInjector;
    private Provider<ApiPrintReportItemServlet> apiPrintReportItemServletProvider;
    private MembersInjector<ApiPrintConfigDeleteConfigIdServlet> apiPrintConfigDeleteConfigIdServletMembersInjector;
    private Provider<ApiPrintConfigDeleteConfigIdServlet> apiPrintConfigDeleteConfigIdServletProvider;
    private MembersInjector<ApiPrintPrinterQueryOneServlet> apiPrintPrinterQueryOneServletMembersInjector;
    private Provider<ApiPrintPrinterQueryOneServlet> apiPrintPrinterQueryOneServletProvider;
    private MembersInjector<ApiPrintPrinterQueryKitchenListServlet> apiPrintPrinterQueryKitchenListServletMembersInjector;
    private Provider<ApiPrintPrinterQueryKitchenListServlet> apiPrintPrinterQueryKitchenListServletProvider;
    private MembersInjector<ApiPrintPrinterUpdateConfigServlet> apiPrintPrinterUpdateConfigServletMembersInjector;
    private Provider<ApiPrintPrinterUpdateConfigServlet> apiPrintPrinterUpdateConfigServletProvider;
    private MembersInjector<ApiPrintJobQueryListServlet> apiPrintJobQueryListServletMembersInjector;
    private Provider<ApiPrintJobQueryListServlet> apiPrintJobQueryListServletProvider;
    private MembersInjector<ApiPrintConfigQueryKitchenListServlet> apiPrintConfigQueryKitchenListServletMembersInjector;
    private Provider<ApiPrintConfigQueryKitchenListServlet> apiPrintConfigQueryKitchenListServletProvider;
    private MembersInjector<ApiPrintConfigUpdateServlet> apiPrintConfigUpdateServletMembersInjector;
    private Provider<ApiPrintConfigUpdateServlet> apiPrintConfigUpdateServletProvider;
    private MembersInjector<ApiMonitorStopServlet> apiMonitorStopServletMembersInjector;
    private Provider<ApiMonitorStopServlet> apiMonitorStopServletProvider;
    private MembersInjector<ApiPrintPrinterUpdateServlet> apiPrintPrinterUpdateServletMembersInjector;
    private Provider<ApiPrintPrinterUpdateServlet> apiPrintPrinterUpdateServletProvider;
    private MembersInjector<ApiPrintConfigCreateServlet> apiPrintConfigCreateServletMembersInjector;
    private Provider<ApiPrintConfigCreateServlet> apiPrintConfigCreateServletProvider;
    private MembersInjector<ApiPrintDepositPayServlet> apiPrintDepositPayServletMembersInjector;
    private Provider<ApiPrintDepositPayServlet> apiPrintDepositPayServletProvider;
    private MembersInjector<ApiPrintConfigQueryListServlet> apiPrintConfigQueryListServletMembersInjector;
    private Provider<ApiPrintConfigQueryListServlet> apiPrintConfigQueryListServletProvider;
    private MembersInjector<ApiPrintConfigQueryOneServlet> apiPrintConfigQueryOneServletMembersInjector;
    private Provider<ApiPrintConfigQueryOneServlet> apiPrintConfigQueryOneServletProvider;
    private MembersInjector<ApiPrintTestServlet> apiPrintTestServletMembersInjector;
    private Provider<ApiPrintTestServlet> apiPrintTestServletProvider;
    private MembersInjector<ApiPrintDepositRefundServlet> apiPrintDepositRefundServletMembersInjector;
    private Provider<ApiPrintDepositRefundServlet> apiPrintDepositRefundServletProvider;
    /**
     * A MembersInjector fills the injectable fields and methods of an instance that was built
     * elsewhere. A Provider hands out instances through get(). Whether get() returns a new object
     * each time or a shared one depends on the binding's scope, not on this field.
     */
    private MembersInjector<ApiV1ConfigsSyncbymoduleServlet> apiV1ConfigsSyncbymoduleServletMembersInjector;
    private Provider<ApiV1ConfigsSyncbymoduleServlet> apiV1ConfigsSyncbymoduleServletProvider;
    /**
     * Pairs are sorted by package name first (config, dcb, goods, invoice, kds, market, odc,
     * order), then by simple class name. A new servlet goes at its sorted position so that lookups
     * stay predictable.
     */
    private MembersInjector<ApiV1DcbConfigsStartDownloadServlet> apiV1DcbConfigsStartDownloadServletMembersInjector;
    private Provider<ApiV1DcbConfigsStartDownloadServlet> apiV1DcbConfigsStartDownloadServletProvider;
    private MembersInjector<ApiV1DcbConfigsStopDownloadServlet> apiV1DcbConfigsStopDownloadServletMembersInjector;
    private Provider<ApiV1DcbConfigsStopDownloadServlet> apiV1DcbConfigsStopDownloadServletProvider;
    private MembersInjector<ApiV1DcbGetBandUrlServlet> apiV1DcbGetBandUrlServletMembersInjector;
    private Provider<ApiV1DcbGetBandUrlServlet> apiV1DcbGetBandUrlServletProvider;
    private MembersInjector<ApiV1DcbWxInfoServlet> apiV1DcbWxInfoServletMembersInjector;
    private Provider<ApiV1DcbWxInfoServlet> apiV1DcbWxInfoServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanCancelAllServlet> apiV1GoodsSalePlanCancelAllServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanCancelAllServlet> apiV1GoodsSalePlanCancelAllServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanCancelServlet> apiV1GoodsSalePlanCancelServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanCancelServlet> apiV1GoodsSalePlanCancelServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanCheckServlet> apiV1GoodsSalePlanCheckServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanCheckServlet> apiV1GoodsSalePlanCheckServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanGetAllDetailsServlet> apiV1GoodsSalePlanGetAllDetailsServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanGetAllDetailsServlet> apiV1GoodsSalePlanGetAllDetailsServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanGetDetailsServlet> apiV1GoodsSalePlanGetDetailsServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanGetDetailsServlet> apiV1GoodsSalePlanGetDetailsServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanListServlet> apiV1GoodsSalePlanListServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanListServlet> apiV1GoodsSalePlanListServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanSetServlet> apiV1GoodsSalePlanSetServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanSetServlet> apiV1GoodsSalePlanSetServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanUpdateStockServlet> apiV1GoodsSalePlanUpdateStockServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanUpdateStockServlet> apiV1GoodsSalePlanUpdateStockServletProvider;
    /**
     * Sorting is by character, not by word. ApiV1GoodsSalePlanUpdateStockServlet comes before
     * ApiV1GoodsSaleStatusSetServlet because "SalePlan" < "SaleStatus", since 'P' < 'S'.
     */
    private MembersInjector<ApiV1GoodsSaleStatusSetServlet> apiV1GoodsSaleStatusSetServletMembersInjector;
    private Provider<ApiV1GoodsSaleStatusSetServlet> apiV1GoodsSaleStatusSetServletProvider;
    /**
     * The invoice servlets come from a controller package, not an api package. They still sort by
     * the package segment "invoice", so they sit between goods and kds.
     */
    private MembersInjector<ApiV1InvoicesPaperTagModifyServlet> apiV1InvoicesPaperTagModifyServletMembersInjector;
    private Provider<ApiV1InvoicesPaperTagModifyServlet> apiV1InvoicesPaperTagModifyServletProvider;
    private MembersInjector<ApiV1InvoicesQrCodePrintServlet> apiV1InvoicesQrCodePrintServletMembersInjector;
    private Provider<ApiV1InvoicesQrCodePrintServlet> apiV1InvoicesQrCodePrintServletProvider;
    private MembersInjector<ApiV1KdsOrderModeServlet> apiV1KdsOrderModeServletMembersInjector;
    private Provider<ApiV1KdsOrderModeServlet> apiV1KdsOrderModeServletProvider;
    private MembersInjector<ApiV1KdsOrderNotifyServlet> apiV1KdsOrderNotifyServletMembersInjector;
    private Provider<ApiV1KdsOrderNotifyServlet> apiV1KdsOrderNotifyServletProvider;
    private MembersInjector<ApiV1KdsOrderServlet> apiV1KdsOrderServletMembersInjector;
    private Provider<ApiV1KdsOrderServlet> apiV1KdsOrderServletProvider;
    private MembersInjector<ApiV1MarketQueryExpireServiceListServlet> apiV1MarketQueryExpireServiceListServletMembersInjector;
    private Provider<ApiV1MarketQueryExpireServiceListServlet> apiV1MarketQueryExpireServiceListServletProvider;
    private MembersInjector<ApiV1OdcConfigsAcceptOrderServlet> apiV1OdcConfigsAcceptOrderServletMembersInjector;
    private Provider<ApiV1OdcConfigsAcceptOrderServlet> apiV1OdcConfigsAcceptOrderServletProvider;
    private MembersInjector<ApiV1OdcConfigsAutoAcceptOrderServlet> apiV1OdcConfigsAutoAcceptOrderServletMembersInjector;
    private Provider<ApiV1OdcConfigsAutoAcceptOrderServlet> apiV1OdcConfigsAutoAcceptOrderServletProvider;
    private MembersInjector<ApiV1OdcOrdersSearchServlet> apiV1OdcOrdersSearchServletMembersInjector;
    private Provider<ApiV1OdcOrdersSearchServlet> apiV1OdcOrdersSearchServletProvider;
    /**
     * ApiV1OdcOrdersServlet comes before ApiV1OdcOrdersStatisticServlet because "Se" < "St", since
     * 'e' < 't'.
     */
    private MembersInjector<ApiV1OdcOrdersServlet> apiV1OdcOrdersServletMembersInjector;
    private Provider<ApiV1OdcOrdersServlet> apiV1OdcOrdersServletProvider;
    private MembersInjector<ApiV1OdcOrdersStatisticServlet> apiV1OdcOrdersStatisticServletMembersInjector;
    private Provider<ApiV1OdcOrdersStatisticServlet> apiV1OdcOrdersStatisticServletProvider;
    private MembersInjector<ApiV1OdcOrdersTaskIdAcceptServlet> apiV1OdcOrdersTaskIdAcceptServletMembersInjector;
    private Provider<ApiV1OdcOrdersTaskIdAcceptServlet> apiV1OdcOrdersTaskIdAcceptServletProvider;
    private MembersInjector<ApiV1OdcOrdersTaskIdRejectServlet> apiV1OdcOrdersTaskIdRejectServletMembersInjector;
    private Provider<ApiV1OdcOrdersTaskIdRejectServlet> apiV1OdcOrdersTaskIdRejectServletProvider;
    private MembersInjector<ApiV1OdcOrdersTaskIdServlet> apiV1OdcOrdersTaskIdServletMembersInjector;
    private Provider<ApiV1OdcOrdersTaskIdServlet> apiV1OdcOrdersTaskIdServletProvider;
    private MembersInjector<ApiV1OdcOrdersTradeOrderIdServlet> apiV1OdcOrdersTradeOrderIdServletMembersInjector;
    private Provider<ApiV1OdcOrdersTradeOrderIdServlet> apiV1OdcOrdersTradeOrderIdServletProvider;
    private MembersInjector<ApiV1OrderBookSnackCancelServlet> apiV1OrderBookSnackCancelServletMembersInjector;
    private Provider<ApiV1OrderBookSnackCancelServlet> apiV1OrderBookSnackCancelServletProvider;
    private MembersInjector<ApiV1OrderBookSnackCheckoutServlet> apiV1OrderBookSnackCheckoutServletMembersInjector;
    private Provider<ApiV1OrderBookSnackCheckoutServlet> apiV1OrderBookSnackCheckoutServletProvider;
    private MembersInjector<ApiV1OrderCancelServlet> apiV1OrderCancelServletMembersInjector;
    private Provider<ApiV1OrderCancelServlet> apiV1OrderCancelServletProvider;
    private MembersInjector<ApiV1OrderCheckoutPrintServlet> apiV1OrderCheckoutPrintServletMembersInjector;
    private Provider<ApiV1OrderCheckoutPrintServlet> apiV1OrderCheckoutPrintServletProvider;
    private MembersInjector<ApiV1OrderDetailServlet> apiV1OrderDetailServletMembersInjector;
    private Provider<ApiV1OrderDetailServlet> apiV1OrderDetailServletProvider;
    private MembersInjector<ApiV1OrderGoodsCommissionUpdateServlet> apiV1OrderGoodsCommissionUpdateServletMembersInjector;
    private Provider<ApiV1OrderGoodsCommissionUpdateServlet> apiV1OrderGoodsCommissionUpdateServletProvider;
    private MembersInjector<ApiV1OrderGoodsGiveServlet> apiV1OrderGoodsGiveServletMembersInjector;
    private Provider<ApiV1OrderGoodsGiveServlet> apiV1OrderGoodsGiveServletProvider;
    private MembersInjector<ApiV1OrderGoodsLinedServlet> apiV1OrderGoodsLinedServletMembersInjector;
    private Provider<ApiV1OrderGoodsLinedServlet> apiV1OrderGoodsLinedServletProvider;
    private MembersInjector<ApiV1OrderGoodsPriceModifyServlet> apiV1OrderGoodsPriceModifyServletMembersInjector;
    private Provider<ApiV1OrderGoodsPriceModifyServlet> apiV1OrderGoodsPriceModifyServletProvider;
    private MembersInjector<ApiV1OrderGoodsRetreatCancelServlet> apiV1OrderGoodsRetreatCancelServletMembersInjector;
    private Provider<ApiV1OrderGoodsRetreatCancelServlet> apiV1OrderGoodsRetreatCancelServletProvider;
    private MembersInjector<ApiV1OrderGoodsRetreatServlet> apiV1OrderGoodsRetreatServletMembersInjector;
    private Provider<ApiV1OrderGoodsRetreatServlet> apiV1OrderGoodsRetreatServletProvider;
    private MembersInjector<ApiV1OrderGoodsServeServlet> apiV1OrderGoodsServeServletMembersInjector;
    private Provider<ApiV1OrderGoodsServeServlet> apiV1OrderGoodsServeServletProvider;
    private MembersInjector<ApiV1OrderGoodsTransferServlet> apiV1OrderGoodsTransferServletMembersInjector;
    private Provider<ApiV1OrderGoodsTransferServlet> apiV1OrderGoodsTransferServletProvider;
    private MembersInjector<ApiV1OrderGoodsUnpackServlet> apiV1OrderGoodsUnpackServletMembersInjector;
    private Provider<ApiV1OrderGoodsUnpackServlet> apiV1OrderGoodsUnpackServletProvider;
    private MembersInjector<ApiV1OrderGoodsUrgeServlet> apiV1OrderGoodsUrgeServletMembersInjector;
    private Provider<ApiV1OrderGoodsUrgeServlet> apiV1OrderGoodsUrgeServletProvider;
    private MembersInjector<ApiV1OrderGoodsWeightUpdateServlet> apiV1OrderGoodsWeightUpdateServletMembersInjector;
    private Provider<ApiV1OrderGoodsWeightUpdateServlet> apiV1OrderGoodsWeightUpdateServletProvider;
    private MembersInjector<ApiV1OrderListServlet> apiV1OrderListServletMembersInjector;
    private Provider<ApiV1OrderListServlet> apiV1OrderListServletProvider;
    /**
     * ApiV1OrderPayCancelPreServlet comes before ApiV1OrderPayCancelServlet because 'P' < 'S'
     * right after "Cancel".
     */
    private MembersInjector<ApiV1OrderPayCancelPreServlet> apiV1OrderPayCancelPreServletMembersInjector;
    private Provider<ApiV1OrderPayCancelPreServlet> apiV1OrderPayCancelPreServletProvider;
    private MembersInjector<ApiV1OrderPayCancelServlet> apiV1OrderPayCancelServletMembersInjector;
    private Provider<ApiV1OrderPayCancelServlet> apiV1OrderPayCancelServletProvider;
    private MembersInjector<ApiV1OrderPayCouponCancelServlet> apiV1OrderPayCouponCancelServletMembersInjector;
    private Provider<ApiV1OrderPayCouponCancelServlet> apiV1OrderPayCouponCancelServletProvider;
    /**
     * The comparison is case-sensitive, so upper case sorts before lower case.
     * ApiV1OrderPayCouponServlet comes before ApiV1OrderPayCouponsCancelServlet because 'S' (83) <
     * 's' (115).
     */
    private MembersInjector<ApiV1OrderPayCouponServlet> apiV1OrderPayCouponServletMembersInjector;
    private Provider<ApiV1OrderPayCouponServlet> apiV1OrderPayCouponServletProvider;
    private MembersInjector<ApiV1OrderPayCouponsCancelServlet> apiV1OrderPayCouponsCancelServletMembersInjector;
    private Provider<ApiV1OrderPayCouponsCancelServlet> apiV1OrderPayCouponsCancelServletProvider;
    private MembersInjector<ApiV1OrderPayDepositCancelServlet> apiV1OrderPayDepositCancelServletMembersInjector;
    private Provider<ApiV1OrderPayDepositCancelServlet> apiV1OrderPayDepositCancelServletProvider;
    private MembersInjector<ApiV1OrderPayDepositPayServlet> apiV1OrderPayDepositPayServletMembersInjector;
    private Provider<ApiV1OrderPayDepositPayServlet> apiV1OrderPayDepositPayServletProvider;
    private MembersInjector<ApiV1OrderPayDepositPreServlet> apiV1OrderPayDepositPreServletMembersInjector;
    private Provider<ApiV1OrderPayDepositPreServlet> apiV1OrderPayDepositPreServletProvider;
    private MembersInjector<ApiV1OrderPayOfflineCancelServlet> apiV1OrderPayOfflineCancelServletMembersInjector;
    private Provider<ApiV1OrderPayOfflineCancelServlet> apiV1OrderPayOfflineCancelServletProvider;
    /**
     * ApiV1OrderPayOfflineSaveServlet is a different type from ApiV1OrderPaySaveOfflineServlet
     * further down. Each has its own pair of fields, and the two must not be merged or mixed up.
     */
    private MembersInjector<ApiV1OrderPayOfflineSaveServlet> apiV1OrderPayOfflineSaveServletMembersInjector;
    private Provider<ApiV1OrderPayOfflineSaveServlet> apiV1OrderPayOfflineSaveServletProvider;
    private MembersInjector<ApiV1OrderPayOnaccountCancelServlet> apiV1OrderPayOnaccountCancelServletMembersInjector;
    private Provider<ApiV1OrderPayOnaccountCancelServlet> apiV1OrderPayOnaccountCancelServletProvider;
    private MembersInjector<ApiV1OrderPayOnaccountPreServlet> apiV1OrderPayOnaccountPreServletMembersInjector;
    private Provider<ApiV1OrderPayOnaccountPreServlet> apiV1OrderPayOnaccountPreServletProvider;
    private MembersInjector<ApiV1OrderPayOnaccountServlet> apiV1OrderPayOnaccountServletMembersInjector;
    private Provider<ApiV1OrderPayOnaccountServlet> apiV1OrderPayOnaccountServletProvider;
    private MembersInjector<ApiV1OrderPayOnlinePreServlet> apiV1OrderPayOnlinePreServletMembersInjector;
    private Provider<ApiV1OrderPayOnlinePreServlet> apiV1OrderPayOnlinePreServletProvider;
    /**
     * Within the online group, ApiV1OrderPayOnlinePreServlet sorts first.
     * ApiV1OrderPayOnlineSaveServlet comes before ApiV1OrderPayOnlineServlet because "Sa" < "Se".
     */
    private MembersInjector<ApiV1OrderPayOnlineSaveServlet> apiV1OrderPayOnlineSaveServletMembersInjector;
    private Provider<ApiV1OrderPayOnlineSaveServlet> apiV1OrderPayOnlineSaveServletProvider;
    private MembersInjector<ApiV1OrderPayOnlineServlet> apiV1OrderPayOnlineServletMembersInjector;
    private Provider<ApiV1OrderPayOnlineServlet> apiV1OrderPayOnlineServletProvider;
    private MembersInjector<ApiV1OrderPayResultServlet> apiV1OrderPayResultServletMembersInjector;
    private Provider<ApiV1OrderPayResultServlet> apiV1OrderPayResultServletProvider;
    /**
     * This pair is for ApiV1OrderPaySaveOfflineServlet, not ApiV1OrderPayOfflineSaveServlet. It
     * sorts after ApiV1OrderPayResultServlet because 'S' > 'R'.
     */
    private MembersInjector<ApiV1OrderPaySaveOfflineServlet> apiV1OrderPaySaveOfflineServletMembersInjector;
    private Provider<ApiV1OrderPaySaveOfflineServlet> apiV1OrderPaySaveOfflineServletProvider;
    private MembersInjector<ApiV1OrderPayVoucherCancelServlet> apiV1OrderPayVoucherCancelServletMembersInjector;
    private Provider<ApiV1OrderPayVoucherCancelServlet> apiV1OrderPayVoucherCancelServletProvider;
    /**
     * ApiV1OrderPayVoucherServlet comes after ApiV1OrderPayVoucherCancelServlet because 'S' > 'C'.
     * It is last overall because "order" is the highest package and "PayVoucherS" is the highest
     * name within it.
     */
    private MembersInjector<ApiV1OrderPayVoucherServlet> apiV1OrderPayVoucherServletMembersInjector;
    private Provider<ApiV1OrderPayVoucherServlet> apiV1OrderPayVoucherServletProvider;
  /**
   * MembersInjector.injectMembers(T) fills the injectable fields and methods of an instance that
   * already exists and was built somewhere else. It never constructs anything, so it is the member
   * of the pair to use when something other than this class has already created the servlet
   * object. Its Provider counterpart below is the member of the pair that supplies instances.
   */
  private MembersInjector<ApiV1OrderPreBillPrintServlet>
      apiV1OrderPreBillPrintServletMembersInjector;

  /**
   * Provider.get() hands out an instance of the servlet type. The javax.inject contract does not
   * promise the same object on every call, so per-instance state in a servlet should not be
   * assumed to be shared. Whether one instance is reused depends on how the type is bound, not on
   * this field.
   */
  private Provider<ApiV1OrderPreBillPrintServlet> apiV1OrderPreBillPrintServletProvider;

  private MembersInjector<ApiV1OrderPrintServlet> apiV1OrderPrintServletMembersInjector;

  private Provider<ApiV1OrderPrintServlet> apiV1OrderPrintServletProvider;

  private MembersInjector<ApiV1OrderQueryOrderServlet> apiV1OrderQueryOrderServletMembersInjector;

  private Provider<ApiV1OrderQueryOrderServlet> apiV1OrderQueryOrderServletProvider;

  private MembersInjector<ApiV1OrderStrikeServlet> apiV1OrderStrikeServletMembersInjector;

  private Provider<ApiV1OrderStrikeServlet> apiV1OrderStrikeServletProvider;

  private MembersInjector<ApiV1OrderStrikeValidateServlet>
      apiV1OrderStrikeValidateServletMembersInjector;

  private Provider<ApiV1OrderStrikeValidateServlet> apiV1OrderStrikeValidateServletProvider;

  private MembersInjector<ApiV1OrderTablesCancelServlet>
      apiV1OrderTablesCancelServletMembersInjector;

  private Provider<ApiV1OrderTablesCancelServlet> apiV1OrderTablesCancelServletProvider;

  private MembersInjector<ApiV1OrderTablesLockServlet> apiV1OrderTablesLockServletMembersInjector;

  private Provider<ApiV1OrderTablesLockServlet> apiV1OrderTablesLockServletProvider;

  private MembersInjector<ApiV1OrderTablesMergeServlet> apiV1OrderTablesMergeServletMembersInjector;

  private Provider<ApiV1OrderTablesMergeServlet> apiV1OrderTablesMergeServletProvider;

  private MembersInjector<ApiV1OrderTablesOpenServlet> apiV1OrderTablesOpenServletMembersInjector;

  private Provider<ApiV1OrderTablesOpenServlet> apiV1OrderTablesOpenServletProvider;

  private MembersInjector<ApiV1OrderTablesShareServlet>
      apiV1OrderTablesShareServletMembersInjector;

  private Provider<ApiV1OrderTablesShareServlet> apiV1OrderTablesShareServletProvider;

  private MembersInjector<ApiV1OrderTablesTableIdsServlet>
      apiV1OrderTablesTableIdsServletMembersInjector;

  private Provider<ApiV1OrderTablesTableIdsServlet> apiV1OrderTablesTableIdsServletProvider;

  private MembersInjector<ApiV1OrderTablesTransferServlet>
      apiV1OrderTablesTransferServletMembersInjector;

  private Provider<ApiV1OrderTablesTransferServlet> apiV1OrderTablesTransferServletProvider;

  private MembersInjector<ApiV1OrderTablesUnionCancelServlet>
      apiV1OrderTablesUnionCancelServletMembersInjector;

  private Provider<ApiV1OrderTablesUnionCancelServlet> apiV1OrderTablesUnionCancelServletProvider;

  private MembersInjector<ApiV1OrderTablesUnionClearServlet>
      apiV1OrderTablesUnionClearServletMembersInjector;

  private Provider<ApiV1OrderTablesUnionClearServlet> apiV1OrderTablesUnionClearServletProvider;

  private MembersInjector<ApiV1OrderTablesUnionCreateServlet>
      apiV1OrderTablesUnionCreateServletMembersInjector;

  private Provider<ApiV1OrderTablesUnionCreateServlet> apiV1OrderTablesUnionCreateServletProvider;

  private MembersInjector<ApiV1OrderTablesUnionServlet>
      apiV1OrderTablesUnionServletMembersInjector;

  private Provider<ApiV1OrderTablesUnionServlet> apiV1OrderTablesUnionServletProvider;

  private MembersInjector<ApiV1OrderTablesUnionUpdateServlet>
      apiV1OrderTablesUnionUpdateServletMembersInjector;

  private Provider<ApiV1OrderTablesUnionUpdateServlet> apiV1OrderTablesUnionUpdateServletProvider;

  private MembersInjector<ApiV1OrderUpdateAuto_oddmentServlet>
      apiV1OrderUpdateAuto_oddmentServletMembersInjector;

  private Provider<ApiV1OrderUpdateAuto_oddmentServlet> apiV1OrderUpdateAuto_oddmentServletProvider;

  private MembersInjector<ApiV1OrderUpdateDiscountServlet>
      apiV1OrderUpdateDiscountServletMembersInjector;

  private Provider<ApiV1OrderUpdateDiscountServlet> apiV1OrderUpdateDiscountServletProvider;

  private MembersInjector<ApiV1OrderUpdateDiscount_goodsServlet>
      apiV1OrderUpdateDiscount_goodsServletMembersInjector;

  /**
   * The declaration wraps only because of its length; it is the same Provider pattern as the other
   * fields.
   */
  private Provider<ApiV1OrderUpdateDiscount_goodsServlet>
      apiV1OrderUpdateDiscount_goodsServletProvider;

  private MembersInjector<ApiV1OrderUpdateReductionServlet>
      apiV1OrderUpdateReductionServletMembersInjector;

  private Provider<ApiV1OrderUpdateReductionServlet> apiV1OrderUpdateReductionServletProvider;

  private MembersInjector<ApiV1OrderUpdateSplitDiscountServlet>
      apiV1OrderUpdateSplitDiscountServletMembersInjector;

  private Provider<ApiV1OrderUpdateSplitDiscountServlet>
      apiV1OrderUpdateSplitDiscountServletProvider;

  /**
   * The "Orders" group, with a trailing s, comes after every "Order" name because the sort uses
   * the whole simple name. Both groups come from the same order.api package.
   */
  private MembersInjector<ApiV1OrdersCalculateServlet> apiV1OrdersCalculateServletMembersInjector;

  private Provider<ApiV1OrdersCalculateServlet> apiV1OrdersCalculateServletProvider;

  private MembersInjector<ApiV1OrdersCallListServlet> apiV1OrdersCallListServletMembersInjector;

  private Provider<ApiV1OrdersCallListServlet> apiV1OrdersCallListServletProvider;

  private MembersInjector<ApiV1OrdersChangeCheckServlet>
      apiV1OrdersChangeCheckServletMembersInjector;

  private Provider<ApiV1OrdersChangeCheckServlet> apiV1OrdersChangeCheckServletProvider;

  private MembersInjector<ApiV1OrdersDinnerCheckoutServlet>
      apiV1OrdersDinnerCheckoutServletMembersInjector;

  private Provider<ApiV1OrdersDinnerCheckoutServlet> apiV1OrdersDinnerCheckoutServletProvider;

  private MembersInjector<ApiV1OrdersDinnerCustomerCountUpdateServlet>
      apiV1OrdersDinnerCustomerCountUpdateServletMembersInjector;

  private Provider<ApiV1OrdersDinnerCustomerCountUpdateServlet>
      apiV1OrdersDinnerCustomerCountUpdateServletProvider;

  private MembersInjector<ApiV1OrdersDinnerOrderingServlet>
      apiV1OrdersDinnerOrderingServletMembersInjector;

  private Provider<ApiV1OrdersDinnerOrderingServlet> apiV1OrdersDinnerOrderingServletProvider;

  private MembersInjector<ApiV1OrdersDinnerUpdateServlet>
      apiV1OrdersDinnerUpdateServletMembersInjector;

  private Provider<ApiV1OrdersDinnerUpdateServlet> apiV1OrdersDinnerUpdateServletProvider;

  private MembersInjector<ApiV1OrdersPickupAllUpdateServlet>
      apiV1OrdersPickupAllUpdateServletMembersInjector;

  private Provider<ApiV1OrdersPickupAllUpdateServlet> apiV1OrdersPickupAllUpdateServletProvider;

  private MembersInjector<ApiV1OrdersPickupListServlet> apiV1OrdersPickupListServletMembersInjector;

  private Provider<ApiV1OrdersPickupListServlet> apiV1OrdersPickupListServletProvider;

  private MembersInjector<ApiV1OrdersPickupUpdateServlet>
      apiV1OrdersPickupUpdateServletMembersInjector;

  private Provider<ApiV1OrdersPickupUpdateServlet> apiV1OrdersPickupUpdateServletProvider;

  private MembersInjector<ApiV1OrdersQrcodeUrlServlet> apiV1OrdersQrcodeUrlServletMembersInjector;

  private Provider<ApiV1OrdersQrcodeUrlServlet> apiV1OrdersQrcodeUrlServletProvider;

  /**
   * Underscores in names such as Service_feeTimeStop and Auto_oddment are part of the class names.
   * The field names copy them unchanged, so renaming the class means renaming both fields of its
   * pair.
   */
  private MembersInjector<ApiV1OrdersService_feeTimeStopServlet>
      apiV1OrdersService_feeTimeStopServletMembersInjector;

  private Provider<ApiV1OrdersService_feeTimeStopServlet> apiV1OrdersService_feeTimeStopServletProvider;

  private MembersInjector<ApiV1OrdersService_feeUpdateServlet>
      apiV1OrdersService_feeUpdateServletMembersInjector;

  private Provider<ApiV1OrdersService_feeUpdateServlet> apiV1OrdersService_feeUpdateServletProvider;

  private MembersInjector<ApiV1OrdersSnackCheckoutServlet>
      apiV1OrdersSnackCheckoutServletMembersInjector;

  private Provider<ApiV1OrdersSnackCheckoutServlet> apiV1OrdersSnackCheckoutServletProvider;

  private MembersInjector<ApiV1OrdersVipBindServlet> apiV1OrdersVipBindServletMembersInjector;

  private Provider<ApiV1OrdersVipBindServlet> apiV1OrdersVipBindServletProvider;

  private MembersInjector<ApiV1OrdersVipDiscountServlet> apiV1OrdersVipDiscountServletMembersInjector;

  private Provider<ApiV1OrdersVipDiscountServlet> apiV1OrdersVipDiscountServletProvider;

  private MembersInjector<ApiV1OrdersVipLoginServlet> apiV1OrdersVipLoginServletMembersInjector;

  private Provider<ApiV1OrdersVipLoginServlet> apiV1OrdersVipLoginServletProvider;

  private MembersInjector<ApiV1OrdersVipLogoutServlet> apiV1OrdersVipLogoutServletMembersInjector;

  private Provider<ApiV1OrdersVipLogoutServlet> apiV1OrdersVipLogoutServletProvider;

  private MembersInjector<ApiV1OrdersVipPayCancelServlet>
      apiV1OrdersVipPayCancelServletMembersInjector;

  private Provider<ApiV1OrdersVipPayCancelServlet> apiV1OrdersVipPayCancelServletProvider;

  private MembersInjector<ApiV1OrdersVipPayServlet> apiV1OrdersVipPayServletMembersInjector;

  private Provider<ApiV1OrdersVipPayServlet> apiV1OrdersVipPayServletProvider;

  private MembersInjector<ApiV1OrdersVipPrepayServlet> apiV1OrdersVipPrepayServletMembersInjector;

  private Provider<ApiV1OrdersVipPrepayServlet> apiV1OrdersVipPrepayServletProvider;

  private MembersInjector<ApiV1OrdersVipPriceServlet> apiV1OrdersVipPriceServletMembersInjector;

  private Provider<ApiV1OrdersVipPriceServlet> apiV1OrdersVipPriceServletProvider;

  /**
   * This is the only type from the permission package. It sits between the Orders and Pos groups
   * because of its name, not its package.
   */
  private MembersInjector<ApiV1PermissionAuthRegisterServlet>
      apiV1PermissionAuthRegisterServletMembersInjector;

  private Provider<ApiV1PermissionAuthRegisterServlet> apiV1PermissionAuthRegisterServletProvider;

  /**
   * The Pos servlets come from the login.api package, but they are placed here by their "ApiV1Pos"
   * names. They are not kept next to the other login imports.
   */
  private MembersInjector<ApiV1PosAppQrCodeUrlServlet>
      apiV1PosAppQrCodeUrlServletMembersInjector;

  private Provider<ApiV1PosAppQrCodeUrlServlet> apiV1PosAppQrCodeUrlServletProvider;

  private MembersInjector<ApiV1PosAppRecommandUrlServlet>
      apiV1PosAppRecommandUrlServletMembersInjector;

  private Provider<ApiV1PosAppRecommandUrlServlet> apiV1PosAppRecommandUrlServletProvider;

  private MembersInjector<ApiV1PosMasterPointsServlet> apiV1PosMasterPointsServletMembersInjector;

  private Provider<ApiV1PosMasterPointsServlet> apiV1PosMasterPointsServletProvider;

  private MembersInjector<ApiV1PosMasterServlet> apiV1PosMasterServletMembersInjector;

  private Provider<ApiV1PosMasterServlet> apiV1PosMasterServletProvider;

  private MembersInjector<ApiV1PosNetStatusServlet> apiV1PosNetStatusServletMembersInjector;

  private Provider<ApiV1PosNetStatusServlet> apiV1PosNetStatusServletProvider;

  private MembersInjector<ApiV1PosPointLogoutServlet> apiV1PosPointLogoutServletMembersInjector;

  private Provider<ApiV1PosPointLogoutServlet> apiV1PosPointLogoutServletProvider;

  private MembersInjector<ApiV1PosSetPointNameDeviceTypeServlet>
      apiV1PosSetPointNameDeviceTypeServletMembersInjector;

  private Provider<ApiV1PosSetPointNameDeviceTypeServlet> apiV1PosSetPointNameDeviceTypeServletProvider;

  private MembersInjector<ApiV1PosUnbindPointDeviceTypeServlet>
      apiV1PosUnbindPointDeviceTypeServletMembersInjector;

  private Provider<ApiV1PosUnbindPointDeviceTypeServlet> apiV1PosUnbindPointDeviceTypeServletProvider;

  private MembersInjector<ApiV1PosUnbindSelfServlet> apiV1PosUnbindSelfServletMembersInjector;

  private Provider<ApiV1PosUnbindSelfServlet> apiV1PosUnbindSelfServletProvider;

  private MembersInjector<ApiV1PosWaiterQrCodeUrlServlet>
      apiV1PosWaiterQrCodeUrlServletMembersInjector;

  private Provider<ApiV1PosWaiterQrCodeUrlServlet> apiV1PosWaiterQrCodeUrlServletProvider;

  /**
   * The rota servlets close the class. "Rota" sorts after every other prefix used here, so new
   * rota types go in this block, in order by their names.
   */
  private MembersInjector<ApiV1RotaConfirmServlet> apiV1RotaConfirmServletMembersInjector;

  private Provider<ApiV1RotaConfirmServlet> apiV1RotaConfirmServletProvider;

  private MembersInjector<ApiV1RotaDetailCouponServlet> apiV1RotaDetailCouponServletMembersInjector;

  private Provider<ApiV1RotaDetailCouponServlet> apiV1RotaDetailCouponServletProvider;

  private MembersInjector<ApiV1RotaDetailImprestMoneyQueryServlet>
      apiV1RotaDetailImprestMoneyQueryServletMembersInjector;

  private Provider<ApiV1RotaDetailImprestMoneyQueryServlet>
      apiV1RotaDetailImprestMoneyQueryServletProvider;

  private MembersInjector<ApiV1RotaDetailOnaccountServlet>
      apiV1RotaDetailOnaccountServletMembersInjector;

  private Provider<ApiV1RotaDetailOnaccountServlet> apiV1RotaDetailOnaccountServletProvider;

  private MembersInjector<ApiV1RotaDetailOrdersServlet>
      apiV1RotaDetailOrdersServletMembersInjector;

  private Provider<ApiV1RotaDetailOrdersServlet> apiV1RotaDetailOrdersServletProvider;

  private MembersInjector<ApiV1RotaDetailPaymentServlet>
      apiV1RotaDetailPaymentServletMembersInjector;

  private Provider<ApiV1RotaDetailPaymentServlet> apiV1RotaDetailPaymentServletProvider;

  private MembersInjector<ApiV1RotaDetailStrikeQueryServlet>
      apiV1RotaDetailStrikeQueryServletMembersInjector;

  private Provider<ApiV1RotaDetailStrikeQueryServlet> apiV1RotaDetailStrikeQueryServletProvider;

  private MembersInjector<ApiV1RotaDetailStrikeUpdateServlet>
      apiV1RotaDetailStrikeUpdateServletMembersInjector;

  private Provider<ApiV1RotaDetailStrikeUpdateServlet> apiV1RotaDetailStrikeUpdateServletProvider;

  private MembersInjector<ApiV1RotaDetailVipReturnCardServlet>
      apiV1RotaDetailVipReturnCardServletMembersInjector;

  private Provider<ApiV1RotaDetailVipReturnCardServlet> apiV1RotaDetailVipReturnCardServletProvider;

  private MembersInjector<ApiV1RotaDetailVouchersServlet>
      apiV1RotaDetailVouchersServletMembersInjector;

  private Provider<ApiV1RotaDetailVouchersServlet> apiV1RotaDetailVouchersServletProvider;

  private MembersInjector<ApiV1RotaEstablishServlet> apiV1RotaEstablishServletMembersInjector;

  private Provider<ApiV1RotaEstablishServlet> apiV1RotaEstablishServletProvider;

  private MembersInjector<ApiV1RotaExitServlet> apiV1RotaExitServletMembersInjector;

  private Provider<ApiV1RotaExitServlet> apiV1RotaExitServletProvider;

  private MembersInjector<ApiV1RotaFinishServlet> apiV1RotaFinishServletMembersInjector;

  private Provider<ApiV1RotaFinishServlet> apiV1RotaFinishServletProvider;

  private MembersInjector<ApiV1RotaHistoryOnDutyServlet>
      apiV1RotaHistoryOnDutyServletMembersInjector;

  private Provider<ApiV1RotaHistoryOnDutyServlet> apiV1RotaHistoryOnDutyServletProvider;
  /**
   * A MembersInjector only injects into an object that already exists and never constructs one.
   * The Provider is the field that yields instances; whether repeated calls return the same object
   * is not fixed by this class.
   */
  private MembersInjector<AutoAcceptOdcState> autoAcceptOdcStateMembersInjector;

  private Provider<AutoAcceptOdcState> autoAcceptOdcStateProvider;

  private MembersInjector<ConfigExtraServiceImpl> configExtraServiceImplMembersInjector;

  private Provider<ConfigExtraServiceImpl> configExtraServiceImplProvider;

  /**
   * Only a Provider is kept for this type, with no matching MembersInjector field. An instance
   * obtained some other way cannot have its members filled through this class.
   */
  private Provider<BizPermissionCheckerFactory> bizPermissionCheckerFactoryProvider;

  private MembersInjector<CloudConfigServiceImpl> cloudConfigServiceImplMembersInjector;

  private Provider<CloudConfigServiceImpl> cloudConfigServiceImplProvider;

  private MembersInjector<ConfigServiceImpl> configServiceImplMembersInjector;

  private Provider<ConfigServiceImpl> configServiceImplProvider;

  private MembersInjector<ConfigDao> configDaoMembersInjector;

  private Provider<ConfigDao> configDaoProvider;

  /**
   * This is the print.api ConfigController, which the simple name resolves to through the import.
   * The config.api class of the same simple name is held separately under the fields ending in 2,
   * so renaming or re-importing either one must keep the two apart.
   */
  private MembersInjector<ConfigController> configControllerMembersInjector;

  private Provider<ConfigController> configControllerProvider;

  /**
   * ConfigServiceRemote lives in order.remote, not in the config packages, even though its name
   * suggests otherwise.
   */
  private MembersInjector<ConfigServiceRemote> configServiceRemoteMembersInjector;

  private Provider<ConfigServiceRemote> configServiceRemoteProvider;

  /**
   * This ConfigService comes from the dcb.service package. It shares no type with the print
   * ConfigServiceImpl above or the order ConfigServiceRemote, so one cannot be swapped for another
   * despite the similar names.
   */
  private MembersInjector<ConfigService> configServiceMembersInjector;

  private Provider<ConfigService> configServiceProvider;

  private MembersInjector<ControlService> controlServiceMembersInjector;

  private Provider<ControlService> controlServiceProvider;

  private MembersInjector<CommonInterceptor> commonInterceptorMembersInjector;

  private Provider<CommonInterceptor> commonInterceptorProvider;

  private MembersInjector<BookRemote> bookRemoteMembersInjector;

  private Provider<BookRemote> bookRemoteProvider;

  private MembersInjector<BookOrderManager> bookOrderManagerMembersInjector;

  private Provider<BookOrderManager> bookOrderManagerProvider;

  private MembersInjector<BookOrderService> bookOrderServiceMembersInjector;

  private Provider<BookOrderService> bookOrderServiceProvider;

  private MembersInjector<BillRemote> billRemoteMembersInjector;

  private Provider<BillRemote> billRemoteProvider;

  private MembersInjector<CartService> cartServiceMembersInjector;

  private Provider<CartService> cartServiceProvider;

  private MembersInjector<CartController> cartControllerMembersInjector;

  private Provider<CartController> cartControllerProvider;

  private MembersInjector<BookOrderController> bookOrderControllerMembersInjector;

  private Provider<BookOrderController> bookOrderControllerProvider;

  private MembersInjector<BookOrderPlaceTask> bookOrderPlaceTaskMembersInjector;

  private Provider<BookOrderPlaceTask> bookOrderPlaceTaskProvider;

  /**
   * CloudApiRemote comes from the invoice.remote package. It is the only type from that package
   * held here.
   */
  private MembersInjector<CloudApiRemote> cloudApiRemoteMembersInjector;

  private Provider<CloudApiRemote> cloudApiRemoteProvider;

  private MembersInjector<ControlConfigListener> controlConfigListenerMembersInjector;

  private Provider<ControlConfigListener> controlConfigListenerProvider;

  private MembersInjector<ControlConfigService> controlConfigServiceMembersInjector;

  private Provider<ControlConfigService> controlConfigServiceProvider;

  private MembersInjector<ApiV1TablesAreasServlet> apiV1TablesAreasServletMembersInjector;

  private Provider<ApiV1TablesAreasServlet> apiV1TablesAreasServletProvider;

  private MembersInjector<ApiV1TablesClearServlet> apiV1TablesClearServletMembersInjector;

  private Provider<ApiV1TablesClearServlet> apiV1TablesClearServletProvider;

  private MembersInjector<ApiV1TablesOpenServlet> apiV1TablesOpenServletMembersInjector;

  private Provider<ApiV1TablesOpenServlet> apiV1TablesOpenServletProvider;

  private MembersInjector<ApiV1TablesQueryServlet> apiV1TablesQueryServletMembersInjector;

  private Provider<ApiV1TablesQueryServlet> apiV1TablesQueryServletProvider;

  private MembersInjector<ApiV1TablesShareServlet> apiV1TablesShareServletMembersInjector;

  private Provider<ApiV1TablesShareServlet> apiV1TablesShareServletProvider;

  /**
   * These table servlets come from table.api, while the servlets around them come from order.api.
   * Moving a type between packages means changing its import here too.
   */
  private MembersInjector<ApiV1TableIdValidServlet> apiV1TableIdValidServletMembersInjector;

  private Provider<ApiV1TableIdValidServlet> apiV1TableIdValidServletProvider;

  private MembersInjector<ApiV1TablesFreeServlet> apiV1TablesFreeServletMembersInjector;

  private Provider<ApiV1TablesFreeServlet> apiV1TablesFreeServletProvider;

  /**
   * ApiV1TablesWaiterServlet (order.api) and ApiV1WaiterTablesServlet (table.api, further down)
   * are different classes whose names differ only in word order. Each needs its own pair of
   * fields.
   */
  private MembersInjector<ApiV1TablesWaiterServlet> apiV1TablesWaiterServletMembersInjector;

  private Provider<ApiV1TablesWaiterServlet> apiV1TablesWaiterServletProvider;

  private MembersInjector<ApiV1WaiterTablesBindServlet> apiV1WaiterTablesBindServletMembersInjector;

  private Provider<ApiV1WaiterTablesBindServlet> apiV1WaiterTablesBindServletProvider;

  private MembersInjector<ApiV1WaiterTablesServlet> apiV1WaiterTablesServletMembersInjector;

  private Provider<ApiV1WaiterTablesServlet> apiV1WaiterTablesServletProvider;

  private MembersInjector<ConfigListener> configListenerMembersInjector;

  private Provider<ConfigListener> configListenerProvider;

  private MembersInjector<ConfigMsgHandler> configMsgHandlerMembersInjector;

  private Provider<ConfigMsgHandler> configMsgHandlerProvider;

  private MembersInjector<ConfirmModeCache> confirmModeCacheMembersInjector;

  /**
   * ConfirmModeCache is from wm.cache. It is the only cache type in this set and is kept as a
   * Provider and MembersInjector pair like the services.
   */
  private Provider<ConfirmModeCache> confirmModeCacheProvider;

  /**
   * The book data types from here on span the db.dao, remote, service and sync packages. Each has
   * both a Provider and a MembersInjector, except that the listener pair for
   * ConfigDataContextListener has only the Provider.
   */
  private MembersInjector<BookDataClearService> bookDataClearServiceMembersInjector;

  private Provider<BookDataClearService> bookDataClearServiceProvider;

  /**
   * Like BizPermissionCheckerFactory, this listener has a Provider but no MembersInjector field,
   * unlike the other context listeners below it.
   */
  private Provider<ConfigDataContextListener> configDataContextListenerProvider;

  private MembersInjector<ConfigDataSyncHandler> configDataSyncHandlerMembersInjector;

  private Provider<ConfigDataSyncHandler> configDataSyncHandlerProvider;

  private MembersInjector<BookDataContextListener> bookDataContextListenerMembersInjector;

  private Provider<BookDataContextListener> bookDataContextListenerProvider;

  private MembersInjector<BillingConfigContextListener> billingConfigContextListenerMembersInjector;

  private Provider<BillingConfigContextListener> billingConfigContextListenerProvider;

  private MembersInjector<BookDataDao> bookDataDaoMembersInjector;

  private Provider<BookDataDao> bookDataDaoProvider;

  private MembersInjector<BookDataRemote> bookDataRemoteMembersInjector;

  private Provider<BookDataRemote> bookDataRemoteProvider;

  private MembersInjector<BookDataConvertService> bookDataConvertServiceMembersInjector;

  private Provider<BookDataConvertService> bookDataConvertServiceProvider;

  private MembersInjector<BookDataServiceImpl> bookDataServiceImplMembersInjector;

  private Provider<BookDataServiceImpl> bookDataServiceImplProvider;

  private MembersInjector<BookDataSyncEventService> bookDataSyncEventServiceMembersInjector;

  private Provider<BookDataSyncEventService> bookDataSyncEventServiceProvider;

  private MembersInjector<BookDataSyncService> bookDataSyncServiceMembersInjector;

  private Provider<BookDataSyncService> bookDataSyncServiceProvider;

  private MembersInjector<BookDataSyncTask> bookDataSyncTaskMembersInjector;

  private Provider<BookDataSyncTask> bookDataSyncTaskProvider;

  /**
   * Fully qualified because the simple name ConfigController is already taken by the print.api
   * import. From here on each Provider is declared before its MembersInjector; no field has an
   * initializer, so declaration order changes nothing.
   */
  private Provider<com.sankuai.sjst.rms.ls.config.api.ConfigController> configControllerProvider2;

  private MembersInjector<com.sankuai.sjst.rms.ls.config.api.ConfigController> configControllerMembersInjector2;

  private Provider<ConfigServiceFacadeImpl> configServiceFacadeImplProvider;

  private MembersInjector<ConfigServiceFacadeImpl> configServiceFacadeImplMembersInjector;

  /**
   * This servlet sits in config.api beside the config ConfigController. It is unrelated to the
   * print package types that share the Config prefix.
   */
  private Provider<ApiV1ServicefeeConfigsFetchServlet> apiV1ServicefeeConfigsFetchServletProvider;

  private MembersInjector<ApiV1ServicefeeConfigsFetchServlet> apiV1ServicefeeConfigsFetchServletMembersInjector;

  private Provider<ApiV1RotaStatsServlet> apiV1RotaStatsServletProvider;

  private MembersInjector<ApiV1RotaStatsServlet> apiV1RotaStatsServletMembersInjector;

  private Provider<ApiV1RotaInfoServlet> apiV1RotaInfoServletProvider;

  private MembersInjector<ApiV1RotaInfoServlet> apiV1RotaInfoServletMembersInjector;

  private Provider<ApiV1RotaValidateAbnormalServlet> apiV1RotaValidateAbnormalServletProvider;

  private MembersInjector<ApiV1RotaValidateAbnormalServlet> apiV1RotaValidateAbnormalServletMembersInjector;

  private Provider<ApiV1RotaValidateConfirmServlet> apiV1RotaValidateConfirmServletProvider;

  private MembersInjector<ApiV1RotaValidateConfirmServlet> apiV1RotaValidateConfirmServletMembersInjector;

  private Provider<ApiV1RotaValidateEstablishServlet> apiV1RotaValidateEstablishServletProvider;

  private MembersInjector<ApiV1RotaValidateEstablishServlet> apiV1RotaValidateEstablishServletMembersInjector;

  private Provider<ApiV1RotaValidateLogoutServlet> apiV1RotaValidateLogoutServletProvider;

  private MembersInjector<ApiV1RotaValidateLogoutServlet> apiV1RotaValidateLogoutServletMembersInjector;

  private Provider<ApiV1RotaStatsHistoryServlet> apiV1RotaStatsHistoryServletProvider;

  private MembersInjector<ApiV1RotaStatsHistoryServlet> apiV1RotaStatsHistoryServletMembersInjector;

  private Provider<ApiV1RotaHistoryServlet> apiV1RotaHistoryServletProvider;

  private MembersInjector<ApiV1RotaHistoryServlet> apiV1RotaHistoryServletMembersInjector;

  private Provider<ApiV1RotaStatsIncomeDetailServlet> apiV1RotaStatsIncomeDetailServletProvider;

  private MembersInjector<ApiV1RotaStatsIncomeDetailServlet> apiV1RotaStatsIncomeDetailServletMembersInjector;

  private Provider<ApiV1RotaOverviewServlet> apiV1RotaOverviewServletProvider;

  private MembersInjector<ApiV1RotaOverviewServlet> apiV1RotaOverviewServletMembersInjector;

  private Provider<ApiV1RotaOperatorsServlet> apiV1RotaOperatorsServletProvider;

  private MembersInjector<ApiV1RotaOperatorsServlet> apiV1RotaOperatorsServletMembersInjector;

  private Provider<ApiV1RotaValidateNetworkServlet> apiV1RotaValidateNetworkServletProvider;

  private MembersInjector<ApiV1RotaValidateNetworkServlet> apiV1RotaValidateNetworkServletMembersInjector;

  private Provider<ApiV1RotaPrePrintServlet> apiV1RotaPrePrintServletProvider;

  private MembersInjector<ApiV1RotaPrePrintServlet> apiV1RotaPrePrintServletMembersInjector;

  private Provider<ApiV1RotaPrintServlet> apiV1RotaPrintServletProvider;

  private MembersInjector<ApiV1RotaPrintServlet> apiV1RotaPrintServletMembersInjector;

  private Provider<ApiV1RotaValidateOnDutyServlet> apiV1RotaValidateOnDutyServletProvider;

  private MembersInjector<ApiV1RotaValidateOnDutyServlet> apiV1RotaValidateOnDutyServletMembersInjector;

  /**
   * The only login.api type held here. It shares a package with ControlService, which is kept
   * under its own pair higher up.
   */
  private Provider<ApiV2AccountLoginControlServlet> apiV2AccountLoginControlServletProvider;

  private MembersInjector<ApiV2AccountLoginControlServlet> apiV2AccountLoginControlServletMembersInjector;

  private Provider<ApiV2OrderPayCouponServlet> apiV2OrderPayCouponServletProvider;

  private MembersInjector<ApiV2OrderPayCouponServlet> apiV2OrderPayCouponServletMembersInjector;

  private Provider<ApiV2OrderPayVoucherServlet> apiV2OrderPayVoucherServletProvider;

  private MembersInjector<ApiV2OrderPayVoucherServlet> apiV2OrderPayVoucherServletMembersInjector;

  private Provider<ApiV2OrderPreBillPrintServlet> apiV2OrderPreBillPrintServletProvider;

  private MembersInjector<ApiV2OrderPreBillPrintServlet> apiV2OrderPreBillPrintServletMembersInjector;

  /**
   * These two rota servlets carry the V2 prefix, while the other rota servlets above are V1. The
   * prefix is part of the class name, so keep it exactly as written.
   */
  private Provider<ApiV2RotaDetailStrikeQueryServlet> apiV2RotaDetailStrikeQueryServletProvider;

  private MembersInjector<ApiV2RotaDetailStrikeQueryServlet> apiV2RotaDetailStrikeQueryServletMembersInjector;

  private Provider<ApiV2RotaDetailStrikeUpdateServlet> apiV2RotaDetailStrikeUpdateServletProvider;

  private MembersInjector<ApiV2RotaDetailStrikeUpdateServlet> apiV2RotaDetailStrikeUpdateServletMembersInjector;

  private Provider<ApiV2OrdersDinnerCheckoutServlet> apiV2OrdersDinnerCheckoutServletProvider;

  private MembersInjector<ApiV2OrdersDinnerCheckoutServlet> apiV2OrdersDinnerCheckoutServletMembersInjector;

  private Provider<ApiV2OrdersSnackCheckoutServlet> apiV2OrdersSnackCheckoutServletProvider;

  private MembersInjector<ApiV2OrdersSnackCheckoutServlet> apiV2OrdersSnackCheckoutServletMembersInjector;

  private Provider<ApiV2OrdersVipPayServlet> apiV2OrdersVipPayServletProvider;

  private MembersInjector<ApiV2OrdersVipPayServlet> apiV2OrdersVipPayServletMembersInjector;

  private Provider<ApiV2OrdersVipPayCancelServlet> apiV2OrdersVipPayCancelServletProvider;

  private MembersInjector<ApiV2OrdersVipPayCancelServlet> apiV2OrdersVipPayCancelServletMembersInjector;

  private Provider<ApiV2WaimaiOrdersAcceptanceConfirmServlet> apiV2WaimaiOrdersAcceptanceConfirmServletProvider;

  private MembersInjector<ApiV2WaimaiOrdersAcceptanceConfirmServlet> apiV2WaimaiOrdersAcceptanceConfirmServletMembersInjector;

  /**
   * The reject servlet is V1 while its waimai neighbours are V2. The field names follow the class
   * names exactly, so don't align the version prefix by hand.
   */
  private Provider<ApiV1WaimaiOrdersRejectServlet> apiV1WaimaiOrdersRejectServletProvider;

  private MembersInjector<ApiV1WaimaiOrdersRejectServlet> apiV1WaimaiOrdersRejectServletMembersInjector;

  private Provider<ApiV2WaimaiOrdersPrintServlet> apiV2WaimaiOrdersPrintServletProvider;

  private MembersInjector<ApiV2WaimaiOrdersPrintServlet> apiV2WaimaiOrdersPrintServletMembersInjector;

  private Provider<ApiV2WaimaiOrdersRefundRejectServlet> apiV2WaimaiOrdersRefundRejectServletProvider;

  private MembersInjector<ApiV2WaimaiOrdersRefundRejectServlet> apiV2WaimaiOrdersRefundRejectServletMembersInjector;

  private Provider<ApiV2WaimaiOrdersRefundAgreeServlet> apiV2WaimaiOrdersRefundAgreeServletProvider;

  private MembersInjector<ApiV2WaimaiOrdersRefundAgreeServlet> apiV2WaimaiOrdersRefundAgreeServletMembersInjector;

  private Provider<ApiV2WaimaiOrdersRefundPartialDirectServlet> apiV2WaimaiOrdersRefundPartialDirectServletProvider;

  private MembersInjector<ApiV2WaimaiOrdersRefundPartialDirectServlet> apiV2WaimaiOrdersRefundPartialDirectServletMembersInjector;

  private Provider<ApiV2WaimaiMetadataReasonCancellationServlet> apiV2WaimaiMetadataReasonCancellationServletProvider;

  private MembersInjector<ApiV2WaimaiMetadataReasonCancellationServlet> apiV2WaimaiMetadataReasonCancellationServletMembersInjector;

  private Provider<ApiV2WaimaiShopProfileServlet> apiV2WaimaiShopProfileServletProvider;

  private MembersInjector<ApiV2WaimaiShopProfileServlet> apiV2WaimaiShopProfileServletMembersInjector;
  /**
   * The member injector is for a ControlSyncService built outside the provider. The provider is
   * the way to get an instance this class builds itself.
   */
  private MembersInjector<ControlSyncService> controlSyncServiceMembersInjector;

  private Provider<ControlSyncService> controlSyncServiceProvider;

  /**
   * CrashListener has a Provider but no MembersInjector field. An existing CrashListener therefore
   * cannot be filled through this class, only obtained from the provider. DeadlockCheckTask,
   * DesensitizationListener, EventServiceImpl, IBillingDataServiceImpl, KdsNotifyType,
   * MessageFilter, MnsCheckTask, NetworkListener and OrderCalculateController are held the same
   * way.
   */
  private Provider<CrashListener> crashListenerProvider;

  private MembersInjector<DcOrderServiceImpl> dcOrderServiceImplMembersInjector;

  private Provider<DcOrderServiceImpl> dcOrderServiceImplProvider;

  private MembersInjector<DcbPermissionServiceImpl> dcbPermissionServiceImplMembersInjector;

  private Provider<DcbPermissionServiceImpl> dcbPermissionServiceImplProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<DeadlockCheckTask> deadlockCheckTaskProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<DesensitizationListener> desensitizationListenerProvider;

  private MembersInjector<DeviceConnectTimeoutTask> deviceConnectTimeoutTaskMembersInjector;

  private Provider<DeviceConnectTimeoutTask> deviceConnectTimeoutTaskProvider;

  private MembersInjector<DianCaiBaoContextListener> dianCaiBaoContextListenerMembersInjector;

  private Provider<DianCaiBaoContextListener> dianCaiBaoContextListenerProvider;

  private MembersInjector<DianCaiBaoController> dianCaiBaoControllerMembersInjector;

  private Provider<DianCaiBaoController> dianCaiBaoControllerProvider;

  private MembersInjector<DianCaiBaoManager> dianCaiBaoManagerMembersInjector;

  private Provider<DianCaiBaoManager> dianCaiBaoManagerProvider;

  private MembersInjector<DianCaiBaoService> dianCaiBaoServiceMembersInjector;

  private Provider<DianCaiBaoService> dianCaiBaoServiceProvider;

  private MembersInjector<DianCaiBaoStartService> dianCaiBaoStartServiceMembersInjector;

  private Provider<DianCaiBaoStartService> dianCaiBaoStartServiceProvider;

  private MembersInjector<DinnerOrderController> dinnerOrderControllerMembersInjector;

  private Provider<DinnerOrderController> dinnerOrderControllerProvider;

  private MembersInjector<DispatchOdcState> dispatchOdcStateMembersInjector;

  private Provider<DispatchOdcState> dispatchOdcStateProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<EventServiceImpl> eventServiceImplProvider;

  private MembersInjector<ExpireServiceController> expireServiceControllerMembersInjector;

  private Provider<ExpireServiceController> expireServiceControllerProvider;

  private MembersInjector<ExpireServiceRemote> expireServiceRemoteMembersInjector;

  private Provider<ExpireServiceRemote> expireServiceRemoteProvider;

  private MembersInjector<GetTaskDetailState> getTaskDetailStateMembersInjector;

  private Provider<GetTaskDetailState> getTaskDetailStateProvider;

  private MembersInjector<GoodsCheckServiceImpl> goodsCheckServiceImplMembersInjector;

  private Provider<GoodsCheckServiceImpl> goodsCheckServiceImplProvider;

  private MembersInjector<GoodsQuantityChangeServiceImpl> goodsQuantityChangeServiceImplMembersInjector;

  private Provider<GoodsQuantityChangeServiceImpl> goodsQuantityChangeServiceImplProvider;

  private MembersInjector<GoodsSalePlanCheckServiceImpl> goodsSalePlanCheckServiceImplMembersInjector;

  private Provider<GoodsSalePlanCheckServiceImpl> goodsSalePlanCheckServiceImplProvider;

  private MembersInjector<GoodsSalePlanController> goodsSalePlanControllerMembersInjector;

  private Provider<GoodsSalePlanController> goodsSalePlanControllerProvider;

  private MembersInjector<GoodsSalePlanDataUploadTask> goodsSalePlanDataUploadTaskMembersInjector;

  private Provider<GoodsSalePlanDataUploadTask> goodsSalePlanDataUploadTaskProvider;

  private MembersInjector<GoodsSalePlanListener> goodsSalePlanListenerMembersInjector;

  private Provider<GoodsSalePlanListener> goodsSalePlanListenerProvider;

  private MembersInjector<GoodsSalePlanServiceImpl> goodsSalePlanServiceImplMembersInjector;

  private Provider<GoodsSalePlanServiceImpl> goodsSalePlanServiceImplProvider;

  private MembersInjector<GoodsServiceImpl> goodsServiceImplMembersInjector;

  private Provider<GoodsServiceImpl> goodsServiceImplProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<IBillingDataServiceImpl> iBillingDataServiceImplProvider;

  private MembersInjector<IDCardService> iDCardServiceMembersInjector;

  private Provider<IDCardService> iDCardServiceProvider;

  /**
   * InjectMap is in this class's own package, so it needs no import. Unlike the other types, it is
   * the one type held here by its simple name without coming from another package.
   */
  private MembersInjector<InjectMap> injectMapMembersInjector;

  private Provider<InjectMap> injectMapProvider;

  private MembersInjector<InterimAuthService> interimAuthServiceMembersInjector;

  private Provider<InterimAuthService> interimAuthServiceProvider;

  private MembersInjector<InvoiceController> invoiceControllerMembersInjector;

  private Provider<InvoiceController> invoiceControllerProvider;

  private MembersInjector<InvoiceResultMsgHandler> invoiceResultMsgHandlerMembersInjector;

  private Provider<InvoiceResultMsgHandler> invoiceResultMsgHandlerProvider;

  private MembersInjector<InvoiceServiceImpl> invoiceServiceImplMembersInjector;

  private Provider<InvoiceServiceImpl> invoiceServiceImplProvider;

  private MembersInjector<JobController> jobControllerMembersInjector;

  private Provider<JobController> jobControllerProvider;

  private MembersInjector<JobServiceImpl> jobServiceImplMembersInjector;

  private Provider<JobServiceImpl> jobServiceImplProvider;

  private MembersInjector<KdsBaseService> kdsBaseServiceMembersInjector;

  private Provider<KdsBaseService> kdsBaseServiceProvider;

  private MembersInjector<KdsController> kdsControllerMembersInjector;

  private Provider<KdsController> kdsControllerProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<KdsNotifyType> kdsNotifyTypeProvider;

  private MembersInjector<KdsOrderService> kdsOrderServiceMembersInjector;

  private Provider<KdsOrderService> kdsOrderServiceProvider;

  private MembersInjector<KdsServiceImpl> kdsServiceImplMembersInjector;

  private Provider<KdsServiceImpl> kdsServiceImplProvider;

  private MembersInjector<LinkedVersionConfigsCache> linkedVersionConfigsCacheMembersInjector;

  private Provider<LinkedVersionConfigsCache> linkedVersionConfigsCacheProvider;

  private MembersInjector<LinkedVersionListener> linkedVersionListenerMembersInjector;

  private Provider<LinkedVersionListener> linkedVersionListenerProvider;

  private MembersInjector<LinkedVersionMsgHandler> linkedVersionMsgHandlerMembersInjector;

  private Provider<LinkedVersionMsgHandler> linkedVersionMsgHandlerProvider;

  private MembersInjector<LinkedVersionService> linkedVersionServiceMembersInjector;

  private Provider<LinkedVersionService> linkedVersionServiceProvider;

  private MembersInjector<LoginContextListener> loginContextListenerMembersInjector;

  private Provider<LoginContextListener> loginContextListenerProvider;

  private MembersInjector<LoginInterfaceImpl> loginInterfaceImplMembersInjector;

  private Provider<LoginInterfaceImpl> loginInterfaceImplProvider;

  private MembersInjector<LoginManager> loginManagerMembersInjector;

  private Provider<LoginManager> loginManagerProvider;

  private MembersInjector<LoginService> loginServiceMembersInjector;

  private Provider<LoginService> loginServiceProvider;

  private MembersInjector<LsWebSocketServer> lsWebSocketServerMembersInjector;

  private Provider<LsWebSocketServer> lsWebSocketServerProvider;

  private MembersInjector<LsXmSocketServer> lsXmSocketServerMembersInjector;

  private Provider<LsXmSocketServer> lsXmSocketServerProvider;

  private MembersInjector<MDConfigCacheService> mDConfigCacheServiceMembersInjector;

  private Provider<MDConfigCacheService> mDConfigCacheServiceProvider;

  private MembersInjector<MDConfigListener> mDConfigListenerMembersInjector;

  private Provider<MDConfigListener> mDConfigListenerProvider;

  private MembersInjector<MandatoryDishesService> mandatoryDishesServiceMembersInjector;

  private Provider<MandatoryDishesService> mandatoryDishesServiceProvider;

  private MembersInjector<ManualAcceptOdcState> manualAcceptOdcStateMembersInjector;

  private Provider<ManualAcceptOdcState> manualAcceptOdcStateProvider;

  private MembersInjector<MasterPosInfoController> masterPosInfoControllerMembersInjector;

  private Provider<MasterPosInfoController> masterPosInfoControllerProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<MessageFilter> messageFilterProvider;

  private MembersInjector<MessageSender> messageSenderMembersInjector;

  private Provider<MessageSender> messageSenderProvider;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<MnsCheckTask> mnsCheckTaskProvider;

  private MembersInjector<MnsContextListener> mnsContextListenerMembersInjector;

  private Provider<MnsContextListener> mnsContextListenerProvider;

  private MembersInjector<MonitorApiController> monitorApiControllerMembersInjector;

  private Provider<MonitorApiController> monitorApiControllerProvider;

  private MembersInjector<MonitorListener> monitorListenerMembersInjector;

  private Provider<MonitorListener> monitorListenerProvider;

  private MembersInjector<MsgCenterRemote> msgCenterRemoteMembersInjector;

  private Provider<MsgCenterRemote> msgCenterRemoteProvider;

  private MembersInjector<MsgCenterSender> msgCenterSenderMembersInjector;

  private Provider<MsgCenterSender> msgCenterSenderProvider;

  /**
   * This is the imported odc.helper MsgSendHelper. A second class with the same simple name, from
   * the table.helper package, is held in the fields suffixed 2.
   */
  private MembersInjector<MsgSendHelper> msgSendHelperMembersInjector;

  /**
   * The table.helper MsgSendHelper is written fully qualified because its simple name clashes with
   * the imported odc.helper class. The two fields have different generic types, so assigning one
   * helper's injector to the other's field does not compile.
   */
  private MembersInjector<com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper> msgSendHelperMembersInjector2;

  /**
   * Provider for the imported odc.helper MsgSendHelper. Its table.helper counterpart is
   * msgSendHelperProvider2.
   */
  private Provider<MsgSendHelper> msgSendHelperProvider;

  /**
   * Provider for the table.helper MsgSendHelper, fully qualified for the same name clash as
   * msgSendHelperMembersInjector2.
   */
  private Provider<com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper> msgSendHelperProvider2;

  /**
   * Provider only, with no member injector kept for this type.
   */
  private Provider<NetworkListener> networkListenerProvider;

  private MembersInjector<OdcClearServiceImpl> odcClearServiceImplMembersInjector;

  private Provider<OdcClearServiceImpl> odcClearServiceImplProvider;

  private MembersInjector<OdcConfigController> odcConfigControllerMembersInjector;

  private Provider<OdcConfigController> odcConfigControllerProvider;

  private MembersInjector<OdcConfigServiceImpl> odcConfigServiceImplMembersInjector;

  private Provider<OdcConfigServiceImpl> odcConfigServiceImplProvider;

  private MembersInjector<OdcContextListener> odcContextListenerMembersInjector;

  private Provider<OdcContextListener> odcContextListenerProvider;

  private MembersInjector<OdcManager> odcManagerMembersInjector;

  private Provider<OdcManager> odcManagerProvider;

  private MembersInjector<OdcMsgHandler> odcMsgHandlerMembersInjector;

  private Provider<OdcMsgHandler> odcMsgHandlerProvider;

  private MembersInjector<OdcOrderController> odcOrderControllerMembersInjector;

  private Provider<OdcOrderController> odcOrderControllerProvider;

  private MembersInjector<OdcOrderServiceImpl> odcOrderServiceImplMembersInjector;

  private Provider<OdcOrderServiceImpl> odcOrderServiceImplProvider;

  private MembersInjector<OdcRemote> odcRemoteMembersInjector;

  private Provider<OdcRemote> odcRemoteProvider;

  private MembersInjector<OdcVerifyServiceImpl> odcVerifyServiceImplMembersInjector;

  private Provider<OdcVerifyServiceImpl> odcVerifyServiceImplProvider;

  private MembersInjector<OfflineAccountServiceImpl> offlineAccountServiceImplMembersInjector;

  private Provider<OfflineAccountServiceImpl> offlineAccountServiceImplProvider;

  /**
   * Among the order controllers held here, this is the only one with a Provider but no
   * MembersInjector field. An OrderCalculateController can only be obtained from the provider, not
   * filled after creation through this class.
   */
  private Provider<OrderCalculateController> orderCalculateControllerProvider;

  private MembersInjector<OrderCalculateService> orderCalculateServiceMembersInjector;

  private Provider<OrderCalculateService> orderCalculateServiceProvider;

  private MembersInjector<OrderClearService> orderClearServiceMembersInjector;

  private Provider<OrderClearService> orderClearServiceProvider;

  private MembersInjector<OrderContextListener> orderContextListenerMembersInjector;

  private Provider<OrderContextListener> orderContextListenerProvider;

  private MembersInjector<OrderCouponController> orderCouponControllerMembersInjector;

  private Provider<OrderCouponController> orderCouponControllerProvider;

  private MembersInjector<OrderCouponService> orderCouponServiceMembersInjector;

  private Provider<OrderCouponService> orderCouponServiceProvider;

  private MembersInjector<OrderDao> orderDaoMembersInjector;

  private Provider<OrderDao> orderDaoProvider;

  private MembersInjector<OrderDataSyncTask> orderDataSyncTaskMembersInjector;

  private Provider<OrderDataSyncTask> orderDataSyncTaskProvider;

  private MembersInjector<OrderDepositController> orderDepositControllerMembersInjector;

  private Provider<OrderDepositController> orderDepositControllerProvider;

  private MembersInjector<OrderDepositPayService> orderDepositPayServiceMembersInjector;

  private Provider<OrderDepositPayService> orderDepositPayServiceProvider;

  private MembersInjector<OrderEventService> orderEventServiceMembersInjector;

  private Provider<OrderEventService> orderEventServiceProvider;

  private MembersInjector<OrderGoodsController> orderGoodsControllerMembersInjector;

  private Provider<OrderGoodsController> orderGoodsControllerProvider;

  private MembersInjector<OrderGoodsManager> orderGoodsManagerMembersInjector;

  private Provider<OrderGoodsManager> orderGoodsManagerProvider;

  private MembersInjector<OrderGoodsService> orderGoodsServiceMembersInjector;

  private Provider<OrderGoodsService> orderGoodsServiceProvider;

  private MembersInjector<OrderInterfaceImpl> orderInterfaceImplMembersInjector;

  private Provider<OrderInterfaceImpl> orderInterfaceImplProvider;

  private MembersInjector<OrderInvoiceManager> orderInvoiceManagerMembersInjector;

  private Provider<OrderInvoiceManager> orderInvoiceManagerProvider;

  private MembersInjector<OrderInvoiceRemote> orderInvoiceRemoteMembersInjector;

  private Provider<OrderInvoiceRemote> orderInvoiceRemoteProvider;

  private MembersInjector<OrderInvoiceService> orderInvoiceServiceMembersInjector;

  private Provider<OrderInvoiceService> orderInvoiceServiceProvider;

  private MembersInjector<OrderKdsAdapterService> orderKdsAdapterServiceMembersInjector;

  private Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider;

  private MembersInjector<OrderManageController> orderManageControllerMembersInjector;

  private Provider<OrderManageController> orderManageControllerProvider;

  private MembersInjector<OrderManageService> orderManageServiceMembersInjector;

  private Provider<OrderManageService> orderManageServiceProvider;

  private MembersInjector<OrderManager> orderManagerMembersInjector;

  private Provider<OrderManager> orderManagerProvider;

  private MembersInjector<OrderNoService> orderNoServiceMembersInjector;

  private Provider<OrderNoService> orderNoServiceProvider;

  private MembersInjector<OrderOnAccountController> orderOnAccountControllerMembersInjector;

  private Provider<OrderOnAccountController> orderOnAccountControllerProvider;

  private MembersInjector<OrderOnAccountPayService> orderOnAccountPayServiceMembersInjector;

  private Provider<OrderOnAccountPayService> orderOnAccountPayServiceProvider;

  private MembersInjector<OrderPayController> orderPayControllerMembersInjector;

  private Provider<OrderPayController> orderPayControllerProvider;
  private MembersInjector<OrderPayManager> orderPayManagerMembersInjector;

  private Provider<OrderPayManager> orderPayManagerProvider;

  private MembersInjector<OrderPayService> orderPayServiceMembersInjector;

  private Provider<OrderPayService> orderPayServiceProvider;

  private MembersInjector<OrderPermissionManager> orderPermissionManagerMembersInjector;

  private Provider<OrderPermissionManager> orderPermissionManagerProvider;

  private MembersInjector<OrderPickupController> orderPickupControllerMembersInjector;

  private Provider<OrderPickupController> orderPickupControllerProvider;

  private MembersInjector<OrderPrintManager> orderPrintManagerMembersInjector;

  private Provider<OrderPrintManager> orderPrintManagerProvider;

  /**
   * Two classes share the simple name OrderRemote. This unsuffixed field is the imported
   * invoice.remote.OrderRemote.
   */
  private MembersInjector<OrderRemote> orderRemoteMembersInjector;

  /**
   * The suffix 2 marks the rota.remote.OrderRemote, written with its full package name to avoid
   * clashing with the imported OrderRemote.
   */
  private MembersInjector<com.sankuai.sjst.rms.ls.rota.remote.OrderRemote> orderRemoteMembersInjector2;

  /**
   * Unsuffixed provider for the imported invoice.remote.OrderRemote, matching
   * orderRemoteMembersInjector.
   */
  private Provider<OrderRemote> orderRemoteProvider;

  /**
   * Provider for rota.remote.OrderRemote, matching orderRemoteMembersInjector2. Keep the suffixes
   * of a pair in step when renaming.
   */
  private Provider<com.sankuai.sjst.rms.ls.rota.remote.OrderRemote> orderRemoteProvider2;

  private MembersInjector<OrderRotaInterfaceImpl> orderRotaInterfaceImplMembersInjector;

  private Provider<OrderRotaInterfaceImpl> orderRotaInterfaceImplProvider;

  private MembersInjector<OrderRotaService> orderRotaServiceMembersInjector;

  private Provider<OrderRotaService> orderRotaServiceProvider;

  private MembersInjector<OrderServiceFeeManager> orderServiceFeeManagerMembersInjector;

  private Provider<OrderServiceFeeManager> orderServiceFeeManagerProvider;

  private MembersInjector<OrderServiceFeeService> orderServiceFeeServiceMembersInjector;

  private Provider<OrderServiceFeeService> orderServiceFeeServiceProvider;

  private MembersInjector<OrderService> orderServiceMembersInjector;

  private Provider<OrderService> orderServiceProvider;

  private MembersInjector<OrderStaffCommissionService> orderStaffCommissionServiceMembersInjector;

  private Provider<OrderStaffCommissionService> orderStaffCommissionServiceProvider;

  private MembersInjector<OrderSyncService> orderSyncServiceMembersInjector;

  private Provider<OrderSyncService> orderSyncServiceProvider;

  private MembersInjector<OrderTableController> orderTableControllerMembersInjector;

  private Provider<OrderTableController> orderTableControllerProvider;

  private MembersInjector<OrderTableManager> orderTableManagerMembersInjector;

  private Provider<OrderTableManager> orderTableManagerProvider;

  private MembersInjector<OrderTableService> orderTableServiceMembersInjector;

  private Provider<OrderTableService> orderTableServiceProvider;

  private MembersInjector<OrderUpdateController> orderUpdateControllerMembersInjector;

  private Provider<OrderUpdateController> orderUpdateControllerProvider;

  private MembersInjector<OrderUpdateManager> orderUpdateManagerMembersInjector;

  private Provider<OrderUpdateManager> orderUpdateManagerProvider;

  private MembersInjector<OrderUpdateService> orderUpdateServiceMembersInjector;

  private Provider<OrderUpdateService> orderUpdateServiceProvider;

  private MembersInjector<OrderVipController> orderVipControllerMembersInjector;

  private Provider<OrderVipController> orderVipControllerProvider;

  private MembersInjector<OrderVipService> orderVipServiceMembersInjector;

  private Provider<OrderVipService> orderVipServiceProvider;

  private MembersInjector<OrderVoucherController> orderVoucherControllerMembersInjector;

  private Provider<OrderVoucherController> orderVoucherControllerProvider;

  private MembersInjector<OrderVoucherManager> orderVoucherManagerMembersInjector;

  private Provider<OrderVoucherManager> orderVoucherManagerProvider;

  private MembersInjector<OrderVoucherService> orderVoucherServiceMembersInjector;

  private Provider<OrderVoucherService> orderVoucherServiceProvider;

  private MembersInjector<PasswordService> passwordServiceMembersInjector;

  private Provider<PasswordService> passwordServiceProvider;

  private MembersInjector<PayResultMsgHandler> payResultMsgHandlerMembersInjector;

  private Provider<PayResultMsgHandler> payResultMsgHandlerProvider;

  private MembersInjector<PermissionConfigListener> permissionConfigListenerMembersInjector;

  private Provider<PermissionConfigListener> permissionConfigListenerProvider;

  private MembersInjector<PermissionConfigService> permissionConfigServiceMembersInjector;

  private Provider<PermissionConfigService> permissionConfigServiceProvider;

  private MembersInjector<PermissionController> permissionControllerMembersInjector;

  private Provider<PermissionController> permissionControllerProvider;

  private MembersInjector<PermissionDataDao> permissionDataDaoMembersInjector;

  private Provider<PermissionDataDao> permissionDataDaoProvider;

  /**
   * PermissionHelper has a Provider but no MembersInjector field, so instances here come only
   * through get().
   */
  private Provider<PermissionHelper> permissionHelperProvider;

  private MembersInjector<PermissionRemote> permissionRemoteMembersInjector;

  private Provider<PermissionRemote> permissionRemoteProvider;

  private MembersInjector<PermissionServiceImpl> permissionServiceImplMembersInjector;

  private Provider<PermissionServiceImpl> permissionServiceImplProvider;

  private MembersInjector<PollingListener> pollingListenerMembersInjector;

  private Provider<PollingListener> pollingListenerProvider;

  /**
   * PosAliveTask, like PermissionHelper, is held only as a Provider with no MembersInjector.
   */
  private Provider<PosAliveTask> posAliveTaskProvider;

  private MembersInjector<PreAcceptOdcState> preAcceptOdcStateMembersInjector;

  private Provider<PreAcceptOdcState> preAcceptOdcStateProvider;

  private MembersInjector<PrintContextListener> printContextListenerMembersInjector;

  private Provider<PrintContextListener> printContextListenerProvider;

  private MembersInjector<PrintController> printControllerMembersInjector;

  private Provider<PrintController> printControllerProvider;

  private MembersInjector<PrintInterfaceImpl> printInterfaceImplMembersInjector;

  private Provider<PrintInterfaceImpl> printInterfaceImplProvider;

  private MembersInjector<PrintLoginTask> printLoginTaskMembersInjector;

  private Provider<PrintLoginTask> printLoginTaskProvider;

  /**
   * PrintMigration513 is held only as a Provider. The number is part of the class name and is used
   * as it stands.
   */
  private Provider<PrintMigration513> printMigration513Provider;

  private MembersInjector<PrintMsgHandler> printMsgHandlerMembersInjector;

  private Provider<PrintMsgHandler> printMsgHandlerProvider;

  private MembersInjector<PrintPreBillController> printPreBillControllerMembersInjector;

  private Provider<PrintPreBillController> printPreBillControllerProvider;

  /**
   * The unsuffixed PrintRemote fields refer to the imported wm.print.PrintRemote.
   */
  private MembersInjector<PrintRemote> printRemoteMembersInjector;

  /**
   * The suffix 2 marks order.remote.PrintRemote, spelled with its full package name because its
   * simple name clashes with the imported one.
   */
  private MembersInjector<com.sankuai.sjst.rms.ls.order.remote.PrintRemote> printRemoteMembersInjector2;

  /**
   * Provider for wm.print.PrintRemote, matching printRemoteMembersInjector.
   */
  private Provider<PrintRemote> printRemoteProvider;

  /**
   * Provider for order.remote.PrintRemote, matching printRemoteMembersInjector2.
   */
  private Provider<com.sankuai.sjst.rms.ls.order.remote.PrintRemote> printRemoteProvider2;

  private MembersInjector<PrintServiceImpl> printServiceImplMembersInjector;

  private Provider<PrintServiceImpl> printServiceImplProvider;

  private MembersInjector<PrinterController> printerControllerMembersInjector;

  private Provider<PrinterController> printerControllerProvider;

  private MembersInjector<PrinterExtraServiceImpl> printerExtraServiceImplMembersInjector;

  private Provider<PrinterExtraServiceImpl> printerExtraServiceImplProvider;

  private MembersInjector<PrinterServiceImpl> printerServiceImplMembersInjector;

  private Provider<PrinterServiceImpl> printerServiceImplProvider;

  /**
   * From here on, the provide* fields are typed by the bound type, often an interface or a thrift
   * Iface. Callers get whatever object the provider returns, so they should not depend on a
   * particular implementing class.
   */
  private Provider<AcceptOrderCenterService> provideAcceptOrderCenterServiceImplProvider;

  /**
   * Typed by the nested thrift Iface of IAccountServiceThrift, not by the outer class.
   */
  private Provider<IAccountServiceThrift.Iface> provideAccountServiceThriftProvider;

  private Provider<AreaDao> provideAreaDaoProvider;

  private Provider<BackupPrinterDao> provideBackupPrinterDaoProvider;

  private Provider<IBookDataService> provideBookDataServiceImplProvider;

  private Provider<BookOrderDataDao> provideBookOrderDataDaoProvider;

  private Provider<BookOrderPaySeqDao> provideBookOrderPaySeqDaoProvider;

  private Provider<CanyinApi> provideCanyinApiServiceProvider;

  private Provider<CashierConfigDao> provideCashierConfigDaoProvider;

  private Provider<CloudApi> provideCloudApiServiceProvider;

  private Provider<CloudConfigService> provideCloudConfigServiceImplProvider;

  private Provider<ConfigExtraService> provideConfigExtraServiceImplProvider;

  /**
   * Typed by ConfigServiceFacade.Iface. Unlike provideConfigServiceImplProvider below, this is not
   * the print-service ConfigService.
   */
  private Provider<ConfigServiceFacade.Iface> provideConfigServiceFacadeImplProvider;

  /**
   * Written with its full package name, so this provider is the print.service ConfigService and no
   * other class of that simple name.
   */
  private Provider<com.sankuai.sjst.rms.ls.print.service.ConfigService> provideConfigServiceImplProvider;

  /**
   * Fifteen providers share the type Provider<ConnectionSource> and differ only by numeric suffix. The generic
   * type cannot tell them apart, so passing the wrong one still compiles. Because the fields are
   * sorted as text, the suffixes run 10 to 15 before 2 to 9.
   */
  private Provider<ConnectionSource> provideConnectionProvider;

  /**
   * Suffix 10 sorts right after the unsuffixed field because names are compared as text, not as
   * numbers.
   */
  private Provider<ConnectionSource> provideConnectionProvider10;

  private Provider<ConnectionSource> provideConnectionProvider11;

  private Provider<ConnectionSource> provideConnectionProvider12;

  private Provider<ConnectionSource> provideConnectionProvider13;

  private Provider<ConnectionSource> provideConnectionProvider14;

  private Provider<ConnectionSource> provideConnectionProvider15;

  private Provider<ConnectionSource> provideConnectionProvider2;

  private Provider<ConnectionSource> provideConnectionProvider3;

  private Provider<ConnectionSource> provideConnectionProvider4;

  private Provider<ConnectionSource> provideConnectionProvider5;

  private Provider<ConnectionSource> provideConnectionProvider6;

  private Provider<ConnectionSource> provideConnectionProvider7;

  private Provider<ConnectionSource> provideConnectionProvider8;

  private Provider<ConnectionSource> provideConnectionProvider9;

  /**
   * The field name says control service, but the type is IDeviceService. Search by type to find
   * where it is used.
   */
  private Provider<IDeviceService> provideControlServiceProvider;

  /**
   * Fifteen DefaultDataSourceStore providers follow the same textual suffix order as the
   * connection providers above. The shared type gives no compile-time check against mixing them
   * up.
   */
  private Provider<DefaultDataSourceStore> provideDataStoreProvider;

  /**
   * Suffix 10 comes second here for the same textual-sort reason as provideConnectionProvider10.
   */
  private Provider<DefaultDataSourceStore> provideDataStoreProvider10;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider11;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider12;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider13;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider14;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider15;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider2;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider3;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider4;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider5;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider6;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider7;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider8;

  private Provider<DefaultDataSourceStore> provideDataStoreProvider9;

  /**
   * Typed by the nested DcOrderService.Iface, so get() returns the service interface rather than
   * DcOrderService itself.
   */
  private Provider<DcOrderService.Iface> provideDcOrderServiceImplProvider;

  private Provider<DcbPermissionService> provideDcbPermissionServiceImplProvider;

  private Provider<DeviceLoginInfoDao> provideDeviceLoginInfoDaoProvider;

  private Provider<IEventService> provideEventServiceImplProvider;

  private Provider<IGoodsCheckService> provideGoodsCheckServiceImplProvider;

  private Provider<IGoodsQuantityChangeService> provideGoodsQuantityChangeServiceImplProvider;

  private Provider<IGoodsSalePlanCheckService> provideGoodsSalePlanCheckServiceImplProvider;

  private Provider<GoodsSalePlanDao> provideGoodsSalePlanDaoProvider;

  private Provider<GoodsSalePlanLogDao> provideGoodsSalePlanLogDaoProvider;

  private Provider<IGoodsSalePlanService> provideGoodsSalePlanServiceImplProvider;

  private Provider<GoodsSalePlanTimeIntervalDao> provideGoodsSalePlanTimeIntervalDaoProvider;

  private Provider<GoodsSalePlanTotalDao> provideGoodsSalePlanTotalDaoProvider;

  private Provider<GoodsSaleStatusDao> provideGoodsSaleStatusDaoProvider;

  private Provider<IGoodsService> provideGoodsServiceImplProvider;

  private Provider<IBillingDataService> provideIBillingDataServiceImplProvider;

  private Provider<IDCardInfoDao> provideIDCardInfoDaoProvider;

  private Provider<InterimAuthActionDao> provideInterimAuthActionDaoProvider;

  private Provider<InterimAuthDao> provideInterimAuthDaoProvider;

  private Provider<InvoiceService> provideInvoiceServiceImplProvider;

  private Provider<JobDao> provideJobDaoProvider;

  private Provider<JobService> provideJobServiceImplProvider;

  private Provider<IKdsService> provideKdsServiceImplProvider;

  private Provider<KdsSettingDao> provideKdsSettingDaoProvider;

  private Provider<LinkedVersionConfigDao> provideLinkedVersionConfigDaoProvider;

  private Provider<LoginInterface> provideLoginInterfaceImplProvider;

  /**
   * Unlike most provide* fields, this one is typed by the concrete LoginServiceImpl class, so
   * callers are tied to that class rather than to an interface.
   */
  private Provider<LoginServiceImpl> provideLoginServiceProvider;

  private Provider<MessageDao> provideMessageDaoProvider;

  private Provider<OdcClearService> provideOdcClearServiceImplProvider;

  private Provider<OdcConfigDao> provideOdcConfigDaoProvider;

  private Provider<OdcConfigService> provideOdcConfigServiceImplProvider;

  private Provider<OdcOrderBaseDao> provideOdcOrderBaseDaoProvider;

  private Provider<OdcOrderService> provideOdcOrderServiceImplProvider;

  private Provider<OdcVerifyService> provideOdcVerifyServiceImplProvider;

  private Provider<OfflineAccountDao> provideOfflineAccountDaoProvider;

  private Provider<OrderBaseDao> provideOrderBaseDaoProvider;

  private Provider<OrderBatchDao> provideOrderBatchDaoProvider;

  private Provider<OrderDiscountDao> provideOrderDiscountDaoProvider;

  private Provider<OrderGoodsDao> provideOrderGoodsDaoProvider;

  /**
   * Typed by OrderInterface. This is separate from the OrderService pair above, which is held with
   * a MembersInjector.
   */
  private Provider<OrderInterface> provideOrderInterfaceImplProvider;

  private Provider<OrderLastNumbersDao> provideOrderLastNumbersDaoProvider;

  private Provider<OrderLogDao> provideOrderLogDaoProvider;

  private Provider<OrderPayDao> provideOrderPayDaoProvider;

  /**
   * Provider for the OrderRotaInterface type. Keep it distinct from
   * orderRotaInterfaceImplProvider, which is typed by the implementing class
   * OrderRotaInterfaceImpl.
   */
  private Provider<OrderRotaInterface> provideOrderRotaInterfaceImplProvider;

  private Provider<OrderServiceFeeDao> provideOrderServiceFeeDaoProvider;

  private Provider<OrderStaffDao> provideOrderStaffDaoProvider;

  private Provider<OrderThirdDao> provideOrderThirdDaoProvider;

  /**
   * Provider for the PermissionService interface. Keep it distinct from
   * permissionServiceImplProvider, which is typed by PermissionServiceImpl.
   */
  private Provider<PermissionService> providePermissionServiceImplProvider;

  /**
   * Provider for the PrintInterface type. Keep it distinct from printInterfaceImplProvider, which
   * is typed by PrintInterfaceImpl.
   */
  private Provider<PrintInterface> providePrintInterfaceImplProvider;

  /**
   * Provider for the PrintService interface. Keep it distinct from printServiceImplProvider, which
   * is typed by PrintServiceImpl.
   */
  private Provider<PrintService> providePrintServiceImplProvider;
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

  /**
   * Wires every provider in dependency order. Each create call copies the current value of the
   * fields it is given, not a live reference to them. If a field is passed before it is assigned,
   * null is captured for good. So a line may only use providers assigned above it, and the only
   * exception is the PushSender delegate. Nothing is instantiated here: objects are built lazily
   * on the first get().
   */
  private void initialize(final Builder builder) {
    // The order data store needs no arguments. The single connection source built from it below is
    // shared by all order DAOs, including OrderLastNumbersDao, which is wired much later.
    this.provideDataStoreProvider = DoubleCheck.provider(OrderModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider = DoubleCheck.provider(OrderModule_ProvideConnectionFactory.create(provideDataStoreProvider));

    this.provideOrderBaseDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderBaseDaoFactory.create(provideConnectionProvider));

    this.provideOrderPayDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderPayDaoFactory.create(provideConnectionProvider));

    this.provideOrderGoodsDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderGoodsDaoFactory.create(provideConnectionProvider));

    this.provideOrderDiscountDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderDiscountDaoFactory.create(provideConnectionProvider));

    this.provideOrderBatchDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderBatchDaoFactory.create(provideConnectionProvider));

    this.provideOrderLogDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderLogDaoFactory.create(provideConnectionProvider));

    this.provideOrderStaffDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderStaffDaoFactory.create(provideConnectionProvider));

    this.provideOrderServiceFeeDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderServiceFeeDaoFactory.create(provideConnectionProvider));

    this.provideOrderThirdDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderThirdDaoFactory.create(provideConnectionProvider));

    // Config module data store and connection. CashierConfigDao reads from this connection rather
    // than the order one.
    this.provideDataStoreProvider2 = DoubleCheck.provider(ConfigModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider2 = DoubleCheck.provider(ConfigModule_ProvideConnectionFactory.create(provideDataStoreProvider2));

    this.provideCashierConfigDaoProvider = DoubleCheck.provider(ConfigModule_ProvideCashierConfigDaoFactory.create(provideConnectionProvider2));

    // One EventServiceImpl for the whole graph. The IEventService binding on the next line is
    // built from it and is what every consumer receives.
    this.eventServiceImplProvider = DoubleCheck.provider(EventServiceImpl_Factory.create());

    this.provideEventServiceImplProvider = DoubleCheck.provider(CommonModule_ProvideEventServiceImplFactory.create(eventServiceImplProvider));

    // Both socket servers take only the event service. They must exist before PushServer, which
    // receives both of them.
    this.lsWebSocketServerMembersInjector = LsWebSocketServer_MembersInjector.create(provideEventServiceImplProvider);

    this.lsWebSocketServerProvider = DoubleCheck.provider(LsWebSocketServer_Factory.create(lsWebSocketServerMembersInjector));

    this.lsXmSocketServerMembersInjector = LsXmSocketServer_MembersInjector.create(provideEventServiceImplProvider);

    this.lsXmSocketServerProvider = DoubleCheck.provider(LsXmSocketServer_Factory.create(lsXmSocketServerMembersInjector));

    this.provideDataStoreProvider3 = DoubleCheck.provider(PushModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider3 = DoubleCheck.provider(PushModule_ProvideConnectionFactory.create(provideDataStoreProvider3));

    this.provideMessageDaoProvider = DoubleCheck.provider(PushModule_ProvideMessageDaoFactory.create(provideConnectionProvider3));

    // PushServer depends on both socket servers, the message DAO and the event service. All four
    // providers must already be assigned at this point.
    this.pushServerMembersInjector = PushServer_MembersInjector.create(lsWebSocketServerProvider, lsXmSocketServerProvider, provideMessageDaoProvider, provideEventServiceImplProvider);

    this.pushServerProvider = DoubleCheck.provider(PushServer_Factory.create(pushServerMembersInjector));

    // Account module connection. DeviceLoginInfo, User, LinkedVersionConfig, IDCardInfo and
    // OfflineAccount DAOs all share it.
    this.provideDataStoreProvider4 = DoubleCheck.provider(AccountModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider4 = DoubleCheck.provider(AccountModule_ProvideConnectionFactory.create(provideDataStoreProvider4));

    this.provideDeviceLoginInfoDaoProvider = DoubleCheck.provider(AccountModule_ProvideDeviceLoginInfoDaoFactory.create(provideConnectionProvider4));

    this.provideUserDaoProvider = DoubleCheck.provider(AccountModule_ProvideUserDaoFactory.create(provideConnectionProvider4));

    // A single CloudApi instance, built without arguments. It is shared by LinkedVersionService,
    // ConfigServiceFacadeImpl and VipRemote.
    this.provideCloudApiServiceProvider = DoubleCheck.provider(CloudProvider_ProvideCloudApiServiceFactory.create(
        ));

    this.provideLinkedVersionConfigDaoProvider = DoubleCheck.provider(AccountModule_ProvideLinkedVersionConfigDaoFactory.create(provideConnectionProvider4));

    // LinkedVersionService takes the config DAO directly as well as the cache built on that same
    // DAO. Both therefore see one DAO instance.
    this.linkedVersionConfigsCacheMembersInjector = LinkedVersionConfigsCache_MembersInjector.create(provideLinkedVersionConfigDaoProvider);

    this.linkedVersionConfigsCacheProvider = DoubleCheck.provider(LinkedVersionConfigsCache_Factory.create(linkedVersionConfigsCacheMembersInjector));

    this.linkedVersionServiceMembersInjector = LinkedVersionService_MembersInjector.create(provideCloudApiServiceProvider, provideLinkedVersionConfigDaoProvider, linkedVersionConfigsCacheProvider);

    this.linkedVersionServiceProvider = DoubleCheck.provider(LinkedVersionService_Factory.create(linkedVersionServiceMembersInjector));

    this.provideDataStoreProvider5 = DoubleCheck.provider(ControlModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider5 = DoubleCheck.provider(ControlModule_ProvideConnectionFactory.create(provideDataStoreProvider5));

    this.provideQuotaConsumeDaoProvider = DoubleCheck.provider(ControlModule_ProvideQuotaConsumeDaoFactory.create(provideConnectionProvider5));

    this.provideQuotaRemainderDaoProvider = DoubleCheck.provider(ControlModule_ProvideQuotaRemainderDaoFactory.create(provideConnectionProvider5));

    // QuotaConsumeImpl needs both quota DAOs on the control connection. It is exposed to
    // ControlService only through the ControlModule binding on the next three lines.
    this.quotaConsumeImplMembersInjector = QuotaConsumeImpl_MembersInjector.create(provideQuotaConsumeDaoProvider, provideQuotaRemainderDaoProvider);

    this.quotaConsumeImplProvider = DoubleCheck.provider(QuotaConsumeImpl_Factory.create(quotaConsumeImplMembersInjector));

    this.provideQuotaConsumeImplProvider = DoubleCheck.provider(ControlModule_ProvideQuotaConsumeImplFactory.create(quotaConsumeImplProvider));

    // PushSender and ControlService depend on each other, so a delegate stands in until PushSender is built.
    this.pushSenderProvider = new DelegateFactory<PushSender>();

    // Receives the PushSender delegate, not the real provider. Calling get() on it before
    // setDelegatedProvider below has run fails. ControlService must therefore not be requested
    // while initialize is still running.
    this.controlServiceMembersInjector = ControlService_MembersInjector.create(provideEventServiceImplProvider, provideDeviceLoginInfoDaoProvider, pushSenderProvider, provideUserDaoProvider, linkedVersionServiceProvider, provideQuotaConsumeImplProvider);

    this.controlServiceProvider = DoubleCheck.provider(ControlService_Factory.create(controlServiceMembersInjector));

    this.provideControlServiceProvider = DoubleCheck.provider(AccountModule_ProvideControlServiceFactory.create(controlServiceProvider));

    // PushSender needs the IDeviceService binding, which wraps the ControlService above. This is
    // the other half of the cycle.
    this.pushSenderMembersInjector = PushSender_MembersInjector.create(provideEventServiceImplProvider, pushServerProvider, provideControlServiceProvider);

    // Keeps a handle on the delegate before the field is overwritten on the next line. Without it,
    // nothing could be linked to the real provider.
    DelegateFactory<PushSender> pushSenderProvider = (DelegateFactory<PushSender>) this.pushSenderProvider;

    // From here on, the field holds the real DoubleCheck provider. The local variable shadows the
    // field, which is why every later use is written as this.pushSenderProvider. A bare name would
    // pick up the delegate instead.
    this.pushSenderProvider = DoubleCheck.provider(PushSender_Factory.create(pushSenderMembersInjector));

    // Closes the cycle. Gets through the delegate held by ControlService now reach the same single
    // PushSender that every other consumer gets.
    pushSenderProvider.setDelegatedProvider(this.pushSenderProvider);

    // Must come after the cycle is closed. ConfigServiceFacadeImpl takes the real PushSender
    // provider. Everything built from the config facade depends on this, including
    // ConfigServiceRemote, OrderDao, OrderCalculateService, OrderNoService, AccountServiceThrift
    // and the goods services.
    this.configServiceFacadeImplMembersInjector = ConfigServiceFacadeImpl_MembersInjector.create(provideCashierConfigDaoProvider, this.pushSenderProvider, provideCloudApiServiceProvider, provideEventServiceImplProvider);

    this.configServiceFacadeImplProvider = DoubleCheck.provider(ConfigServiceFacadeImpl_Factory.create(configServiceFacadeImplMembersInjector));

    this.provideConfigServiceFacadeImplProvider = DoubleCheck.provider(ConfigModule_ProvideConfigServiceFacadeImplFactory.create(configServiceFacadeImplProvider));

    this.configServiceRemoteMembersInjector = ConfigServiceRemote_MembersInjector.create(provideConfigServiceFacadeImplProvider);

    this.configServiceRemoteProvider = DoubleCheck.provider(ConfigServiceRemote_Factory.create(configServiceRemoteMembersInjector));

    // OrderDao combines the nine order DAOs, which all sit on the order connection, with
    // ConfigServiceRemote. ConfigServiceRemote must therefore be assigned first.
    this.orderDaoMembersInjector = OrderDao_MembersInjector.create(provideOrderBaseDaoProvider, provideOrderPayDaoProvider, provideOrderGoodsDaoProvider, provideOrderDiscountDaoProvider, provideOrderBatchDaoProvider, provideOrderLogDaoProvider, provideOrderStaffDaoProvider, provideOrderServiceFeeDaoProvider, provideOrderThirdDaoProvider, configServiceRemoteProvider);

    this.orderDaoProvider = DoubleCheck.provider(OrderDao_Factory.create(orderDaoMembersInjector));

    this.orderCalculateServiceMembersInjector = OrderCalculateService_MembersInjector.create(configServiceRemoteProvider);

    this.orderCalculateServiceProvider = DoubleCheck.provider(OrderCalculateService_Factory.create(orderCalculateServiceMembersInjector));

    // IDCardInfo DAO on the account connection. It is shared by IDCardService and PasswordService.
    this.provideIDCardInfoDaoProvider = DoubleCheck.provider(AccountModule_ProvideIDCardInfoDaoFactory.create(provideConnectionProvider4));

    this.iDCardServiceMembersInjector = IDCardService_MembersInjector.create(provideIDCardInfoDaoProvider);

    this.iDCardServiceProvider = DoubleCheck.provider(IDCardService_Factory.create(iDCardServiceMembersInjector));

    // OfflineAccount DAO on the account connection. It is used directly by PasswordService and,
    // through the login service binding below, by OfflineAccountServiceImpl.
    this.provideOfflineAccountDaoProvider = DoubleCheck.provider(AccountModule_ProvideOfflineAccountDaoFactory.create(provideConnectionProvider4));

    this.offlineAccountServiceImplMembersInjector = OfflineAccountServiceImpl_MembersInjector.create(provideOfflineAccountDaoProvider);

    this.offlineAccountServiceImplProvider = DoubleCheck.provider(OfflineAccountServiceImpl_Factory.create(offlineAccountServiceImplMembersInjector));

    this.provideLoginServiceProvider = DoubleCheck.provider(OfflineAccountProvider_ProvideLoginServiceFactory.create(offlineAccountServiceImplProvider));

    // PasswordService needs the login service and both account DAOs assigned above.
    this.passwordServiceMembersInjector = PasswordService_MembersInjector.create(provideLoginServiceProvider, provideOfflineAccountDaoProvider, provideIDCardInfoDaoProvider);

    this.passwordServiceProvider = DoubleCheck.provider(PasswordService_Factory.create(passwordServiceMembersInjector));

    this.accountServiceFacadeMembersInjector = AccountServiceFacade_MembersInjector.create(iDCardServiceProvider, passwordServiceProvider);

    this.accountServiceFacadeProvider = DoubleCheck.provider(AccountServiceFacade_Factory.create(accountServiceFacadeMembersInjector));

    // AccountServiceThrift combines the config facade with AccountServiceFacade. AccountRemote
    // reaches it only through its Iface binding.
    this.accountServiceThriftMembersInjector = AccountServiceThrift_MembersInjector.create(provideConfigServiceFacadeImplProvider, accountServiceFacadeProvider);

    this.accountServiceThriftProvider = DoubleCheck.provider(AccountServiceThrift_Factory.create(accountServiceThriftMembersInjector));

    this.provideAccountServiceThriftProvider = DoubleCheck.provider(AccountModule_ProvideAccountServiceThriftFactory.create(accountServiceThriftProvider));

    this.accountRemoteMembersInjector = AccountRemote_MembersInjector.create(provideAccountServiceThriftProvider);

    this.accountRemoteProvider = DoubleCheck.provider(AccountRemote_Factory.create(accountRemoteMembersInjector));

    // VipRemote uses only CloudApi. OrderEventService pairs it with the shared event service.
    this.vipRemoteMembersInjector = VipRemote_MembersInjector.create(provideCloudApiServiceProvider);

    this.vipRemoteProvider = DoubleCheck.provider(VipRemote_Factory.create(vipRemoteMembersInjector));

    this.orderEventServiceMembersInjector = OrderEventService_MembersInjector.create(provideEventServiceImplProvider, vipRemoteProvider);

    this.orderEventServiceProvider = DoubleCheck.provider(OrderEventService_Factory.create(orderEventServiceMembersInjector));

    // This DAO uses the order connection from the start of initialize, not a new one. It is wired
    // here because it is first needed by OrderNoService.
    this.provideOrderLastNumbersDaoProvider = DoubleCheck.provider(OrderModule_ProvideOrderLastNumbersDaoFactory.create(provideConnectionProvider));

    this.orderNoServiceMembersInjector = OrderNoService_MembersInjector.create(provideOrderLastNumbersDaoProvider, configServiceRemoteProvider);

    this.orderNoServiceProvider = DoubleCheck.provider(OrderNoService_Factory.create(orderNoServiceMembersInjector));

    // Goods module connection. The five sale-plan DAOs below share it.
    this.provideDataStoreProvider6 = DoubleCheck.provider(GoodsModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider6 = DoubleCheck.provider(GoodsModule_ProvideConnectionFactory.create(provideDataStoreProvider6));

    this.provideGoodsSalePlanDaoProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSalePlanDaoFactory.create(provideConnectionProvider6));

    this.provideGoodsSalePlanTotalDaoProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSalePlanTotalDaoFactory.create(provideConnectionProvider6));

    this.provideGoodsSalePlanTimeIntervalDaoProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSalePlanTimeIntervalDaoFactory.create(provideConnectionProvider6));

    this.provideGoodsSaleStatusDaoProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSaleStatusDaoFactory.create(provideConnectionProvider6));

    this.provideGoodsSalePlanLogDaoProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSalePlanLogDaoFactory.create(provideConnectionProvider6));

    // GoodsServiceImpl needs only the config facade. Its interface binding must exist before the
    // sale plan check service, which takes it along with the five goods DAOs.
    this.goodsServiceImplMembersInjector = GoodsServiceImpl_MembersInjector.create(provideConfigServiceFacadeImplProvider);

    this.goodsServiceImplProvider = DoubleCheck.provider(GoodsServiceImpl_Factory.create(goodsServiceImplMembersInjector));

    this.provideGoodsServiceImplProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsServiceImplFactory.create(goodsServiceImplProvider));

    // Takes eight providers: five goods DAOs, the goods service binding, the event service and the
    // config facade. All of them are assigned above.
    this.goodsSalePlanCheckServiceImplMembersInjector = GoodsSalePlanCheckServiceImpl_MembersInjector.create(provideGoodsSalePlanDaoProvider, provideGoodsSalePlanTotalDaoProvider, provideGoodsSalePlanTimeIntervalDaoProvider, provideGoodsSaleStatusDaoProvider, provideGoodsSalePlanLogDaoProvider, provideGoodsServiceImplProvider, provideEventServiceImplProvider, provideConfigServiceFacadeImplProvider);

    this.goodsSalePlanCheckServiceImplProvider = DoubleCheck.provider(GoodsSalePlanCheckServiceImpl_Factory.create(goodsSalePlanCheckServiceImplMembersInjector));

    this.provideGoodsSalePlanCheckServiceImplProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsSalePlanCheckServiceImplFactory.create(goodsSalePlanCheckServiceImplProvider));

    // SellingOffRemote depends on the IGoodsSalePlanCheckService binding, not on the impl class.
    this.sellingOffRemoteMembersInjector = SellingOffRemote_MembersInjector.create(provideGoodsSalePlanCheckServiceImplProvider);

    this.sellingOffRemoteProvider = DoubleCheck.provider(SellingOffRemote_Factory.create(sellingOffRemoteMembersInjector));

    // KDS module connection, used only by KdsSettingDao.
    this.provideDataStoreProvider7 = DoubleCheck.provider(KdsModule_ProvideDataStoreFactory.create(
        ));

    this.provideConnectionProvider7 = DoubleCheck.provider(KdsModule_ProvideConnectionFactory.create(provideDataStoreProvider7));

    this.provideKdsSettingDaoProvider = DoubleCheck.provider(KdsModule_ProvideKdsSettingDaoFactory.create(provideConnectionProvider7));

    this.kdsBaseServiceMembersInjector = KdsBaseService_MembersInjector.create(provideKdsSettingDaoProvider);

    this.kdsBaseServiceProvider = DoubleCheck.provider(KdsBaseService_Factory.create(kdsBaseServiceMembersInjector));

    // Uses this.pushSenderProvider to get the real provider rather than the delegate. It must stay
    // after the KDS base service and the IDeviceService binding have been assigned.
    this.kdsServiceImplMembersInjector = KdsServiceImpl_MembersInjector.create(this.pushSenderProvider, provideControlServiceProvider, kdsBaseServiceProvider);
  }

  // Wires the kds, print, table, waimai, order, rota and permission providers in dependency order.
  private void initialize2(final Builder builder) {
    // kdsServiceImplMembersInjector is read here but not assigned in this method, so it must be
    // set before initialize2 is called. The KDS module provider is built first because the waimai
    // event service, near the end, captures provideKdsServiceImplProvider.
    this.kdsServiceImplProvider =
        DoubleCheck.provider(
            KdsServiceImpl_Factory.create(kdsServiceImplMembersInjector));
    this.provideKdsServiceImplProvider =
        DoubleCheck.provider(
            KdsModule_ProvideKdsServiceImplFactory.create(kdsServiceImplProvider));
    // provideAccountServiceThriftProvider must already be set. It is captured here and again by
    // PermissionServiceImpl.
    this.accountRemoteMembersInjector2 =
        com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote_MembersInjector.create(
            provideAccountServiceThriftProvider);
    this.accountRemoteProvider2 =
        DoubleCheck.provider(
            com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote_Factory.create(
                accountRemoteMembersInjector2));
    // Print module: the data store first, then its connection, then every print DAO from that one
    // connection provider.
    this.provideDataStoreProvider8 =
        DoubleCheck.provider(PrintModule_ProvideDataStoreFactory.create());
    this.provideConnectionProvider8 =
        DoubleCheck.provider(
            PrintModule_ProvideConnectionFactory.create((Provider) provideDataStoreProvider8));
    this.providePrinterDaoProvider =
        DoubleCheck.provider(
            PrintModule_ProvidePrinterDaoFactory.create((Provider) provideConnectionProvider8));
    this.providePrinterConfigDaoProvider =
        DoubleCheck.provider(
            PrintModule_ProvidePrinterConfigDaoFactory.create((Provider) provideConnectionProvider8));
    this.providePrinterBindDaoProvider =
        DoubleCheck.provider(
            PrintModule_ProvidePrinterBindDaoFactory.create((Provider) provideConnectionProvider8));
    // ConfigDao gets the config facade instead of the print connection.
    // provideConfigServiceFacadeImplProvider must be assigned before this method, because
    // CloudConfigServiceImpl, MDConfigCacheService, MandatoryDishesService, RotaConfigRemote and
    // PermissionConfigService also capture it.
    this.configDaoMembersInjector =
        ConfigDao_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider);
    this.configDaoProvider =
        DoubleCheck.provider(
            ConfigDao_Factory.create((MembersInjector) configDaoMembersInjector));
    this.provideJobDaoProvider =
        DoubleCheck.provider(
            PrintModule_ProvideJobDaoFactory.create((Provider) provideConnectionProvider8));
    // Both senders capture pushSenderProvider, which this method reads without assigning. The
    // waimai event service captures it again.
    this.messageSenderMembersInjector =
        MessageSender_MembersInjector.create((Provider) pushSenderProvider);
    this.messageSenderProvider =
        DoubleCheck.provider(
            MessageSender_Factory.create((MembersInjector) messageSenderMembersInjector));
    this.msgCenterSenderMembersInjector =
        MsgCenterSender_MembersInjector.create((Provider) pushSenderProvider);
    this.msgCenterSenderProvider =
        DoubleCheck.provider(
            MsgCenterSender_Factory.create((MembersInjector) msgCenterSenderMembersInjector));
    this.provideBackupPrinterDaoProvider =
        DoubleCheck.provider(
            PrintModule_ProvideBackupPrinterDaoFactory.create((Provider) provideConnectionProvider8));
    // The raw (Provider) casts turn off generic type checks, so arguments match parameters by
    // position only. A swapped pair still compiles, and where the types differ it would show up
    // only at injection time as a ClassCastException. This order has to follow the parameter order
    // of PrinterServiceImpl_MembersInjector.create.
    this.printerServiceImplMembersInjector =
        PrinterServiceImpl_MembersInjector.create(
            (Provider) providePrinterDaoProvider,
            (Provider) providePrinterConfigDaoProvider,
            (Provider) providePrinterBindDaoProvider,
            (Provider) configDaoProvider,
            (Provider) provideJobDaoProvider,
            (Provider) messageSenderProvider,
            (Provider) msgCenterSenderProvider,
            (Provider) provideBackupPrinterDaoProvider);
    this.printerServiceImplProvider =
        DoubleCheck.provider(
            PrinterServiceImpl_Factory.create((MembersInjector) printerServiceImplMembersInjector));
    this.providePrinterServiceImplProvider =
        DoubleCheck.provider(
            PrintModule_ProvidePrinterServiceImplFactory.create((Provider) printerServiceImplProvider));
    // CloudConfigServiceImpl and PrinterExtraServiceImpl are wired before PrintServiceImpl because
    // its injector takes their module providers. Moving this block below the PrintServiceImpl
    // injector would hand it null providers.
    this.cloudConfigServiceImplMembersInjector =
        CloudConfigServiceImpl_MembersInjector.create(
            (Provider) provideConfigServiceFacadeImplProvider);
    this.cloudConfigServiceImplProvider =
        DoubleCheck.provider(
            CloudConfigServiceImpl_Factory.create((MembersInjector) cloudConfigServiceImplMembersInjector));
    this.provideCloudConfigServiceImplProvider =
        DoubleCheck.provider(
            PrintModule_ProvideCloudConfigServiceImplFactory.create((Provider) cloudConfigServiceImplProvider));
    this.printerExtraServiceImplMembersInjector =
        PrinterExtraServiceImpl_MembersInjector.create(
            (Provider) providePrinterBindDaoProvider, (Provider) providePrinterDaoProvider);
    this.printerExtraServiceImplProvider =
        DoubleCheck.provider(
            PrinterExtraServiceImpl_Factory.create((MembersInjector) printerExtraServiceImplMembersInjector));
    this.providePrinterExtraServiceImplProvider =
        DoubleCheck.provider(
            PrintModule_ProvidePrinterExtraServiceImplFactory.create((Provider) printerExtraServiceImplProvider));
    // The first six arguments match PrinterServiceImpl's injector. The last two differ: the cloud
    // config and printer extra services replace the message-center sender and the backup printer
    // DAO.
    this.printServiceImplMembersInjector =
        PrintServiceImpl_MembersInjector.create(
            (Provider) providePrinterDaoProvider,
            (Provider) providePrinterConfigDaoProvider,
            (Provider) providePrinterBindDaoProvider,
            (Provider) configDaoProvider,
            (Provider) provideJobDaoProvider,
            (Provider) messageSenderProvider,
            (Provider) provideCloudConfigServiceImplProvider,
            (Provider) providePrinterExtraServiceImplProvider);
    this.printServiceImplProvider =
        DoubleCheck.provider(
            PrintServiceImpl_Factory.create((MembersInjector) printServiceImplMembersInjector));
    this.providePrintServiceImplProvider =
        DoubleCheck.provider(
            PrintModule_ProvidePrintServiceImplFactory.create((Provider) printServiceImplProvider));
    // Also captures provideCloudApiServiceProvider, which must be set before this method. The
    // waimai, invoice and permission wiring below capture the same provider.
    this.configServiceImplMembersInjector =
        ConfigServiceImpl_MembersInjector.create(
            (Provider) configDaoProvider,
            (Provider) providePrinterConfigDaoProvider,
            (Provider) messageSenderProvider,
            (Provider) provideCloudApiServiceProvider);
    this.configServiceImplProvider =
        DoubleCheck.provider(
            ConfigServiceImpl_Factory.create((MembersInjector) configServiceImplMembersInjector));
    this.provideConfigServiceImplProvider =
        DoubleCheck.provider(
            PrintModule_ProvideConfigServiceImplFactory.create((Provider) configServiceImplProvider));
    // The table module is wired inside the print sequence because PrintInterfaceImpl, which comes
    // right after it, needs provideTableServiceImplProvider.
    this.provideDataStoreProvider9 =
        DoubleCheck.provider(TableModule_ProvideDataStoreFactory.create());
    this.provideConnectionProvider9 =
        DoubleCheck.provider(
            TableModule_ProvideConnectionFactory.create((Provider) provideDataStoreProvider9));
    this.provideTableActivityDaoProvider =
        DoubleCheck.provider(
            TableModule_ProvideTableActivityDaoFactory.create((Provider) provideConnectionProvider9));
    this.provideTableDaoProvider =
        DoubleCheck.provider(
            TableModule_ProvideTableDaoFactory.create((Provider) provideConnectionProvider9));
    this.provideAreaDaoProvider =
        DoubleCheck.provider(
            TableModule_ProvideAreaDaoFactory.create((Provider) provideConnectionProvider9));
    this.provideWaiterTablesDaoProvider =
        DoubleCheck.provider(
            TableModule_ProvideWaiterTablesDaoFactory.create((Provider) provideConnectionProvider9));
    // TableConfigCacheService takes the same table and area DAO providers as TableServiceImpl, so
    // both read through the table module's single connection provider.
    this.tableConfigCacheServiceMembersInjector =
        TableConfigCacheService_MembersInjector.create(
            (Provider) provideTableDaoProvider, (Provider) provideAreaDaoProvider);
    this.tableConfigCacheServiceProvider =
        DoubleCheck.provider(
            TableConfigCacheService_Factory.create((MembersInjector) tableConfigCacheServiceMembersInjector));
    // provideEventServiceImplProvider is read but not assigned here. The rota event service
    // captures it as well.
    this.activityEventServiceMembersInjector =
        ActivityEventService_MembersInjector.create((Provider) provideEventServiceImplProvider);
    this.activityEventServiceProvider =
        DoubleCheck.provider(
            ActivityEventService_Factory.create((MembersInjector) activityEventServiceMembersInjector));
    this.tableServiceImplMembersInjector =
        TableServiceImpl_MembersInjector.create(
            (Provider) provideTableActivityDaoProvider,
            (Provider) provideTableDaoProvider,
            (Provider) provideAreaDaoProvider,
            (Provider) provideWaiterTablesDaoProvider,
            (Provider) tableConfigCacheServiceProvider,
            (Provider) activityEventServiceProvider);
    this.tableServiceImplProvider =
        DoubleCheck.provider(TableServiceImpl_Factory.create((MembersInjector) tableServiceImplMembersInjector));
    this.provideTableServiceImplProvider =
        DoubleCheck.provider(
            TableModule_ProvideTableServiceImplFactory.create((Provider) tableServiceImplProvider));
    // Collects the printer, print, printer extra, print config and table services, all assigned
    // above. The print remote and the waimai wiring below depend on the module provider built from
    // this.
    this.printInterfaceImplMembersInjector =
        PrintInterfaceImpl_MembersInjector.create(
            (Provider) providePrinterServiceImplProvider,
            (Provider) providePrintServiceImplProvider,
            (Provider) providePrinterExtraServiceImplProvider,
            (Provider) provideConfigServiceImplProvider,
            (Provider) provideTableServiceImplProvider);
    this.printInterfaceImplProvider =
        DoubleCheck.provider(
            PrintInterfaceImpl_Factory.create((MembersInjector) printInterfaceImplMembersInjector));
    this.providePrintInterfaceImplProvider =
        DoubleCheck.provider(
            PrintModule_ProvidePrintInterfaceImplFactory.create((Provider) printInterfaceImplProvider));
    // provideGoodsServiceImplProvider must be set before this method. MandatoryDishesService
    // captures it too.
    this.printRemoteMembersInjector =
        PrintRemote_MembersInjector.create(
            (Provider) providePrintInterfaceImplProvider, (Provider) provideGoodsServiceImplProvider);
    this.printRemoteProvider =
        DoubleCheck.provider(
            PrintRemote_Factory.create((MembersInjector) printRemoteMembersInjector));
    this.wmRemoteMembersInjector =
        WmRemote_MembersInjector.create((Provider) provideCloudApiServiceProvider);
    this.wmRemoteProvider =
        DoubleCheck.provider(
            WmRemote_Factory.create((MembersInjector) wmRemoteMembersInjector));
    // Needs printRemoteProvider, wmRemoteProvider and provideKdsServiceImplProvider from earlier
    // in this method, plus the cloud API and push sender providers set before it.
    this.waimaiEventServiceMembersInjector =
        WaimaiEventService_MembersInjector.create(
            (Provider) provideCloudApiServiceProvider,
            (Provider) printRemoteProvider,
            (Provider) msgCenterSenderProvider,
            (Provider) pushSenderProvider,
            (Provider) wmRemoteProvider,
            (Provider) provideKdsServiceImplProvider);
    this.waimaiEventServiceProvider =
        DoubleCheck.provider(
            WaimaiEventService_Factory.create((MembersInjector) waimaiEventServiceMembersInjector));
    // WmService and WmInvoiceService both capture waimaiEventServiceProvider, so the event service
    // must be wired before either of them.
    this.wmServiceMembersInjector =
        WmService_MembersInjector.create(
            (Provider) provideCloudApiServiceProvider,
            (Provider) printRemoteProvider,
            (Provider) waimaiEventServiceProvider,
            (Provider) wmRemoteProvider);
    this.wmServiceProvider =
        DoubleCheck.provider(
            WmService_Factory.create((MembersInjector) wmServiceMembersInjector));
    this.wmInvoiceServiceMembersInjector =
        WmInvoiceService_MembersInjector.create(
            (Provider) provideCloudApiServiceProvider,
            (Provider) waimaiEventServiceProvider,
            (Provider) printRemoteProvider);
    this.wmInvoiceServiceProvider =
        DoubleCheck.provider(
            WmInvoiceService_Factory.create((MembersInjector) wmInvoiceServiceMembersInjector));
    this.wmInterfaceImplMembersInjector =
        WmInterfaceImpl_MembersInjector.create(
            (Provider) wmServiceProvider, (Provider) wmInvoiceServiceProvider);
    this.wmInterfaceImplProvider =
        DoubleCheck.provider(
            WmInterfaceImpl_Factory.create((MembersInjector) wmInterfaceImplMembersInjector));
    this.provideWmInterfaceImplProvider =
        DoubleCheck.provider(
            WaiMaiModule_ProvideWmInterfaceImplFactory.create((Provider) wmInterfaceImplProvider));
    // The invoice-side WMRemote wraps the waimai module provider, so it has to follow the provider
    // built just above.
    this.wMRemoteMembersInjector =
        WMRemote_MembersInjector.create(provideWmInterfaceImplProvider);
    this.wMRemoteProvider =
        DoubleCheck.provider(
            WMRemote_Factory.create(wMRemoteMembersInjector));
    // The order-package TableRemote reads the table service through the module provider, so it
    // must follow the table wiring.
    this.tableRemoteMembersInjector =
        TableRemote_MembersInjector.create(provideTableServiceImplProvider);
    this.tableRemoteProvider =
        DoubleCheck.provider(
            TableRemote_Factory.create(tableRemoteMembersInjector));
    this.mDConfigCacheServiceMembersInjector =
        MDConfigCacheService_MembersInjector.create(provideConfigServiceFacadeImplProvider);
    this.mDConfigCacheServiceProvider =
        DoubleCheck.provider(
            MDConfigCacheService_Factory.create(mDConfigCacheServiceMembersInjector));
    // mDConfigCacheServiceProvider is built just above and must stay ahead of this call. The goods
    // and config facade providers come from before this method.
    this.mandatoryDishesServiceMembersInjector =
        MandatoryDishesService_MembersInjector.create(
            mDConfigCacheServiceProvider,
            provideGoodsServiceImplProvider,
            provideConfigServiceFacadeImplProvider);
    this.mandatoryDishesServiceProvider =
        DoubleCheck.provider(
            MandatoryDishesService_Factory.create(mandatoryDishesServiceMembersInjector));
    // Uses the order-package AccountRemote (accountRemoteProvider), not the invoice one built at
    // the top of this method. accountRemoteProvider and configServiceRemoteProvider must both be
    // set before this method.
    this.orderStaffCommissionServiceMembersInjector =
        OrderStaffCommissionService_MembersInjector.create(
            accountRemoteProvider, configServiceRemoteProvider);
    this.orderStaffCommissionServiceProvider =
        DoubleCheck.provider(
            OrderStaffCommissionService_Factory.create(orderStaffCommissionServiceMembersInjector));
    // Sixteen providers in positional order. Four come from this method and must stay above this
    // call: the table service, table remote, mandatory dishes and staff commission. The rest are
    // read from fields that have to be assigned before initialize2 runs: the order DAOs, order
    // number, calculation, config remote, VIP remote and the others.
    this.orderTableServiceMembersInjector =
        OrderTableService_MembersInjector.create(
            orderDaoProvider,
            provideTableServiceImplProvider,
            tableRemoteProvider,
            provideOrderBaseDaoProvider,
            accountRemoteProvider,
            provideOrderLogDaoProvider,
            orderNoServiceProvider,
            provideOrderStaffDaoProvider,
            provideOrderGoodsDaoProvider,
            orderCalculateServiceProvider,
            mandatoryDishesServiceProvider,
            configServiceRemoteProvider,
            provideOrderDiscountDaoProvider,
            vipRemoteProvider,
            provideOrderServiceFeeDaoProvider,
            orderStaffCommissionServiceProvider);
    this.orderTableServiceProvider =
        DoubleCheck.provider(
            OrderTableService_Factory.create(orderTableServiceMembersInjector));
    // Rota module: its own data store and connection, then the base, summary and login-info DAOs
    // on that connection.
    this.provideDataStoreProvider10 =
        DoubleCheck.provider(RotaModule_ProvideDataStoreFactory.create());
    this.provideConnectionProvider10 =
        DoubleCheck.provider(
            RotaModule_ProvideConnectionFactory.create((Provider) provideDataStoreProvider10));
    this.provideRotaBaseDaoProvider =
        DoubleCheck.provider(
            RotaModule_ProvideRotaBaseDaoFactory.create((Provider) provideConnectionProvider10));
    this.provideRotaSummaryDaoProvider =
        DoubleCheck.provider(
            RotaModule_ProvideRotaSummaryDaoFactory.create((Provider) provideConnectionProvider10));
    this.provideRotaLoginInfoDaoProvider =
        DoubleCheck.provider(
            RotaModule_ProvideRotaLoginInfoDaoFactory.create((Provider) provideConnectionProvider10));
    // RotaBaseService needs the event service and the config remote as well as the three DAOs, so
    // both are wired before its injector.
    this.rotaEventServiceMembersInjector =
        RotaEventService_MembersInjector.create((Provider) provideEventServiceImplProvider);
    this.rotaEventServiceProvider =
        DoubleCheck.provider(
            RotaEventService_Factory.create((MembersInjector) rotaEventServiceMembersInjector));
    this.rotaConfigRemoteMembersInjector =
        RotaConfigRemote_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider);
    this.rotaConfigRemoteProvider =
        DoubleCheck.provider(
            RotaConfigRemote_Factory.create((MembersInjector) rotaConfigRemoteMembersInjector));
    this.rotaBaseServiceMembersInjector =
        RotaBaseService_MembersInjector.create(
            (Provider) provideRotaBaseDaoProvider,
            (Provider) provideRotaSummaryDaoProvider,
            (Provider) provideRotaLoginInfoDaoProvider,
            (Provider) rotaEventServiceProvider,
            (Provider) rotaConfigRemoteProvider);
    this.rotaBaseServiceProvider =
        DoubleCheck.provider(
            RotaBaseService_Factory.create((MembersInjector) rotaBaseServiceMembersInjector));
    this.rotaRemoteServiceImplMembersInjector =
        RotaRemoteServiceImpl_MembersInjector.create((Provider) rotaBaseServiceProvider);
    this.rotaRemoteServiceImplProvider =
        DoubleCheck.provider(
            RotaRemoteServiceImpl_Factory.create((MembersInjector) rotaRemoteServiceImplMembersInjector));
    this.provideRotaRemoteServiceImplProvider =
        DoubleCheck.provider(
            RotaModule_ProvideRotaRemoteServiceImplFactory.create((Provider) rotaRemoteServiceImplProvider));
    // The order-package RotaRemote wraps the rota module provider built just above, not
    // RotaRemoteServiceImpl directly.
    this.rotaRemoteMembersInjector =
        RotaRemote_MembersInjector.create(provideRotaRemoteServiceImplProvider);
    this.rotaRemoteProvider =
        DoubleCheck.provider(
            RotaRemote_Factory.create(rotaRemoteMembersInjector));
    // PermissionHelper and BizPermissionCheckerFactory are created with no dependencies. The
    // helper provider is captured twice, by PermissionConfigService and by PermissionServiceImpl.
    this.permissionHelperProvider =
        DoubleCheck.provider(PermissionHelper_Factory.create());
    this.permissionConfigServiceMembersInjector =
        PermissionConfigService_MembersInjector.create(
            (Provider) provideConfigServiceFacadeImplProvider, (Provider) permissionHelperProvider);
    this.permissionConfigServiceProvider =
        DoubleCheck.provider(
            PermissionConfigService_Factory.create((MembersInjector) permissionConfigServiceMembersInjector));
    this.bizPermissionCheckerFactoryProvider =
        DoubleCheck.provider(BizPermissionCheckerFactory_Factory.create());
    // The permission module gets its own data store and connection, and both interim auth DAOs use
    // them.
    this.provideDataStoreProvider11 =
        DoubleCheck.provider(PermissionModule_ProvideDataStoreFactory.create());
    this.provideConnectionProvider11 =
        DoubleCheck.provider(
            PermissionModule_ProvideConnectionFactory.create((Provider) provideDataStoreProvider11));
    this.provideInterimAuthDaoProvider =
        DoubleCheck.provider(
            PermissionModule_ProvideInterimAuthDaoFactory.create((Provider) provideConnectionProvider11));
    this.provideInterimAuthActionDaoProvider =
        DoubleCheck.provider(
            PermissionModule_ProvideInterimAuthActionDaoFactory.create((Provider) provideConnectionProvider11));
    // Seven arguments, matched by position. The account thrift and cloud API providers are set
    // before this method; the rest come from this permission block.
    this.permissionServiceImplMembersInjector =
        PermissionServiceImpl_MembersInjector.create(
            (Provider) permissionConfigServiceProvider,
            (Provider) permissionHelperProvider,
            (Provider) provideAccountServiceThriftProvider,
            (Provider) bizPermissionCheckerFactoryProvider,
            (Provider) provideCloudApiServiceProvider,
            (Provider) provideInterimAuthDaoProvider,
            (Provider) provideInterimAuthActionDaoProvider);
    this.permissionServiceImplProvider =
        DoubleCheck.provider(
            PermissionServiceImpl_Factory.create((MembersInjector) permissionServiceImplMembersInjector));
    this.providePermissionServiceImplProvider =
        DoubleCheck.provider(
            PermissionModule_ProvidePermissionServiceImplFactory.create((Provider) permissionServiceImplProvider));
  }

    /**
     * This method reads fields that it never assigns, such as provideCloudApiServiceProvider,
     * pushSenderProvider, vipRemoteProvider and the provideOrder...DaoProvider fields. They must
     * already be set when it runs, because a null field is captured as null by the injector that
     * receives it. The method also breaks three dependency cycles, around OrderManageService,
     * OrderKdsAdapterService and OrderGoodsManager, by handing out placeholders and filling them
     * in later.
     */
    private void initialize3(Builder builder) {
        // The permission chain comes first because OrderService, OrderUpdateService and
        // OrderGoodsService further down all take orderPermissionManagerProvider.
        permissionRemoteMembersInjector = PermissionRemote_MembersInjector.create(providePermissionServiceImplProvider);
        permissionRemoteProvider = DoubleCheck.provider(PermissionRemote_Factory.create(permissionRemoteMembersInjector));
        orderPermissionManagerMembersInjector = OrderPermissionManager_MembersInjector.create(permissionRemoteProvider);
        orderPermissionManagerProvider = DoubleCheck.provider(OrderPermissionManager_Factory.create(orderPermissionManagerMembersInjector));
        iBillingDataServiceImplProvider = DoubleCheck.provider(IBillingDataServiceImpl_Factory.create());
        // BillRemote receives the provider produced through the BookModule method, not
        // iBillingDataServiceImplProvider itself. Whatever that module method adds therefore
        // applies to every BillRemote.
        provideIBillingDataServiceImplProvider = DoubleCheck.provider(BookModule_ProvideIBillingDataServiceImplFactory.create((Provider) iBillingDataServiceImplProvider));
        billRemoteMembersInjector = BillRemote_MembersInjector.create(provideIBillingDataServiceImplProvider);
        billRemoteProvider = DoubleCheck.provider(BillRemote_Factory.create(billRemoteMembersInjector));
        // Delegates stand in for providers that are part of a dependency cycle; they are resolved further down.
        this.orderKdsAdapterServiceProvider = new DelegateFactory<>();
        // OrderService cannot get the real OrderKdsAdapterService provider yet. That provider
        // needs orderManageServiceProvider, which needs the order-interface chain, and that chain
        // needs orderServiceProvider. OrderService therefore takes the placeholder assigned just
        // above.
        orderServiceMembersInjector = OrderService_MembersInjector.create(
                orderDaoProvider,
                sellingOffRemoteProvider,
                provideOrderGoodsDaoProvider,
                provideOrderBaseDaoProvider,
                provideOrderDiscountDaoProvider,
                provideOrderLogDaoProvider,
                orderNoServiceProvider,
                orderEventServiceProvider,
                configServiceRemoteProvider,
                accountRemoteProvider,
                orderCalculateServiceProvider,
                provideOrderBatchDaoProvider,
                vipRemoteProvider,
                provideOrderStaffDaoProvider,
                provideOrderPayDaoProvider,
                provideCloudApiServiceProvider,
                rotaRemoteProvider,
                tableRemoteProvider,
                provideOrderServiceFeeDaoProvider,
                orderStaffCommissionServiceProvider,
                this.orderKdsAdapterServiceProvider,
                orderPermissionManagerProvider,
                billRemoteProvider);
        orderServiceProvider = DoubleCheck.provider(OrderService_Factory.create(orderServiceMembersInjector));
        pushRemoteMembersInjector = PushRemote_MembersInjector.create(pushSenderProvider);
        pushRemoteProvider = DoubleCheck.provider(PushRemote_Factory.create(pushRemoteMembersInjector));
        qrCodeRemoteMembersInjector = QrCodeRemote_MembersInjector.create(provideCloudApiServiceProvider);
        qrCodeRemoteProvider = DoubleCheck.provider(QrCodeRemote_Factory.create(qrCodeRemoteMembersInjector));
        // This is the PrintRemote from order.remote; its injector and provider fields carry the
        // suffix 2.
        printRemoteMembersInjector2 = com.sankuai.sjst.rms.ls.order.remote.PrintRemote_MembersInjector.create(
                providePrintInterfaceImplProvider,
                tableRemoteProvider,
                provideGoodsServiceImplProvider,
                accountRemoteProvider,
                vipRemoteProvider,
                qrCodeRemoteProvider,
                configServiceRemoteProvider);
        printRemoteProvider2 = DoubleCheck.provider(com.sankuai.sjst.rms.ls.order.remote.PrintRemote_Factory.create(printRemoteMembersInjector2));
        // Both book order DAOs below are built from the same provideConnectionProvider12 field,
        // which in turn is built from this data store provider.
        provideDataStoreProvider12 = DoubleCheck.provider(BookModule_ProvideDataStoreFactory.create());
        provideConnectionProvider12 = DoubleCheck.provider(BookModule_ProvideConnectionFactory.create((Provider) provideDataStoreProvider12));
        provideBookOrderDataDaoProvider = DoubleCheck.provider(BookModule_ProvideBookOrderDataDaoFactory.create((Provider) provideConnectionProvider12));
        provideBookOrderPaySeqDaoProvider = DoubleCheck.provider(BookModule_ProvideBookOrderPaySeqDaoFactory.create((Provider) provideConnectionProvider12));
        // The raw Provider and MembersInjector casts in this block turn off the compiler's check
        // of element types. Arguments are matched purely by position, so in the
        // BookDataConvertService call, swapping bookDataDaoProvider and remoteRotaServiceProvider
        // would still compile.
        bookDataDaoMembersInjector = BookDataDao_MembersInjector.create((Provider) provideBookOrderDataDaoProvider, (Provider) provideBookOrderPaySeqDaoProvider);
        bookDataDaoProvider = DoubleCheck.provider(BookDataDao_Factory.create((MembersInjector) bookDataDaoMembersInjector));
        remoteReqMembersInjector = RemoteReq_MembersInjector.create((Provider) provideCloudApiServiceProvider);
        remoteReqProvider = DoubleCheck.provider(RemoteReq_Factory.create((MembersInjector) remoteReqMembersInjector));
        bookDataRemoteMembersInjector = BookDataRemote_MembersInjector.create((Provider) remoteReqProvider);
        bookDataRemoteProvider = DoubleCheck.provider(BookDataRemote_Factory.create((MembersInjector) bookDataRemoteMembersInjector));
        remoteRotaServiceMembersInjector = RemoteRotaService_MembersInjector.create((Provider) provideRotaRemoteServiceImplProvider);
        remoteRotaServiceProvider = DoubleCheck.provider(RemoteRotaService_Factory.create((MembersInjector) remoteRotaServiceMembersInjector));
        bookDataConvertServiceMembersInjector = BookDataConvertService_MembersInjector.create((Provider) bookDataDaoProvider, (Provider) remoteRotaServiceProvider);
        bookDataConvertServiceProvider = DoubleCheck.provider(BookDataConvertService_Factory.create((MembersInjector) bookDataConvertServiceMembersInjector));
        bookDataSyncEventServiceMembersInjector = BookDataSyncEventService_MembersInjector.create((Provider) provideEventServiceImplProvider);
        bookDataSyncEventServiceProvider = DoubleCheck.provider(BookDataSyncEventService_Factory.create((MembersInjector) bookDataSyncEventServiceMembersInjector));
        bookDataServiceImplMembersInjector = BookDataServiceImpl_MembersInjector.create((Provider) bookDataDaoProvider, (Provider) provideBookOrderPaySeqDaoProvider, (Provider) bookDataRemoteProvider, (Provider) bookDataConvertServiceProvider, (Provider) bookDataSyncEventServiceProvider);
        bookDataServiceImplProvider = DoubleCheck.provider(BookDataServiceImpl_Factory.create((MembersInjector) bookDataServiceImplMembersInjector));
        provideBookDataServiceImplProvider = DoubleCheck.provider(BookModule_ProvideBookDataServiceImplFactory.create((Provider) bookDataServiceImplProvider));
        // BookRemote needs OrderManageService, but the real OrderManageService provider can only
        // be built after the invoice chain. That chain reaches BookRemote again through
        // OrderInterfaceImpl, OrderTableManager and TradeEventService. The placeholder created
        // here goes to BookRemote and OrderManager, and it is filled in once OrderManageService's
        // injector exists.
        this.orderManageServiceProvider = new DelegateFactory<>();
        bookRemoteMembersInjector = BookRemote_MembersInjector.create(provideBookDataServiceImplProvider, provideOrderLogDaoProvider, this.orderManageServiceProvider);
        bookRemoteProvider = DoubleCheck.provider(BookRemote_Factory.create(bookRemoteMembersInjector));
        bookOrderServiceMembersInjector = BookOrderService_MembersInjector.create(
                orderDaoProvider,
                provideOrderLogDaoProvider,
                provideOrderBaseDaoProvider,
                provideOrderPayDaoProvider,
                provideOrderGoodsDaoProvider,
                accountRemoteProvider,
                orderCalculateServiceProvider,
                orderEventServiceProvider,
                provideCloudApiServiceProvider,
                pushRemoteProvider,
                sellingOffRemoteProvider);
        bookOrderServiceProvider = DoubleCheck.provider(BookOrderService_Factory.create(bookOrderServiceMembersInjector));
        // TradeEventService takes bookRemoteProvider and bookOrderServiceProvider, so both must be
        // assigned above this line. OrderTableManager, OrderPrintManager, OrderManager and
        // OrderGoodsManager below all take tradeEventServiceProvider, so this call has to stay
        // ahead of them.
        tradeEventServiceMembersInjector = TradeEventService_MembersInjector.create(
                configServiceRemoteProvider,
                pushRemoteProvider,
                tableRemoteProvider,
                printRemoteProvider2,
                bookRemoteProvider,
                accountRemoteProvider,
                orderDaoProvider,
                provideOrderGoodsDaoProvider,
                orderCalculateServiceProvider,
                vipRemoteProvider,
                bookOrderServiceProvider);
        tradeEventServiceProvider = DoubleCheck.provider(TradeEventService_Factory.create(tradeEventServiceMembersInjector));
        orderTableManagerMembersInjector = OrderTableManager_MembersInjector.create(
                orderServiceProvider,
                orderTableServiceProvider,
                orderEventServiceProvider,
                pushRemoteProvider,
                provideTableServiceImplProvider,
                tableRemoteProvider,
                tradeEventServiceProvider,
                provideOrderBaseDaoProvider);
        orderTableManagerProvider = DoubleCheck.provider(OrderTableManager_Factory.create(orderTableManagerMembersInjector));
        orderServiceFeeServiceMembersInjector = OrderServiceFeeService_MembersInjector.create(
                orderCalculateServiceProvider,
                orderDaoProvider,
                provideOrderBaseDaoProvider,
                provideOrderServiceFeeDaoProvider,
                orderEventServiceProvider,
                accountRemoteProvider,
                provideOrderLogDaoProvider);
        orderServiceFeeServiceProvider = DoubleCheck.provider(OrderServiceFeeService_Factory.create(orderServiceFeeServiceMembersInjector));
        orderServiceFeeManagerMembersInjector = OrderServiceFeeManager_MembersInjector.create(orderServiceFeeServiceProvider, pushRemoteProvider);
        orderServiceFeeManagerProvider = DoubleCheck.provider(OrderServiceFeeManager_Factory.create(orderServiceFeeManagerMembersInjector));
        orderPrintManagerMembersInjector = OrderPrintManager_MembersInjector.create(
                tradeEventServiceProvider,
                orderServiceProvider,
                provideOrderBaseDaoProvider,
                orderEventServiceProvider,
                orderServiceFeeManagerProvider);
        orderPrintManagerProvider = DoubleCheck.provider(OrderPrintManager_Factory.create(orderPrintManagerMembersInjector));
        orderUpdateServiceMembersInjector = OrderUpdateService_MembersInjector.create(
                provideOrderBaseDaoProvider,
                orderDaoProvider,
                provideOrderDiscountDaoProvider,
                provideOrderGoodsDaoProvider,
                orderCalculateServiceProvider,
                orderEventServiceProvider,
                orderServiceProvider,
                orderPermissionManagerProvider);
        orderUpdateServiceProvider = DoubleCheck.provider(OrderUpdateService_Factory.create(orderUpdateServiceMembersInjector));
        orderUpdateManagerMembersInjector = OrderUpdateManager_MembersInjector.create(orderUpdateServiceProvider, pushRemoteProvider, orderEventServiceProvider);
        orderUpdateManagerProvider = DoubleCheck.provider(OrderUpdateManager_Factory.create(orderUpdateManagerMembersInjector));
        // OrderManager gets two placeholders, orderManageServiceProvider and
        // orderKdsAdapterServiceProvider, because neither real provider exists at this point.
        orderManagerMembersInjector = OrderManager_MembersInjector.create(
                this.orderManageServiceProvider,
                pushRemoteProvider,
                orderServiceProvider,
                tradeEventServiceProvider,
                this.orderKdsAdapterServiceProvider
        );
        orderManagerProvider = DoubleCheck.provider(OrderManager_Factory.create(orderManagerMembersInjector));
        orderInvoiceServiceMembersInjector = OrderInvoiceService_MembersInjector.create(provideOrderBaseDaoProvider, orderEventServiceProvider);
        orderInvoiceServiceProvider = DoubleCheck.provider(OrderInvoiceService_Factory.create(orderInvoiceServiceMembersInjector));
        orderInvoiceManagerMembersInjector = OrderInvoiceManager_MembersInjector.create(orderInvoiceServiceProvider, pushRemoteProvider);
        orderInvoiceManagerProvider = DoubleCheck.provider(OrderInvoiceManager_Factory.create(orderInvoiceManagerMembersInjector));
        // This is the third placeholder. OrderInterfaceImpl needs OrderGoodsManager, but
        // OrderGoodsManager needs the real OrderKdsAdapterService. That provider only becomes
        // available after OrderInterfaceImpl, OrderRemote and the invoice chain are built.
        this.orderGoodsManagerProvider = new DelegateFactory<>();
        // All three cycles pass through this injector. OrderRemote, InvoiceServiceImpl and
        // OrderInvoiceRemote below depend on the provider made from it, and OrderManageService
        // depends on OrderInvoiceRemote. This injector therefore gets the OrderKdsAdapterService
        // and OrderGoodsManager placeholders, and the OrderManageService placeholder reaches it
        // through OrderManager.
        orderInterfaceImplMembersInjector = OrderInterfaceImpl_MembersInjector.create(
                orderTableServiceProvider,
                orderServiceProvider,
                this.orderKdsAdapterServiceProvider,
                orderTableManagerProvider,
                orderPrintManagerProvider,
                this.orderGoodsManagerProvider,
                orderUpdateManagerProvider,
                orderManagerProvider,
                pushRemoteProvider,
                qrCodeRemoteProvider,
                orderInvoiceManagerProvider,
                orderServiceFeeManagerProvider,
                orderCalculateServiceProvider);
        orderInterfaceImplProvider = DoubleCheck.provider(OrderInterfaceImpl_Factory.create(orderInterfaceImplMembersInjector));
        provideOrderInterfaceImplProvider = DoubleCheck.provider(OrderModule_ProvideOrderInterfaceImplFactory.create(orderInterfaceImplProvider));
        orderRemoteMembersInjector = OrderRemote_MembersInjector.create(provideOrderInterfaceImplProvider);
        orderRemoteProvider = DoubleCheck.provider(OrderRemote_Factory.create(orderRemoteMembersInjector));
        // CloudApiRemote and InvoiceServiceImpl take accountRemoteProvider2, the invoice.remote
        // AccountRemote, not the order.remote one used by the order services above.
        cloudApiRemoteMembersInjector = CloudApiRemote_MembersInjector.create(provideCloudApiServiceProvider, accountRemoteProvider2);
        cloudApiRemoteProvider = DoubleCheck.provider(CloudApiRemote_Factory.create(cloudApiRemoteMembersInjector));
        invoiceServiceImplMembersInjector = InvoiceServiceImpl_MembersInjector.create(
                provideCloudApiServiceProvider, accountRemoteProvider2,
                wMRemoteProvider,
                orderRemoteProvider,
                cloudApiRemoteProvider);
        invoiceServiceImplProvider = DoubleCheck.provider(InvoiceServiceImpl_Factory.create(invoiceServiceImplMembersInjector));
        provideInvoiceServiceImplProvider = DoubleCheck.provider(InvoiceModule_ProvideInvoiceServiceImplFactory.create(invoiceServiceImplProvider));
        orderInvoiceRemoteMembersInjector = OrderInvoiceRemote_MembersInjector.create(provideInvoiceServiceImplProvider);
        orderInvoiceRemoteProvider = DoubleCheck.provider(OrderInvoiceRemote_Factory.create(orderInvoiceRemoteMembersInjector));
        odcRemoteMembersInjector = OdcRemote_MembersInjector.create(provideCloudApiServiceProvider);
        odcRemoteProvider = DoubleCheck.provider(OdcRemote_Factory.create(odcRemoteMembersInjector));
        // OrderManageService closes the first cycle: OrderManageService, OrderInvoiceRemote,
        // InvoiceServiceImpl, OrderRemote, OrderInterfaceImpl, OrderManager, then
        // OrderManageService again. BookRemote joins the cycle through TradeEventService. Every
        // class on that path was built above with the placeholder, so this injector can take
        // finished providers.
        orderManageServiceMembersInjector = OrderManageService_MembersInjector.create(
                orderDaoProvider,
                provideOrderLogDaoProvider,
                provideOrderBaseDaoProvider,
                provideOrderPayDaoProvider,
                provideOrderGoodsDaoProvider,
                accountRemoteProvider,
                vipRemoteProvider,
                orderInvoiceRemoteProvider,
                odcRemoteProvider
        );
        // Point the earlier delegate at the real provider.
        DelegateFactory<OrderManageService> orderManageServiceProvider = (DelegateFactory) this.orderManageServiceProvider;
        // The local variable shadows the field. The cast above has to read the placeholder before
        // this line overwrites the field, because afterwards the field no longer refers to the
        // object that BookRemote and OrderManager hold. On the next line the local is the receiver
        // and this.orderManageServiceProvider is the argument. Dropping this. there would pass the
        // placeholder to itself.
        this.orderManageServiceProvider = DoubleCheck.provider(OrderManageService_Factory.create(orderManageServiceMembersInjector));
        orderManageServiceProvider.setDelegatedProvider(this.orderManageServiceProvider);
        // This injector is created after the OrderManageService provider has been replaced, so it
        // gets the real provider and not the placeholder. The second cycle runs
        // OrderKdsAdapterService, OrderManageService, the invoice chain, OrderInterfaceImpl,
        // OrderService, then OrderKdsAdapterService again.
        orderKdsAdapterServiceMembersInjector = OrderKdsAdapterService_MembersInjector.create(
                orderDaoProvider,
                provideOrderGoodsDaoProvider,
                provideOrderLogDaoProvider,
                provideOrderBatchDaoProvider,
                provideOrderBaseDaoProvider,
                accountRemoteProvider,
                provideKdsServiceImplProvider,
                provideOrderThirdDaoProvider,
                this.orderManageServiceProvider
        );
        // This is the same swap as for OrderManageService. The placeholder already held by
        // OrderService, OrderManager and OrderInterfaceImpl is saved before the field is replaced.
        // OrderGoodsService and OrderGoodsManager below read the field afterwards, so they get the
        // real provider.
        DelegateFactory<OrderKdsAdapterService> orderKdsAdapterServiceProvider = (DelegateFactory) this.orderKdsAdapterServiceProvider;
        this.orderKdsAdapterServiceProvider = DoubleCheck.provider(OrderKdsAdapterService_Factory.create(orderKdsAdapterServiceMembersInjector));
        orderKdsAdapterServiceProvider.setDelegatedProvider(this.orderKdsAdapterServiceProvider);
        orderGoodsServiceMembersInjector = OrderGoodsService_MembersInjector.create(
                orderDaoProvider,
                provideOrderGoodsDaoProvider,
                provideOrderBaseDaoProvider,
                orderCalculateServiceProvider,
                accountRemoteProvider,
                provideOrderLogDaoProvider,
                provideOrderBatchDaoProvider,
                orderEventServiceProvider,
                orderNoServiceProvider,
                sellingOffRemoteProvider,
                provideOrderDiscountDaoProvider,
                configServiceRemoteProvider,
                this.orderKdsAdapterServiceProvider,
                orderPermissionManagerProvider);
        orderGoodsServiceProvider = DoubleCheck.provider(OrderGoodsService_Factory.create(orderGoodsServiceMembersInjector));
        // This closes the third cycle: OrderGoodsManager, OrderKdsAdapterService,
        // OrderManageService, the invoice chain, OrderInterfaceImpl, then OrderGoodsManager again.
        // Both OrderKdsAdapterService providers passed to this injector and to OrderGoodsService
        // are the real one by now.
        orderGoodsManagerMembersInjector = OrderGoodsManager_MembersInjector.create(
                orderGoodsServiceProvider,
                tableRemoteProvider,
                orderTableServiceProvider,
                tradeEventServiceProvider,
                orderEventServiceProvider,
                pushRemoteProvider,
                this.orderKdsAdapterServiceProvider
        );
        // The placeholder is saved before the overwrite, so the object being filled in is the one
        // OrderInterfaceImpl holds. OrderGoodsController, created after this, takes the real
        // provider directly.
        DelegateFactory<OrderGoodsManager> orderGoodsManagerProvider = (DelegateFactory) this.orderGoodsManagerProvider;
        this.orderGoodsManagerProvider = DoubleCheck.provider(OrderGoodsManager_Factory.create(orderGoodsManagerMembersInjector));
        orderGoodsManagerProvider.setDelegatedProvider(this.orderGoodsManagerProvider);
        orderGoodsControllerMembersInjector = OrderGoodsController_MembersInjector.create(this.orderGoodsManagerProvider);
        orderGoodsControllerProvider = DoubleCheck.provider(OrderGoodsController_Factory.create(orderGoodsControllerMembersInjector));
        apiV1OrderGoodsRetreatCancelServletMembersInjector = ApiV1OrderGoodsRetreatCancelServlet_MembersInjector.create(orderGoodsControllerProvider);
        apiV1OrderGoodsRetreatCancelServletProvider = DoubleCheck.provider(ApiV1OrderGoodsRetreatCancelServlet_Factory.create(apiV1OrderGoodsRetreatCancelServletMembersInjector));
        // The print config chain takes no order provider, so its position after the cycles doesn't
        // matter to them. It does need providePrinterConfigDaoProvider, providePrinterDaoProvider
        // and provideConfigServiceImplProvider, which are assigned outside this method.
        configExtraServiceImplMembersInjector = ConfigExtraServiceImpl_MembersInjector.create((Provider) providePrinterConfigDaoProvider, (Provider) providePrinterDaoProvider, (Provider) provideConfigServiceImplProvider);
        configExtraServiceImplProvider = DoubleCheck.provider(ConfigExtraServiceImpl_Factory.create((MembersInjector) configExtraServiceImplMembersInjector));
        provideConfigExtraServiceImplProvider = DoubleCheck.provider(PrintModule_ProvideConfigExtraServiceImplFactory.create((Provider) configExtraServiceImplProvider));
        // ConfigController must come after provideConfigExtraServiceImplProvider. Both servlets
        // below take configControllerProvider, so they must come after this call.
        configControllerMembersInjector = ConfigController_MembersInjector.create((Provider) provideConfigServiceImplProvider, (Provider) provideTableServiceImplProvider, (Provider) provideConfigExtraServiceImplProvider);
        configControllerProvider = DoubleCheck.provider(ConfigController_Factory.create((MembersInjector) configControllerMembersInjector));
        apiPrintConfigQueryOneServletMembersInjector = ApiPrintConfigQueryOneServlet_MembersInjector.create((Provider) configControllerProvider);
        apiPrintConfigQueryOneServletProvider = DoubleCheck.provider(ApiPrintConfigQueryOneServlet_Factory.create((MembersInjector) apiPrintConfigQueryOneServletMembersInjector));
        apiPrintConfigExtraQueryListServletMembersInjector = ApiPrintConfigExtraQueryListServlet_MembersInjector.create((Provider) configControllerProvider);
        apiPrintConfigExtraQueryListServletProvider = DoubleCheck.provider(ApiPrintConfigExtraQueryListServlet_Factory.create((MembersInjector) apiPrintConfigExtraQueryListServletMembersInjector));
        receiptServiceImplMembersInjector = ReceiptServiceImpl_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider);
        receiptServiceImplProvider = DoubleCheck.provider(ReceiptServiceImpl_Factory.create((MembersInjector) receiptServiceImplMembersInjector));
        provideReceiptServiceImplProvider = DoubleCheck.provider(PrintModule_ProvideReceiptServiceImplFactory.create((Provider) receiptServiceImplProvider));
        // PrintController needs provideReceiptServiceImplProvider from just above, and
        // ApiPrintTestServlet needs printControllerProvider. These three steps cannot be
        // reordered.
        printControllerMembersInjector = PrintController_MembersInjector.create((Provider) providePrintServiceImplProvider, (Provider) provideReceiptServiceImplProvider);
        printControllerProvider = DoubleCheck.provider(PrintController_Factory.create((MembersInjector) printControllerMembersInjector));
        // Unlike the other servlets in this method, ApiPrintTestServlet gets only a members
        // injector here and no provider field.
        apiPrintTestServletMembersInjector = ApiPrintTestServlet_MembersInjector.create((Provider) printControllerProvider);
    }

    /**
     * Assigns providers in dependency order. Each create call receives the provider fields' values
     * at the moment it runs. A field that is still null at that point is passed as null, and later
     * assignments to the field do not reach the call that already ran. Moving a step above one
     * whose field it reads breaks that binding. The rota stats and data detail services are the
     * exception, because a placeholder is set up for them first.
     */
    private void initialize4(final Builder builder) {
        // Reads apiPrintTestServletMembersInjector, which this method never assigns, so that field
        // must already be set when this method is called.
        this.apiPrintTestServletProvider = DoubleCheck.provider(ApiPrintTestServlet_Factory.create((MembersInjector) this.apiPrintTestServletMembersInjector));

        // The quantity change service is built first because the sale plan service injector below
        // reads its module-level provider.
        this.goodsQuantityChangeServiceImplMembersInjector =
                GoodsQuantityChangeServiceImpl_MembersInjector.create((Provider) this.provideEventServiceImplProvider, (Provider) this.pushSenderProvider);

        this.goodsQuantityChangeServiceImplProvider =
                DoubleCheck.provider(GoodsQuantityChangeServiceImpl_Factory.create((MembersInjector) this.goodsQuantityChangeServiceImplMembersInjector));

        // Consumers take this module-level provider, not goodsQuantityChangeServiceImplProvider.
        // Both must be assigned, impl first, before the sale plan service injector reads this one.
        this.provideGoodsQuantityChangeServiceImplProvider =
                DoubleCheck.provider(GoodsModule_ProvideGoodsQuantityChangeServiceImplFactory.create((Provider) this.goodsQuantityChangeServiceImplProvider));

        // The nine providers follow the parameter order of
        // GoodsSalePlanServiceImpl_MembersInjector.create. With the raw Provider casts, two
        // swapped arguments would still compile.
        this.goodsSalePlanServiceImplMembersInjector =
                GoodsSalePlanServiceImpl_MembersInjector.create(
                        (Provider) this.provideGoodsSalePlanDaoProvider,
                        (Provider) this.provideGoodsSalePlanTotalDaoProvider,
                        (Provider) this.provideGoodsSalePlanTimeIntervalDaoProvider,
                        (Provider) this.provideGoodsSaleStatusDaoProvider,
                        (Provider) this.provideGoodsSalePlanLogDaoProvider,
                        (Provider) this.provideGoodsQuantityChangeServiceImplProvider,
                        (Provider) this.provideGoodsServiceImplProvider,
                        (Provider) this.provideCloudApiServiceProvider,
                        (Provider) this.provideConfigServiceFacadeImplProvider);

        this.goodsSalePlanServiceImplProvider =
                DoubleCheck.provider(GoodsSalePlanServiceImpl_Factory.create((MembersInjector) this.goodsSalePlanServiceImplMembersInjector));

        // DianCaiBaoService and GoodsSalePlanController both read this module-level field, so it
        // must be assigned before either is wired.
        this.provideGoodsSalePlanServiceImplProvider =
                DoubleCheck.provider(GoodsModule_ProvideGoodsSalePlanServiceImplFactory.create((Provider) this.goodsSalePlanServiceImplProvider));

        this.dcbPermissionServiceImplMembersInjector =
                DcbPermissionServiceImpl_MembersInjector.create((Provider) this.permissionConfigServiceProvider, (Provider) this.permissionServiceImplProvider);

        this.dcbPermissionServiceImplProvider =
                DoubleCheck.provider(DcbPermissionServiceImpl_Factory.create((MembersInjector) this.dcbPermissionServiceImplMembersInjector));

        // DianCaiBaoManager reads this module-level permission provider, so it must be assigned
        // before that injector is created.
        this.provideDcbPermissionServiceImplProvider =
                DoubleCheck.provider(PermissionModule_ProvideDcbPermissionServiceImplFactory.create((Provider) this.dcbPermissionServiceImplProvider));

        // UserService comes before LoginService, LoginManager and LoginInterfaceImpl, which all
        // take userServiceProvider.
        this.userServiceMembersInjector =
                UserService_MembersInjector.create((Provider) this.provideUserDaoProvider, (Provider) this.accountServiceFacadeProvider);

        this.userServiceProvider = DoubleCheck.provider(UserService_Factory.create((MembersInjector) this.userServiceMembersInjector));

        this.loginServiceMembersInjector =
                LoginService_MembersInjector.create((Provider) this.controlServiceProvider, (Provider) this.userServiceProvider, (Provider) this.provideUserDaoProvider);

        this.loginServiceProvider = DoubleCheck.provider(LoginService_Factory.create((MembersInjector) this.loginServiceMembersInjector));

        // LoginManager takes loginServiceProvider and userServiceProvider, so both must be
        // assigned above this. The six arguments follow the parameter order of
        // LoginManager_MembersInjector.create.
        this.loginManagerMembersInjector =
                LoginManager_MembersInjector.create(
                        (Provider) this.provideEventServiceImplProvider,
                        (Provider) this.loginServiceProvider,
                        (Provider) this.userServiceProvider,
                        (Provider) this.accountServiceFacadeProvider,
                        (Provider) this.controlServiceProvider,
                        (Provider) this.provideUserDaoProvider);

        this.loginManagerProvider = DoubleCheck.provider(LoginManager_Factory.create((MembersInjector) this.loginManagerMembersInjector));

        this.loginInterfaceImplMembersInjector =
                LoginInterfaceImpl_MembersInjector.create((Provider) this.loginManagerProvider, (Provider) this.userServiceProvider);

        this.loginInterfaceImplProvider = DoubleCheck.provider(LoginInterfaceImpl_Factory.create((MembersInjector) this.loginInterfaceImplMembersInjector));

        // DianCaiBaoManager reads this module-level login provider, not
        // loginInterfaceImplProvider.
        this.provideLoginInterfaceImplProvider =
                DoubleCheck.provider(AccountModule_ProvideLoginInterfaceImplFactory.create((Provider) this.loginInterfaceImplProvider));

        // Of these seven providers, the permission and login module providers are built just
        // above. The others are read as they stand when this line runs.
        this.dianCaiBaoManagerMembersInjector =
                DianCaiBaoManager_MembersInjector.create(
                        (Provider) this.provideOrderInterfaceImplProvider,
                        (Provider) this.provideTableServiceImplProvider,
                        (Provider) this.provideConfigServiceFacadeImplProvider,
                        (Provider) this.provideDcbPermissionServiceImplProvider,
                        (Provider) this.provideLoginInterfaceImplProvider,
                        (Provider) this.provideCloudApiServiceProvider,
                        (Provider) this.configServiceRemoteProvider);

        this.dianCaiBaoManagerProvider = DoubleCheck.provider(DianCaiBaoManager_Factory.create((MembersInjector) this.dianCaiBaoManagerMembersInjector));

        // This is the dcb.service ConfigService. It is separate from configServiceRemoteProvider
        // and provideConfigServiceFacadeImplProvider, both of which are also passed nearby.
        this.configServiceMembersInjector =
                ConfigService_MembersInjector.create((Provider) this.provideConfigServiceFacadeImplProvider);

        this.configServiceProvider = DoubleCheck.provider(ConfigService_Factory.create((MembersInjector) this.configServiceMembersInjector));

        // DianCaiBaoService needs dianCaiBaoManagerProvider, configServiceProvider and the goods
        // sale plan module provider. All three are assigned above. Its eight arguments follow the
        // parameter order of DianCaiBaoService_MembersInjector.create.
        this.dianCaiBaoServiceMembersInjector =
                DianCaiBaoService_MembersInjector.create(
                        (Provider) this.provideTableServiceImplProvider,
                        (Provider) this.provideGoodsSalePlanServiceImplProvider,
                        (Provider) this.provideConfigServiceFacadeImplProvider,
                        (Provider) this.provideGoodsServiceImplProvider,
                        (Provider) this.dianCaiBaoManagerProvider,
                        (Provider) this.providePermissionServiceImplProvider,
                        (Provider) this.providePrintInterfaceImplProvider,
                        (Provider) this.configServiceProvider);

        this.dianCaiBaoServiceProvider = DoubleCheck.provider(DianCaiBaoService_Factory.create((MembersInjector) this.dianCaiBaoServiceMembersInjector));

        // Wiring runs from service to controller to servlet. Each servlet injector reads the
        // controller provider, so the controller must be assigned first.
        this.dianCaiBaoControllerMembersInjector =
                DianCaiBaoController_MembersInjector.create((Provider) this.dianCaiBaoServiceProvider);

        this.dianCaiBaoControllerProvider =
                DoubleCheck.provider(DianCaiBaoController_Factory.create((MembersInjector) this.dianCaiBaoControllerMembersInjector));

        this.apiV1DcbConfigsStartDownloadServletMembersInjector =
                ApiV1DcbConfigsStartDownloadServlet_MembersInjector.create((Provider) this.dianCaiBaoControllerProvider);

        this.apiV1DcbConfigsStartDownloadServletProvider =
                DoubleCheck.provider(
                        ApiV1DcbConfigsStartDownloadServlet_Factory.create((MembersInjector) this.apiV1DcbConfigsStartDownloadServletMembersInjector));

        // Reads configControllerProvider, which this method never assigns. The print config create
        // servlet reads the same field.
        this.apiPrintConfigQueryKitchenListServletMembersInjector =
                ApiPrintConfigQueryKitchenListServlet_MembersInjector.create((Provider) this.configControllerProvider);

        this.apiPrintConfigQueryKitchenListServletProvider =
                DoubleCheck.provider(
                        ApiPrintConfigQueryKitchenListServlet_Factory.create((MembersInjector) this.apiPrintConfigQueryKitchenListServletMembersInjector));

        // The rota account remote is read by the print remote, establish service, vip remote,
        // RotaService and RotaDataDetailService, so it is built before all of them.
        this.rotaAccountRemoteMembersInjector =
                RotaAccountRemote_MembersInjector.create((Provider) this.provideAccountServiceThriftProvider);

        this.rotaAccountRemoteProvider = DoubleCheck.provider(RotaAccountRemote_Factory.create((MembersInjector) this.rotaAccountRemoteMembersInjector));

        // The login info service is built before the book remote and the rota OrderRemote, because
        // both take rotaLoginInfoServiceProvider.
        this.rotaLoginInfoServiceMembersInjector =
                RotaLoginInfoService_MembersInjector.create((Provider) this.provideRotaLoginInfoDaoProvider);

        this.rotaLoginInfoServiceProvider = DoubleCheck.provider(RotaLoginInfoService_Factory.create((MembersInjector) this.rotaLoginInfoServiceMembersInjector));

        this.rotaBookRemoteMembersInjector =
                RotaBookRemote_MembersInjector.create(
                        (Provider) this.rotaLoginInfoServiceProvider, (Provider) this.provideBookDataServiceImplProvider);

        this.rotaBookRemoteProvider = DoubleCheck.provider(RotaBookRemote_Factory.create((MembersInjector) this.rotaBookRemoteMembersInjector));

        this.orderRotaServiceMembersInjector =
                OrderRotaService_MembersInjector.create(
                        this.provideOrderBaseDaoProvider,
                        this.provideOrderLogDaoProvider,
                        this.provideOrderGoodsDaoProvider);

        this.orderRotaServiceProvider = DoubleCheck.provider(OrderRotaService_Factory.create(this.orderRotaServiceMembersInjector));

        this.orderRotaInterfaceImplMembersInjector =
                OrderRotaInterfaceImpl_MembersInjector.create(
                        this.orderRotaServiceProvider,
                        this.orderEventServiceProvider,
                        this.billRemoteProvider,
                        this.orderServiceProvider);

        this.orderRotaInterfaceImplProvider =
                DoubleCheck.provider(OrderRotaInterfaceImpl_Factory.create(this.orderRotaInterfaceImplMembersInjector));

        // The rota OrderRemote below reads this module-level provider, not
        // orderRotaInterfaceImplProvider.
        this.provideOrderRotaInterfaceImplProvider =
                DoubleCheck.provider(OrderModule_ProvideOrderRotaInterfaceImplFactory.create(this.orderRotaInterfaceImplProvider));

        // This is the OrderRemote from the rota.remote package. It is not imported, so it is named
        // in full, and its fields carry the 2 suffix. RotaService and RotaDataDetailService both
        // read orderRemoteProvider2.
        this.orderRemoteMembersInjector2 =
                com.sankuai.sjst.rms.ls.rota.remote.OrderRemote_MembersInjector.create(
                        (Provider) this.rotaLoginInfoServiceProvider,
                        (Provider) this.provideOrderRotaInterfaceImplProvider);

        this.orderRemoteProvider2 =
                DoubleCheck.provider(
                        com.sankuai.sjst.rms.ls.rota.remote.OrderRemote_Factory.create((MembersInjector) this.orderRemoteMembersInjector2));

        // RotaCompatibleService needs rotaBookRemoteProvider, which is assigned above. The print
        // remote, RotaService and the data detail service read the provider built from this
        // injector.
        this.rotaCompatibleServiceMembersInjector =
                RotaCompatibleService_MembersInjector.create(
                        (Provider) this.rotaBookRemoteProvider, (Provider) this.provideRotaSummaryDaoProvider);

        this.rotaCompatibleServiceProvider =
                DoubleCheck.provider(RotaCompatibleService_Factory.create((MembersInjector) this.rotaCompatibleServiceMembersInjector));

        // Stats and data detail services depend on each other: start with delegates and fill them in once built
        this.rotaStatsServiceProvider = new DelegateFactory<>();

        // RotaDataEventService captures the stats placeholder, because RotaStatsService itself
        // needs rotaDataEventServiceProvider. Stats and data event form the cycle that this
        // placeholder breaks.
        this.rotaDataEventServiceMembersInjector =
                RotaDataEventService_MembersInjector.create((Provider) this.rotaStatsServiceProvider);

        this.rotaDataEventServiceProvider = DoubleCheck.provider(RotaDataEventService_Factory.create((MembersInjector) this.rotaDataEventServiceMembersInjector));

        // This placeholder is captured by the stats injector, the print remote and RotaService
        // before the real data detail provider exists. RotaDataDetailService in turn takes
        // rotaServiceProvider, which forms a second cycle.
        this.rotaDataDetailServiceProvider = new DelegateFactory<>();

        // Here rotaDataDetailServiceProvider is still the placeholder, while
        // rotaDataEventServiceProvider is already the real provider.
        this.rotaStatsServiceMembersInjector =
                RotaStatsService_MembersInjector.create(
                        (Provider) this.rotaDataDetailServiceProvider,
                        (Provider) this.rotaBaseServiceProvider,
                        (Provider) this.rotaDataEventServiceProvider,
                        (Provider) this.provideRotaBaseDaoProvider,
                        (Provider) this.providePermissionServiceImplProvider);

        // The local copy, which shadows the field name, keeps the placeholder before the next line
        // overwrites the field. Swapping these two lines would lose the only reference to the
        // placeholder that the data event injector holds.
        DelegateFactory<RotaStatsService> rotaStatsServiceProvider = (DelegateFactory) this.rotaStatsServiceProvider;
        this.rotaStatsServiceProvider =
                DoubleCheck.provider(RotaStatsService_Factory.create((MembersInjector) this.rotaStatsServiceMembersInjector));

        // This call hands the real stats provider to the placeholder. It must run after the field
        // is reassigned, so that the argument is the new provider and not the placeholder itself.
        rotaStatsServiceProvider.setDelegatedProvider(this.rotaStatsServiceProvider);

        // rotaStatsServiceProvider is read after its reassignment, so this gets the real provider.
        // rotaDataDetailServiceProvider is still the placeholder at this point.
        this.rotaPrintRemoteMembersInjector =
                RotaPrintRemote_MembersInjector.create(
                        (Provider) this.providePrintInterfaceImplProvider,
                        (Provider) this.provideRotaBaseDaoProvider,
                        (Provider) this.provideRotaSummaryDaoProvider,
                        (Provider) this.rotaAccountRemoteProvider,
                        (Provider) this.rotaCompatibleServiceProvider,
                        (Provider) this.rotaDataDetailServiceProvider,
                        (Provider) this.rotaStatsServiceProvider);

        this.rotaPrintRemoteProvider = DoubleCheck.provider(RotaPrintRemote_Factory.create((MembersInjector) this.rotaPrintRemoteMembersInjector));

        this.rotaGoodsRemoteMembersInjector =
                RotaGoodsRemote_MembersInjector.create((Provider) this.provideGoodsServiceImplProvider);

        this.rotaGoodsRemoteProvider = DoubleCheck.provider(RotaGoodsRemote_Factory.create((MembersInjector) this.rotaGoodsRemoteMembersInjector));

        this.rotaEstablishServiceMembersInjector =
                RotaEstablishService_MembersInjector.create(
                        (Provider) this.provideRotaBaseDaoProvider,
                        (Provider) this.provideRotaSummaryDaoProvider,
                        (Provider) this.rotaBaseServiceProvider,
                        (Provider) this.rotaAccountRemoteProvider,
                        (Provider) this.rotaConfigRemoteProvider,
                        (Provider) this.rotaEventServiceProvider);

        this.rotaEstablishServiceProvider =
                DoubleCheck.provider(RotaEstablishService_Factory.create((MembersInjector) this.rotaEstablishServiceMembersInjector));

        this.rotaVipRemoteMembersInjector =
                RotaVipRemote_MembersInjector.create((Provider) this.provideCloudApiServiceProvider, (Provider) this.rotaAccountRemoteProvider);

        this.rotaVipRemoteProvider = DoubleCheck.provider(RotaVipRemote_Factory.create((MembersInjector) this.rotaVipRemoteMembersInjector));

        // RotaService gets the data detail placeholder, because RotaDataDetailService needs
        // rotaServiceProvider. The seventeen arguments follow the parameter order of
        // RotaService_MembersInjector.create.
        this.rotaServiceMembersInjector =
                RotaService_MembersInjector.create(
                        (Provider) this.provideRotaBaseDaoProvider,
                        (Provider) this.provideRotaSummaryDaoProvider,
                        (Provider) this.rotaAccountRemoteProvider,
                        (Provider) this.rotaBaseServiceProvider,
                        (Provider) this.rotaBookRemoteProvider,
                        (Provider) this.orderRemoteProvider2,
                        (Provider) this.rotaConfigRemoteProvider,
                        (Provider) this.rotaPrintRemoteProvider,
                        (Provider) this.rotaGoodsRemoteProvider,
                        (Provider) this.provideRotaLoginInfoDaoProvider,
                        (Provider) this.rotaEventServiceProvider,
                        (Provider) this.rotaEstablishServiceProvider,
                        (Provider) this.rotaVipRemoteProvider,
                        (Provider) this.provideCloudApiServiceProvider,
                        (Provider) this.rotaCompatibleServiceProvider,
                        (Provider) this.rotaDataDetailServiceProvider,
                        (Provider) this.providePermissionServiceImplProvider);

        this.rotaServiceProvider = DoubleCheck.provider(RotaService_Factory.create((MembersInjector) this.rotaServiceMembersInjector));

        this.rotaMemberRemoteMembersInjector =
                RotaMemberRemote_MembersInjector.create((Provider) this.provideCloudApiServiceProvider);

        this.rotaMemberRemoteProvider = DoubleCheck.provider(RotaMemberRemote_Factory.create((MembersInjector) this.rotaMemberRemoteMembersInjector));

        // Reads rotaServiceProvider and rotaMemberRemoteProvider, which are both assigned just
        // above. The twelve arguments follow the parameter order of
        // RotaDataDetailService_MembersInjector.create.
        this.rotaDataDetailServiceMembersInjector =
                RotaDataDetailService_MembersInjector.create(
                        (Provider) this.provideRotaBaseDaoProvider,
                        (Provider) this.provideRotaSummaryDaoProvider,
                        (Provider) this.rotaBaseServiceProvider,
                        (Provider) this.rotaServiceProvider,
                        (Provider) this.orderRemoteProvider2,
                        (Provider) this.rotaEventServiceProvider,
                        (Provider) this.rotaBookRemoteProvider,
                        (Provider) this.rotaAccountRemoteProvider,
                        (Provider) this.rotaVipRemoteProvider,
                        (Provider) this.provideConfigServiceFacadeImplProvider,
                        (Provider) this.rotaMemberRemoteProvider,
                        (Provider) this.rotaGoodsRemoteProvider);

        // Same pattern as for the stats service: keep the placeholder in a local before the field
        // is reassigned on the next line.
        DelegateFactory<RotaDataDetailService> rotaDataDetailServiceProvider =
                (DelegateFactory) this.rotaDataDetailServiceProvider;
        this.rotaDataDetailServiceProvider =
                DoubleCheck.provider(RotaDataDetailService_Factory.create((MembersInjector) this.rotaDataDetailServiceMembersInjector));

        // This is the one step that hands the real data detail provider to the placeholder
        // captured by the stats injector, the print remote and RotaService. Nothing later in this
        // method refers to the placeholder.
        rotaDataDetailServiceProvider.setDelegatedProvider(this.rotaDataDetailServiceProvider);

        // Reads rotaDataDetailServiceProvider after its reassignment, so the controller and the
        // servlets built from it get the real provider directly.
        this.rotaDataDetailControllerMembersInjector =
                RotaDataDetailController_MembersInjector.create(
                        (Provider) this.rotaDataDetailServiceProvider,
                        (Provider) this.rotaBaseServiceProvider);

        this.rotaDataDetailControllerProvider =
                DoubleCheck.provider(RotaDataDetailController_Factory.create((MembersInjector) this.rotaDataDetailControllerMembersInjector));

        this.apiV2RotaDetailStrikeQueryServletMembersInjector =
                ApiV2RotaDetailStrikeQueryServlet_MembersInjector.create((Provider) this.rotaDataDetailControllerProvider);

        this.apiV2RotaDetailStrikeQueryServletProvider =
                DoubleCheck.provider(ApiV2RotaDetailStrikeQueryServlet_Factory.create((MembersInjector) this.apiV2RotaDetailStrikeQueryServletMembersInjector));

        // RotaController reads rotaStatsServiceProvider and rotaServiceProvider after both hold
        // their real providers.
        this.rotaControllerMembersInjector =
                RotaController_MembersInjector.create(
                        (Provider) this.rotaServiceProvider,
                        (Provider) this.rotaEstablishServiceProvider,
                        (Provider) this.rotaBaseServiceProvider,
                        (Provider) this.rotaStatsServiceProvider);

        this.rotaControllerProvider = DoubleCheck.provider(RotaController_Factory.create((MembersInjector) this.rotaControllerMembersInjector));

        this.apiV1RotaHistoryOnDutyServletMembersInjector =
                ApiV1RotaHistoryOnDutyServlet_MembersInjector.create((Provider) this.rotaControllerProvider);

        this.apiV1RotaHistoryOnDutyServletProvider =
                DoubleCheck.provider(ApiV1RotaHistoryOnDutyServlet_Factory.create((MembersInjector) this.apiV1RotaHistoryOnDutyServletMembersInjector));

        // The payment, vouchers and strike query servlets all share
        // rotaDataDetailControllerProvider.
        this.apiV1RotaDetailPaymentServletMembersInjector =
                ApiV1RotaDetailPaymentServlet_MembersInjector.create((Provider) this.rotaDataDetailControllerProvider);

        this.apiV1RotaDetailPaymentServletProvider =
                DoubleCheck.provider(ApiV1RotaDetailPaymentServlet_Factory.create((MembersInjector) this.apiV1RotaDetailPaymentServletMembersInjector));

        // The six printer controller arguments follow the parameter order of
        // PrinterController_MembersInjector.create.
        this.printerControllerMembersInjector =
                PrinterController_MembersInjector.create(
                        (Provider) this.providePrinterServiceImplProvider,
                        (Provider) this.providePrinterExtraServiceImplProvider,
                        (Provider) this.provideConfigServiceImplProvider,
                        (Provider) this.provideTableServiceImplProvider,
                        (Provider) this.provideControlServiceProvider,
                        (Provider) this.provideReceiptServiceImplProvider);

        this.printerControllerProvider = DoubleCheck.provider(PrinterController_Factory.create((MembersInjector) this.printerControllerMembersInjector));

        this.apiPrintPrinterQueryExtralistServletMembersInjector =
                ApiPrintPrinterQueryExtralistServlet_MembersInjector.create((Provider) this.printerControllerProvider);

        this.apiPrintPrinterQueryExtralistServletProvider =
                DoubleCheck.provider(ApiPrintPrinterQueryExtralistServlet_Factory.create((MembersInjector) this.apiPrintPrinterQueryExtralistServletMembersInjector));

        this.apiPrintConfigCreateServletMembersInjector =
                ApiPrintConfigCreateServlet_MembersInjector.create((Provider) this.configControllerProvider);

        this.apiPrintConfigCreateServletProvider =
                DoubleCheck.provider(ApiPrintConfigCreateServlet_Factory.create((MembersInjector) this.apiPrintConfigCreateServletMembersInjector));

        // Takes the module-level sale plan service provider assigned near the top of this method,
        // not goodsSalePlanServiceImplProvider.
        this.goodsSalePlanControllerMembersInjector =
                GoodsSalePlanController_MembersInjector.create(
                        (Provider) this.provideGoodsSalePlanServiceImplProvider,
                        (Provider) this.provideGoodsSalePlanCheckServiceImplProvider);

        this.goodsSalePlanControllerProvider =
                DoubleCheck.provider(GoodsSalePlanController_Factory.create((MembersInjector) this.goodsSalePlanControllerMembersInjector));

        this.apiV1GoodsSalePlanCheckServletMembersInjector =
                ApiV1GoodsSalePlanCheckServlet_MembersInjector.create((Provider) this.goodsSalePlanControllerProvider);

        this.apiV1GoodsSalePlanCheckServletProvider =
                DoubleCheck.provider(ApiV1GoodsSalePlanCheckServlet_Factory.create((MembersInjector) this.apiV1GoodsSalePlanCheckServletMembersInjector));

        this.monitorApiControllerMembersInjector =
                MonitorApiController_MembersInjector.create(
                        this.provideCloudApiServiceProvider,
                        this.provideEventServiceImplProvider);

        this.monitorApiControllerProvider = DoubleCheck.provider(MonitorApiController_Factory.create(this.monitorApiControllerMembersInjector));

        this.apiMonitorMnsStopPullServletMembersInjector =
                ApiMonitorMnsStopPullServlet_MembersInjector.create(this.monitorApiControllerProvider);

        this.apiMonitorMnsStopPullServletProvider =
                DoubleCheck.provider(ApiMonitorMnsStopPullServlet_Factory.create(this.apiMonitorMnsStopPullServletMembersInjector));

        // OrderVipService comes before OrderPayService, which takes orderVipServiceProvider. Its
        // twelve arguments follow the parameter order of OrderVipService_MembersInjector.create.
        this.orderVipServiceMembersInjector =
                OrderVipService_MembersInjector.create(
                        this.provideOrderBaseDaoProvider,
                        this.provideOrderPayDaoProvider,
                        this.provideOrderDiscountDaoProvider,
                        this.provideOrderGoodsDaoProvider,
                        this.orderServiceProvider,
                        this.orderCalculateServiceProvider,
                        this.provideCloudApiServiceProvider,
                        this.accountRemoteProvider,
                        this.configServiceRemoteProvider,
                        this.orderEventServiceProvider,
                        this.vipRemoteProvider,
                        this.orderDaoProvider);

        this.orderVipServiceProvider = DoubleCheck.provider(OrderVipService_Factory.create(this.orderVipServiceMembersInjector));

        // Reads orderVipServiceProvider, which is assigned just above. These twelve arguments are
        // in a different order from the vip service's, so each list has to match its own create
        // method.
        this.orderPayServiceMembersInjector =
                OrderPayService_MembersInjector.create(
                        this.provideOrderPayDaoProvider,
                        this.provideOrderBaseDaoProvider,
                        this.orderDaoProvider,
                        this.provideOrderDiscountDaoProvider,
                        this.orderCalculateServiceProvider,
                        this.orderEventServiceProvider,
                        this.accountRemoteProvider,
                        this.orderServiceProvider,
                        this.orderNoServiceProvider,
                        this.provideCloudApiServiceProvider,
                        this.orderVipServiceProvider,
                        this.configServiceRemoteProvider);

        this.orderPayServiceProvider = DoubleCheck.provider(OrderPayService_Factory.create(this.orderPayServiceMembersInjector));

        // OrderPayController needs orderPayServiceProvider, which is assigned just above.
        this.orderPayControllerMembersInjector =
                OrderPayController_MembersInjector.create(this.orderPayServiceProvider, this.pushRemoteProvider);

        this.orderPayControllerProvider = DoubleCheck.provider(OrderPayController_Factory.create(this.orderPayControllerMembersInjector));

        this.apiV1OrderPayOnlinePreServletMembersInjector =
                ApiV1OrderPayOnlinePreServlet_MembersInjector.create(this.orderPayControllerProvider);

        this.apiV1OrderPayOnlinePreServletProvider =
                DoubleCheck.provider(ApiV1OrderPayOnlinePreServlet_Factory.create(this.apiV1OrderPayOnlinePreServletMembersInjector));

        this.apiV1RotaDetailVouchersServletMembersInjector =
                ApiV1RotaDetailVouchersServlet_MembersInjector.create((Provider) this.rotaDataDetailControllerProvider);

        this.apiV1RotaDetailVouchersServletProvider =
                DoubleCheck.provider(ApiV1RotaDetailVouchersServlet_Factory.create((MembersInjector) this.apiV1RotaDetailVouchersServletMembersInjector));

        // The confirm servlet and the history on-duty servlet share rotaControllerProvider.
        this.apiV1RotaConfirmServletMembersInjector =
                ApiV1RotaConfirmServlet_MembersInjector.create((Provider) this.rotaControllerProvider);

        this.apiV1RotaConfirmServletProvider =
                DoubleCheck.provider(ApiV1RotaConfirmServlet_Factory.create((MembersInjector) this.apiV1RotaConfirmServletMembersInjector));
    }

    /**
     * Wires one slice of the object graph. Every argument is a field read at the moment of the
     * call, so Java passes whatever that field holds right then. A provider used here must
     * therefore be assigned before this method runs or on an earlier line of it. Blocks may be
     * reordered only if each assignment stays above every block that reads it.
     */
    private void initialize5(final Builder builder) {
        this.masterPosInfoControllerMembersInjector = MasterPosInfoController_MembersInjector
                .create((Provider) controlServiceProvider,
                        (Provider) provideEventServiceImplProvider, (Provider) loginManagerProvider,
                        (Provider) linkedVersionServiceProvider);
        // Each binding is built in two steps. First a MembersInjector is created over the
        // providers for the class's injected members, then a Factory is created over that
        // injector. The factory result is passed through DoubleCheck.provider, and the returned
        // provider is the one stored. masterPosInfoControllerProvider is read by both the
        // net-status and recommend-URL servlets, so it must be assigned before either of them.
        this.masterPosInfoControllerProvider = DoubleCheck
                .provider(MasterPosInfoController_Factory.create(masterPosInfoControllerMembersInjector));
        this.apiV1PosNetStatusServletMembersInjector = ApiV1PosNetStatusServlet_MembersInjector
                .create((Provider) masterPosInfoControllerProvider);
        this.apiV1PosNetStatusServletProvider = DoubleCheck
                .provider(ApiV1PosNetStatusServlet_Factory.create(apiV1PosNetStatusServletMembersInjector));
        // CartService, CartController and ApiV1CartsSnackCountServlet form a chain. Each provider
        // must be assigned before the next MembersInjector is created from it. The eight arguments
        // are positional and unchecked because of the raw casts.
        this.cartServiceMembersInjector = CartService_MembersInjector
                .create((Provider) orderDaoProvider, (Provider) provideOrderBaseDaoProvider,
                        (Provider) provideOrderGoodsDaoProvider, (Provider) provideOrderDiscountDaoProvider,
                        (Provider) provideOrderPayDaoProvider, (Provider) orderPermissionManagerProvider,
                        (Provider) orderServiceProvider,
                        (Provider) orderEventServiceProvider);
        this.cartServiceProvider = DoubleCheck
                .provider(CartService_Factory.create(cartServiceMembersInjector));
        this.cartControllerMembersInjector = CartController_MembersInjector
                .create((Provider) cartServiceProvider);
        this.cartControllerProvider = DoubleCheck
                .provider(CartController_Factory.create(cartControllerMembersInjector));
        this.apiV1CartsSnackCountServletMembersInjector = ApiV1CartsSnackCountServlet_MembersInjector
                .create((Provider) cartControllerProvider);
        this.apiV1CartsSnackCountServletProvider = DoubleCheck
                .provider(ApiV1CartsSnackCountServlet_Factory
                        .create(apiV1CartsSnackCountServletMembersInjector));
        // monitorApiControllerProvider serves both the ping and stop servlets and is not assigned
        // in this method.
        this.apiMonitorPingServletMembersInjector = ApiMonitorPingServlet_MembersInjector
                .create((Provider) monitorApiControllerProvider);
        this.apiMonitorPingServletProvider = DoubleCheck
                .provider(ApiMonitorPingServlet_Factory.create(apiMonitorPingServletMembersInjector));
        // OrderVipController is wired only for ApiV1OrdersVipBindServlet.
        // orderVipControllerProvider must be assigned before that servlet's injector is created.
        this.orderVipControllerMembersInjector = OrderVipController_MembersInjector
                .create((Provider) orderVipServiceProvider, (Provider) pushRemoteProvider,
                        (Provider) orderEventServiceProvider);
        this.orderVipControllerProvider = DoubleCheck
                .provider(OrderVipController_Factory.create(orderVipControllerMembersInjector));
        this.apiV1OrdersVipBindServletMembersInjector = ApiV1OrdersVipBindServlet_MembersInjector
                .create((Provider) orderVipControllerProvider);
        this.apiV1OrdersVipBindServletProvider = DoubleCheck
                .provider(ApiV1OrdersVipBindServlet_Factory.create(apiV1OrdersVipBindServletMembersInjector));
        // orderManageControllerProvider feeds both ApiV1OrderPrintServlet and
        // ApiV1OrderCheckoutPrintServlet, so the controller is wired before either servlet.
        this.orderManageControllerMembersInjector = OrderManageController_MembersInjector
                .create((Provider) orderManageServiceProvider, (Provider) orderServiceProvider,
                        (Provider) tradeEventServiceProvider, (Provider) orderManagerProvider,
                        (Provider) orderPrintManagerProvider);
        this.orderManageControllerProvider = DoubleCheck
                .provider(OrderManageController_Factory.create(orderManageControllerMembersInjector));
        this.apiV1OrderPrintServletMembersInjector = ApiV1OrderPrintServlet_MembersInjector
                .create((Provider) orderManageControllerProvider);
        this.apiV1OrderPrintServletProvider = DoubleCheck
                .provider(ApiV1OrderPrintServlet_Factory.create(apiV1OrderPrintServletMembersInjector));
        // rotaDataDetailControllerProvider backs both the on-account and imprest-money query
        // servlets. It is read here but never assigned in this method.
        this.apiV1RotaDetailOnaccountServletMembersInjector = ApiV1RotaDetailOnaccountServlet_MembersInjector
                .create((Provider) rotaDataDetailControllerProvider);
        this.apiV1RotaDetailOnaccountServletProvider = DoubleCheck
                .provider(ApiV1RotaDetailOnaccountServlet_Factory
                        .create(apiV1RotaDetailOnaccountServletMembersInjector));
        this.apiPrintVipCardServletMembersInjector = ApiPrintVipCardServlet_MembersInjector
                .create((Provider) printControllerProvider);
        this.apiPrintVipCardServletProvider = DoubleCheck
                .provider(ApiPrintVipCardServlet_Factory.create(apiPrintVipCardServletMembersInjector));
        // InvoiceController is created over the invoice service binding and must exist before the
        // paper-tag servlet's injector reads it.
        this.invoiceControllerMembersInjector = InvoiceController_MembersInjector
                .create((Provider) provideInvoiceServiceImplProvider);
        this.invoiceControllerProvider = DoubleCheck
                .provider(InvoiceController_Factory.create(invoiceControllerMembersInjector));
        this.apiV1InvoicesPaperTagModifyServletMembersInjector = ApiV1InvoicesPaperTagModifyServlet_MembersInjector
                .create((Provider) invoiceControllerProvider);
        this.apiV1InvoicesPaperTagModifyServletProvider = DoubleCheck
                .provider(ApiV1InvoicesPaperTagModifyServlet_Factory
                        .create(apiV1InvoicesPaperTagModifyServletMembersInjector));
        this.apiV1OrderPayCancelPreServletMembersInjector = ApiV1OrderPayCancelPreServlet_MembersInjector
                .create((Provider) orderPayControllerProvider);
        this.apiV1OrderPayCancelPreServletProvider = DoubleCheck
                .provider(ApiV1OrderPayCancelPreServlet_Factory
                        .create(apiV1OrderPayCancelPreServletMembersInjector));
        this.apiV1RotaDetailImprestMoneyQueryServletMembersInjector = ApiV1RotaDetailImprestMoneyQueryServlet_MembersInjector
                .create((Provider) rotaDataDetailControllerProvider);
        this.apiV1RotaDetailImprestMoneyQueryServletProvider = DoubleCheck
                .provider(ApiV1RotaDetailImprestMoneyQueryServlet_Factory
                        .create(apiV1RotaDetailImprestMoneyQueryServletMembersInjector));
        this.apiV1PosAppRecommandUrlServletMembersInjector = ApiV1PosAppRecommandUrlServlet_MembersInjector
                .create((Provider) masterPosInfoControllerProvider);
        this.apiV1PosAppRecommandUrlServletProvider = DoubleCheck
                .provider(ApiV1PosAppRecommandUrlServlet_Factory
                        .create(apiV1PosAppRecommandUrlServletMembersInjector));
        // The printer-add and update-config servlets share printerControllerProvider, which this
        // method does not assign.
        this.apiPrintPrinterAddServletMembersInjector = ApiPrintPrinterAddServlet_MembersInjector
                .create((Provider) printerControllerProvider);
        this.apiPrintPrinterAddServletProvider = DoubleCheck
                .provider(ApiPrintPrinterAddServlet_Factory.create(apiPrintPrinterAddServletMembersInjector));
        this.apiPrintPrinterUpdateConfigServletMembersInjector = ApiPrintPrinterUpdateConfigServlet_MembersInjector
                .create((Provider) printerControllerProvider);
        this.apiPrintPrinterUpdateConfigServletProvider = DoubleCheck
                .provider(ApiPrintPrinterUpdateConfigServlet_Factory
                        .create(apiPrintPrinterUpdateConfigServletMembersInjector));
        this.apiV1DcbGetBandUrlServletMembersInjector = ApiV1DcbGetBandUrlServlet_MembersInjector
                .create((Provider) dianCaiBaoControllerProvider);
        this.apiV1DcbGetBandUrlServletProvider = DoubleCheck
                .provider(ApiV1DcbGetBandUrlServlet_Factory
                        .create(apiV1DcbGetBandUrlServletMembersInjector));
        // orderTableControllerProvider serves both ApiV1TablesWaiterServlet and
        // ApiV1OrderTablesMergeServlet. provideTableServiceImplProvider is also read by
        // WaiterTableController and DcOrderServiceImpl.
        this.orderTableControllerMembersInjector = OrderTableController_MembersInjector
                .create((Provider) orderTableServiceProvider,
                        (Provider) provideTableServiceImplProvider, (Provider) pushRemoteProvider,
                        (Provider) tradeEventServiceProvider, (Provider) orderEventServiceProvider,
                        (Provider) orderTableManagerProvider);
        this.orderTableControllerProvider = DoubleCheck
                .provider(OrderTableController_Factory.create(orderTableControllerMembersInjector));
        this.apiV1TablesWaiterServletMembersInjector = ApiV1TablesWaiterServlet_MembersInjector
                .create((Provider) orderTableControllerProvider);
        this.apiV1TablesWaiterServletProvider = DoubleCheck
                .provider(ApiV1TablesWaiterServlet_Factory
                        .create(apiV1TablesWaiterServletMembersInjector));
        // WaiterTableController needs only the table service binding. ApiV1TablesFreeServlet is
        // the only reader of its provider in this method.
        this.waiterTableControllerMembersInjector = WaiterTableController_MembersInjector
                .create((Provider) provideTableServiceImplProvider);
        this.waiterTableControllerProvider = DoubleCheck
                .provider(WaiterTableController_Factory.create(waiterTableControllerMembersInjector));
        this.apiV1TablesFreeServletMembersInjector = ApiV1TablesFreeServlet_MembersInjector
                .create((Provider) waiterTableControllerProvider);
        this.apiV1TablesFreeServletProvider = DoubleCheck
                .provider(ApiV1TablesFreeServlet_Factory.create(apiV1TablesFreeServletMembersInjector));
        this.apiV1OrderCheckoutPrintServletMembersInjector = ApiV1OrderCheckoutPrintServlet_MembersInjector
                .create((Provider) orderManageControllerProvider);
        this.apiV1OrderCheckoutPrintServletProvider = DoubleCheck
                .provider(ApiV1OrderCheckoutPrintServlet_Factory
                        .create(apiV1OrderCheckoutPrintServletMembersInjector));
        // RotaValidateService takes 15 providers, none of them assigned in this method, so all
        // must be set before initialize5 runs. orderRemoteProvider2 is a distinct field from any
        // other order remote provider. Keep the argument order exactly as the create signature
        // declares.
        this.rotaValidateServiceMembersInjector = RotaValidateService_MembersInjector
                .create((Provider) provideRotaBaseDaoProvider,
                        (Provider) rotaEstablishServiceProvider, (Provider) rotaAccountRemoteProvider,
                        (Provider) rotaBaseServiceProvider, (Provider) provideRotaLoginInfoDaoProvider,
                        (Provider) rotaConfigRemoteProvider, (Provider) orderRemoteProvider2,
                        (Provider) rotaServiceProvider, (Provider) rotaLoginInfoServiceProvider,
                        (Provider) rotaEventServiceProvider,
                        (Provider) rotaBookRemoteProvider, (Provider) rotaVipRemoteProvider,
                        (Provider) provideCloudApiServiceProvider, (Provider) rotaStatsServiceProvider,
                        (Provider) providePermissionServiceImplProvider);
        this.rotaValidateServiceProvider = DoubleCheck
                .provider(RotaValidateService_Factory.create(rotaValidateServiceMembersInjector));
        // RotaValidateController receives rotaBaseServiceProvider directly as well as through
        // RotaValidateService.
        this.rotaValidateControllerMembersInjector = RotaValidateController_MembersInjector
                .create((Provider) rotaValidateServiceProvider, (Provider) rotaBaseServiceProvider);
        this.rotaValidateControllerProvider = DoubleCheck
                .provider(RotaValidateController_Factory.create(rotaValidateControllerMembersInjector));
        this.apiV1RotaValidateConfirmServletMembersInjector = ApiV1RotaValidateConfirmServlet_MembersInjector
                .create((Provider) rotaValidateControllerProvider);
        this.apiV1RotaValidateConfirmServletProvider = DoubleCheck
                .provider(ApiV1RotaValidateConfirmServlet_Factory
                        .create(apiV1RotaValidateConfirmServletMembersInjector));
        this.apiMonitorStopServletMembersInjector = ApiMonitorStopServlet_MembersInjector
                .create((Provider) monitorApiControllerProvider);
        this.apiMonitorStopServletProvider = DoubleCheck
                .provider(ApiMonitorStopServlet_Factory.create(apiMonitorStopServletMembersInjector));
        this.apiV1OrderTablesMergeServletMembersInjector = ApiV1OrderTablesMergeServlet_MembersInjector
                .create((Provider) orderTableControllerProvider);
        this.apiV1OrderTablesMergeServletProvider = DoubleCheck
                .provider(ApiV1OrderTablesMergeServlet_Factory
                        .create(apiV1OrderTablesMergeServletMembersInjector));
        // AcceptOrderCenterServiceImpl, TradeRemote and OdcConfigServiceImpl all read
        // provideCloudApiServiceProvider, which this method does not assign.
        this.acceptOrderCenterServiceImplMembersInjector = AcceptOrderCenterServiceImpl_MembersInjector
                .create((Provider) provideCloudApiServiceProvider);
        this.acceptOrderCenterServiceImplProvider = DoubleCheck
                .provider(AcceptOrderCenterServiceImpl_Factory.create(acceptOrderCenterServiceImplMembersInjector));
        // OdcOrderServiceImpl and all four ODC states take this module binding, not
        // acceptOrderCenterServiceImplProvider directly. New consumers should read the same module
        // provider so they get the instance the module supplies.
        this.provideAcceptOrderCenterServiceImplProvider = DoubleCheck
                .provider(OdcModule_ProvideAcceptOrderCenterServiceImplFactory
                        .create((Provider) acceptOrderCenterServiceImplProvider));
        // OdcModule_ProvideDataStoreFactory.create() takes no provider. The data store is
        // therefore the root of the ODC DAO chain and depends on nothing else in this graph.
        this.provideDataStoreProvider13 = DoubleCheck
                .provider(OdcModule_ProvideDataStoreFactory
                        .create());
        // This connection binding is shared by both ODC DAOs, provideOdcOrderBaseDaoProvider and
        // provideOdcConfigDaoProvider. It must stay above both of them.
        this.provideConnectionProvider13 = DoubleCheck
                .provider(OdcModule_ProvideConnectionFactory
                        .create((Provider) provideDataStoreProvider13));
        this.provideOdcOrderBaseDaoProvider = DoubleCheck
                .provider(OdcModule_ProvideOdcOrderBaseDaoFactory
                        .create((Provider) provideConnectionProvider13));
        // SnackOrderManager must be wired before BookOrderManager and DcOrderServiceImpl, which
        // both take snackOrderManagerProvider.
        this.snackOrderManagerMembersInjector = SnackOrderManager_MembersInjector
                .create((Provider) orderManageServiceProvider, (Provider) pushRemoteProvider,
                        (Provider) orderServiceProvider, (Provider) tradeEventServiceProvider,
                        (Provider) orderKdsAdapterServiceProvider,
                        (Provider) orderPayServiceProvider);
        this.snackOrderManagerProvider = DoubleCheck
                .provider(SnackOrderManager_Factory.create(snackOrderManagerMembersInjector));
        // tradeRemoteProvider is read only by DcOrderServiceImpl here, so it has to be assigned
        // before that block.
        this.tradeRemoteMembersInjector = TradeRemote_MembersInjector
                .create((Provider) provideCloudApiServiceProvider);
        this.tradeRemoteProvider = DoubleCheck
                .provider(TradeRemote_Factory.create(tradeRemoteMembersInjector));
        this.msgCenterRemoteMembersInjector = MsgCenterRemote_MembersInjector
                .create((Provider) msgCenterSenderProvider);
        this.msgCenterRemoteProvider = DoubleCheck.provider(
                MsgCenterRemote_Factory.create(msgCenterRemoteMembersInjector));
        // BookOrderManager needs snackOrderManagerProvider and msgCenterRemoteProvider, so
        // SnackOrderManager and MsgCenterRemote are wired first. bookOrderServiceProvider is read
        // here but never assigned in this method, so it must already be set when initialize5 runs.
        this.bookOrderManagerMembersInjector = BookOrderManager_MembersInjector
                .create((Provider) orderManageServiceProvider, (Provider) pushRemoteProvider,
                        (Provider) orderServiceProvider, (Provider) tradeEventServiceProvider,
                        (Provider) orderKdsAdapterServiceProvider,
                        (Provider) provideOrderBaseDaoProvider, (Provider) orderDaoProvider,
                        (Provider) sellingOffRemoteProvider, (Provider) orderEventServiceProvider,
                        (Provider) bookOrderServiceProvider, (Provider) msgCenterRemoteProvider,
                        (Provider) configServiceRemoteProvider,
                        (Provider) snackOrderManagerProvider);
        this.bookOrderManagerProvider = DoubleCheck
                .provider(BookOrderManager_Factory.create(bookOrderManagerMembersInjector));
        // DcOrderServiceImpl takes 20 providers. Among them are snackOrderManagerProvider,
        // tradeRemoteProvider and bookOrderManagerProvider, all built just above, so this block
        // must follow all three. The arguments are positional, and the raw (Provider) casts stop
        // the compiler from checking each type, so their order has to match the create signature
        // exactly.
        this.dcOrderServiceImplMembersInjector = DcOrderServiceImpl_MembersInjector
                .create((Provider) provideOrderThirdDaoProvider, (Provider) orderServiceProvider,
                        (Provider) provideTableServiceImplProvider, (Provider) orderTableServiceProvider,
                        (Provider) provideOrderBaseDaoProvider, (Provider) snackOrderManagerProvider,
                        (Provider) orderDaoProvider, (Provider) sellingOffRemoteProvider,
                        (Provider) provideOrderBatchDaoProvider,
                        (Provider) tradeEventServiceProvider,
                        (Provider) pushRemoteProvider, (Provider) orderCalculateServiceProvider,
                        (Provider) orderManagerProvider, (Provider) orderEventServiceProvider,
                        (Provider) configServiceRemoteProvider, (Provider) tradeRemoteProvider,
                        (Provider) bookOrderManagerProvider, (Provider<BookOrderService>) bookOrderServiceProvider,
                        (Provider) odcRemoteProvider, (Provider) orderKdsAdapterServiceProvider);
        this.dcOrderServiceImplProvider = DoubleCheck
                .provider(DcOrderServiceImpl_Factory.create(dcOrderServiceImplMembersInjector));
        // OrderModule binding over the DC order service impl. OdcVerifyServiceImpl,
        // OdcOrderServiceImpl and PushTradeOdcState all take this wrapped provider, not
        // dcOrderServiceImplProvider, so it has to exist before the verify service is wired.
        this.provideDcOrderServiceImplProvider = DoubleCheck
                .provider(OrderModule_ProvideDcOrderServiceImplFactory
                        .create(dcOrderServiceImplProvider));
        // The goods-check impl is wrapped by the GoodsModule binding, and OdcVerifyServiceImpl
        // reads the wrapped provider, not goodsCheckServiceImplProvider.
        this.goodsCheckServiceImplMembersInjector = GoodsCheckServiceImpl_MembersInjector.create((Provider) provideGoodsServiceImplProvider);
        this.goodsCheckServiceImplProvider = DoubleCheck
                .provider(GoodsCheckServiceImpl_Factory.create(goodsCheckServiceImplMembersInjector));
        this.provideGoodsCheckServiceImplProvider = DoubleCheck
                .provider(GoodsModule_ProvideGoodsCheckServiceImplFactory
                        .create((Provider) goodsCheckServiceImplProvider));
        // OdcVerifyServiceImpl needs the DC order binding and the goods-check binding built just
        // above. provideGoodsSalePlanCheckServiceImplProvider is not assigned in this method and
        // must be set earlier.
        this.odcVerifyServiceImplMembersInjector = OdcVerifyServiceImpl_MembersInjector
                .create((Provider) provideDcOrderServiceImplProvider,
                        (Provider) provideGoodsSalePlanCheckServiceImplProvider,
                        (Provider) provideGoodsCheckServiceImplProvider);
        this.odcVerifyServiceImplProvider = DoubleCheck
                .provider(OdcVerifyServiceImpl_Factory.create(odcVerifyServiceImplMembersInjector));
        this.provideOdcVerifyServiceImplProvider = DoubleCheck
                .provider(OdcModule_ProvideOdcVerifyServiceImplFactory
                        .create((Provider) odcVerifyServiceImplProvider));
        // OdcOrderServiceImpl combines four bindings: the ODC order base DAO, the
        // accept-order-center binding, the verify binding and the DC order binding. All four must
        // be assigned before this block.
        this.odcOrderServiceImplMembersInjector = OdcOrderServiceImpl_MembersInjector
                .create((Provider) provideOdcOrderBaseDaoProvider,
                        (Provider) provideAcceptOrderCenterServiceImplProvider,
                        (Provider) provideOdcVerifyServiceImplProvider,
                        (Provider) provideDcOrderServiceImplProvider);
        this.odcOrderServiceImplProvider = DoubleCheck
                .provider(OdcOrderServiceImpl_Factory.create(odcOrderServiceImplMembersInjector));
        this.provideOdcOrderServiceImplProvider = DoubleCheck
                .provider(OdcModule_ProvideOdcOrderServiceImplFactory
                        .create((Provider) odcOrderServiceImplProvider));
        // MsgSendHelper and all four ODC states read msgCenterSenderProvider, and the states also
        // read msgSendHelperProvider. This block therefore has to come before the first state.
        this.msgSendHelperMembersInjector = MsgSendHelper_MembersInjector
                .create((Provider) pushSenderProvider,
                        (Provider) msgCenterSenderProvider);
        this.msgSendHelperProvider = DoubleCheck
                .provider(MsgSendHelper_Factory.create(msgSendHelperMembersInjector));
        // ManualAcceptOdcState depends on no other state. It can sit anywhere after the helper,
        // ODC order and verify bindings are assigned.
        this.manualAcceptOdcStateMembersInjector = ManualAcceptOdcState_MembersInjector
                .create((Provider) provideAcceptOrderCenterServiceImplProvider,
                        (Provider) provideOdcOrderServiceImplProvider, (Provider) msgSendHelperProvider,
                        (Provider) msgCenterSenderProvider,
                        (Provider) provideOdcVerifyServiceImplProvider);
        this.manualAcceptOdcStateProvider = DoubleCheck
                .provider(ManualAcceptOdcState_Factory.create(manualAcceptOdcStateMembersInjector));
        this.acceptFinishOdcStateMembersInjector = AcceptFinishOdcState_MembersInjector
                .create((Provider) provideAcceptOrderCenterServiceImplProvider,
                        (Provider) provideOdcOrderServiceImplProvider,
                        (Provider) msgSendHelperProvider, (Provider) msgCenterSenderProvider);
        this.acceptFinishOdcStateProvider = DoubleCheck
                .provider(AcceptFinishOdcState_Factory.create(acceptFinishOdcStateMembersInjector));
        // Second DAO over the shared ODC connection binding. Only OdcConfigServiceImpl reads it,
        // so it can sit anywhere between the connection binding and the config service.
        this.provideOdcConfigDaoProvider = DoubleCheck
                .provider(OdcModule_ProvideOdcConfigDaoFactory
                        .create((Provider) provideConnectionProvider13));
        // OdcConfigServiceImpl takes the cloud API binding and the ODC config DAO. The module
        // wrapper below is what PushTradeOdcState reads.
        this.odcConfigServiceImplMembersInjector = OdcConfigServiceImpl_MembersInjector
                .create((Provider) provideCloudApiServiceProvider,
                        (Provider) provideOdcConfigDaoProvider);
        this.odcConfigServiceImplProvider = DoubleCheck
                .provider(OdcConfigServiceImpl_Factory.create(odcConfigServiceImplMembersInjector));
        this.provideOdcConfigServiceImplProvider = DoubleCheck
                .provider(OdcModule_ProvideOdcConfigServiceImplFactory
                        .create((Provider) odcConfigServiceImplProvider));
        // PushTradeOdcState is the only state here that depends on another state. It also needs
        // the DC order binding and the ODC config binding. The accept-finish state,
        // provideDcOrderServiceImplProvider and provideOdcConfigServiceImplProvider must all be
        // assigned before this block.
        this.pushTradeOdcStateMembersInjector = PushTradeOdcState_MembersInjector
                .create((Provider) provideAcceptOrderCenterServiceImplProvider,
                        (Provider) provideOdcOrderServiceImplProvider,
                        (Provider) msgSendHelperProvider, (Provider) msgCenterSenderProvider,
                        (Provider) acceptFinishOdcStateProvider,
                        (Provider) provideDcOrderServiceImplProvider,
                        (Provider) provideOdcConfigServiceImplProvider);
        this.pushTradeOdcStateProvider = DoubleCheck
                .provider(PushTradeOdcState_Factory.create(pushTradeOdcStateMembersInjector));
        // The three ODC states form a chain: PreAcceptOdcState takes pushTradeOdcStateProvider,
        // and PushTradeOdcState takes acceptFinishOdcStateProvider. They must therefore be wired
        // in the order AcceptFinish, PushTrade, PreAccept. Moving this block up would hand the
        // MembersInjector a field that has not been assigned yet.
        this.preAcceptOdcStateMembersInjector = PreAcceptOdcState_MembersInjector
                .create((Provider) provideAcceptOrderCenterServiceImplProvider,
                        (Provider) provideOdcOrderServiceImplProvider,
                        (Provider) msgSendHelperProvider, (Provider) msgCenterSenderProvider,
                        (Provider) pushTradeOdcStateProvider);
        this.preAcceptOdcStateProvider = DoubleCheck
                .provider(PreAcceptOdcState_Factory.create(preAcceptOdcStateMembersInjector));
    }

    // Wires the ODC states, order, print, account, waimai and config controllers and their servlets.
    private void initialize6(final Builder builder) {

        // The order of blocks in this method matters. Each create call copies the current value of
        // every field passed to it, so a field assigned further down is passed as whatever it held
        // before, which is null unless it was set earlier. The ODC states are therefore built from
        // the bottom up: AutoAccept, then Dispatch, GetTaskDetail, AckGetTask, Reject and
        // TimeoutReject, and OdcManager last of all. This injector also takes
        // preAcceptOdcStateProvider, which this method reads but does not assign.
        this.autoAcceptOdcStateMembersInjector =
                AutoAcceptOdcState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.provideOdcVerifyServiceImplProvider,
                        (Provider) this.preAcceptOdcStateProvider);
        // DispatchOdcState takes this provider as one of its arguments, so this line must stay
        // above the DispatchOdcState block.
        this.autoAcceptOdcStateProvider =
                DoubleCheck.provider(AutoAcceptOdcState_Factory.create((MembersInjector) this.autoAcceptOdcStateMembersInjector));
        // The arguments are cast to the raw Provider type, so the compiler no longer checks them
        // against the create parameters. Their order must match the order that
        // DispatchOdcState_MembersInjector.create declares. Swapping two of them still compiles,
        // but then the wrong object is injected, or a ClassCastException is raised on first use.
        // Of the state providers passed here, only autoAcceptOdcStateProvider is assigned in this
        // method. The manual-accept, push-trade and accept-finish providers must already be set.
        this.dispatchOdcStateMembersInjector =
                DispatchOdcState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.manualAcceptOdcStateProvider,
                        (Provider) this.autoAcceptOdcStateProvider,
                        (Provider) this.pushTradeOdcStateProvider,
                        (Provider) this.acceptFinishOdcStateProvider,
                        (Provider) this.provideOdcConfigServiceImplProvider);
        // GetTaskDetailState reads this field next, so the Dispatch pair has to finish before that
        // block.
        this.dispatchOdcStateProvider =
                DoubleCheck.provider(DispatchOdcState_Factory.create((MembersInjector) this.dispatchOdcStateMembersInjector));
        // The same four shared services lead the argument list here, as they do for every ODC
        // state, followed by the one state this step hands off to.
        this.getTaskDetailStateMembersInjector =
                GetTaskDetailState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.dispatchOdcStateProvider);
        // AckGetTaskOdcState reads this provider next, and OdcManager reads the AckGetTask
        // provider in turn. The dependency chain therefore runs Dispatch, GetTaskDetail,
        // AckGetTask, OdcManager.
        this.getTaskDetailStateProvider =
                DoubleCheck.provider(GetTaskDetailState_Factory.create((MembersInjector) this.getTaskDetailStateMembersInjector));
        this.ackGetTaskOdcStateMembersInjector =
                AckGetTaskOdcState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.getTaskDetailStateProvider);
        this.ackGetTaskOdcStateProvider =
                DoubleCheck.provider(AckGetTaskOdcState_Factory.create((MembersInjector) this.ackGetTaskOdcStateMembersInjector));
        // Reject and TimeoutReject take only the four shared services and no other state. They can
        // move freely within the method, provided both stay above the OdcManager block that reads
        // their providers.
        this.rejectOdcStateMembersInjector =
                RejectOdcState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider);
        this.rejectOdcStateProvider =
                DoubleCheck.provider(RejectOdcState_Factory.create((MembersInjector) this.rejectOdcStateMembersInjector));
        this.timeoutRejectOdcStateMembersInjector =
                TimeoutRejectOdcState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider);
        this.timeoutRejectOdcStateProvider =
                DoubleCheck.provider(TimeoutRejectOdcState_Factory.create((MembersInjector) this.timeoutRejectOdcStateMembersInjector));
        // OdcManager needs five state providers: AckGetTask, PreAccept, PushTrade, Reject and
        // TimeoutReject. Only AckGetTask, Reject and TimeoutReject are assigned in this method, so
        // all three blocks must come before this one. PreAccept and PushTrade must already hold
        // values on entry.
        this.odcManagerMembersInjector =
                OdcManager_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.ackGetTaskOdcStateProvider,
                        (Provider) this.preAcceptOdcStateProvider,
                        (Provider) this.pushTradeOdcStateProvider,
                        (Provider) this.rejectOdcStateProvider,
                        (Provider) this.timeoutRejectOdcStateProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.provideDcOrderServiceImplProvider);
        // OdcOrderController reads odcManagerProvider, and the task reject servlet reads the
        // controller, so these three pairs must stay in this order.
        this.odcManagerProvider = DoubleCheck.provider(OdcManager_Factory.create((MembersInjector) this.odcManagerMembersInjector));
        this.odcOrderControllerMembersInjector =
                OdcOrderController_MembersInjector.create(
                        (Provider) this.odcManagerProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgCenterSenderProvider);
        this.odcOrderControllerProvider =
                DoubleCheck.provider(OdcOrderController_Factory.create((MembersInjector) this.odcOrderControllerMembersInjector));
        this.apiV1OdcOrdersTaskIdRejectServletMembersInjector =
                ApiV1OdcOrdersTaskIdRejectServlet_MembersInjector.create(
                        (Provider) this.odcOrderControllerProvider);
        this.apiV1OdcOrdersTaskIdRejectServletProvider =
                DoubleCheck.provider(
                        ApiV1OdcOrdersTaskIdRejectServlet_Factory.create(
                                (MembersInjector) this.apiV1OdcOrdersTaskIdRejectServletMembersInjector));
        // ApiV1TablesAreasServlet and ApiV1OrderTablesTableIdsServlet are both handed the same
        // orderTableControllerProvider object, which this method reads but does not assign.
        this.apiV1TablesAreasServletMembersInjector =
                ApiV1TablesAreasServlet_MembersInjector.create(this.orderTableControllerProvider);
        this.apiV1TablesAreasServletProvider =
                DoubleCheck.provider(ApiV1TablesAreasServlet_Factory.create(this.apiV1TablesAreasServletMembersInjector));
        // The rota logout and on-duty validation servlets both receive the same
        // rotaValidateControllerProvider object.
        this.apiV1RotaValidateLogoutServletMembersInjector =
                ApiV1RotaValidateLogoutServlet_MembersInjector.create(
                        (Provider) this.rotaValidateControllerProvider);
        this.apiV1RotaValidateLogoutServletProvider =
                DoubleCheck.provider(
                        ApiV1RotaValidateLogoutServlet_Factory.create(
                                (MembersInjector) this.apiV1RotaValidateLogoutServletMembersInjector));
        // OrderUpdateController must be built before the update-discount servlet, which takes
        // orderUpdateControllerProvider. pushRemoteProvider passed here is the same object given
        // to OrderDepositController and OrderPickupController.
        this.orderUpdateControllerMembersInjector =
                OrderUpdateController_MembersInjector.create(
                        this.orderUpdateServiceProvider,
                        this.pushRemoteProvider,
                        this.orderUpdateManagerProvider);
        this.orderUpdateControllerProvider =
                DoubleCheck.provider(OrderUpdateController_Factory.create(this.orderUpdateControllerMembersInjector));
        this.apiV1OrderUpdateDiscountServletMembersInjector =
                ApiV1OrderUpdateDiscountServlet_MembersInjector.create(
                        this.orderUpdateControllerProvider);
        this.apiV1OrderUpdateDiscountServletProvider =
                DoubleCheck.provider(
                        ApiV1OrderUpdateDiscountServlet_Factory.create(
                                this.apiV1OrderUpdateDiscountServletMembersInjector));
        this.apiV1OrderGoodsRetreatServletMembersInjector =
                ApiV1OrderGoodsRetreatServlet_MembersInjector.create(this.orderGoodsControllerProvider);
        this.apiV1OrderGoodsRetreatServletProvider =
                DoubleCheck.provider(
                        ApiV1OrderGoodsRetreatServlet_Factory.create(
                                this.apiV1OrderGoodsRetreatServletMembersInjector));
        this.apiV2OrdersVipPayCancelServletMembersInjector =
                ApiV2OrdersVipPayCancelServlet_MembersInjector.create(this.orderVipControllerProvider);
        this.apiV2OrdersVipPayCancelServletProvider =
                DoubleCheck.provider(
                        ApiV2OrdersVipPayCancelServlet_Factory.create(
                                this.apiV2OrdersVipPayCancelServletMembersInjector));
        // The print job chain must be built in this order: JobServiceImpl, then the PrintModule
        // provider wrapping it, then JobController, and finally the job callback servlet. Each
        // step reads the provider assigned by the step before it.
        this.jobServiceImplMembersInjector =
                JobServiceImpl_MembersInjector.create(
                        (Provider) this.provideJobDaoProvider,
                        (Provider) this.providePrinterDaoProvider,
                        (Provider) this.messageSenderProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.provideBackupPrinterDaoProvider);
        this.jobServiceImplProvider =
                DoubleCheck.provider(JobServiceImpl_Factory.create((MembersInjector) this.jobServiceImplMembersInjector));
        // JobController receives this module-built provider, not jobServiceImplProvider directly.
        // The module provider is created from jobServiceImplProvider, so it can only be built once
        // that field is set.
        this.provideJobServiceImplProvider =
                DoubleCheck.provider(PrintModule_ProvideJobServiceImplFactory.create((Provider) this.jobServiceImplProvider));
        this.jobControllerMembersInjector =
                JobController_MembersInjector.create((Provider) this.provideJobServiceImplProvider);
        this.jobControllerProvider =
                DoubleCheck.provider(JobController_Factory.create((MembersInjector) this.jobControllerMembersInjector));
        this.apiPrintJobCallbackServletMembersInjector =
                ApiPrintJobCallbackServlet_MembersInjector.create(
                        (Provider) this.jobControllerProvider);
        this.apiPrintJobCallbackServletProvider =
                DoubleCheck.provider(
                        ApiPrintJobCallbackServlet_Factory.create(
                                (MembersInjector) this.apiPrintJobCallbackServletMembersInjector));
        // The query-one, add-auto, query-list and delete printer servlets are all handed the same
        // printerControllerProvider object. This method reads that field but never assigns it, so
        // it must already hold its value on entry.
        this.apiPrintPrinterQueryOneServletMembersInjector =
                ApiPrintPrinterQueryOneServlet_MembersInjector.create(
                        (Provider) this.printerControllerProvider);
        this.apiPrintPrinterQueryOneServletProvider =
                DoubleCheck.provider(
                        ApiPrintPrinterQueryOneServlet_Factory.create(
                                (MembersInjector) this.apiPrintPrinterQueryOneServletMembersInjector));
        // AccountController takes five providers under raw casts. Their order must follow
        // AccountController_MembersInjector.create, since swapping two of them still compiles. The
        // login-control servlet below reads the provider built here.
        this.accountControllerMembersInjector =
                AccountController_MembersInjector.create(
                        (Provider) this.provideEventServiceImplProvider,
                        (Provider) this.loginServiceProvider,
                        (Provider) this.loginManagerProvider,
                        (Provider) this.controlServiceProvider,
                        (Provider) this.provideIDCardInfoDaoProvider);
        this.accountControllerProvider =
                DoubleCheck.provider(AccountController_Factory.create((MembersInjector) this.accountControllerMembersInjector));
        this.apiV2AccountLoginControlServletMembersInjector =
                ApiV2AccountLoginControlServlet_MembersInjector.create(
                        (Provider) this.accountControllerProvider);
        this.apiV2AccountLoginControlServletProvider =
                DoubleCheck.provider(
                        ApiV2AccountLoginControlServlet_Factory.create(
                                (MembersInjector) this.apiV2AccountLoginControlServletMembersInjector));
        // OdcConfigController shares provideOdcConfigServiceImplProvider with DispatchOdcState.
        // The accept-order config servlet reads this controller's provider, so it comes after.
        this.odcConfigControllerMembersInjector =
                OdcConfigController_MembersInjector.create(
                        (Provider) this.provideOdcConfigServiceImplProvider);
        this.odcConfigControllerProvider =
                DoubleCheck.provider(OdcConfigController_Factory.create((MembersInjector) this.odcConfigControllerMembersInjector));
        this.apiV1OdcConfigsAcceptOrderServletMembersInjector =
                ApiV1OdcConfigsAcceptOrderServlet_MembersInjector.create(
                        (Provider) this.odcConfigControllerProvider);
        this.apiV1OdcConfigsAcceptOrderServletProvider =
                DoubleCheck.provider(
                        ApiV1OdcConfigsAcceptOrderServlet_Factory.create(
                                (MembersInjector) this.apiV1OdcConfigsAcceptOrderServletMembersInjector));
        this.apiV1OrderStrikeValidateServletMembersInjector =
                ApiV1OrderStrikeValidateServlet_MembersInjector.create(
                        this.orderManageControllerProvider);
        this.apiV1OrderStrikeValidateServletProvider =
                DoubleCheck.provider(
                        ApiV1OrderStrikeValidateServlet_Factory.create(
                                this.apiV1OrderStrikeValidateServletMembersInjector));
        this.apiV1RotaPrintServletMembersInjector =
                ApiV1RotaPrintServlet_MembersInjector.create((Provider) this.rotaControllerProvider);
        this.apiV1RotaPrintServletProvider =
                DoubleCheck.provider(ApiV1RotaPrintServlet_Factory.create((MembersInjector) this.apiV1RotaPrintServletMembersInjector));
        // OrderDepositPayService takes seven providers without casts, so their order is checked
        // against its create signature by type. accountRemoteProvider is among them and is read
        // here but not assigned in this method.
        this.orderDepositPayServiceMembersInjector =
                OrderDepositPayService_MembersInjector.create(
                        this.provideOrderBaseDaoProvider,
                        this.provideOrderPayDaoProvider,
                        this.accountRemoteProvider,
                        this.provideCloudApiServiceProvider,
                        this.configServiceRemoteProvider,
                        this.orderEventServiceProvider,
                        this.orderServiceProvider);
        this.orderDepositPayServiceProvider =
                DoubleCheck.provider(
                        OrderDepositPayService_Factory.create(
                                this.orderDepositPayServiceMembersInjector));
        // This chain must run in order: OrderDepositPayService, then OrderDepositController, then
        // the deposit-pre servlet. Each create call reads the provider assigned just above it.
        this.orderDepositControllerMembersInjector =
                OrderDepositController_MembersInjector.create(
                        this.orderDepositPayServiceProvider, this.pushRemoteProvider);
        this.orderDepositControllerProvider =
                DoubleCheck.provider(OrderDepositController_Factory.create(this.orderDepositControllerMembersInjector));
        this.apiV1OrderPayDepositPreServletMembersInjector =
                ApiV1OrderPayDepositPreServlet_MembersInjector.create(
                        this.orderDepositControllerProvider);
        this.apiV1OrderPayDepositPreServletProvider =
                DoubleCheck.provider(
                        ApiV1OrderPayDepositPreServlet_Factory.create(
                                this.apiV1OrderPayDepositPreServletMembersInjector));
        this.apiPrintPrinterAddAutoServletMembersInjector =
                ApiPrintPrinterAddAutoServlet_MembersInjector.create(
                        (Provider) this.printerControllerProvider);
        this.apiPrintPrinterAddAutoServletProvider =
                DoubleCheck.provider(
                        ApiPrintPrinterAddAutoServlet_Factory.create(
                                (MembersInjector) this.apiPrintPrinterAddAutoServletMembersInjector));
        // The pay-cancel and pay-online servlets both receive the same orderPayControllerProvider
        // object.
        this.apiV1OrderPayCancelServletMembersInjector =
                ApiV1OrderPayCancelServlet_MembersInjector.create(this.orderPayControllerProvider);
        this.apiV1OrderPayCancelServletProvider =
                DoubleCheck.provider(
                        ApiV1OrderPayCancelServlet_Factory.create(
                                this.apiV1OrderPayCancelServletMembersInjector));
        // The unbind-point-device-type servlet and ApiV1PosMasterServlet are both handed the same
        // masterPosInfoControllerProvider object.
        this.apiV1PosUnbindPointDeviceTypeServletMembersInjector =
                ApiV1PosUnbindPointDeviceTypeServlet_MembersInjector.create(
                        (Provider) this.masterPosInfoControllerProvider);
        this.apiV1PosUnbindPointDeviceTypeServletProvider =
                DoubleCheck.provider(
                        ApiV1PosUnbindPointDeviceTypeServlet_Factory.create(
                                (MembersInjector) this.apiV1PosUnbindPointDeviceTypeServletMembersInjector));
        // ConfirmModeCache must come before WmController, which takes confirmModeCacheProvider as
        // its first argument.
        this.confirmModeCacheMembersInjector =
                ConfirmModeCache_MembersInjector.create((Provider) this.provideCloudApiServiceProvider);
        this.confirmModeCacheProvider =
                DoubleCheck.provider(ConfirmModeCache_Factory.create((MembersInjector) this.confirmModeCacheMembersInjector));
        // Both waimai servlets, shop profile and refund agree, read wmControllerProvider, so each
        // of them must stay below this pair.
        this.wmControllerMembersInjector =
                WmController_MembersInjector.create(
                        (Provider) this.confirmModeCacheProvider,
                        (Provider) this.waimaiEventServiceProvider,
                        (Provider) this.wmServiceProvider,
                        (Provider) this.wmRemoteProvider);
        this.wmControllerProvider =
                DoubleCheck.provider(WmController_Factory.create((MembersInjector) this.wmControllerMembersInjector));
        this.apiV2WaimaiShopProfileServletMembersInjector =
                ApiV2WaimaiShopProfileServlet_MembersInjector.create((Provider) this.wmControllerProvider);
        this.apiV2WaimaiShopProfileServletProvider =
                DoubleCheck.provider(
                        ApiV2WaimaiShopProfileServlet_Factory.create(
                                (MembersInjector) this.apiV2WaimaiShopProfileServletMembersInjector));
        this.apiV1OrderPayOnlineServletMembersInjector =
                ApiV1OrderPayOnlineServlet_MembersInjector.create(this.orderPayControllerProvider);
        this.apiV1OrderPayOnlineServletProvider =
                DoubleCheck.provider(
                        ApiV1OrderPayOnlineServlet_Factory.create(
                                this.apiV1OrderPayOnlineServletMembersInjector));
        this.apiV2WaimaiOrdersRefundAgreeServletMembersInjector =
                ApiV2WaimaiOrdersRefundAgreeServlet_MembersInjector.create(
                        (Provider) this.wmControllerProvider);
        this.apiV2WaimaiOrdersRefundAgreeServletProvider =
                DoubleCheck.provider(
                        ApiV2WaimaiOrdersRefundAgreeServlet_Factory.create(
                                (MembersInjector) this.apiV2WaimaiOrdersRefundAgreeServletMembersInjector));
        // OrderPickupController must precede the pickup-all-update servlet that reads its
        // provider.
        this.orderPickupControllerMembersInjector =
                OrderPickupController_MembersInjector.create(
                        this.orderManageServiceProvider, this.pushRemoteProvider);
        this.orderPickupControllerProvider =
                DoubleCheck.provider(OrderPickupController_Factory.create(this.orderPickupControllerMembersInjector));
        this.apiV1OrdersPickupAllUpdateServletMembersInjector =
                ApiV1OrdersPickupAllUpdateServlet_MembersInjector.create(
                        this.orderPickupControllerProvider);
        this.apiV1OrdersPickupAllUpdateServletProvider =
                DoubleCheck.provider(
                        ApiV1OrdersPickupAllUpdateServlet_Factory.create(
                                this.apiV1OrdersPickupAllUpdateServletMembersInjector));
        // ConfigController is written with its full package name because it is not among the
        // imports of this file.
        this.configControllerMembersInjector2 =
                com.sankuai.sjst.rms.ls.config.api.ConfigController_MembersInjector.create(
                        (Provider) this.provideConfigServiceFacadeImplProvider);
        this.configControllerProvider2 =
                DoubleCheck.provider(com.sankuai.sjst.rms.ls.config.api.ConfigController_Factory.create(
                        (MembersInjector) this.configControllerMembersInjector2));
        this.apiV1ServicefeeConfigsFetchServletMembersInjector =
                ApiV1ServicefeeConfigsFetchServlet_MembersInjector.create(
                        (Provider) this.configControllerProvider2);
        this.apiV1ServicefeeConfigsFetchServletProvider =
                DoubleCheck.provider(
                        ApiV1ServicefeeConfigsFetchServlet_Factory.create(
                                (MembersInjector) this.apiV1ServicefeeConfigsFetchServletMembersInjector));
        this.apiPrintPrinterQueryListServletMembersInjector =
                ApiPrintPrinterQueryListServlet_MembersInjector.create(
                        (Provider) this.printerControllerProvider);
        this.apiPrintPrinterQueryListServletProvider =
                DoubleCheck.provider(
                        ApiPrintPrinterQueryListServlet_Factory.create(
                                (MembersInjector) this.apiPrintPrinterQueryListServletMembersInjector));
        this.apiV1GoodsSalePlanGetDetailsServletMembersInjector =
                ApiV1GoodsSalePlanGetDetailsServlet_MembersInjector.create(
                        (Provider) this.goodsSalePlanControllerProvider);
        this.apiV1GoodsSalePlanGetDetailsServletProvider =
                DoubleCheck.provider(
                        ApiV1GoodsSalePlanGetDetailsServlet_Factory.create(
                                (MembersInjector) this.apiV1GoodsSalePlanGetDetailsServletMembersInjector));
        this.apiV1RotaValidateOnDutyServletMembersInjector =
                ApiV1RotaValidateOnDutyServlet_MembersInjector.create(
                        (Provider) this.rotaValidateControllerProvider);
        this.apiV1RotaValidateOnDutyServletProvider =
                DoubleCheck.provider(
                        ApiV1RotaValidateOnDutyServlet_Factory.create(
                                (MembersInjector) this.apiV1RotaValidateOnDutyServletMembersInjector));
        this.apiPrintPrinterDeleteServletMembersInjector =
                ApiPrintPrinterDeleteServlet_MembersInjector.create(
                        (Provider) this.printerControllerProvider);
        this.apiPrintPrinterDeleteServletProvider =
                DoubleCheck.provider(
                        ApiPrintPrinterDeleteServlet_Factory.create(
                                (MembersInjector) this.apiPrintPrinterDeleteServletMembersInjector));
        // PrintPreBillController must be built before the pre-bill print servlet that takes its
        // provider.
        this.printPreBillControllerMembersInjector =
                PrintPreBillController_MembersInjector.create(this.orderPrintManagerProvider);
        this.printPreBillControllerProvider =
                DoubleCheck.provider(PrintPreBillController_Factory.create(this.printPreBillControllerMembersInjector));
        this.apiV1OrderPreBillPrintServletMembersInjector =
                ApiV1OrderPreBillPrintServlet_MembersInjector.create(
                        this.printPreBillControllerProvider);
        this.apiV1OrderPreBillPrintServletProvider =
                DoubleCheck.provider(
                        ApiV1OrderPreBillPrintServlet_Factory.create(
                                this.apiV1OrderPreBillPrintServletMembersInjector));
        this.apiV1OrderTablesTableIdsServletMembersInjector =
                ApiV1OrderTablesTableIdsServlet_MembersInjector.create(this.orderTableControllerProvider);
        this.apiV1OrderTablesTableIdsServletProvider =
                DoubleCheck.provider(
                        ApiV1OrderTablesTableIdsServlet_Factory.create(
                                this.apiV1OrderTablesTableIdsServletMembersInjector));
        this.apiV1PosMasterServletMembersInjector =
                ApiV1PosMasterServlet_MembersInjector.create(
                        (Provider) this.masterPosInfoControllerProvider);
        this.apiV1PosMasterServletProvider =
                DoubleCheck.provider(ApiV1PosMasterServlet_Factory.create((MembersInjector) this.apiV1PosMasterServletMembersInjector));
        // QuotaConsumeController must be built before the monitor points servlet injector, which
        // reads quotaConsumeControllerProvider.
        this.quotaConsumeControllerMembersInjector =
                QuotaConsumeController_MembersInjector.create(
                        (Provider) this.provideQuotaConsumeImplProvider,
                        (Provider) this.provideQuotaRemainderDaoProvider);
        this.quotaConsumeControllerProvider =
                DoubleCheck.provider(QuotaConsumeController_Factory.create((MembersInjector) this.quotaConsumeControllerMembersInjector));
        this.apiMonitorPointsServletMembersInjector =
                ApiMonitorPointsServlet_MembersInjector.create(
                        (Provider) this.quotaConsumeControllerProvider);
    }

  // Wires servlets, controllers and services to their members injectors and scoped providers.
  private void initialize7(final Builder builder) {

    // This uses apiMonitorPointsServletMembersInjector, which initialize7 does not assign. It must
    // be set by an earlier initialize step, or the factory keeps null.
    this.apiMonitorPointsServletProvider =
        DoubleCheck.provider(
            ApiMonitorPointsServlet_Factory.create((MembersInjector) apiMonitorPointsServletMembersInjector));

    // The raw Provider and MembersInjector casts turn off the compiler's generic check on these
    // arguments. If a field's element type drifts from what the injector expects, the mismatch
    // shows up only at runtime, when the injected value is used.
    this.apiV2WaimaiOrdersRefundPartialDirectServletMembersInjector =
        ApiV2WaimaiOrdersRefundPartialDirectServlet_MembersInjector.create((Provider) wmControllerProvider);

    this.apiV2WaimaiOrdersRefundPartialDirectServletProvider =
        DoubleCheck.provider(
            ApiV2WaimaiOrdersRefundPartialDirectServlet_Factory.create((MembersInjector) apiV2WaimaiOrdersRefundPartialDirectServletMembersInjector));

    // cartControllerProvider is also used at 298. Both snack cart servlets get the same controller
    // provider.
    this.apiV1CartsSnackGetServletMembersInjector = ApiV1CartsSnackGetServlet_MembersInjector.create(cartControllerProvider);

    this.apiV1CartsSnackGetServletProvider =
        DoubleCheck.provider(
            ApiV1CartsSnackGetServlet_Factory.create(apiV1CartsSnackGetServletMembersInjector));

    // monitorApiControllerProvider is shared by the ping-cache, MNS start-pull and DB run-SQL
    // servlets (271, 325, 512).
    this.apiMonitorPingCacheServletMembersInjector =
        ApiMonitorPingCacheServlet_MembersInjector.create(monitorApiControllerProvider);

    this.apiMonitorPingCacheServletProvider =
        DoubleCheck.provider(
            ApiMonitorPingCacheServlet_Factory.create(apiMonitorPingCacheServletMembersInjector));

    // orderTableControllerProvider is shared by the table share, union update and table open
    // servlets (278, 353, 547).
    this.apiV1TablesShareServletMembersInjector = ApiV1TablesShareServlet_MembersInjector.create(orderTableControllerProvider);

    this.apiV1TablesShareServletProvider =
        DoubleCheck.provider(
            ApiV1TablesShareServlet_Factory.create(apiV1TablesShareServletMembersInjector));

    // rotaControllerProvider is passed raw here and again for the rota exit servlet at 443.
    this.apiV1RotaStatsIncomeDetailServletMembersInjector =
        ApiV1RotaStatsIncomeDetailServlet_MembersInjector.create((Provider) rotaControllerProvider);

    this.apiV1RotaStatsIncomeDetailServletProvider =
        DoubleCheck.provider(
            ApiV1RotaStatsIncomeDetailServlet_Factory.create((MembersInjector) apiV1RotaStatsIncomeDetailServletMembersInjector));

    // orderManageControllerProvider also backs the order list servlet at 437.
    this.apiV1OrderQueryOrderServletMembersInjector =
        ApiV1OrderQueryOrderServlet_MembersInjector.create(orderManageControllerProvider);

    this.apiV1OrderQueryOrderServletProvider =
        DoubleCheck.provider(
            ApiV1OrderQueryOrderServlet_Factory.create(apiV1OrderQueryOrderServletMembersInjector));

    this.apiV1CartsSnackListServletMembersInjector = ApiV1CartsSnackListServlet_MembersInjector.create(cartControllerProvider);

    this.apiV1CartsSnackListServletProvider =
        DoubleCheck.provider(
            ApiV1CartsSnackListServlet_Factory.create(apiV1CartsSnackListServletMembersInjector));

    this.apiV1OrderGoodsPriceModifyServletMembersInjector =
        ApiV1OrderGoodsPriceModifyServlet_MembersInjector.create(orderGoodsControllerProvider);

    this.apiV1OrderGoodsPriceModifyServletProvider =
        DoubleCheck.provider(
            ApiV1OrderGoodsPriceModifyServlet_Factory.create(apiV1OrderGoodsPriceModifyServletMembersInjector));

    // The receipt controller must be built before 318, because the receipt query list servlet
    // injector reads receiptControllerProvider at that point. Moving 311–316 below 318 would leave
    // that injector holding null.
    this.receiptControllerMembersInjector =
        ReceiptController_MembersInjector.create((Provider) provideReceiptServiceImplProvider);

    this.receiptControllerProvider =
        DoubleCheck.provider(
            ReceiptController_Factory.create((MembersInjector) receiptControllerMembersInjector));

    this.apiPrintReceiptQueryListServletMembersInjector =
        ApiPrintReceiptQueryListServlet_MembersInjector.create((Provider) receiptControllerProvider);

    this.apiPrintReceiptQueryListServletProvider =
        DoubleCheck.provider(
            ApiPrintReceiptQueryListServlet_Factory.create((MembersInjector) apiPrintReceiptQueryListServletMembersInjector));

    this.apiMonitorMnsStartPullServletMembersInjector =
        ApiMonitorMnsStartPullServlet_MembersInjector.create(monitorApiControllerProvider);

    this.apiMonitorMnsStartPullServletProvider =
        DoubleCheck.provider(
            ApiMonitorMnsStartPullServlet_Factory.create(apiMonitorMnsStartPullServletMembersInjector));

    // jobControllerProvider serves both print job servlets: reprint here and break at 470.
    this.apiPrintJobReprintServletMembersInjector =
        ApiPrintJobReprintServlet_MembersInjector.create((Provider) jobControllerProvider);

    this.apiPrintJobReprintServletProvider =
        DoubleCheck.provider(
            ApiPrintJobReprintServlet_Factory.create((MembersInjector) apiPrintJobReprintServletMembersInjector));

    this.apiV1OrderPayResultServletMembersInjector =
        ApiV1OrderPayResultServlet_MembersInjector.create(orderPayControllerProvider);

    this.apiV1OrderPayResultServletProvider =
        DoubleCheck.provider(
            ApiV1OrderPayResultServlet_Factory.create(apiV1OrderPayResultServletMembersInjector));

    this.apiV2WaimaiOrdersPrintServletMembersInjector =
        ApiV2WaimaiOrdersPrintServlet_MembersInjector.create((Provider) wmControllerProvider);

    this.apiV2WaimaiOrdersPrintServletProvider =
        DoubleCheck.provider(
            ApiV2WaimaiOrdersPrintServlet_Factory.create((MembersInjector) apiV2WaimaiOrdersPrintServletMembersInjector));

    this.apiV1OrderTablesUnionUpdateServletMembersInjector =
        ApiV1OrderTablesUnionUpdateServlet_MembersInjector.create(orderTableControllerProvider);

    this.apiV1OrderTablesUnionUpdateServletProvider =
        DoubleCheck.provider(
            ApiV1OrderTablesUnionUpdateServlet_Factory.create(apiV1OrderTablesUnionUpdateServletMembersInjector));

    // This starts a chain in which each step reads the field set by the step before it. The chain
    // runs WmOrderServiceImpl injector, its provider, the WaiMaiModule-provided service, the KDS
    // order service, the KDS controller and the KDS notify servlet. The order of 360–391 cannot
    // change without a field being read while still null.
    this.wmOrderServiceImplMembersInjector =
        WmOrderServiceImpl_MembersInjector.create((Provider) wmRemoteProvider);

    this.wmOrderServiceImplProvider =
        DoubleCheck.provider(
            WmOrderServiceImpl_Factory.create((MembersInjector) wmOrderServiceImplMembersInjector));

    // The module provider wraps wmOrderServiceImplProvider. It is this wrapped field, not
    // wmOrderServiceImplProvider, that the KDS order service receives.
    this.provideWmOrderServiceImplProvider =
        DoubleCheck.provider(
            WaiMaiModule_ProvideWmOrderServiceImplFactory.create((Provider) wmOrderServiceImplProvider));

    // Arguments are positional and follow KdsOrderService_MembersInjector.create: the order
    // interface first, then the waimai order service. provideOrderInterfaceImplProvider must be
    // set before this line.
    this.kdsOrderServiceMembersInjector =
        KdsOrderService_MembersInjector.create(provideOrderInterfaceImplProvider, provideWmOrderServiceImplProvider);

    this.kdsOrderServiceProvider =
        DoubleCheck.provider(
            KdsOrderService_Factory.create(kdsOrderServiceMembersInjector));

    this.kdsControllerMembersInjector =
        KdsController_MembersInjector.create(kdsOrderServiceProvider, kdsBaseServiceProvider);

    this.kdsControllerProvider =
        DoubleCheck.provider(
            KdsController_Factory.create(kdsControllerMembersInjector));

    // KdsNotifyType's factory takes no arguments. The field still has to be assigned before 387,
    // where the notify servlet injector reads it.
    this.kdsNotifyTypeProvider = DoubleCheck.provider(KdsNotifyType_Factory.create());

    // The notify servlet receives two dependencies: the controller from 381 and the notify type
    // from 385.
    this.apiV1KdsOrderNotifyServletMembersInjector =
        ApiV1KdsOrderNotifyServlet_MembersInjector.create(kdsControllerProvider, kdsNotifyTypeProvider);

    this.apiV1KdsOrderNotifyServletProvider =
        DoubleCheck.provider(
            ApiV1KdsOrderNotifyServlet_Factory.create(apiV1KdsOrderNotifyServletMembersInjector));

    this.apiV1OdcOrdersStatisticServletMembersInjector =
        ApiV1OdcOrdersStatisticServlet_MembersInjector.create((Provider) odcOrderControllerProvider);

    this.apiV1OdcOrdersStatisticServletProvider =
        DoubleCheck.provider(
            ApiV1OdcOrdersStatisticServlet_Factory.create((MembersInjector) apiV1OdcOrdersStatisticServletMembersInjector));

    // Eight providers are passed positionally, in the order of
    // OrderVoucherService_MembersInjector.create's parameters. The coupon (561) and on-account
    // (598) services take overlapping sets in different orders, and each adds providers this one
    // lacks. An argument list cannot be copied from one of these calls to another.
    this.orderVoucherServiceMembersInjector =
        OrderVoucherService_MembersInjector.create(
            orderDaoProvider,
            provideOrderBaseDaoProvider,
            provideOrderPayDaoProvider,
            accountRemoteProvider,
            configServiceRemoteProvider,
            orderCalculateServiceProvider,
            orderEventServiceProvider,
            orderServiceProvider);

    this.orderVoucherServiceProvider =
        DoubleCheck.provider(
            OrderVoucherService_Factory.create(orderVoucherServiceMembersInjector));

    // The voucher chain runs service, manager, controller, then the cancel servlet. Each step
    // reads the field assigned just above it, so 401–435 must stay in this order.
    this.orderVoucherManagerMembersInjector =
        OrderVoucherManager_MembersInjector.create(pushRemoteProvider, orderVoucherServiceProvider);

    this.orderVoucherManagerProvider =
        DoubleCheck.provider(
            OrderVoucherManager_Factory.create(orderVoucherManagerMembersInjector));

    this.orderVoucherControllerMembersInjector =
        OrderVoucherController_MembersInjector.create(orderVoucherManagerProvider);

    this.orderVoucherControllerProvider =
        DoubleCheck.provider(
            OrderVoucherController_Factory.create(orderVoucherControllerMembersInjector));

    this.apiV1OrderPayVoucherCancelServletMembersInjector =
        ApiV1OrderPayVoucherCancelServlet_MembersInjector.create(orderVoucherControllerProvider);

    this.apiV1OrderPayVoucherCancelServletProvider =
        DoubleCheck.provider(
            ApiV1OrderPayVoucherCancelServlet_Factory.create(apiV1OrderPayVoucherCancelServletMembersInjector));

    this.apiV1OrderListServletMembersInjector = ApiV1OrderListServlet_MembersInjector.create(orderManageControllerProvider);

    this.apiV1OrderListServletProvider =
        DoubleCheck.provider(
            ApiV1OrderListServlet_Factory.create(apiV1OrderListServletMembersInjector));

    this.apiV1RotaExitServletMembersInjector = ApiV1RotaExitServlet_MembersInjector.create((Provider) rotaControllerProvider);

    this.apiV1RotaExitServletProvider =
        DoubleCheck.provider(
            ApiV1RotaExitServlet_Factory.create((MembersInjector) apiV1RotaExitServletMembersInjector));

    this.apiV1OrdersVipLogoutServletMembersInjector =
        ApiV1OrdersVipLogoutServlet_MembersInjector.create(orderVipControllerProvider);

    this.apiV1OrdersVipLogoutServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersVipLogoutServlet_Factory.create(apiV1OrdersVipLogoutServletMembersInjector));

    // orderServiceFeeManagerProvider is read but not assigned in initialize7. It must be set
    // earlier. The controller built here is needed at 463.
    this.serviceFeeControllerMembersInjector =
        ServiceFeeController_MembersInjector.create(orderServiceFeeManagerProvider);

    this.serviceFeeControllerProvider =
        DoubleCheck.provider(
            ServiceFeeController_Factory.create(serviceFeeControllerMembersInjector));

    this.apiV1OrdersService_feeTimeStopServletMembersInjector =
        ApiV1OrdersService_feeTimeStopServlet_MembersInjector.create(serviceFeeControllerProvider);

    this.apiV1OrdersService_feeTimeStopServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersService_feeTimeStopServlet_Factory.create(apiV1OrdersService_feeTimeStopServletMembersInjector));

    this.apiPrintJobBreakServletMembersInjector =
        ApiPrintJobBreakServlet_MembersInjector.create((Provider) jobControllerProvider);

    this.apiPrintJobBreakServletProvider =
        DoubleCheck.provider(
            ApiPrintJobBreakServlet_Factory.create((MembersInjector) apiPrintJobBreakServletMembersInjector));

    // The QR code controller must exist before 484, where the QR code URL servlet injector reads
    // it.
    this.qrCodeControllerMembersInjector =
        QrCodeController_MembersInjector.create(qrCodeRemoteProvider);

    this.qrCodeControllerProvider =
        DoubleCheck.provider(
            QrCodeController_Factory.create(qrCodeControllerMembersInjector));

    this.apiV1OrdersQrcodeUrlServletMembersInjector =
        ApiV1OrdersQrcodeUrlServlet_MembersInjector.create(qrCodeControllerProvider);

    this.apiV1OrdersQrcodeUrlServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersQrcodeUrlServlet_Factory.create(apiV1OrdersQrcodeUrlServletMembersInjector));

    // The snack order controller must exist before 498, where the snack checkout servlet injector
    // reads it.
    this.snackOrderControllerMembersInjector =
        SnackOrderController_MembersInjector.create(snackOrderManagerProvider);

    this.snackOrderControllerProvider =
        DoubleCheck.provider(
            SnackOrderController_Factory.create(snackOrderControllerMembersInjector));

    this.apiV1OrdersSnackCheckoutServletMembersInjector =
        ApiV1OrdersSnackCheckoutServlet_MembersInjector.create(snackOrderControllerProvider);

    this.apiV1OrdersSnackCheckoutServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersSnackCheckoutServlet_Factory.create(apiV1OrdersSnackCheckoutServletMembersInjector));

    // goodsSalePlanControllerProvider is passed raw, like the other cast arguments in this method.
    this.apiV1GoodsSalePlanUpdateStockServletMembersInjector =
        ApiV1GoodsSalePlanUpdateStockServlet_MembersInjector.create((Provider) goodsSalePlanControllerProvider);

    this.apiV1GoodsSalePlanUpdateStockServletProvider =
        DoubleCheck.provider(
            ApiV1GoodsSalePlanUpdateStockServlet_Factory.create((MembersInjector) apiV1GoodsSalePlanUpdateStockServletMembersInjector));

    this.apiMonitorDbRunSqlServletMembersInjector =
        ApiMonitorDbRunSqlServlet_MembersInjector.create(monitorApiControllerProvider);

    this.apiMonitorDbRunSqlServletProvider =
        DoubleCheck.provider(
            ApiMonitorDbRunSqlServlet_Factory.create(apiMonitorDbRunSqlServletMembersInjector));

    // accountControllerProvider is passed raw here and again for the login init servlet at 554.
    this.apiV1AccountLoginControlServletMembersInjector =
        ApiV1AccountLoginControlServlet_MembersInjector.create((Provider) accountControllerProvider);

    this.apiV1AccountLoginControlServletProvider =
        DoubleCheck.provider(
            ApiV1AccountLoginControlServlet_Factory.create((MembersInjector) apiV1AccountLoginControlServletMembersInjector));

    this.apiPrintPrinterUpdateStatusServletMembersInjector =
        ApiPrintPrinterUpdateStatusServlet_MembersInjector.create((Provider) printerControllerProvider);

    this.apiPrintPrinterUpdateStatusServletProvider =
        DoubleCheck.provider(
            ApiPrintPrinterUpdateStatusServlet_Factory.create((MembersInjector) apiPrintPrinterUpdateStatusServletMembersInjector));

    // orderVipControllerProvider is shared by the VIP logout (449), prepay and pay (591) servlets.
    this.apiV1OrdersVipPrepayServletMembersInjector =
        ApiV1OrdersVipPrepayServlet_MembersInjector.create(orderVipControllerProvider);

    this.apiV1OrdersVipPrepayServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersVipPrepayServlet_Factory.create(apiV1OrdersVipPrepayServletMembersInjector));

    // dianCaiBaoControllerProvider must be assigned before initialize7. It is read only here.
    this.apiV1DcbWxInfoServletMembersInjector =
        ApiV1DcbWxInfoServlet_MembersInjector.create((Provider) dianCaiBaoControllerProvider);

    this.apiV1DcbWxInfoServletProvider =
        DoubleCheck.provider(
            ApiV1DcbWxInfoServlet_Factory.create((MembersInjector) apiV1DcbWxInfoServletMembersInjector));

    this.apiV1OrderTablesOpenServletMembersInjector =
        ApiV1OrderTablesOpenServlet_MembersInjector.create(orderTableControllerProvider);

    this.apiV1OrderTablesOpenServletProvider =
        DoubleCheck.provider(
            ApiV1OrderTablesOpenServlet_Factory.create(apiV1OrderTablesOpenServletMembersInjector));

    this.apiV1AccountLoginInitServletMembersInjector =
        ApiV1AccountLoginInitServlet_MembersInjector.create((Provider) accountControllerProvider);

    this.apiV1AccountLoginInitServletProvider =
        DoubleCheck.provider(
            ApiV1AccountLoginInitServlet_Factory.create((MembersInjector) apiV1AccountLoginInitServletMembersInjector));

    // The coupon chain runs service, controller, then the pay-coupon servlet (561–589). This
    // service receives nine providers. Among the three order payment services here, only it and
    // the on-account service take provideCloudApiServiceProvider.
    this.orderCouponServiceMembersInjector =
        OrderCouponService_MembersInjector.create(
            accountRemoteProvider,
            provideCloudApiServiceProvider,
            provideOrderBaseDaoProvider,
            provideOrderPayDaoProvider,
            orderServiceProvider,
            configServiceRemoteProvider,
            orderDaoProvider,
            orderCalculateServiceProvider,
            orderEventServiceProvider);

    this.orderCouponServiceProvider =
        DoubleCheck.provider(
            OrderCouponService_Factory.create(orderCouponServiceMembersInjector));

    // The controller reads orderCouponServiceProvider from 573, so 573 must run first.
    this.orderCouponControllerMembersInjector =
        OrderCouponController_MembersInjector.create(pushRemoteProvider, orderCouponServiceProvider);

    this.orderCouponControllerProvider =
        DoubleCheck.provider(
            OrderCouponController_Factory.create(orderCouponControllerMembersInjector));

    this.apiV1OrderPayCouponServletMembersInjector =
        ApiV1OrderPayCouponServlet_MembersInjector.create(orderCouponControllerProvider);

    this.apiV1OrderPayCouponServletProvider =
        DoubleCheck.provider(
            ApiV1OrderPayCouponServlet_Factory.create(apiV1OrderPayCouponServletMembersInjector));

    this.apiV1OrdersVipPayServletMembersInjector =
        ApiV1OrdersVipPayServlet_MembersInjector.create(orderVipControllerProvider);

    this.apiV1OrdersVipPayServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersVipPayServlet_Factory.create(apiV1OrdersVipPayServletMembersInjector));

    // This is the only service in initialize7 that receives provideOrderDiscountDaoProvider. Its
    // nine arguments follow OrderOnAccountPayService_MembersInjector.create's own parameter order.
    this.orderOnAccountPayServiceMembersInjector =
        OrderOnAccountPayService_MembersInjector.create(
            provideOrderBaseDaoProvider,
            provideOrderPayDaoProvider,
            provideOrderDiscountDaoProvider,
            accountRemoteProvider,
            orderCalculateServiceProvider,
            provideCloudApiServiceProvider,
            configServiceRemoteProvider,
            orderEventServiceProvider,
            orderServiceProvider);

    this.orderOnAccountPayServiceProvider =
        DoubleCheck.provider(
            OrderOnAccountPayService_Factory.create(orderOnAccountPayServiceMembersInjector));

    // The service comes first and the push remote second here, the reverse of the coupon and
    // voucher controllers. Keep each call matched to its own create signature.
    this.orderOnAccountControllerMembersInjector =
        OrderOnAccountController_MembersInjector.create(orderOnAccountPayServiceProvider, pushRemoteProvider);

    this.orderOnAccountControllerProvider =
        DoubleCheck.provider(
            OrderOnAccountController_Factory.create(orderOnAccountControllerMembersInjector));

    // This depends on orderOnAccountControllerProvider from 617. It is the last assignment in
    // initialize7, so any step that reads this field has to run after this method.
    this.apiV1OrderPayOnaccountServletMembersInjector =
        ApiV1OrderPayOnaccountServlet_MembersInjector.create(orderOnAccountControllerProvider);
  }

    // Wires this group of servlets (and the permission and order-calculate controllers) to their controllers.
    private void initialize8(final Builder builder) {
        // Unlike every other pair in this method, this line reads a members injector field that
        // initialize8 never assigns. That field must already hold its value before initialize8
        // runs, because Java passes the field's current value, null included, into
        // ApiV1OrderPayOnaccountServlet_Factory.create.
        this.apiV1OrderPayOnaccountServletProvider = DoubleCheck.provider(ApiV1OrderPayOnaccountServlet_Factory.create(apiV1OrderPayOnaccountServletMembersInjector));

        // Each servlet is wired as a pair of statements, and the order within a pair is fixed. The
        // _MembersInjector.create result is stored first, and the next line passes that same field
        // into the matching _Factory.create. Swapping the two lines would pass the field's earlier
        // value to the factory. Apart from the permission and order-calculate chains, the pairs
        // only read fields this method does not assign, so whole pairs can be reordered relative
        // to each other.
        this.apiV1RotaFinishServletMembersInjector = ApiV1RotaFinishServlet_MembersInjector.create((Provider) rotaControllerProvider);

        // The raw (MembersInjector) and (Provider) casts drop the type argument, so the compiler
        // does not check here that the object matches the servlet's generic type. A mismatch would
        // only surface as a runtime ClassCastException, and only if the object does not implement
        // the cast-to interface.
        this.apiV1RotaFinishServletProvider = DoubleCheck.provider(ApiV1RotaFinishServlet_Factory.create((MembersInjector) apiV1RotaFinishServletMembersInjector));

        this.apiV1OrderTablesUnionCreateServletMembersInjector = ApiV1OrderTablesUnionCreateServlet_MembersInjector.create(orderTableControllerProvider);

        this.apiV1OrderTablesUnionCreateServletProvider = DoubleCheck.provider(ApiV1OrderTablesUnionCreateServlet_Factory.create(apiV1OrderTablesUnionCreateServletMembersInjector));

        this.apiMonitorAliveServletMembersInjector = ApiMonitorAliveServlet_MembersInjector.create(monitorApiControllerProvider);

        this.apiMonitorAliveServletProvider = DoubleCheck.provider(ApiMonitorAliveServlet_Factory.create(apiMonitorAliveServletMembersInjector));

        this.apiV1WaiterTablesBindServletMembersInjector = ApiV1WaiterTablesBindServlet_MembersInjector.create((Provider) waiterTableControllerProvider);

        this.apiV1WaiterTablesBindServletProvider = DoubleCheck.provider(ApiV1WaiterTablesBindServlet_Factory.create((MembersInjector) apiV1WaiterTablesBindServletMembersInjector));

        // PermissionController's own injector reads permissionServiceImplProvider, which this
        // method does not assign. That field must therefore be set before initialize8 runs.
        this.permissionControllerMembersInjector = PermissionController_MembersInjector.create((Provider) permissionServiceImplProvider);

        // PermissionController is wired the same way as the servlets: its own members injector
        // first, then a factory over it. This line must stay after the
        // permissionControllerMembersInjector assignment above it.
        this.permissionControllerProvider = DoubleCheck.provider(PermissionController_Factory.create((MembersInjector) permissionControllerMembersInjector));

        // This reads permissionControllerProvider, which was assigned two lines up. This line, and
        // the factory line after it, must stay below that assignment, or the servlet's injector
        // captures whatever the field held before.
        this.apiV1PermissionAuthRegisterServletMembersInjector = ApiV1PermissionAuthRegisterServlet_MembersInjector.create((Provider) permissionControllerProvider);

        this.apiV1PermissionAuthRegisterServletProvider = DoubleCheck.provider(ApiV1PermissionAuthRegisterServlet_Factory.create((MembersInjector) apiV1PermissionAuthRegisterServletMembersInjector));

        this.apiV1AccountQueryUsersServletMembersInjector = ApiV1AccountQueryUsersServlet_MembersInjector.create((Provider) accountControllerProvider);

        this.apiV1AccountQueryUsersServletProvider = DoubleCheck.provider(ApiV1AccountQueryUsersServlet_Factory.create((MembersInjector) apiV1AccountQueryUsersServletMembersInjector));

        // Shares odcOrderControllerProvider with ApiV1OdcOrdersServlet.
        this.apiV1OdcOrdersTradeOrderIdServletMembersInjector = ApiV1OdcOrdersTradeOrderIdServlet_MembersInjector.create((Provider) odcOrderControllerProvider);

        this.apiV1OdcOrdersTradeOrderIdServletProvider = DoubleCheck.provider(ApiV1OdcOrdersTradeOrderIdServlet_Factory.create((MembersInjector) apiV1OdcOrdersTradeOrderIdServletMembersInjector));

        // ApiV1RotaStatsServlet is one of five servlets fed by rotaControllerProvider. The others
        // are finish, stats history, overview and establish.
        this.apiV1RotaStatsServletMembersInjector = ApiV1RotaStatsServlet_MembersInjector.create((Provider) rotaControllerProvider);

        this.apiV1RotaStatsServletProvider = DoubleCheck.provider(ApiV1RotaStatsServlet_Factory.create((MembersInjector) apiV1RotaStatsServletMembersInjector));

        // Shares orderVipControllerProvider with ApiV1OrdersVipDiscountServlet.
        this.apiV1OrdersVipPriceServletMembersInjector = ApiV1OrdersVipPriceServlet_MembersInjector.create(orderVipControllerProvider);

        this.apiV1OrdersVipPriceServletProvider = DoubleCheck.provider(ApiV1OrdersVipPriceServlet_Factory.create(apiV1OrdersVipPriceServletMembersInjector));

        this.apiV2OrderPreBillPrintServletMembersInjector = ApiV2OrderPreBillPrintServlet_MembersInjector.create(printPreBillControllerProvider);

        this.apiV2OrderPreBillPrintServletProvider = DoubleCheck.provider(ApiV2OrderPreBillPrintServlet_Factory.create(apiV2OrderPreBillPrintServletMembersInjector));

        this.apiV1OrderPayCouponCancelServletMembersInjector = ApiV1OrderPayCouponCancelServlet_MembersInjector.create(orderCouponControllerProvider);

        this.apiV1OrderPayCouponCancelServletProvider = DoubleCheck.provider(ApiV1OrderPayCouponCancelServlet_Factory.create(apiV1OrderPayCouponCancelServletMembersInjector));

        this.apiV1RotaStatsHistoryServletMembersInjector = ApiV1RotaStatsHistoryServlet_MembersInjector.create((Provider) rotaControllerProvider);

        this.apiV1RotaStatsHistoryServletProvider = DoubleCheck.provider(ApiV1RotaStatsHistoryServlet_Factory.create((MembersInjector) apiV1RotaStatsHistoryServletMembersInjector));

        // This controller is built from a factory that takes no arguments, and it is assigned
        // here, inside the method, before both readers. ApiV1OrdersCalculateServlet below and
        // ApiV1OrdersChangeCheckServlet further down both read this field. Moving this line after
        // either of them would hand that injector the field's earlier value instead of this one.
        this.orderCalculateControllerProvider = DoubleCheck.provider(OrderCalculateController_Factory.create());

        // Must stay below the orderCalculateControllerProvider assignment directly above.
        this.apiV1OrdersCalculateServletMembersInjector = ApiV1OrdersCalculateServlet_MembersInjector.create(orderCalculateControllerProvider);

        this.apiV1OrdersCalculateServletProvider = DoubleCheck.provider(ApiV1OrdersCalculateServlet_Factory.create(apiV1OrdersCalculateServletMembersInjector));

        // Shares rotaDataDetailControllerProvider with ApiV1RotaDetailVipReturnCardServlet. Note
        // that this is not rotaControllerProvider, which the other rota servlets use.
        this.apiV1RotaDetailCouponServletMembersInjector = ApiV1RotaDetailCouponServlet_MembersInjector.create((Provider) rotaDataDetailControllerProvider);

        this.apiV1RotaDetailCouponServletProvider = DoubleCheck.provider(ApiV1RotaDetailCouponServlet_Factory.create((MembersInjector) apiV1RotaDetailCouponServletMembersInjector));

        this.apiV1GoodsSalePlanCancelServletMembersInjector = ApiV1GoodsSalePlanCancelServlet_MembersInjector.create((Provider) goodsSalePlanControllerProvider);

        this.apiV1GoodsSalePlanCancelServletProvider = DoubleCheck.provider(ApiV1GoodsSalePlanCancelServlet_Factory.create((MembersInjector) apiV1GoodsSalePlanCancelServletMembersInjector));

        // Shares masterPosInfoControllerProvider with ApiV1PosWaiterQrCodeUrlServlet.
        this.apiV1PosSetPointNameDeviceTypeServletMembersInjector = ApiV1PosSetPointNameDeviceTypeServlet_MembersInjector.create((Provider) masterPosInfoControllerProvider);

        this.apiV1PosSetPointNameDeviceTypeServletProvider = DoubleCheck.provider(ApiV1PosSetPointNameDeviceTypeServlet_Factory.create((MembersInjector) apiV1PosSetPointNameDeviceTypeServletMembersInjector));

        this.apiV1RotaDetailVipReturnCardServletMembersInjector = ApiV1RotaDetailVipReturnCardServlet_MembersInjector.create((Provider) rotaDataDetailControllerProvider);

        this.apiV1RotaDetailVipReturnCardServletProvider = DoubleCheck.provider(ApiV1RotaDetailVipReturnCardServlet_Factory.create((MembersInjector) apiV1RotaDetailVipReturnCardServletMembersInjector));

        // Reads printerControllerProvider. The deposit refund and report overview servlets read
        // printControllerProvider, which is a separate field.
        this.apiPrintPrinterV2UpdateBindServletMembersInjector = ApiPrintPrinterV2UpdateBindServlet_MembersInjector.create((Provider) printerControllerProvider);

        this.apiPrintPrinterV2UpdateBindServletProvider = DoubleCheck.provider(ApiPrintPrinterV2UpdateBindServlet_Factory.create((MembersInjector) apiPrintPrinterV2UpdateBindServletMembersInjector));

        this.apiV1AccountLoginServletMembersInjector = ApiV1AccountLoginServlet_MembersInjector.create((Provider) accountControllerProvider);

        this.apiV1AccountLoginServletProvider = DoubleCheck.provider(ApiV1AccountLoginServlet_Factory.create((MembersInjector) apiV1AccountLoginServletMembersInjector));

        this.apiV1OrdersVipDiscountServletMembersInjector = ApiV1OrdersVipDiscountServlet_MembersInjector.create(orderVipControllerProvider);

        this.apiV1OrdersVipDiscountServletProvider = DoubleCheck.provider(ApiV1OrdersVipDiscountServlet_Factory.create(apiV1OrdersVipDiscountServletMembersInjector));

        this.apiV1RotaOverviewServletMembersInjector = ApiV1RotaOverviewServlet_MembersInjector.create((Provider) rotaControllerProvider);

        this.apiV1RotaOverviewServletProvider = DoubleCheck.provider(ApiV1RotaOverviewServlet_Factory.create((MembersInjector) apiV1RotaOverviewServletMembersInjector));

        // One of three servlets on wmControllerProvider, alongside the V2 refund reject and
        // acceptance confirm servlets.
        this.apiV1WaimaiOrdersRejectServletMembersInjector = ApiV1WaimaiOrdersRejectServlet_MembersInjector.create((Provider) wmControllerProvider);

        this.apiV1WaimaiOrdersRejectServletProvider = DoubleCheck.provider(ApiV1WaimaiOrdersRejectServlet_Factory.create((MembersInjector) apiV1WaimaiOrdersRejectServletMembersInjector));

        // Uses configControllerProvider. The ApiV1Configs servlets further down use
        // configControllerProvider2.
        this.apiPrintConfigQueryListServletMembersInjector = ApiPrintConfigQueryListServlet_MembersInjector.create((Provider) configControllerProvider);

        this.apiPrintConfigQueryListServletProvider = DoubleCheck.provider(ApiPrintConfigQueryListServlet_Factory.create((MembersInjector) apiPrintConfigQueryListServletMembersInjector));

        this.apiV1RotaValidateNetworkServletMembersInjector = ApiV1RotaValidateNetworkServlet_MembersInjector.create((Provider) rotaValidateControllerProvider);

        this.apiV1RotaValidateNetworkServletProvider = DoubleCheck.provider(ApiV1RotaValidateNetworkServlet_Factory.create((MembersInjector) apiV1RotaValidateNetworkServletMembersInjector));

        this.apiV1PosWaiterQrCodeUrlServletMembersInjector = ApiV1PosWaiterQrCodeUrlServlet_MembersInjector.create((Provider) masterPosInfoControllerProvider);

        this.apiV1PosWaiterQrCodeUrlServletProvider = DoubleCheck.provider(ApiV1PosWaiterQrCodeUrlServlet_Factory.create((MembersInjector) apiV1PosWaiterQrCodeUrlServletMembersInjector));

        this.apiV1RotaEstablishServletMembersInjector = ApiV1RotaEstablishServlet_MembersInjector.create((Provider) rotaControllerProvider);

        this.apiV1RotaEstablishServletProvider = DoubleCheck.provider(ApiV1RotaEstablishServlet_Factory.create((MembersInjector) apiV1RotaEstablishServletMembersInjector));

        this.apiV1OrderCancelServletMembersInjector = ApiV1OrderCancelServlet_MembersInjector.create(orderManageControllerProvider);

        this.apiV1OrderCancelServletProvider = DoubleCheck.provider(ApiV1OrderCancelServlet_Factory.create(apiV1OrderCancelServletMembersInjector));

        // Uses configControllerProvider2, shared with ApiV1ConfigsCvServlet.
        this.apiV1ConfigsSyncServletMembersInjector = ApiV1ConfigsSyncServlet_MembersInjector.create((Provider) configControllerProvider2);

        this.apiV1ConfigsSyncServletProvider = DoubleCheck.provider(ApiV1ConfigsSyncServlet_Factory.create((MembersInjector) apiV1ConfigsSyncServletMembersInjector));

        this.apiV2OrdersSnackCheckoutServletMembersInjector = ApiV2OrdersSnackCheckoutServlet_MembersInjector.create(snackOrderControllerProvider);

        this.apiV2OrdersSnackCheckoutServletProvider = DoubleCheck.provider(ApiV2OrdersSnackCheckoutServlet_Factory.create(apiV2OrdersSnackCheckoutServletMembersInjector));

        this.apiV2WaimaiOrdersRefundRejectServletMembersInjector = ApiV2WaimaiOrdersRefundRejectServlet_MembersInjector.create((Provider) wmControllerProvider);

        this.apiV2WaimaiOrdersRefundRejectServletProvider = DoubleCheck.provider(ApiV2WaimaiOrdersRefundRejectServlet_Factory.create((MembersInjector) apiV2WaimaiOrdersRefundRejectServletMembersInjector));

        this.apiV1InvoicesQrCodePrintServletMembersInjector = ApiV1InvoicesQrCodePrintServlet_MembersInjector.create(invoiceControllerProvider);

        this.apiV1InvoicesQrCodePrintServletProvider = DoubleCheck.provider(ApiV1InvoicesQrCodePrintServlet_Factory.create(apiV1InvoicesQrCodePrintServletMembersInjector));

        // Reads the same orderCalculateControllerProvider as ApiV1OrdersCalculateServlet. That is
        // why its assignment sits earlier in this method rather than next to either servlet.
        this.apiV1OrdersChangeCheckServletMembersInjector = ApiV1OrdersChangeCheckServlet_MembersInjector.create(orderCalculateControllerProvider);

        this.apiV1OrdersChangeCheckServletProvider = DoubleCheck.provider(ApiV1OrdersChangeCheckServlet_Factory.create(apiV1OrdersChangeCheckServletMembersInjector));

        // Shares jobControllerProvider with ApiPrintJobIgnoreServlet.
        this.apiPrintJobInterruptServletMembersInjector = ApiPrintJobInterruptServlet_MembersInjector.create((Provider) jobControllerProvider);

        this.apiPrintJobInterruptServletProvider = DoubleCheck.provider(ApiPrintJobInterruptServlet_Factory.create((MembersInjector) apiPrintJobInterruptServletMembersInjector));

        this.apiV1OrderGoodsUrgeServletMembersInjector = ApiV1OrderGoodsUrgeServlet_MembersInjector.create(orderGoodsControllerProvider);

        this.apiV1OrderGoodsUrgeServletProvider = DoubleCheck.provider(ApiV1OrderGoodsUrgeServlet_Factory.create(apiV1OrderGoodsUrgeServletMembersInjector));

        this.apiV1OdcConfigsAutoAcceptOrderServletMembersInjector = ApiV1OdcConfigsAutoAcceptOrderServlet_MembersInjector.create((Provider) odcConfigControllerProvider);

        this.apiV1OdcConfigsAutoAcceptOrderServletProvider = DoubleCheck.provider(ApiV1OdcConfigsAutoAcceptOrderServlet_Factory.create((MembersInjector) apiV1OdcConfigsAutoAcceptOrderServletMembersInjector));

        this.apiV2WaimaiOrdersAcceptanceConfirmServletMembersInjector = ApiV2WaimaiOrdersAcceptanceConfirmServlet_MembersInjector.create((Provider) wmControllerProvider);

        this.apiV2WaimaiOrdersAcceptanceConfirmServletProvider = DoubleCheck.provider(ApiV2WaimaiOrdersAcceptanceConfirmServlet_Factory.create((MembersInjector) apiV2WaimaiOrdersAcceptanceConfirmServletMembersInjector));

        this.apiV1OrderGoodsUnpackServletMembersInjector = ApiV1OrderGoodsUnpackServlet_MembersInjector.create(orderGoodsControllerProvider);

        this.apiV1OrderGoodsUnpackServletProvider = DoubleCheck.provider(ApiV1OrderGoodsUnpackServlet_Factory.create(apiV1OrderGoodsUnpackServletMembersInjector));

        // Shares printControllerProvider with ApiPrintDepositRefundServlet.
        this.apiPrintReportOverviewServletMembersInjector = ApiPrintReportOverviewServlet_MembersInjector.create((Provider) printControllerProvider);

        this.apiPrintReportOverviewServletProvider = DoubleCheck.provider(ApiPrintReportOverviewServlet_Factory.create((MembersInjector) apiPrintReportOverviewServletMembersInjector));

        this.apiV2OrderPayVoucherServletMembersInjector = ApiV2OrderPayVoucherServlet_MembersInjector.create(orderVoucherControllerProvider);

        this.apiV2OrderPayVoucherServletProvider = DoubleCheck.provider(ApiV2OrderPayVoucherServlet_Factory.create(apiV2OrderPayVoucherServletMembersInjector));

        this.apiV1DcbConfigsStopDownloadServletMembersInjector = ApiV1DcbConfigsStopDownloadServlet_MembersInjector.create((Provider) dianCaiBaoControllerProvider);

        this.apiV1DcbConfigsStopDownloadServletProvider = DoubleCheck.provider(ApiV1DcbConfigsStopDownloadServlet_Factory.create((MembersInjector) apiV1DcbConfigsStopDownloadServletMembersInjector));

        this.apiV1OrderGoodsLinedServletMembersInjector = ApiV1OrderGoodsLinedServlet_MembersInjector.create(orderGoodsControllerProvider);

        this.apiV1OrderGoodsLinedServletProvider = DoubleCheck.provider(ApiV1OrderGoodsLinedServlet_Factory.create(apiV1OrderGoodsLinedServletMembersInjector));

        this.apiPrintJobIgnoreServletMembersInjector = ApiPrintJobIgnoreServlet_MembersInjector.create((Provider) jobControllerProvider);

        this.apiPrintJobIgnoreServletProvider = DoubleCheck.provider(ApiPrintJobIgnoreServlet_Factory.create((MembersInjector) apiPrintJobIgnoreServletMembersInjector));

        // The underscore in Service_fee is part of the generated class names on both the
        // _MembersInjector and _Factory side. The field names keep that underscore so they match.
        this.apiV1OrdersService_feeUpdateServletMembersInjector = ApiV1OrdersService_feeUpdateServlet_MembersInjector.create(serviceFeeControllerProvider);

        this.apiV1OrdersService_feeUpdateServletProvider = DoubleCheck.provider(ApiV1OrdersService_feeUpdateServlet_Factory.create(apiV1OrdersService_feeUpdateServletMembersInjector));

        this.apiV1ConfigsCvServletMembersInjector = ApiV1ConfigsCvServlet_MembersInjector.create((Provider) configControllerProvider2);

        this.apiV1ConfigsCvServletProvider = DoubleCheck.provider(ApiV1ConfigsCvServlet_Factory.create((MembersInjector) apiV1ConfigsCvServletMembersInjector));

        this.apiPrintDepositRefundServletMembersInjector = ApiPrintDepositRefundServlet_MembersInjector.create((Provider) printControllerProvider);

        this.apiPrintDepositRefundServletProvider = DoubleCheck.provider(ApiPrintDepositRefundServlet_Factory.create((MembersInjector) apiPrintDepositRefundServletMembersInjector));

        this.apiV1OdcOrdersServletMembersInjector = ApiV1OdcOrdersServlet_MembersInjector.create((Provider) odcOrderControllerProvider);

        this.apiV1OdcOrdersServletProvider = DoubleCheck.provider(ApiV1OdcOrdersServlet_Factory.create((MembersInjector) apiV1OdcOrdersServletMembersInjector));

        this.apiV1OrderDetailServletMembersInjector = ApiV1OrderDetailServlet_MembersInjector.create(orderManageControllerProvider);

        this.apiV1OrderDetailServletProvider = DoubleCheck.provider(ApiV1OrderDetailServlet_Factory.create(apiV1OrderDetailServletMembersInjector));

        this.apiV1OrderGoodsCommissionUpdateServletMembersInjector = ApiV1OrderGoodsCommissionUpdateServlet_MembersInjector.create(orderGoodsControllerProvider);

        this.apiV1OrderGoodsCommissionUpdateServletProvider = DoubleCheck.provider(ApiV1OrderGoodsCommissionUpdateServlet_Factory.create(apiV1OrderGoodsCommissionUpdateServletMembersInjector));
    }

  /**
   * Every step reads fields assigned earlier, either above in this method or before it is called.
   * A provider may only be built after the members injector it wraps, and a servlet's injector
   * only after the controller provider it takes. Moving a pair's second line above its first
   * passes the field's old value, null if it was never set. The builder parameter is not read
   * here.
   */
  private void initialize9(final Builder builder) {
    // Each servlet takes two lines: a members injector built from its controller's provider, then
    // a provider built from that injector. This pair and the event-bus push pair further down both
    // use monitorApiControllerProvider.
    this.apiMonitorTimeResetServletMembersInjector =
        ApiMonitorTimeResetServlet_MembersInjector.create(monitorApiControllerProvider);
    // The factory is given the injector field's value as it is at this moment. The assignment
    // above must therefore stay first.
    this.apiMonitorTimeResetServletProvider =
        DoubleCheck.provider(
            ApiMonitorTimeResetServlet_Factory.create(apiMonitorTimeResetServletMembersInjector));
    // orderVipControllerProvider is also passed to the VIP pay-cancel servlet below, so both
    // servlets get the same provider object.
    this.apiV1OrdersVipLoginServletMembersInjector =
        ApiV1OrdersVipLoginServlet_MembersInjector.create(orderVipControllerProvider);
    this.apiV1OrdersVipLoginServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersVipLoginServlet_Factory.create(apiV1OrdersVipLoginServletMembersInjector));
    // The dinner order controller is built inside this method. It takes seven providers in a fixed
    // positional order that must match its injector's create signature. orderManageServiceProvider
    // here is a different field from the orderManageControllerProvider used by the strike servlet.
    this.dinnerOrderControllerMembersInjector =
        DinnerOrderController_MembersInjector.create(
            orderServiceProvider,
            tableRemoteProvider,
            tradeEventServiceProvider,
            orderManageServiceProvider,
            orderTableManagerProvider,
            pushRemoteProvider,
            orderManagerProvider);
    // This must stay above the five servlets that read dinnerOrderControllerProvider: V1 checkout,
    // ordering, V2 checkout, customer count update and dinner update. Moved below them, each would
    // be created from the field's earlier value.
    this.dinnerOrderControllerProvider =
        DoubleCheck.provider(DinnerOrderController_Factory.create(dinnerOrderControllerMembersInjector));
    // The first of five servlets sharing one dinner controller provider. A change to that provider
    // affects all of them.
    this.apiV1OrdersDinnerCheckoutServletMembersInjector =
        ApiV1OrdersDinnerCheckoutServlet_MembersInjector.create(dinnerOrderControllerProvider);
    this.apiV1OrdersDinnerCheckoutServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersDinnerCheckoutServlet_Factory.create(
                apiV1OrdersDinnerCheckoutServletMembersInjector));
    // orderPickupControllerProvider is shared by the pickup list, pickup update and call list
    // servlets.
    this.apiV1OrdersPickupListServletMembersInjector =
        ApiV1OrdersPickupListServlet_MembersInjector.create(orderPickupControllerProvider);
    this.apiV1OrdersPickupListServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersPickupListServlet_Factory.create(apiV1OrdersPickupListServletMembersInjector));
    // orderPayControllerProvider is shared by the online and offline pay-save servlets.
    this.apiV1OrderPayOnlineSaveServletMembersInjector =
        ApiV1OrderPayOnlineSaveServlet_MembersInjector.create(orderPayControllerProvider);
    this.apiV1OrderPayOnlineSaveServletProvider =
        DoubleCheck.provider(
            ApiV1OrderPayOnlineSaveServlet_Factory.create(
                apiV1OrderPayOnlineSaveServletMembersInjector));
    this.apiV1OrderPayVoucherServletMembersInjector =
        ApiV1OrderPayVoucherServlet_MembersInjector.create(orderVoucherControllerProvider);
    this.apiV1OrderPayVoucherServletProvider =
        DoubleCheck.provider(
            ApiV1OrderPayVoucherServlet_Factory.create(apiV1OrderPayVoucherServletMembersInjector));
    // orderGoodsControllerProvider is shared by the weight update and goods transfer servlets.
    this.apiV1OrderGoodsWeightUpdateServletMembersInjector =
        ApiV1OrderGoodsWeightUpdateServlet_MembersInjector.create(orderGoodsControllerProvider);
    this.apiV1OrderGoodsWeightUpdateServletProvider =
        DoubleCheck.provider(
            ApiV1OrderGoodsWeightUpdateServlet_Factory.create(
                apiV1OrderGoodsWeightUpdateServletMembersInjector));
    this.apiV1OrdersDinnerOrderingServletMembersInjector =
        ApiV1OrdersDinnerOrderingServlet_MembersInjector.create(dinnerOrderControllerProvider);
    this.apiV1OrdersDinnerOrderingServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersDinnerOrderingServlet_Factory.create(
                apiV1OrdersDinnerOrderingServletMembersInjector));
    // The raw (Provider) cast turns off the compile-time type check for this argument. The field
    // must really supply what this injector expects, or the mismatch appears only at runtime, when
    // the servlet is injected. The same holds for every (Provider) and (MembersInjector) cast in
    // this method. rotaDataDetailControllerProvider is also used by the strike-update servlet.
    this.apiV1RotaDetailStrikeQueryServletMembersInjector =
        ApiV1RotaDetailStrikeQueryServlet_MembersInjector.create(
            (Provider) rotaDataDetailControllerProvider);
    this.apiV1RotaDetailStrikeQueryServletProvider =
        DoubleCheck.provider(
            ApiV1RotaDetailStrikeQueryServlet_Factory.create(
                (MembersInjector) apiV1RotaDetailStrikeQueryServletMembersInjector));
    // The book order controller is built here, so this pair must come before the snack-cancel
    // servlet, which reads bookOrderControllerProvider.
    this.bookOrderControllerMembersInjector =
        BookOrderController_MembersInjector.create(bookOrderManagerProvider);
    this.bookOrderControllerProvider =
        DoubleCheck.provider(BookOrderController_Factory.create(bookOrderControllerMembersInjector));
    this.apiV1OrderBookSnackCancelServletMembersInjector =
        ApiV1OrderBookSnackCancelServlet_MembersInjector.create(bookOrderControllerProvider);
    this.apiV1OrderBookSnackCancelServletProvider =
        DoubleCheck.provider(
            ApiV1OrderBookSnackCancelServlet_Factory.create(
                apiV1OrderBookSnackCancelServletMembersInjector));
    // orderOnAccountControllerProvider is shared by the on-account pre and cancel servlets.
    this.apiV1OrderPayOnaccountPreServletMembersInjector =
        ApiV1OrderPayOnaccountPreServlet_MembersInjector.create(orderOnAccountControllerProvider);
    this.apiV1OrderPayOnaccountPreServletProvider =
        DoubleCheck.provider(
            ApiV1OrderPayOnaccountPreServlet_Factory.create(
                apiV1OrderPayOnaccountPreServletMembersInjector));
    // The V1 and V2 dinner checkout servlets are built from the same dinner controller provider.
    this.apiV2OrdersDinnerCheckoutServletMembersInjector =
        ApiV2OrdersDinnerCheckoutServlet_MembersInjector.create(dinnerOrderControllerProvider);
    this.apiV2OrdersDinnerCheckoutServletProvider =
        DoubleCheck.provider(
            ApiV2OrdersDinnerCheckoutServlet_Factory.create(
                apiV2OrdersDinnerCheckoutServletMembersInjector));
    this.apiV1RotaOperatorsServletMembersInjector =
        ApiV1RotaOperatorsServlet_MembersInjector.create((Provider) rotaControllerProvider);
    this.apiV1RotaOperatorsServletProvider =
        DoubleCheck.provider(
            ApiV1RotaOperatorsServlet_Factory.create(
                (MembersInjector) apiV1RotaOperatorsServletMembersInjector));
    this.apiV1PosUnbindSelfServletMembersInjector =
        ApiV1PosUnbindSelfServlet_MembersInjector.create(
            (Provider) masterPosInfoControllerProvider);
    this.apiV1PosUnbindSelfServletProvider =
        DoubleCheck.provider(
            ApiV1PosUnbindSelfServlet_Factory.create(
                (MembersInjector) apiV1PosUnbindSelfServletMembersInjector));
    // goodsSalePlanControllerProvider is shared by the cancel-all and set servlets, both passed
    // through a raw cast.
    this.apiV1GoodsSalePlanCancelAllServletMembersInjector =
        ApiV1GoodsSalePlanCancelAllServlet_MembersInjector.create(
            (Provider) goodsSalePlanControllerProvider);
    this.apiV1GoodsSalePlanCancelAllServletProvider =
        DoubleCheck.provider(
            ApiV1GoodsSalePlanCancelAllServlet_Factory.create(
                (MembersInjector) apiV1GoodsSalePlanCancelAllServletMembersInjector));
    this.apiV1RotaDetailStrikeUpdateServletMembersInjector =
        ApiV1RotaDetailStrikeUpdateServlet_MembersInjector.create(
            (Provider) rotaDataDetailControllerProvider);
    this.apiV1RotaDetailStrikeUpdateServletProvider =
        DoubleCheck.provider(
            ApiV1RotaDetailStrikeUpdateServlet_Factory.create(
                (MembersInjector) apiV1RotaDetailStrikeUpdateServletMembersInjector));
    this.apiV1OrderPayOnaccountCancelServletMembersInjector =
        ApiV1OrderPayOnaccountCancelServlet_MembersInjector.create(orderOnAccountControllerProvider);
    this.apiV1OrderPayOnaccountCancelServletProvider =
        DoubleCheck.provider(
            ApiV1OrderPayOnaccountCancelServlet_Factory.create(
                apiV1OrderPayOnaccountCancelServletMembersInjector));
    this.apiV1OrderGoodsTransferServletMembersInjector =
        ApiV1OrderGoodsTransferServlet_MembersInjector.create(orderGoodsControllerProvider);
    this.apiV1OrderGoodsTransferServletProvider =
        DoubleCheck.provider(
            ApiV1OrderGoodsTransferServlet_Factory.create(
                apiV1OrderGoodsTransferServletMembersInjector));
    // orderUpdateControllerProvider is shared by the auto_oddment and reduction servlets.
    this.apiV1OrderUpdateAuto_oddmentServletMembersInjector =
        ApiV1OrderUpdateAuto_oddmentServlet_MembersInjector.create(orderUpdateControllerProvider);
    this.apiV1OrderUpdateAuto_oddmentServletProvider =
        DoubleCheck.provider(
            ApiV1OrderUpdateAuto_oddmentServlet_Factory.create(
                apiV1OrderUpdateAuto_oddmentServletMembersInjector));
    this.apiV1OrdersPickupUpdateServletMembersInjector =
        ApiV1OrdersPickupUpdateServlet_MembersInjector.create(orderPickupControllerProvider);
    this.apiV1OrdersPickupUpdateServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersPickupUpdateServlet_Factory.create(
                apiV1OrdersPickupUpdateServletMembersInjector));
    // configControllerProvider2 is passed here and to the monitor configs-get servlet. The print
    // config-update servlet uses configControllerProvider instead. The raw casts let either field
    // compile in either place, so a swap would not be caught at compile time.
    this.apiV1ConfigsFetchServletMembersInjector =
        ApiV1ConfigsFetchServlet_MembersInjector.create((Provider) configControllerProvider2);
    this.apiV1ConfigsFetchServletProvider =
        DoubleCheck.provider(
            ApiV1ConfigsFetchServlet_Factory.create(
                (MembersInjector) apiV1ConfigsFetchServletMembersInjector));
    // orderTableControllerProvider is shared by the tables open, union cancel, tables query and
    // tables share servlets.
    this.apiV1TablesOpenServletMembersInjector =
        ApiV1TablesOpenServlet_MembersInjector.create(orderTableControllerProvider);
    this.apiV1TablesOpenServletProvider =
        DoubleCheck.provider(
            ApiV1TablesOpenServlet_Factory.create(apiV1TablesOpenServletMembersInjector));
    this.apiV1OrderPayOfflineSaveServletMembersInjector =
        ApiV1OrderPayOfflineSaveServlet_MembersInjector.create(orderPayControllerProvider);
    this.apiV1OrderPayOfflineSaveServletProvider =
        DoubleCheck.provider(
            ApiV1OrderPayOfflineSaveServlet_Factory.create(
                apiV1OrderPayOfflineSaveServletMembersInjector));
    this.apiV1GoodsSalePlanSetServletMembersInjector =
        ApiV1GoodsSalePlanSetServlet_MembersInjector.create(
            (Provider) goodsSalePlanControllerProvider);
    this.apiV1GoodsSalePlanSetServletProvider =
        DoubleCheck.provider(
            ApiV1GoodsSalePlanSetServlet_Factory.create(
                (MembersInjector) apiV1GoodsSalePlanSetServletMembersInjector));
    this.apiV1OrderTablesUnionCancelServletMembersInjector =
        ApiV1OrderTablesUnionCancelServlet_MembersInjector.create(orderTableControllerProvider);
    this.apiV1OrderTablesUnionCancelServletProvider =
        DoubleCheck.provider(
            ApiV1OrderTablesUnionCancelServlet_Factory.create(
                apiV1OrderTablesUnionCancelServletMembersInjector));
    this.apiV1OrderPayCouponsCancelServletMembersInjector =
        ApiV1OrderPayCouponsCancelServlet_MembersInjector.create(orderCouponControllerProvider);
    this.apiV1OrderPayCouponsCancelServletProvider =
        DoubleCheck.provider(
            ApiV1OrderPayCouponsCancelServlet_Factory.create(
                apiV1OrderPayCouponsCancelServletMembersInjector));
    this.apiV1OrdersCallListServletMembersInjector =
        ApiV1OrdersCallListServlet_MembersInjector.create(orderPickupControllerProvider);
    this.apiV1OrdersCallListServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersCallListServlet_Factory.create(apiV1OrdersCallListServletMembersInjector));
    // printControllerProvider is passed to the deposit-pay and report-item servlets, and also to
    // the order-debt-pay injector at the end of this method.
    this.apiPrintDepositPayServletMembersInjector =
        ApiPrintDepositPayServlet_MembersInjector.create((Provider) printControllerProvider);
    this.apiPrintDepositPayServletProvider =
        DoubleCheck.provider(
            ApiPrintDepositPayServlet_Factory.create(
                (MembersInjector) apiPrintDepositPayServletMembersInjector));
    this.apiV1TablesQueryServletMembersInjector =
        ApiV1TablesQueryServlet_MembersInjector.create(orderTableControllerProvider);
    this.apiV1TablesQueryServletProvider =
        DoubleCheck.provider(
            ApiV1TablesQueryServlet_Factory.create(apiV1TablesQueryServletMembersInjector));
    // This step reads odcOrderControllerProvider, which is not assigned in this method, so it must
    // be set before initialize9 runs. The same applies to wmControllerProvider,
    // jobControllerProvider, waiterTableControllerProvider and the other controller fields read
    // here but not built here.
    this.apiV1OdcOrdersSearchServletMembersInjector =
        ApiV1OdcOrdersSearchServlet_MembersInjector.create((Provider) odcOrderControllerProvider);
    this.apiV1OdcOrdersSearchServletProvider =
        DoubleCheck.provider(
            ApiV1OdcOrdersSearchServlet_Factory.create(
                (MembersInjector) apiV1OdcOrdersSearchServletMembersInjector));
    this.apiV1OrdersDinnerCustomerCountUpdateServletMembersInjector =
        ApiV1OrdersDinnerCustomerCountUpdateServlet_MembersInjector.create(
            dinnerOrderControllerProvider);
    this.apiV1OrdersDinnerCustomerCountUpdateServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersDinnerCustomerCountUpdateServlet_Factory.create(
                apiV1OrdersDinnerCustomerCountUpdateServletMembersInjector));
    this.apiV1OrderUpdateReductionServletMembersInjector =
        ApiV1OrderUpdateReductionServlet_MembersInjector.create(orderUpdateControllerProvider);
    this.apiV1OrderUpdateReductionServletProvider =
        DoubleCheck.provider(
            ApiV1OrderUpdateReductionServlet_Factory.create(
                apiV1OrderUpdateReductionServletMembersInjector));
    this.apiPrintReportItemServletMembersInjector =
        ApiPrintReportItemServlet_MembersInjector.create((Provider) printControllerProvider);
    this.apiPrintReportItemServletProvider =
        DoubleCheck.provider(
            ApiPrintReportItemServlet_Factory.create(
                (MembersInjector) apiPrintReportItemServletMembersInjector));
    this.apiV1OrdersVipPayCancelServletMembersInjector =
        ApiV1OrdersVipPayCancelServlet_MembersInjector.create(orderVipControllerProvider);
    this.apiV1OrdersVipPayCancelServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersVipPayCancelServlet_Factory.create(
                apiV1OrdersVipPayCancelServletMembersInjector));
    this.apiPrintJobQueryListServletMembersInjector =
        ApiPrintJobQueryListServlet_MembersInjector.create((Provider) jobControllerProvider);
    this.apiPrintJobQueryListServletProvider =
        DoubleCheck.provider(
            ApiPrintJobQueryListServlet_Factory.create(
                (MembersInjector) apiPrintJobQueryListServletMembersInjector));
    this.apiV1OrdersDinnerUpdateServletMembersInjector =
        ApiV1OrdersDinnerUpdateServlet_MembersInjector.create(dinnerOrderControllerProvider);
    this.apiV1OrdersDinnerUpdateServletProvider =
        DoubleCheck.provider(
            ApiV1OrdersDinnerUpdateServlet_Factory.create(
                apiV1OrdersDinnerUpdateServletMembersInjector));
    this.apiMonitorEventbusPushServletMembersInjector =
        ApiMonitorEventbusPushServlet_MembersInjector.create(monitorApiControllerProvider);
    this.apiMonitorEventbusPushServletProvider =
        DoubleCheck.provider(
            ApiMonitorEventbusPushServlet_Factory.create(apiMonitorEventbusPushServletMembersInjector));
    this.apiV2WaimaiMetadataReasonCancellationServletMembersInjector =
        ApiV2WaimaiMetadataReasonCancellationServlet_MembersInjector.create(
            (Provider) wmControllerProvider);
    this.apiV2WaimaiMetadataReasonCancellationServletProvider =
        DoubleCheck.provider(
            ApiV2WaimaiMetadataReasonCancellationServlet_Factory.create(
                (MembersInjector) apiV2WaimaiMetadataReasonCancellationServletMembersInjector));
    // The market chain is built inside this method, in dependency order: data store, connection
    // from the data store, expire-service DAO from the connection, then controller, servlet
    // injector and servlet provider. Each line reads the field set on the line above. Reordering
    // any two lines would hand a later factory the earlier field's previous value.
    this.provideDataStoreProvider14 = DoubleCheck.provider(MarketModule_ProvideDataStoreFactory.create());
    // The connection factory takes the data store provider object, not a data store. When the data
    // store is actually produced depends on that provider, not on this line.
    this.provideConnectionProvider14 = DoubleCheck.provider(MarketModule_ProvideConnectionFactory.create(provideDataStoreProvider14));
    // provideServiceExpireDaoProvider is read only by the expire-service controller's injector.
    this.provideServiceExpireDaoProvider = DoubleCheck.provider(MarketModule_ProvideServiceExpireDaoFactory.create(provideConnectionProvider14));
    // The expire-service controller gets its DAO provider through member injection. Its factory on
    // the next line therefore takes this injector rather than the DAO provider.
    this.expireServiceControllerMembersInjector = ExpireServiceController_MembersInjector.create(provideServiceExpireDaoProvider);
    this.expireServiceControllerProvider = DoubleCheck.provider(ExpireServiceController_Factory.create(expireServiceControllerMembersInjector));
    // Only this servlet reads expireServiceControllerProvider.
    this.apiV1MarketQueryExpireServiceListServletMembersInjector = ApiV1MarketQueryExpireServiceListServlet_MembersInjector.create(expireServiceControllerProvider);
    this.apiV1MarketQueryExpireServiceListServletProvider = DoubleCheck.provider(ApiV1MarketQueryExpireServiceListServlet_Factory.create(apiV1MarketQueryExpireServiceListServletMembersInjector));
    this.apiV1TableIdValidServletMembersInjector =
        ApiV1TableIdValidServlet_MembersInjector.create((Provider) waiterTableControllerProvider);
    this.apiV1TableIdValidServletProvider =
        DoubleCheck.provider(
            ApiV1TableIdValidServlet_Factory.create(
                (MembersInjector) apiV1TableIdValidServletMembersInjector));
    // This injector uses the same configControllerProvider2 as the V1 configs-fetch servlet above.
    this.apiMonitorConfigsGetCvServletMembersInjector = ApiMonitorConfigsGetCvServlet_MembersInjector.create((Provider) this.configControllerProvider2);
    this.apiMonitorConfigsGetCvServletProvider = DoubleCheck.provider(ApiMonitorConfigsGetCvServlet_Factory.create((MembersInjector) apiMonitorConfigsGetCvServletMembersInjector));
    // This one reads configControllerProvider, without the 2, which is a separate field from the
    // one used on the lines above.
    this.apiPrintConfigUpdateServletMembersInjector = ApiPrintConfigUpdateServlet_MembersInjector.create((Provider) this.configControllerProvider);
    this.apiPrintConfigUpdateServletProvider = DoubleCheck.provider(ApiPrintConfigUpdateServlet_Factory.create((MembersInjector) apiPrintConfigUpdateServletMembersInjector));
    // The strike servlet reads orderManageControllerProvider, not the orderManageServiceProvider
    // passed to the dinner order controller.
    this.apiV1OrderStrikeServletMembersInjector = ApiV1OrderStrikeServlet_MembersInjector.create(this.orderManageControllerProvider);
    this.apiV1OrderStrikeServletProvider = DoubleCheck.provider(ApiV1OrderStrikeServlet_Factory.create(apiV1OrderStrikeServletMembersInjector));
    // This is the fourth servlet built from orderTableControllerProvider.
    this.apiV1OrderTablesShareServletMembersInjector = ApiV1OrderTablesShareServlet_MembersInjector.create(orderTableControllerProvider);
    this.apiV1OrderTablesShareServletProvider = DoubleCheck.provider(ApiV1OrderTablesShareServlet_Factory.create(this.apiV1OrderTablesShareServletMembersInjector));
    // The raw cast sits on accountControllerProvider, whose declared type parameter is
    // AccountController. The cast removes the compile-time check that this matches the delete-user
    // servlet's injector.
    this.apiV1AccountDeleteUserServletMembersInjector = ApiV1AccountDeleteUserServlet_MembersInjector.create((Provider) this.accountControllerProvider);
    this.apiV1AccountDeleteUserServletProvider = DoubleCheck.provider(ApiV1AccountDeleteUserServlet_Factory.create((MembersInjector) apiV1AccountDeleteUserServletMembersInjector));
    this.apiPrintOrderDebtPayServletMembersInjector = ApiPrintOrderDebtPayServlet_MembersInjector.create((Provider) this.printControllerProvider);
  }

  /**
   * Wires one batch of servlets, two assignments per servlet: first its members injector is
   * created from a controller provider field, then its provider is created from that members
   * injector. Each Factory.create call reads the members injector field when it runs. Moving a
   * Factory line above its MembersInjector line would hand the factory null, or an older value if
   * the field had been set before. The order between different servlets' pairs is free, since no
   * pair reads another servlet's fields.
   */
  private void initialize10(final Builder builder) {
    // The debt-pay servlet's members injector is read here but is never assigned in this method.
    // It must be set before initialize10 is called, or this factory is created from a null field.
    this.apiPrintOrderDebtPayServletProvider = DoubleCheck.provider(ApiPrintOrderDebtPayServlet_Factory
        .create((MembersInjector) apiPrintOrderDebtPayServletMembersInjector));
    // The (Provider) and (MembersInjector) casts on about half of these lines use raw types, so
    // the generic arguments are not checked at build time. If a controller provider of the wrong
    // type were passed, compilation would still succeed. The error would surface only when the
    // value is used at runtime, typically as a ClassCastException. The uncast lines do keep that
    // type check. rotaValidateControllerProvider is shared by the abnormal and establish
    // validation servlets.
    this.apiV1RotaValidateAbnormalServletMembersInjector = ApiV1RotaValidateAbnormalServlet_MembersInjector
        .create((Provider) rotaValidateControllerProvider);
    this.apiV1RotaValidateAbnormalServletProvider = DoubleCheck.provider(ApiV1RotaValidateAbnormalServlet_Factory
        .create((MembersInjector) apiV1RotaValidateAbnormalServletMembersInjector));
    // cartControllerProvider is passed to the snack delete, dinner save and snack save servlets.
    // All three receive the same reference, so changing how that controller is supplied changes
    // all three endpoints. Controller provider fields are passed by value here, so each must hold
    // its final value before this method runs. Reassigning one afterwards does not reach the
    // injectors already built from it.
    this.apiV1CartsSnackDeleteServletMembersInjector = ApiV1CartsSnackDeleteServlet_MembersInjector
        .create(cartControllerProvider);
    this.apiV1CartsSnackDeleteServletProvider = DoubleCheck.provider(ApiV1CartsSnackDeleteServlet_Factory
        .create(apiV1CartsSnackDeleteServletMembersInjector));
    // masterPosInfoControllerProvider is shared by the master points, point logout and QR code URL
    // servlets.
    this.apiV1PosMasterPointsServletMembersInjector = ApiV1PosMasterPointsServlet_MembersInjector
        .create((Provider) masterPosInfoControllerProvider);
    this.apiV1PosMasterPointsServletProvider = DoubleCheck.provider(ApiV1PosMasterPointsServlet_Factory
        .create((MembersInjector) apiV1PosMasterPointsServletMembersInjector));
    // kdsControllerProvider is shared by the order mode and order servlets.
    this.apiV1KdsOrderModeServletMembersInjector = ApiV1KdsOrderModeServlet_MembersInjector
        .create(kdsControllerProvider);
    this.apiV1KdsOrderModeServletProvider = DoubleCheck.provider(ApiV1KdsOrderModeServlet_Factory
        .create(apiV1KdsOrderModeServletMembersInjector));
    // orderDepositControllerProvider is shared by the deposit pay and deposit cancel servlets.
    this.apiV1OrderPayDepositPayServletMembersInjector = ApiV1OrderPayDepositPayServlet_MembersInjector
        .create(orderDepositControllerProvider);
    this.apiV1OrderPayDepositPayServletProvider = DoubleCheck.provider(ApiV1OrderPayDepositPayServlet_Factory
        .create(apiV1OrderPayDepositPayServletMembersInjector));
    // printControllerProvider feeds the test bind, item tag and VIP store servlets.
    // printerControllerProvider, a different field, feeds the printer update, update bind and
    // kitchen list servlets. The names differ by two letters, and because both are raw-cast,
    // swapping them still compiles.
    this.apiPrintTestBindServletMembersInjector = ApiPrintTestBindServlet_MembersInjector
        .create((Provider) printControllerProvider);
    this.apiPrintTestBindServletProvider = DoubleCheck.provider(ApiPrintTestBindServlet_Factory
        .create((MembersInjector) apiPrintTestBindServletMembersInjector));
    // This print-config servlet takes configControllerProvider, while the config sync servlet
    // below takes configControllerProvider2. They are separate fields. With the raw casts, wiring
    // either servlet to the other field would compile without complaint.
    this.apiPrintConfigDeleteConfigIdServletMembersInjector = ApiPrintConfigDeleteConfigIdServlet_MembersInjector
        .create((Provider) configControllerProvider);
    this.apiPrintConfigDeleteConfigIdServletProvider = DoubleCheck.provider(ApiPrintConfigDeleteConfigIdServlet_Factory
        .create((MembersInjector) apiPrintConfigDeleteConfigIdServletMembersInjector));
    // waiterTableControllerProvider is used only by the waiter tables servlet in this method.
    this.apiV1WaiterTablesServletMembersInjector = ApiV1WaiterTablesServlet_MembersInjector
        .create((Provider) waiterTableControllerProvider);
    this.apiV1WaiterTablesServletProvider = DoubleCheck.provider(ApiV1WaiterTablesServlet_Factory
        .create((MembersInjector) apiV1WaiterTablesServletMembersInjector));
    // goodsSalePlanControllerProvider is shared by the sale plan list, sale status set and
    // get-all-details servlets.
    this.apiV1GoodsSalePlanListServletMembersInjector = ApiV1GoodsSalePlanListServlet_MembersInjector
        .create((Provider) goodsSalePlanControllerProvider);
    this.apiV1GoodsSalePlanListServletProvider = DoubleCheck.provider(ApiV1GoodsSalePlanListServlet_Factory
        .create((MembersInjector) apiV1GoodsSalePlanListServletMembersInjector));
    this.apiV1PosPointLogoutServletMembersInjector = ApiV1PosPointLogoutServlet_MembersInjector
        .create((Provider) masterPosInfoControllerProvider);
    this.apiV1PosPointLogoutServletProvider = DoubleCheck.provider(ApiV1PosPointLogoutServlet_Factory
        .create((MembersInjector) apiV1PosPointLogoutServletMembersInjector));
    this.apiV1CartsDinnerSaveServletMembersInjector = ApiV1CartsDinnerSaveServlet_MembersInjector
        .create(cartControllerProvider);
    this.apiV1CartsDinnerSaveServletProvider = DoubleCheck.provider(ApiV1CartsDinnerSaveServlet_Factory
        .create(apiV1CartsDinnerSaveServletMembersInjector));
    // orderTableControllerProvider is shared by the transfer, tables clear, cancel, union and
    // union clear servlets, the widest fan-out in this method.
    this.apiV1OrderTablesTransferServletMembersInjector = ApiV1OrderTablesTransferServlet_MembersInjector
        .create(orderTableControllerProvider);
    this.apiV1OrderTablesTransferServletProvider = DoubleCheck.provider(ApiV1OrderTablesTransferServlet_Factory
        .create(apiV1OrderTablesTransferServletMembersInjector));
    // odcOrderControllerProvider is shared by the task accept and task lookup servlets.
    this.apiV1OdcOrdersTaskIdAcceptServletMembersInjector = ApiV1OdcOrdersTaskIdAcceptServlet_MembersInjector
        .create((Provider) odcOrderControllerProvider);
    this.apiV1OdcOrdersTaskIdAcceptServletProvider = DoubleCheck.provider(ApiV1OdcOrdersTaskIdAcceptServlet_Factory
        .create((MembersInjector) apiV1OdcOrdersTaskIdAcceptServletMembersInjector));
    // Uses configControllerProvider2, not the configControllerProvider given to the print-config
    // delete servlet above.
    this.apiV1ConfigsSyncbymoduleServletMembersInjector = ApiV1ConfigsSyncbymoduleServlet_MembersInjector
        .create((Provider) configControllerProvider2);
    this.apiV1ConfigsSyncbymoduleServletProvider = DoubleCheck.provider(ApiV1ConfigsSyncbymoduleServlet_Factory
        .create((MembersInjector) apiV1ConfigsSyncbymoduleServletMembersInjector));
    // rotaControllerProvider is shared by the history, info and pre-print servlets. The detail
    // orders and strike update servlets use rotaDataDetailControllerProvider instead.
    this.apiV1RotaHistoryServletMembersInjector = ApiV1RotaHistoryServlet_MembersInjector
        .create((Provider) rotaControllerProvider);
    this.apiV1RotaHistoryServletProvider = DoubleCheck.provider(ApiV1RotaHistoryServlet_Factory
        .create((MembersInjector) apiV1RotaHistoryServletMembersInjector));
    this.apiV1OrderPayDepositCancelServletMembersInjector = ApiV1OrderPayDepositCancelServlet_MembersInjector
        .create(orderDepositControllerProvider);
    this.apiV1OrderPayDepositCancelServletProvider = DoubleCheck.provider(ApiV1OrderPayDepositCancelServlet_Factory
        .create(apiV1OrderPayDepositCancelServletMembersInjector));
    this.apiV1KdsOrderServletMembersInjector = ApiV1KdsOrderServlet_MembersInjector
        .create(kdsControllerProvider);
    this.apiV1KdsOrderServletProvider = DoubleCheck.provider(ApiV1KdsOrderServlet_Factory
        .create(apiV1KdsOrderServletMembersInjector));
    // orderCouponControllerProvider is used only by the V2 coupon payment servlet in this method.
    this.apiV2OrderPayCouponServletMembersInjector = ApiV2OrderPayCouponServlet_MembersInjector
        .create(orderCouponControllerProvider);
    this.apiV2OrderPayCouponServletProvider = DoubleCheck.provider(ApiV2OrderPayCouponServlet_Factory
        .create(apiV2OrderPayCouponServletMembersInjector));
    this.apiV1GoodsSaleStatusSetServletMembersInjector = ApiV1GoodsSaleStatusSetServlet_MembersInjector
        .create((Provider) goodsSalePlanControllerProvider);
    this.apiV1GoodsSaleStatusSetServletProvider = DoubleCheck.provider(ApiV1GoodsSaleStatusSetServlet_Factory
        .create((MembersInjector) apiV1GoodsSaleStatusSetServletMembersInjector));
    // monitorApiControllerProvider is shared by the stop push, start push and error servlets.
    // These three lines pass it without a cast, so its type is checked against what each members
    // injector expects.
    this.apiMonitorMnsStopPushServletMembersInjector = ApiMonitorMnsStopPushServlet_MembersInjector
        .create(monitorApiControllerProvider);
    this.apiMonitorMnsStopPushServletProvider = DoubleCheck.provider(ApiMonitorMnsStopPushServlet_Factory
        .create(apiMonitorMnsStopPushServletMembersInjector));
    this.apiV1RotaValidateEstablishServletMembersInjector = ApiV1RotaValidateEstablishServlet_MembersInjector
        .create((Provider) rotaValidateControllerProvider);
    this.apiV1RotaValidateEstablishServletProvider = DoubleCheck.provider(ApiV1RotaValidateEstablishServlet_Factory
        .create((MembersInjector) apiV1RotaValidateEstablishServletMembersInjector));
    // printerControllerProvider, not printControllerProvider. See the note at the test bind
    // servlet.
    this.apiPrintPrinterUpdateServletMembersInjector = ApiPrintPrinterUpdateServlet_MembersInjector
        .create((Provider) printerControllerProvider);
    this.apiPrintPrinterUpdateServletProvider = DoubleCheck.provider(ApiPrintPrinterUpdateServlet_Factory
        .create((MembersInjector) apiPrintPrinterUpdateServletMembersInjector));
    // orderUpdateControllerProvider is shared by the split discount and goods discount servlets.
    this.apiV1OrderUpdateSplitDiscountServletMembersInjector = ApiV1OrderUpdateSplitDiscountServlet_MembersInjector
        .create(orderUpdateControllerProvider);
    this.apiV1OrderUpdateSplitDiscountServletProvider = DoubleCheck.provider(ApiV1OrderUpdateSplitDiscountServlet_Factory
        .create(apiV1OrderUpdateSplitDiscountServletMembersInjector));
    this.apiV1TablesClearServletMembersInjector = ApiV1TablesClearServlet_MembersInjector
        .create(orderTableControllerProvider);
    this.apiV1TablesClearServletProvider = DoubleCheck.provider(ApiV1TablesClearServlet_Factory
        .create(apiV1TablesClearServletMembersInjector));
    this.apiPrintPrinterUpdateBindServletMembersInjector = ApiPrintPrinterUpdateBindServlet_MembersInjector
        .create((Provider) printerControllerProvider);
    this.apiPrintPrinterUpdateBindServletProvider = DoubleCheck.provider(ApiPrintPrinterUpdateBindServlet_Factory
        .create((MembersInjector) apiPrintPrinterUpdateBindServletMembersInjector));
    this.apiV1GoodsSalePlanGetAllDetailsServletMembersInjector = ApiV1GoodsSalePlanGetAllDetailsServlet_MembersInjector
        .create((Provider) goodsSalePlanControllerProvider);
    this.apiV1GoodsSalePlanGetAllDetailsServletProvider = DoubleCheck.provider(ApiV1GoodsSalePlanGetAllDetailsServlet_Factory
        .create((MembersInjector) apiV1GoodsSalePlanGetAllDetailsServletMembersInjector));
    this.apiV1OdcOrdersTaskIdServletMembersInjector = ApiV1OdcOrdersTaskIdServlet_MembersInjector
        .create((Provider) odcOrderControllerProvider);
    this.apiV1OdcOrdersTaskIdServletProvider = DoubleCheck.provider(ApiV1OdcOrdersTaskIdServlet_Factory
        .create((MembersInjector) apiV1OdcOrdersTaskIdServletMembersInjector));
    // orderGoodsControllerProvider is shared by the give and serve servlets.
    this.apiV1OrderGoodsGiveServletMembersInjector = ApiV1OrderGoodsGiveServlet_MembersInjector
        .create(orderGoodsControllerProvider);
    this.apiV1OrderGoodsGiveServletProvider = DoubleCheck.provider(ApiV1OrderGoodsGiveServlet_Factory
        .create(apiV1OrderGoodsGiveServletMembersInjector));
    this.apiV1OrderGoodsServeServletMembersInjector = ApiV1OrderGoodsServeServlet_MembersInjector
        .create(orderGoodsControllerProvider);
    this.apiV1OrderGoodsServeServletProvider = DoubleCheck.provider(ApiV1OrderGoodsServeServlet_Factory
        .create(apiV1OrderGoodsServeServletMembersInjector));
    this.apiPrintItemTagServletMembersInjector = ApiPrintItemTagServlet_MembersInjector
        .create((Provider) printControllerProvider);
    this.apiPrintItemTagServletProvider = DoubleCheck.provider(ApiPrintItemTagServlet_Factory
        .create((MembersInjector) apiPrintItemTagServletMembersInjector));
    this.apiV1CartsSnackSaveServletMembersInjector = ApiV1CartsSnackSaveServlet_MembersInjector
        .create(cartControllerProvider);
    this.apiV1CartsSnackSaveServletProvider = DoubleCheck.provider(ApiV1CartsSnackSaveServlet_Factory
        .create(apiV1CartsSnackSaveServletMembersInjector));
    this.apiV1OrderUpdateDiscount_goodsServletMembersInjector = ApiV1OrderUpdateDiscount_goodsServlet_MembersInjector
        .create(orderUpdateControllerProvider);
    this.apiV1OrderUpdateDiscount_goodsServletProvider = DoubleCheck.provider(ApiV1OrderUpdateDiscount_goodsServlet_Factory
        .create(apiV1OrderUpdateDiscount_goodsServletMembersInjector));
    this.apiV1AccountLogoutServletMembersInjector = ApiV1AccountLogoutServlet_MembersInjector
        .create((Provider) accountControllerProvider);
    this.apiV1AccountLogoutServletProvider = DoubleCheck.provider(ApiV1AccountLogoutServlet_Factory
        .create((MembersInjector) apiV1AccountLogoutServletMembersInjector));
    this.apiV1PosAppQrCodeUrlServletMembersInjector = ApiV1PosAppQrCodeUrlServlet_MembersInjector
        .create((Provider) masterPosInfoControllerProvider);
    this.apiV1PosAppQrCodeUrlServletProvider = DoubleCheck.provider(ApiV1PosAppQrCodeUrlServlet_Factory
        .create((MembersInjector) apiV1PosAppQrCodeUrlServletMembersInjector));
    this.apiV1RotaInfoServletMembersInjector = ApiV1RotaInfoServlet_MembersInjector
        .create((Provider) rotaControllerProvider);
    this.apiV1RotaInfoServletProvider = DoubleCheck.provider(ApiV1RotaInfoServlet_Factory
        .create((MembersInjector) apiV1RotaInfoServletMembersInjector));
    // rotaDataDetailControllerProvider is shared by this detail orders servlet and the V2 strike
    // update servlet below.
    this.apiV1RotaDetailOrdersServletMembersInjector = ApiV1RotaDetailOrdersServlet_MembersInjector
        .create((Provider) rotaDataDetailControllerProvider);
    this.apiV1RotaDetailOrdersServletProvider = DoubleCheck.provider(ApiV1RotaDetailOrdersServlet_Factory
        .create((MembersInjector) apiV1RotaDetailOrdersServletMembersInjector));
    // orderPayControllerProvider is shared by the offline cancel and save offline servlets.
    this.apiV1OrderPayOfflineCancelServletMembersInjector = ApiV1OrderPayOfflineCancelServlet_MembersInjector
        .create(orderPayControllerProvider);
    this.apiV1OrderPayOfflineCancelServletProvider = DoubleCheck.provider(ApiV1OrderPayOfflineCancelServlet_Factory
        .create(apiV1OrderPayOfflineCancelServletMembersInjector));
    this.apiV1OrderTablesCancelServletMembersInjector = ApiV1OrderTablesCancelServlet_MembersInjector
        .create(orderTableControllerProvider);
    this.apiV1OrderTablesCancelServletProvider = DoubleCheck.provider(ApiV1OrderTablesCancelServlet_Factory
        .create(apiV1OrderTablesCancelServletMembersInjector));
    this.apiV1OrderTablesLockServletMembersInjector = ApiV1OrderTablesLockServlet_MembersInjector
        .create(orderTableControllerProvider);
    this.apiV1OrderTablesLockServletProvider = DoubleCheck.provider(ApiV1OrderTablesLockServlet_Factory
        .create(apiV1OrderTablesLockServletMembersInjector));
    this.apiPrintVipStoreServletMembersInjector = ApiPrintVipStoreServlet_MembersInjector
        .create((Provider) printControllerProvider);
    this.apiPrintVipStoreServletProvider = DoubleCheck.provider(ApiPrintVipStoreServlet_Factory
        .create((MembersInjector) apiPrintVipStoreServletMembersInjector));
    // bookOrderControllerProvider is used only by the booked snack checkout servlet in this
    // method.
    this.apiV1OrderBookSnackCheckoutServletMembersInjector = ApiV1OrderBookSnackCheckoutServlet_MembersInjector
        .create(bookOrderControllerProvider);
    this.apiV1OrderBookSnackCheckoutServletProvider = DoubleCheck.provider(ApiV1OrderBookSnackCheckoutServlet_Factory
        .create(apiV1OrderBookSnackCheckoutServletMembersInjector));
    this.apiV1OrderPaySaveOfflineServletMembersInjector = ApiV1OrderPaySaveOfflineServlet_MembersInjector
        .create(orderPayControllerProvider);
    this.apiV1OrderPaySaveOfflineServletProvider = DoubleCheck.provider(ApiV1OrderPaySaveOfflineServlet_Factory
        .create(apiV1OrderPaySaveOfflineServletMembersInjector));
    this.apiV1RotaPrePrintServletMembersInjector = ApiV1RotaPrePrintServlet_MembersInjector
        .create((Provider) rotaControllerProvider);
    this.apiV1RotaPrePrintServletProvider = DoubleCheck.provider(ApiV1RotaPrePrintServlet_Factory
        .create((MembersInjector) apiV1RotaPrePrintServletMembersInjector));
    this.apiV1OrderTablesUnionServletMembersInjector = ApiV1OrderTablesUnionServlet_MembersInjector
        .create(orderTableControllerProvider);
    this.apiV1OrderTablesUnionServletProvider = DoubleCheck.provider(ApiV1OrderTablesUnionServlet_Factory
        .create(apiV1OrderTablesUnionServletMembersInjector));
    this.apiMonitorMnsStartPushServletMembersInjector = ApiMonitorMnsStartPushServlet_MembersInjector
        .create(monitorApiControllerProvider);
    this.apiMonitorMnsStartPushServletProvider = DoubleCheck.provider(ApiMonitorMnsStartPushServlet_Factory
        .create(apiMonitorMnsStartPushServletMembersInjector));
    this.apiV2RotaDetailStrikeUpdateServletMembersInjector = ApiV2RotaDetailStrikeUpdateServlet_MembersInjector
        .create((Provider) rotaDataDetailControllerProvider);
    this.apiV2RotaDetailStrikeUpdateServletProvider = DoubleCheck.provider(ApiV2RotaDetailStrikeUpdateServlet_Factory
        .create((MembersInjector) apiV2RotaDetailStrikeUpdateServletMembersInjector));
    this.apiPrintPrinterQueryKitchenListServletMembersInjector = ApiPrintPrinterQueryKitchenListServlet_MembersInjector
        .create((Provider) printerControllerProvider);
    this.apiPrintPrinterQueryKitchenListServletProvider = DoubleCheck.provider(ApiPrintPrinterQueryKitchenListServlet_Factory
        .create((MembersInjector) apiPrintPrinterQueryKitchenListServletMembersInjector));
    this.apiV1OrderTablesUnionClearServletMembersInjector = ApiV1OrderTablesUnionClearServlet_MembersInjector
        .create(orderTableControllerProvider);
    this.apiV1OrderTablesUnionClearServletProvider = DoubleCheck.provider(ApiV1OrderTablesUnionClearServlet_Factory
        .create(apiV1OrderTablesUnionClearServletMembersInjector));
    // jobControllerProvider is used only by the failed-job amount servlet in this method.
    this.apiPrintJobQueryFailedjobAmountServletMembersInjector = ApiPrintJobQueryFailedjobAmountServlet_MembersInjector
        .create((Provider) jobControllerProvider);
    this.apiPrintJobQueryFailedjobAmountServletProvider = DoubleCheck.provider(ApiPrintJobQueryFailedjobAmountServlet_Factory
        .create((MembersInjector) apiPrintJobQueryFailedjobAmountServletMembersInjector));
    this.apiMonitorErrorServletMembersInjector = ApiMonitorErrorServlet_MembersInjector
        .create(monitorApiControllerProvider);
    this.apiMonitorErrorServletProvider = DoubleCheck.provider(ApiMonitorErrorServlet_Factory
        .create(apiMonitorErrorServletMembersInjector));
    // This line sets only the VIP pay servlet's members injector. No provider for that servlet is
    // created in this method, so any code that reads apiV2OrdersVipPayServletMembersInjector must
    // run after initialize10 has returned. Until then the field is unset.
    this.apiV2OrdersVipPayServletMembersInjector = ApiV2OrdersVipPayServlet_MembersInjector
        .create(orderVipControllerProvider);
  }

  // Wires the scoped providers and members injectors of listeners, services, tasks and message handlers.
  private void initialize11(final Builder builder) {
    // Reads apiV2OrdersVipPayServletMembersInjector as it stands at this moment, so that field has
    // to be assigned before initialize11 runs. Java passes the current reference, so assigning it
    // afterwards would not reach this factory.
    this.apiV2OrdersVipPayServletProvider = DoubleCheck.provider(ApiV2OrdersVipPayServlet_Factory.create(apiV2OrdersVipPayServletMembersInjector));
    // The raw (Provider) and (MembersInjector) casts turn off compile-time generic checks. A
    // provider of the wrong type would therefore compile and only fail once its value is used.
    this.goodsSalePlanListenerMembersInjector = GoodsSalePlanListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) provideGoodsSalePlanServiceImplProvider);
    this.goodsSalePlanListenerProvider = DoubleCheck.provider(GoodsSalePlanListener_Factory.create((MembersInjector) goodsSalePlanListenerMembersInjector));
    // mDConfigCacheServiceProvider is not set in this method. It is read here, so it must already
    // be assigned when initialize11 is called.
    this.mDConfigListenerMembersInjector = MDConfigListener_MembersInjector.create(provideEventServiceImplProvider, provideConfigServiceFacadeImplProvider, mDConfigCacheServiceProvider);
    this.mDConfigListenerProvider = DoubleCheck.provider(MDConfigListener_Factory.create(mDConfigListenerMembersInjector));
    this.unionLogoutServiceMembersInjector = UnionLogoutService_MembersInjector.create((Provider) provideCloudApiServiceProvider);
    // Must be assigned before the next line, which passes this provider to UnionLogoutTask. Moving
    // it lower would hand that injector whatever the field held before.
    this.unionLogoutServiceProvider = DoubleCheck.provider(UnionLogoutService_Factory.create((MembersInjector) unionLogoutServiceMembersInjector));
    this.unionLogoutTaskMembersInjector = UnionLogoutTask_MembersInjector.create((Provider) unionLogoutServiceProvider);
    this.unionLogoutTaskProvider = DoubleCheck.provider(UnionLogoutTask_Factory.create((MembersInjector) unionLogoutTaskMembersInjector));
    // noOp() injects no fields, so MnsCheckTask receives none of its dependencies through member
    // injection.
    this.mnsCheckTaskProvider = DoubleCheck.provider(MnsCheckTask_Factory.create(MembersInjectors.noOp()));
    this.printLoginTaskMembersInjector = PrintLoginTask_MembersInjector.create((Provider) provideConfigServiceImplProvider, (Provider) provideReceiptServiceImplProvider, (Provider) provideJobServiceImplProvider);
    // Assigned before PrintContextListener's injector on the next line, which takes
    // printLoginTaskProvider as its last argument.
    this.printLoginTaskProvider = DoubleCheck.provider(PrintLoginTask_Factory.create((MembersInjector) printLoginTaskMembersInjector));
    this.printContextListenerMembersInjector = PrintContextListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) provideConfigServiceImplProvider, (Provider) provideReceiptServiceImplProvider, (Provider) providePrinterExtraServiceImplProvider, (Provider) provideJobServiceImplProvider, (Provider) printLoginTaskProvider);
    this.printContextListenerProvider = DoubleCheck.provider(PrintContextListener_Factory.create((MembersInjector) printContextListenerMembersInjector));
    this.xmUserMembersInjector = XmUser_MembersInjector.create(provideCloudApiServiceProvider);
    // XmCheckTask on the next line depends on xmUserProvider, so this assignment must stay above
    // it.
    this.xmUserProvider = DoubleCheck.provider(XmUser_Factory.create(xmUserMembersInjector));
    this.xmCheckTaskMembersInjector = XmCheckTask_MembersInjector.create(xmUserProvider);
    this.xmCheckTaskProvider = DoubleCheck.provider(XmCheckTask_Factory.create(xmCheckTaskMembersInjector));
    this.permissionConfigListenerMembersInjector = PermissionConfigListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) permissionConfigServiceProvider);
    this.permissionConfigListenerProvider = DoubleCheck.provider(PermissionConfigListener_Factory.create((MembersInjector) permissionConfigListenerMembersInjector));
    // orderDaoProvider is shared with OrderSyncService two lines down. Both injectors get the same
    // provider reference.
    this.orderClearServiceMembersInjector = OrderClearService_MembersInjector.create(provideOrderBaseDaoProvider, orderDaoProvider, provideTableServiceImplProvider);
    // Both this provider and orderSyncServiceProvider feed OrderContextListener, so they must both
    // be built before that line.
    this.orderClearServiceProvider = DoubleCheck.provider(OrderClearService_Factory.create(orderClearServiceMembersInjector));
    // The argument order has to match OrderSyncService_MembersInjector.create's parameter order.
    // Several arguments are DAO providers whose types differ only by generic parameter, which the
    // compiler still checks here because these arguments carry no raw casts.
    this.orderSyncServiceMembersInjector = OrderSyncService_MembersInjector.create(orderDaoProvider, provideOrderBaseDaoProvider, provideOrderPayDaoProvider, provideOrderGoodsDaoProvider, provideOrderDiscountDaoProvider, provideOrderBatchDaoProvider, provideOrderStaffDaoProvider, provideOrderThirdDaoProvider, provideOrderLogDaoProvider, provideOrderServiceFeeDaoProvider, tableRemoteProvider, provideConfigServiceFacadeImplProvider, provideOrderLastNumbersDaoProvider, provideCloudApiServiceProvider);
    this.orderSyncServiceProvider = DoubleCheck.provider(OrderSyncService_Factory.create(orderSyncServiceMembersInjector));
    this.orderContextListenerMembersInjector = OrderContextListener_MembersInjector.create(orderClearServiceProvider, orderSyncServiceProvider);
    this.orderContextListenerProvider = DoubleCheck.provider(OrderContextListener_Factory.create(orderContextListenerMembersInjector));
    this.msgSendHelperMembersInjector2 = com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper_MembersInjector.create((Provider) pushSenderProvider);
    // Built before TableConfigListener, which takes msgSendHelperProvider2 as its sixth argument.
    this.msgSendHelperProvider2 = DoubleCheck.provider(com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper_Factory.create((MembersInjector) msgSendHelperMembersInjector2));
    this.activityClearServiceMembersInjector = ActivityClearService_MembersInjector.create((Provider) provideTableActivityDaoProvider);
    // Also consumed by TableConfigListener below, as its last argument.
    this.activityClearServiceProvider = DoubleCheck.provider(ActivityClearService_Factory.create((MembersInjector) activityClearServiceMembersInjector));
    // All eight providers are captured as they stand now. msgSendHelperProvider2 and
    // activityClearServiceProvider are the two set earlier in this method, and the rest must
    // already be assigned when initialize11 runs.
    this.tableConfigListenerMembersInjector = TableConfigListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) provideConfigServiceFacadeImplProvider, (Provider) provideAreaDaoProvider, (Provider) provideTableDaoProvider, (Provider) tableConfigCacheServiceProvider, (Provider) msgSendHelperProvider2, (Provider) provideWaiterTablesDaoProvider, (Provider) activityClearServiceProvider);
    this.tableConfigListenerProvider = DoubleCheck.provider(TableConfigListener_Factory.create((MembersInjector) tableConfigListenerMembersInjector));
    this.mnsContextListenerMembersInjector = MnsContextListener_MembersInjector.create(provideEventServiceImplProvider);
    this.mnsContextListenerProvider = DoubleCheck.provider(MnsContextListener_Factory.create(mnsContextListenerMembersInjector));
    // pushServerProvider is shared with PushCheckTask and PushLoaderContextListener further down,
    // so all three receive the same provider reference.
    this.pushContextListenerMembersInjector = PushContextListener_MembersInjector.create((Provider) pushServerProvider, (Provider) provideEventServiceImplProvider, (Provider) lsXmSocketServerProvider);
    this.pushContextListenerProvider = DoubleCheck.provider(PushContextListener_Factory.create((MembersInjector) pushContextListenerMembersInjector));
    this.posAliveTaskProvider = DoubleCheck.provider(PosAliveTask_Factory.create(MembersInjectors.noOp()));
    this.wmListenerMembersInjector = WmListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) confirmModeCacheProvider);
    this.wmListenerProvider = DoubleCheck.provider(WmListener_Factory.create((MembersInjector) wmListenerMembersInjector));
    this.networkListenerProvider = DoubleCheck.provider(NetworkListener_Factory.create(MembersInjectors.noOp()));
    // Assigned here, ahead of its only use in this method, PrintMsgHandler two lines below.
    this.provideCanyinApiServiceProvider = DoubleCheck.provider(CloudProvider_ProvideCanyinApiServiceFactory.create());
    // Built with no members injector. It must come before PrintMsgHandler, which takes it as its
    // third argument.
    this.messageFilterProvider = DoubleCheck.provider(MessageFilter_Factory.create());
    this.printMsgHandlerMembersInjector = PrintMsgHandler_MembersInjector.create((Provider) providePrintServiceImplProvider, (Provider) provideCanyinApiServiceProvider, (Provider) messageFilterProvider);
    this.printMsgHandlerProvider = DoubleCheck.provider(PrintMsgHandler_Factory.create((MembersInjector) printMsgHandlerMembersInjector));
    // Built before RotaListener, which takes rotaSyncServiceProvider as its sixth argument.
    this.rotaSyncServiceMembersInjector = RotaSyncService_MembersInjector.create((Provider) provideRotaBaseDaoProvider, (Provider) provideRotaSummaryDaoProvider, (Provider) provideRotaLoginInfoDaoProvider, (Provider) provideCloudApiServiceProvider);
    this.rotaSyncServiceProvider = DoubleCheck.provider(RotaSyncService_Factory.create((MembersInjector) rotaSyncServiceMembersInjector));
    this.rotaListenerMembersInjector = RotaListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) provideConfigServiceFacadeImplProvider, (Provider) rotaValidateServiceProvider, (Provider) provideRotaBaseDaoProvider, (Provider) rotaEventServiceProvider, (Provider) rotaSyncServiceProvider, (Provider) rotaDataDetailServiceProvider);
    this.rotaListenerProvider = DoubleCheck.provider(RotaListener_Factory.create((MembersInjector) rotaListenerMembersInjector));
    this.invoiceResultMsgHandlerMembersInjector = InvoiceResultMsgHandler_MembersInjector.create(provideOrderInterfaceImplProvider, wMRemoteProvider);
    this.invoiceResultMsgHandlerProvider = DoubleCheck.provider(InvoiceResultMsgHandler_Factory.create(invoiceResultMsgHandlerMembersInjector));
    // Here noOp() is cast to raw MembersInjector before being passed, so no generic check ties it
    // to ConfigDataContextListener.
    this.configDataContextListenerProvider = DoubleCheck.provider(ConfigDataContextListener_Factory.create((MembersInjector) MembersInjectors.noOp()));
    this.pushCheckTaskMembersInjector = PushCheckTask_MembersInjector.create((Provider) pushServerProvider);
    this.pushCheckTaskProvider = DoubleCheck.provider(PushCheckTask_Factory.create((MembersInjector) pushCheckTaskMembersInjector));
    this.rmsDaoInterceptorMembersInjector = RmsDaoInterceptor_MembersInjector.create(provideEventServiceImplProvider);
    this.rmsDaoInterceptorProvider = DoubleCheck.provider(RmsDaoInterceptor_Factory.create(rmsDaoInterceptorMembersInjector));
    // PrintMigration513 gets no injected members.
    this.printMigration513Provider = DoubleCheck.provider(PrintMigration513_Factory.create((MembersInjector) MembersInjectors.noOp()));
    // permissionDataDaoProvider is consumed by InterimAuthService two lines below, so this pair
    // must stay above it.
    this.permissionDataDaoMembersInjector = PermissionDataDao_MembersInjector.create((Provider) provideInterimAuthDaoProvider, (Provider) provideInterimAuthActionDaoProvider);
    this.permissionDataDaoProvider = DoubleCheck.provider(PermissionDataDao_Factory.create((MembersInjector) permissionDataDaoMembersInjector));
    // Shares the interim auth DAO providers with PermissionDataDao and UploadInterimAuthTask. Its
    // own provider, set on the next line, must exist before UploadInterimAuthTask's injector is
    // created.
    this.interimAuthServiceMembersInjector = InterimAuthService_MembersInjector.create((Provider) provideInterimAuthDaoProvider, (Provider) provideInterimAuthActionDaoProvider, (Provider) permissionDataDaoProvider, (Provider) provideCloudApiServiceProvider);
    this.interimAuthServiceProvider = DoubleCheck.provider(InterimAuthService_Factory.create((MembersInjector) interimAuthServiceMembersInjector));
    this.uploadInterimAuthTaskMembersInjector = UploadInterimAuthTask_MembersInjector.create((Provider) provideInterimAuthDaoProvider, (Provider) provideInterimAuthActionDaoProvider, (Provider) interimAuthServiceProvider);
    this.uploadInterimAuthTaskProvider = DoubleCheck.provider(UploadInterimAuthTask_Factory.create((MembersInjector) uploadInterimAuthTaskMembersInjector));
    this.rmsContextListenerMembersInjector = RmsContextListener_MembersInjector.create((Provider) provideUserDaoProvider, (Provider) provideDeviceLoginInfoDaoProvider, (Provider) provideEventServiceImplProvider);
    this.rmsContextListenerProvider = DoubleCheck.provider(RmsContextListener_Factory.create((MembersInjector) rmsContextListenerMembersInjector));
    // The chain runs ExpireServiceRemote, then ServiceExpireService, then ServiceExpireListener
    // and ServiceExpireMsgHandler. Each provider is passed to the next injector, so these pairs
    // must keep this order.
    this.expireServiceRemoteMembersInjector = ExpireServiceRemote_MembersInjector.create(provideCloudApiServiceProvider);
    this.expireServiceRemoteProvider = DoubleCheck.provider(ExpireServiceRemote_Factory.create(expireServiceRemoteMembersInjector));
    this.serviceExpireServiceMembersInjector = ServiceExpireService_MembersInjector.create(provideServiceExpireDaoProvider, expireServiceRemoteProvider);
    // serviceExpireServiceProvider is read twice below, by ServiceExpireListener and
    // ServiceExpireMsgHandler. Both calls must come after this line.
    this.serviceExpireServiceProvider = DoubleCheck.provider(ServiceExpireService_Factory.create(serviceExpireServiceMembersInjector));
    this.serviceExpireListenerMembersInjector = ServiceExpireListener_MembersInjector.create(provideEventServiceImplProvider, serviceExpireServiceProvider);
    this.serviceExpireListenerProvider = DoubleCheck.provider(ServiceExpireListener_Factory.create(serviceExpireListenerMembersInjector));
    // linkedVersionServiceProvider and linkedVersionConfigsCacheProvider are not set in this
    // method. Their values at this moment are what the listener's injector receives.
    this.linkedVersionListenerMembersInjector = LinkedVersionListener_MembersInjector.create((Provider) linkedVersionServiceProvider, (Provider) linkedVersionConfigsCacheProvider);
    this.linkedVersionListenerProvider = DoubleCheck.provider(LinkedVersionListener_Factory.create((MembersInjector) linkedVersionListenerMembersInjector));
    // controlServiceProvider is a different field from provideControlServiceProvider, which
    // ControlConfigService uses below. The two are not interchangeable.
    this.deviceConnectTimeoutTaskMembersInjector = DeviceConnectTimeoutTask_MembersInjector.create((Provider) controlServiceProvider, (Provider) provideDeviceLoginInfoDaoProvider);
    this.deviceConnectTimeoutTaskProvider = DoubleCheck.provider(DeviceConnectTimeoutTask_Factory.create((MembersInjector) deviceConnectTimeoutTaskMembersInjector));
    this.serviceExpireMsgHandlerMembersInjector = ServiceExpireMsgHandler_MembersInjector.create(serviceExpireServiceProvider);
    this.serviceExpireMsgHandlerProvider = DoubleCheck.provider(ServiceExpireMsgHandler_Factory.create(serviceExpireMsgHandlerMembersInjector));
    this.dianCaiBaoStartServiceMembersInjector = DianCaiBaoStartService_MembersInjector.create((Provider) dianCaiBaoServiceProvider, (Provider) dianCaiBaoManagerProvider, (Provider) provideGoodsServiceImplProvider, (Provider) provideLoginInterfaceImplProvider, (Provider) provideDcbPermissionServiceImplProvider);
    // DianCaiBaoContextListener on the next line depends on this provider, so the start service
    // must be built first.
    this.dianCaiBaoStartServiceProvider = DoubleCheck.provider(DianCaiBaoStartService_Factory.create((MembersInjector) dianCaiBaoStartServiceMembersInjector));
    this.dianCaiBaoContextListenerMembersInjector = DianCaiBaoContextListener_MembersInjector.create((Provider) dianCaiBaoStartServiceProvider, (Provider) provideGoodsServiceImplProvider, (Provider) provideEventServiceImplProvider);
    this.dianCaiBaoContextListenerProvider = DoubleCheck.provider(DianCaiBaoContextListener_Factory.create((MembersInjector) dianCaiBaoContextListenerMembersInjector));
    this.controlConfigServiceMembersInjector = ControlConfigService_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider, (Provider) provideQuotaRemainderDaoProvider, (Provider) provideQuotaConsumeDaoProvider, (Provider) provideControlServiceProvider, (Provider) provideQuotaConsumeImplProvider);
    // Built before ControlConfigListener, which takes it as its second argument.
    this.controlConfigServiceProvider = DoubleCheck.provider(ControlConfigService_Factory.create((MembersInjector) controlConfigServiceMembersInjector));
    this.controlConfigListenerMembersInjector = ControlConfigListener_MembersInjector.create((Provider) provideEventServiceImplProvider, (Provider) controlConfigServiceProvider);
    this.controlConfigListenerProvider = DoubleCheck.provider(ControlConfigListener_Factory.create((MembersInjector) controlConfigListenerMembersInjector));
    // The provider fields passed here are not assigned in this method, so they must already be set
    // when initialize11 runs.
    this.orderPayManagerMembersInjector = OrderPayManager_MembersInjector.create(orderPayServiceProvider, orderServiceProvider, pushRemoteProvider, configServiceRemoteProvider, orderEventServiceProvider, tradeRemoteProvider);
    // PayResultMsgHandler takes orderPayManagerProvider, so this line must precede it.
    this.orderPayManagerProvider = DoubleCheck.provider(OrderPayManager_Factory.create(orderPayManagerMembersInjector));
    this.payResultMsgHandlerMembersInjector = PayResultMsgHandler_MembersInjector.create(orderPayManagerProvider, provideOrderPayDaoProvider);
    this.payResultMsgHandlerProvider = DoubleCheck.provider(PayResultMsgHandler_Factory.create(payResultMsgHandlerMembersInjector));
    this.configMsgHandlerMembersInjector = ConfigMsgHandler_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider);
    this.configMsgHandlerProvider = DoubleCheck.provider(ConfigMsgHandler_Factory.create((MembersInjector) configMsgHandlerMembersInjector));
    // Uses the odc.helper MsgSendHelper provider, not msgSendHelperProvider2 from the table
    // package.
    this.waiterMsgHandlerMembersInjector = WaiterMsgHandler_MembersInjector.create((Provider) msgSendHelperProvider);
    this.waiterMsgHandlerProvider = DoubleCheck.provider(WaiterMsgHandler_Factory.create((MembersInjector) waiterMsgHandlerMembersInjector));
    this.pollingListenerMembersInjector = PollingListener_MembersInjector.create(provideEventServiceImplProvider);
    this.pollingListenerProvider = DoubleCheck.provider(PollingListener_Factory.create(pollingListenerMembersInjector));
    this.pushLoaderContextListenerMembersInjector = PushLoaderContextListener_MembersInjector.create((Provider) pushServerProvider, (Provider) provideEventServiceImplProvider);
    this.pushLoaderContextListenerProvider = DoubleCheck.provider(PushLoaderContextListener_Factory.create((MembersInjector) pushLoaderContextListenerMembersInjector));
    // CommonInterceptor and RmsDaoInterceptor each get provideEventServiceImplProvider as their
    // only injected dependency.
    this.commonInterceptorMembersInjector = CommonInterceptor_MembersInjector.create(provideEventServiceImplProvider);
    this.commonInterceptorProvider = DoubleCheck.provider(CommonInterceptor_Factory.create(commonInterceptorMembersInjector));
    // SystemListener and TimeSyncListener get no injected members. Nothing later in this method
    // reads their providers, so their position here carries no ordering constraint.
    this.systemListenerProvider = DoubleCheck.provider(SystemListener_Factory.create(MembersInjectors.noOp()));
    this.timeSyncListenerProvider = DoubleCheck.provider(TimeSyncListener_Factory.create(MembersInjectors.noOp()));
  }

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
          DoubleCheck.provider(GoodsSalePlanDataUploadTask_Factory.create((MembersInjector) goodsSalePlanDataUploadTaskMembersInjector));
      // resetCVServiceProvider has to be assigned before the ConfigListener injector below, which
      // takes it as its second argument.
      this.resetCVServiceMembersInjector =
          ResetCVService_MembersInjector.create((Provider) provideCashierConfigDaoProvider);
      this.resetCVServiceProvider =
          DoubleCheck.provider(ResetCVService_Factory.create((MembersInjector) resetCVServiceMembersInjector));
      // The raw (Provider) and (MembersInjector) casts switch off generic checks. A provider of
      // the wrong type still compiles here and fails only when the injected member is used, as a
      // ClassCastException.
      this.configListenerMembersInjector =
          ConfigListener_MembersInjector.create(
              (Provider) provideEventServiceImplProvider,
              (Provider) resetCVServiceProvider,
              (Provider) provideConfigServiceFacadeImplProvider);
      this.configListenerProvider =
          DoubleCheck.provider(ConfigListener_Factory.create((MembersInjector) configListenerMembersInjector));
      // confirmModeCacheProvider and msgCenterSenderProvider are only read here. They must already
      // be set, because this method never assigns them.
      this.wmMsgHandlerMembersInjector =
          WmMsgHandler_MembersInjector.create(
              (Provider) pushSenderProvider,
              (Provider) confirmModeCacheProvider,
              (Provider) waimaiEventServiceProvider,
              (Provider) msgCenterSenderProvider);
      this.wmMsgHandlerProvider =
          DoubleCheck.provider(WmMsgHandler_Factory.create((MembersInjector) wmMsgHandlerMembersInjector));
      // deviceConnectTimeoutTaskProvider is also passed to InjectMap further down, so both receive
      // the same provider field.
      this.loginContextListenerMembersInjector =
          LoginContextListener_MembersInjector.create(
              (Provider) provideEventServiceImplProvider,
              (Provider) unionLogoutServiceProvider,
              (Provider) deviceConnectTimeoutTaskProvider);
      this.loginContextListenerProvider =
          DoubleCheck.provider(LoginContextListener_Factory.create((MembersInjector) loginContextListenerMembersInjector));
      // ControlSyncService must be complete before QuotaRemainderSyncTask's injector, which takes
      // controlSyncServiceProvider.
      this.controlSyncServiceMembersInjector =
          ControlSyncService_MembersInjector.create((Provider) provideCloudApiServiceProvider);
      this.controlSyncServiceProvider =
          DoubleCheck.provider(ControlSyncService_Factory.create((MembersInjector) controlSyncServiceMembersInjector));
      this.quotaRemainderSyncTaskMembersInjector =
          QuotaRemainderSyncTask_MembersInjector.create((Provider) controlSyncServiceProvider);
      this.quotaRemainderSyncTaskProvider =
          DoubleCheck.provider(QuotaRemainderSyncTask_Factory.create((MembersInjector) quotaRemainderSyncTaskMembersInjector));
      // This is a three-step chain: the OdcClearServiceImpl members injector, then its provider,
      // then the OdcModule provider that wraps it. OdcContextListener gets the wrapped
      // provideOdcClearServiceImplProvider, not odcClearServiceImplProvider, so the order of all
      // three must hold.
      this.odcClearServiceImplMembersInjector =
          OdcClearServiceImpl_MembersInjector.create((Provider) provideOdcOrderBaseDaoProvider);
      this.odcClearServiceImplProvider =
          DoubleCheck.provider(OdcClearServiceImpl_Factory.create((MembersInjector) odcClearServiceImplMembersInjector));
      this.provideOdcClearServiceImplProvider =
          DoubleCheck.provider(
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
          DoubleCheck.provider(OdcContextListener_Factory.create((MembersInjector) odcContextListenerMembersInjector));
      // RotaDataSyncTask and RotaLoginDataSyncTask, further down, both take
      // rotaSyncServiceProvider.
      this.rotaDataSyncTaskMembersInjector =
          RotaDataSyncTask_MembersInjector.create((Provider) rotaSyncServiceProvider);
      this.rotaDataSyncTaskProvider =
          DoubleCheck.provider(RotaDataSyncTask_Factory.create((MembersInjector) rotaDataSyncTaskMembersInjector));
      // This pair and a few others below (XmListener, BookOrderPlaceTask, MonitorListener,
      // InjectMap) pass their arguments without casts, so their generic types are checked at
      // compile time.
      this.orderDataSyncTaskMembersInjector =
          OrderDataSyncTask_MembersInjector.create(orderSyncServiceProvider);
      this.orderDataSyncTaskProvider =
          DoubleCheck.provider(OrderDataSyncTask_Factory.create(orderDataSyncTaskMembersInjector));
      // Starts a chain with no inputs. The data store feeds the connection, the connection feeds
      // the table DAO, the table DAO feeds ActionService, and ActionService feeds PushConfig. Each
      // step needs the field set by the step before it.
      this.provideDataStoreProvider15 =
          DoubleCheck.provider(MnsProvider_ProvideDataStoreFactory.create());
      this.provideConnectionProvider15 =
          DoubleCheck.provider(
              MnsProvider_ProvideConnectionFactory.create(
                  (Provider) provideDataStoreProvider15));
      // ActionService is wired to provideTableDaoProvider2 from this chain. TableSyncService
      // further down uses provideTableDaoProvider, so swapping the two changes which table DAO
      // each service receives.
      this.provideTableDaoProvider2 =
          DoubleCheck.provider(
              MnsProvider_ProvideTableDaoFactory.create(
                  (Provider) provideConnectionProvider15));
      this.actionServiceMembersInjector =
          ActionService_MembersInjector.create((Provider) provideTableDaoProvider2);
      this.actionServiceProvider =
          DoubleCheck.provider(ActionService_Factory.create((MembersInjector) actionServiceMembersInjector));
      // PushConfig can only be built after actionServiceProvider exists, so these lines must stay
      // at the end of the chain.
      this.pushConfigMembersInjector =
          PushConfig_MembersInjector.create((Provider) actionServiceProvider);
      this.pushConfigProvider =
          DoubleCheck.provider(PushConfig_Factory.create((MembersInjector) pushConfigMembersInjector));
      // odcManagerProvider is shared with OdcContextListener above and is not assigned in this
      // method.
      this.odcMsgHandlerMembersInjector =
          OdcMsgHandler_MembersInjector.create((Provider) odcManagerProvider);
      this.odcMsgHandlerProvider =
          DoubleCheck.provider(OdcMsgHandler_Factory.create((MembersInjector) odcMsgHandlerMembersInjector));
      // MembersInjectors.noOp() injects nothing, so no members are set on DesensitizationListener
      // here. DeadlockCheckTask, StorageContextListener and CrashListener are built the same way
      // below.
      this.desensitizationListenerProvider =
          DoubleCheck.provider(
              DesensitizationListener_Factory.create(
                  MembersInjectors.noOp()));
      // bookDataSyncServiceProvider feeds both BookDataSyncTask and BookDataContextListener, so it
      // has to be assigned before either of them.
      this.bookDataSyncServiceMembersInjector =
          BookDataSyncService_MembersInjector.create(
              (Provider) bookDataDaoProvider, (Provider) remoteReqProvider);
      this.bookDataSyncServiceProvider =
          DoubleCheck.provider(BookDataSyncService_Factory.create((MembersInjector) bookDataSyncServiceMembersInjector));
      this.bookDataSyncTaskMembersInjector =
          BookDataSyncTask_MembersInjector.create((Provider) bookDataSyncServiceProvider);
      this.bookDataSyncTaskProvider =
          DoubleCheck.provider(BookDataSyncTask_Factory.create((MembersInjector) bookDataSyncTaskMembersInjector));
      this.rotaLoginDataSyncTaskMembersInjector =
          RotaLoginDataSyncTask_MembersInjector.create((Provider) rotaSyncServiceProvider);
      this.rotaLoginDataSyncTaskProvider =
          DoubleCheck.provider(RotaLoginDataSyncTask_Factory.create((MembersInjector) rotaLoginDataSyncTaskMembersInjector));
      // XmListener's injector takes provideEventServiceImplProvider and xmUserProvider. Neither is
      // assigned in this method.
      this.xmListenerMembersInjector =
          XmListener_MembersInjector.create(provideEventServiceImplProvider, xmUserProvider);
      this.xmListenerProvider = DoubleCheck.provider(XmListener_Factory.create(xmListenerMembersInjector));
      // bookDataClearServiceProvider and remoteConfigServiceProvider, assigned here and next, must
      // both exist before the BookDataContextListener injector. That injector takes them as its
      // first and last arguments.
      this.bookDataClearServiceMembersInjector =
          BookDataClearService_MembersInjector.create((Provider) bookDataDaoProvider);
      this.bookDataClearServiceProvider =
          DoubleCheck.provider(BookDataClearService_Factory.create((MembersInjector) bookDataClearServiceMembersInjector));
      this.remoteConfigServiceMembersInjector =
          RemoteConfigService_MembersInjector.create((Provider) provideConfigServiceFacadeImplProvider);
      this.remoteConfigServiceProvider =
          DoubleCheck.provider(RemoteConfigService_Factory.create((MembersInjector) remoteConfigServiceMembersInjector));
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
          DoubleCheck.provider(BookDataContextListener_Factory.create((MembersInjector) bookDataContextListenerMembersInjector));
      this.deadlockCheckTaskProvider =
          DoubleCheck.provider(DeadlockCheckTask_Factory.create(MembersInjectors.noOp()));
      // TableSyncService and ControlSyncService both take provideCloudApiServiceProvider.
      this.tableSyncServiceMembersInjector =
          TableSyncService_MembersInjector.create(
              (Provider) provideTableDaoProvider, (Provider) provideTableActivityDaoProvider, (Provider) provideCloudApiServiceProvider);
      this.tableSyncServiceProvider =
          DoubleCheck.provider(TableSyncService_Factory.create((MembersInjector) tableSyncServiceMembersInjector));
      // tableSyncServiceProvider must already be assigned, because TableDataSyncTask's injector
      // reads it here.
      this.tableDataSyncTaskMembersInjector =
          TableDataSyncTask_MembersInjector.create((Provider) tableSyncServiceProvider);
      this.tableDataSyncTaskProvider =
          DoubleCheck.provider(TableDataSyncTask_Factory.create((MembersInjector) tableDataSyncTaskMembersInjector));
      // controlConfigServiceProvider is read here but not assigned in this method.
      this.verifyServiceMembersInjector =
          VerifyService_MembersInjector.create((Provider) controlConfigServiceProvider);
      this.verifyServiceProvider =
          DoubleCheck.provider(VerifyService_Factory.create((MembersInjector) verifyServiceMembersInjector));
      this.bookOrderPlaceTaskMembersInjector =
          BookOrderPlaceTask_MembersInjector.create(bookOrderManagerProvider);
      this.bookOrderPlaceTaskProvider =
          DoubleCheck.provider(BookOrderPlaceTask_Factory.create(bookOrderPlaceTaskMembersInjector));
      this.storageContextListenerProvider =
          DoubleCheck.provider(StorageContextListener_Factory.create(MembersInjectors.noOp()));
      // linkedVersionServiceProvider goes both into this handler and directly into InjectMap
      // below.
      this.linkedVersionMsgHandlerMembersInjector =
          LinkedVersionMsgHandler_MembersInjector.create((Provider) linkedVersionServiceProvider, (Provider) linkedVersionConfigsCacheProvider);
      this.linkedVersionMsgHandlerProvider =
          DoubleCheck.provider(LinkedVersionMsgHandler_Factory.create((MembersInjector) linkedVersionMsgHandlerMembersInjector));
      // ConfigDataSyncHandler and BookDataSyncService both take remoteReqProvider.
      this.configDataSyncHandlerMembersInjector =
          ConfigDataSyncHandler_MembersInjector.create((Provider) remoteReqProvider);
      this.configDataSyncHandlerProvider =
          DoubleCheck.provider(ConfigDataSyncHandler_Factory.create((MembersInjector) configDataSyncHandlerMembersInjector));
      this.billingConfigContextListenerMembersInjector =
          BillingConfigContextListener_MembersInjector.create(
              (Provider) provideEventServiceImplProvider,
              (Provider) provideConfigServiceFacadeImplProvider);
      this.billingConfigContextListenerProvider =
          DoubleCheck.provider(BillingConfigContextListener_Factory.create((MembersInjector) billingConfigContextListenerMembersInjector));
      this.crashListenerProvider =
          DoubleCheck.provider(CrashListener_Factory.create(MembersInjectors.noOp()));
      this.monitorListenerMembersInjector =
          MonitorListener_MembersInjector.create(provideEventServiceImplProvider);
      this.monitorListenerProvider =
          DoubleCheck.provider(MonitorListener_Factory.create(monitorListenerMembersInjector));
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
          DoubleCheck.provider(InjectMap_Factory.create(injectMapMembersInjector));
    }

  /**
   * Each create_ method does nothing except call get() on its own provider. It adds no caching,
   * null check, logging or error handling, so whatever get() returns or throws reaches the caller
   * unchanged. Under the javax.inject.Provider contract, get() returns a fully constructed and
   * injected instance. Whether that instance is new on each call or shared between calls depends
   * on the scope of the binding behind the provider, not on this class. Callers should not assume
   * either one. A servlet that keeps per-request state is only isolated if its binding hands out a
   * new instance each time.
   */
  @Override
  public ApiV1OrderGoodsRetreatCancelServlet create_ApiV1OrderGoodsRetreatCancelServlet() {
    return apiV1OrderGoodsRetreatCancelServletProvider.get();
  }

  @Override
  public ApiPrintConfigQueryOneServlet create_ApiPrintConfigQueryOneServlet() {
    return apiPrintConfigQueryOneServletProvider.get();
  }

  @Override
  public ApiPrintConfigExtraQueryListServlet create_ApiPrintConfigExtraQueryListServlet() {
    return apiPrintConfigExtraQueryListServletProvider.get();
  }

  /**
   * Same pattern as the methods around it. The name after create_ repeats the returned class name
   * exactly, including its case and underscore-free spelling. Callers that look these methods up
   * by name therefore depend on the two staying identical.
   */
  @Override
  public ApiPrintTestServlet create_ApiPrintTestServlet() {
    return apiPrintTestServletProvider.get();
  }

  @Override
  public ApiV1DcbConfigsStartDownloadServlet create_ApiV1DcbConfigsStartDownloadServlet() {
    return apiV1DcbConfigsStartDownloadServletProvider.get();
  }

  @Override
  public ApiPrintConfigQueryKitchenListServlet create_ApiPrintConfigQueryKitchenListServlet() {
    return apiPrintConfigQueryKitchenListServletProvider.get();
  }

  @Override
  public ApiV2RotaDetailStrikeQueryServlet create_ApiV2RotaDetailStrikeQueryServlet() {
    return apiV2RotaDetailStrikeQueryServletProvider.get();
  }

  @Override
  public ApiV1RotaHistoryOnDutyServlet create_ApiV1RotaHistoryOnDutyServlet() {
    return apiV1RotaHistoryOnDutyServletProvider.get();
  }

  @Override
  public ApiV1RotaDetailPaymentServlet create_ApiV1RotaDetailPaymentServlet() {
    return apiV1RotaDetailPaymentServletProvider.get();
  }

  @Override
  public ApiPrintPrinterQueryExtralistServlet create_ApiPrintPrinterQueryExtralistServlet() {
    return apiPrintPrinterQueryExtralistServletProvider.get();
  }

  @Override
  public ApiPrintConfigCreateServlet create_ApiPrintConfigCreateServlet() {
    return apiPrintConfigCreateServletProvider.get();
  }

  @Override
  public ApiV1GoodsSalePlanCheckServlet create_ApiV1GoodsSalePlanCheckServlet() {
    return apiV1GoodsSalePlanCheckServletProvider.get();
  }

  @Override
  public ApiMonitorMnsStopPullServlet create_ApiMonitorMnsStopPullServlet() {
    // The monitor servlets are built the same way as the business servlets. Nothing in this class
    // sets up ping, stop or stop-pull earlier, later or apart from the rest.
    return apiMonitorMnsStopPullServletProvider.get();
  }

  @Override
  public ApiV1OrderPayOnlinePreServlet create_ApiV1OrderPayOnlinePreServlet() {
    return apiV1OrderPayOnlinePreServletProvider.get();
  }

  @Override
  public ApiV1RotaDetailVouchersServlet create_ApiV1RotaDetailVouchersServlet() {
    return apiV1RotaDetailVouchersServletProvider.get();
  }

  @Override
  public ApiV1RotaConfirmServlet create_ApiV1RotaConfirmServlet() {
    return apiV1RotaConfirmServletProvider.get();
  }

  @Override
  public ApiV1PosNetStatusServlet create_ApiV1PosNetStatusServlet() {
    return apiV1PosNetStatusServletProvider.get();
  }

  @Override
  public ApiV1CartsSnackCountServlet create_ApiV1CartsSnackCountServlet() {
    return apiV1CartsSnackCountServletProvider.get();
  }

  @Override
  public ApiMonitorPingServlet create_ApiMonitorPingServlet() {
    return apiMonitorPingServletProvider.get();
  }

  @Override
  public ApiV1OrdersVipBindServlet create_ApiV1OrdersVipBindServlet() {
    return apiV1OrdersVipBindServletProvider.get();
  }

  @Override
  public ApiV1OrderPrintServlet create_ApiV1OrderPrintServlet() {
    return apiV1OrderPrintServletProvider.get();
  }

  @Override
  public ApiV1RotaDetailOnaccountServlet create_ApiV1RotaDetailOnaccountServlet() {
    return apiV1RotaDetailOnaccountServletProvider.get();
  }

  @Override
  public ApiPrintVipCardServlet create_ApiPrintVipCardServlet() {
    return apiPrintVipCardServletProvider.get();
  }

  /**
   * The return type's package (invoice.controller) differs from the api packages of most other
   * servlets, but the method treats it the same. The injector does not depend on package layout,
   * only on the imported type.
   */
  @Override
  public ApiV1InvoicesPaperTagModifyServlet create_ApiV1InvoicesPaperTagModifyServlet() {
    return apiV1InvoicesPaperTagModifyServletProvider.get();
  }

  @Override
  public ApiV1OrderPayCancelPreServlet create_ApiV1OrderPayCancelPreServlet() {
    return apiV1OrderPayCancelPreServletProvider.get();
  }

  /**
   * The signature is wrapped only because of its length. The method behaves like the others.
   */
  @Override
  public ApiV1RotaDetailImprestMoneyQueryServlet
      create_ApiV1RotaDetailImprestMoneyQueryServlet() {
    return apiV1RotaDetailImprestMoneyQueryServletProvider.get();
  }

  @Override
  public ApiV1PosAppRecommandUrlServlet create_ApiV1PosAppRecommandUrlServlet() {
    return apiV1PosAppRecommandUrlServletProvider.get();
  }

  @Override
  public ApiPrintPrinterAddServlet create_ApiPrintPrinterAddServlet() {
    return apiPrintPrinterAddServletProvider.get();
  }

  @Override
  public ApiPrintPrinterUpdateConfigServlet create_ApiPrintPrinterUpdateConfigServlet() {
    return apiPrintPrinterUpdateConfigServletProvider.get();
  }

  @Override
  public ApiV1DcbGetBandUrlServlet create_ApiV1DcbGetBandUrlServlet() {
    return apiV1DcbGetBandUrlServletProvider.get();
  }

  @Override
  public ApiV1TablesWaiterServlet create_ApiV1TablesWaiterServlet() {
    return apiV1TablesWaiterServletProvider.get();
  }

  @Override
  public ApiV1TablesFreeServlet create_ApiV1TablesFreeServlet() {
    return apiV1TablesFreeServletProvider.get();
  }

  @Override
  public ApiV1OrderCheckoutPrintServlet create_ApiV1OrderCheckoutPrintServlet() {
    return apiV1OrderCheckoutPrintServletProvider.get();
  }

  @Override
  public ApiV1RotaValidateConfirmServlet create_ApiV1RotaValidateConfirmServlet() {
    return apiV1RotaValidateConfirmServletProvider.get();
  }

  @Override
  public ApiMonitorStopServlet create_ApiMonitorStopServlet() {
    return apiMonitorStopServletProvider.get();
  }

  @Override
  public ApiV1OrderTablesMergeServlet create_ApiV1OrderTablesMergeServlet() {
    return apiV1OrderTablesMergeServletProvider.get();
  }

  @Override
  public ApiV1OdcOrdersTaskIdRejectServlet create_ApiV1OdcOrdersTaskIdRejectServlet() {
    return apiV1OdcOrdersTaskIdRejectServletProvider.get();
  }

  @Override
  public ApiV1TablesAreasServlet create_ApiV1TablesAreasServlet() {
    return apiV1TablesAreasServletProvider.get();
  }

  @Override
  public ApiV1RotaValidateLogoutServlet create_ApiV1RotaValidateLogoutServlet() {
    return apiV1RotaValidateLogoutServletProvider.get();
  }

  @Override
  public ApiV1OrderUpdateDiscountServlet create_ApiV1OrderUpdateDiscountServlet() {
    return apiV1OrderUpdateDiscountServletProvider.get();
  }

  @Override
  public ApiV1OrderGoodsRetreatServlet create_ApiV1OrderGoodsRetreatServlet() {
    return apiV1OrderGoodsRetreatServletProvider.get();
  }

  @Override
  public ApiV2OrdersVipPayCancelServlet create_ApiV2OrdersVipPayCancelServlet() {
    return apiV2OrdersVipPayCancelServletProvider.get();
  }

  @Override
  public ApiPrintJobCallbackServlet create_ApiPrintJobCallbackServlet() {
    return apiPrintJobCallbackServletProvider.get();
  }

  @Override
  public ApiPrintPrinterQueryOneServlet create_ApiPrintPrinterQueryOneServlet() {
    return apiPrintPrinterQueryOneServletProvider.get();
  }

  @Override
  public ApiV2AccountLoginControlServlet create_ApiV2AccountLoginControlServlet() {
    return apiV2AccountLoginControlServletProvider.get();
  }

  @Override
  public ApiV1OdcConfigsAcceptOrderServlet create_ApiV1OdcConfigsAcceptOrderServlet() {
    return apiV1OdcConfigsAcceptOrderServletProvider.get();
  }

  /**
   * Methods in this lower group follow the same one-call pattern. Their provider fields have to
   * hold a Provider of the exact return type, or the return statement will not compile.
   */
  @Override
  public ApiV1OrderStrikeValidateServlet create_ApiV1OrderStrikeValidateServlet() {
    return apiV1OrderStrikeValidateServletProvider.get();
  }

  @Override
  public ApiV1RotaPrintServlet create_ApiV1RotaPrintServlet() {
    return apiV1RotaPrintServletProvider.get();
  }

  @Override
  public ApiV1OrderPayDepositPreServlet create_ApiV1OrderPayDepositPreServlet() {
    return apiV1OrderPayDepositPreServletProvider.get();
  }

  @Override
  public ApiPrintPrinterAddAutoServlet create_ApiPrintPrinterAddAutoServlet() {
    return apiPrintPrinterAddAutoServletProvider.get();
  }

  @Override
  public ApiV1OrderPayCancelServlet create_ApiV1OrderPayCancelServlet() {
    return apiV1OrderPayCancelServletProvider.get();
  }

  @Override
  public ApiV1PosUnbindPointDeviceTypeServlet create_ApiV1PosUnbindPointDeviceTypeServlet() {
    return apiV1PosUnbindPointDeviceTypeServletProvider.get();
  }

  @Override
  public ApiV2WaimaiShopProfileServlet create_ApiV2WaimaiShopProfileServlet() {
    return apiV2WaimaiShopProfileServletProvider.get();
  }

  @Override
  public ApiV1OrderPayOnlineServlet create_ApiV1OrderPayOnlineServlet() {
    return apiV1OrderPayOnlineServletProvider.get();
  }

  @Override
  public ApiV2WaimaiOrdersRefundAgreeServlet create_ApiV2WaimaiOrdersRefundAgreeServlet() {
    return apiV2WaimaiOrdersRefundAgreeServletProvider.get();
  }

  @Override
  public ApiV1OrdersPickupAllUpdateServlet create_ApiV1OrdersPickupAllUpdateServlet() {
    return apiV1OrdersPickupAllUpdateServletProvider.get();
  }

  @Override
  public ApiV1ServicefeeConfigsFetchServlet create_ApiV1ServicefeeConfigsFetchServlet() {
    return apiV1ServicefeeConfigsFetchServletProvider.get();
  }

  @Override
  public ApiPrintPrinterQueryListServlet create_ApiPrintPrinterQueryListServlet() {
    return apiPrintPrinterQueryListServletProvider.get();
  }

  @Override
  public ApiV1GoodsSalePlanGetDetailsServlet create_ApiV1GoodsSalePlanGetDetailsServlet() {
    return apiV1GoodsSalePlanGetDetailsServletProvider.get();
  }

  @Override
  public ApiV1RotaValidateOnDutyServlet create_ApiV1RotaValidateOnDutyServlet() {
    return apiV1RotaValidateOnDutyServletProvider.get();
  }

  @Override
  public ApiPrintPrinterDeleteServlet create_ApiPrintPrinterDeleteServlet() {
    return apiPrintPrinterDeleteServletProvider.get();
  }

  /**
   * Every create_ method follows this shape: return the Provider's get() result as is, with no
   * caching, wrapping or null check. Callers that need one servlet per route should keep the
   * instance they receive. Calling again may hand back a different object if the binding is
   * unscoped.
   */
  @Override
  public ApiV1OrderPreBillPrintServlet create_ApiV1OrderPreBillPrintServlet() {
    return apiV1OrderPreBillPrintServletProvider.get();
  }

  @Override
  public ApiV1OrderTablesTableIdsServlet create_ApiV1OrderTablesTableIdsServlet() {
    return apiV1OrderTablesTableIdsServletProvider.get();
  }

  @Override
  public ApiV1PosMasterServlet create_ApiV1PosMasterServlet() {
    return apiV1PosMasterServletProvider.get();
  }

  @Override
  public ApiMonitorPointsServlet create_ApiMonitorPointsServlet() {
    return apiMonitorPointsServletProvider.get();
  }

  /**
   * The empty parameter list spans several lines but takes no arguments, like every other create_
   * method.
   */
  @Override
  public ApiV2WaimaiOrdersRefundPartialDirectServlet create_ApiV2WaimaiOrdersRefundPartialDirectServlet(

  ) {
    return apiV2WaimaiOrdersRefundPartialDirectServletProvider.get();
  }

  @Override
  public ApiV1CartsSnackGetServlet create_ApiV1CartsSnackGetServlet() {
    return apiV1CartsSnackGetServletProvider.get();
  }

  @Override
  public ApiMonitorPingCacheServlet create_ApiMonitorPingCacheServlet() {
    return apiMonitorPingCacheServletProvider.get();
  }

  @Override
  public ApiV1TablesShareServlet create_ApiV1TablesShareServlet() {
    return apiV1TablesShareServletProvider.get();
  }

  @Override
  public ApiV1RotaStatsIncomeDetailServlet create_ApiV1RotaStatsIncomeDetailServlet() {
    return apiV1RotaStatsIncomeDetailServletProvider.get();
  }

  @Override
  public ApiV1OrderQueryOrderServlet create_ApiV1OrderQueryOrderServlet() {
    return apiV1OrderQueryOrderServletProvider.get();
  }

  @Override
  public ApiV1CartsSnackListServlet create_ApiV1CartsSnackListServlet() {
    return apiV1CartsSnackListServletProvider.get();
  }

  @Override
  public ApiV1OrderGoodsPriceModifyServlet create_ApiV1OrderGoodsPriceModifyServlet() {
    return apiV1OrderGoodsPriceModifyServletProvider.get();
  }

  @Override
  public ApiPrintReceiptQueryListServlet create_ApiPrintReceiptQueryListServlet() {
    return apiPrintReceiptQueryListServletProvider.get();
  }

  @Override
  public ApiMonitorMnsStartPullServlet create_ApiMonitorMnsStartPullServlet() {
    return apiMonitorMnsStartPullServletProvider.get();
  }

  @Override
  public ApiPrintJobReprintServlet create_ApiPrintJobReprintServlet() {
    return apiPrintJobReprintServletProvider.get();
  }

  @Override
  public ApiV1OrderPayResultServlet create_ApiV1OrderPayResultServlet() {
    return apiV1OrderPayResultServletProvider.get();
  }

  @Override
  public ApiV2WaimaiOrdersPrintServlet create_ApiV2WaimaiOrdersPrintServlet() {
    return apiV2WaimaiOrdersPrintServletProvider.get();
  }

  @Override
  public ApiV1OrderTablesUnionUpdateServlet create_ApiV1OrderTablesUnionUpdateServlet() {
    return apiV1OrderTablesUnionUpdateServletProvider.get();
  }

  @Override
  public ApiV1KdsOrderNotifyServlet create_ApiV1KdsOrderNotifyServlet() {
    return apiV1KdsOrderNotifyServletProvider.get();
  }

  @Override
  public ApiV1OdcOrdersStatisticServlet create_ApiV1OdcOrdersStatisticServlet() {
    return apiV1OdcOrdersStatisticServletProvider.get();
  }

  @Override
  public ApiV1OrderPayVoucherCancelServlet create_ApiV1OrderPayVoucherCancelServlet() {
    return apiV1OrderPayVoucherCancelServletProvider.get();
  }

  @Override
  public ApiV1OrderListServlet create_ApiV1OrderListServlet() {
    return apiV1OrderListServletProvider.get();
  }

  @Override
  public ApiV1RotaExitServlet create_ApiV1RotaExitServlet() {
    return apiV1RotaExitServletProvider.get();
  }

  @Override
  public ApiV1OrdersVipLogoutServlet create_ApiV1OrdersVipLogoutServlet() {
    return apiV1OrdersVipLogoutServletProvider.get();
  }

  @Override
  public ApiV1OrdersService_feeTimeStopServlet create_ApiV1OrdersService_feeTimeStopServlet() {
    return apiV1OrdersService_feeTimeStopServletProvider.get();
  }

  @Override
  public ApiPrintJobBreakServlet create_ApiPrintJobBreakServlet() {
    return apiPrintJobBreakServletProvider.get();
  }

  @Override
  public ApiV1OrdersQrcodeUrlServlet create_ApiV1OrdersQrcodeUrlServlet() {
    return apiV1OrdersQrcodeUrlServletProvider.get();
  }

  @Override
  public ApiV1OrdersSnackCheckoutServlet create_ApiV1OrdersSnackCheckoutServlet() {
    return apiV1OrdersSnackCheckoutServletProvider.get();
  }

  @Override
  public ApiV1GoodsSalePlanUpdateStockServlet create_ApiV1GoodsSalePlanUpdateStockServlet() {
    return apiV1GoodsSalePlanUpdateStockServletProvider.get();
  }

  /**
   * The returned servlet comes straight from its Provider, like the others. Any guarding of what
   * it may run has to live in that servlet or its binding, because this method adds none.
   */
  @Override
  public ApiMonitorDbRunSqlServlet create_ApiMonitorDbRunSqlServlet() {
    return apiMonitorDbRunSqlServletProvider.get();
  }

  @Override
  public ApiV1AccountLoginControlServlet create_ApiV1AccountLoginControlServlet() {
    return apiV1AccountLoginControlServletProvider.get();
  }

  @Override
  public ApiPrintPrinterUpdateStatusServlet create_ApiPrintPrinterUpdateStatusServlet() {
    return apiPrintPrinterUpdateStatusServletProvider.get();
  }

  @Override
  public ApiV1OrdersVipPrepayServlet create_ApiV1OrdersVipPrepayServlet() {
    return apiV1OrdersVipPrepayServletProvider.get();
  }

  @Override
  public ApiV1DcbWxInfoServlet create_ApiV1DcbWxInfoServlet() {
    return apiV1DcbWxInfoServletProvider.get();
  }

  @Override
  public ApiV1OrderTablesOpenServlet create_ApiV1OrderTablesOpenServlet() {
    return apiV1OrderTablesOpenServletProvider.get();
  }

  @Override
  public ApiV1AccountLoginInitServlet create_ApiV1AccountLoginInitServlet() {
    return apiV1AccountLoginInitServletProvider.get();
  }

  @Override
  public ApiV1OrderPayCouponServlet create_ApiV1OrderPayCouponServlet() {
    return apiV1OrderPayCouponServletProvider.get();
  }

  @Override
  public ApiV1OrdersVipPayServlet create_ApiV1OrdersVipPayServlet() {
    return apiV1OrdersVipPayServletProvider.get();
  }

  @Override
  public ApiV1OrderPayOnaccountServlet create_ApiV1OrderPayOnaccountServlet() {
    return apiV1OrderPayOnaccountServletProvider.get();
  }

  @Override
  public ApiV1RotaFinishServlet create_ApiV1RotaFinishServlet() {
    return apiV1RotaFinishServletProvider.get();
  }

  @Override
  public ApiV1OrderTablesUnionCreateServlet create_ApiV1OrderTablesUnionCreateServlet() {
    return apiV1OrderTablesUnionCreateServletProvider.get();
  }

  @Override
  public ApiMonitorAliveServlet create_ApiMonitorAliveServlet() {
    return apiMonitorAliveServletProvider.get();
  }

  @Override
  public ApiV1WaiterTablesBindServlet create_ApiV1WaiterTablesBindServlet() {
    return apiV1WaiterTablesBindServletProvider.get();
  }

  @Override
  public ApiV1PermissionAuthRegisterServlet create_ApiV1PermissionAuthRegisterServlet() {
    return apiV1PermissionAuthRegisterServletProvider.get();
  }

  @Override
  public ApiV1AccountQueryUsersServlet create_ApiV1AccountQueryUsersServlet() {
    return apiV1AccountQueryUsersServletProvider.get();
  }

  @Override
  public ApiV1OdcOrdersTradeOrderIdServlet create_ApiV1OdcOrdersTradeOrderIdServlet() {
    return apiV1OdcOrdersTradeOrderIdServletProvider.get();
  }

  /**
   * Each of these later methods needs its Provider field under exactly the name used in its body.
   * Renaming a field means renaming it at the call too, or the class no longer compiles.
   */
  @Override
  public ApiV1RotaStatsServlet create_ApiV1RotaStatsServlet() {
    return apiV1RotaStatsServletProvider.get();
  }

  @Override
  public ApiV1OrdersVipPriceServlet create_ApiV1OrdersVipPriceServlet() {
    return apiV1OrdersVipPriceServletProvider.get();
  }

  @Override
  public ApiV2OrderPreBillPrintServlet create_ApiV2OrderPreBillPrintServlet() {
    return apiV2OrderPreBillPrintServletProvider.get();
  }

  @Override
  public ApiV1OrderPayCouponCancelServlet create_ApiV1OrderPayCouponCancelServlet() {
    return apiV1OrderPayCouponCancelServletProvider.get();
  }

  @Override
  public ApiV1RotaStatsHistoryServlet create_ApiV1RotaStatsHistoryServlet() {
    return apiV1RotaStatsHistoryServletProvider.get();
  }

  @Override
  public ApiV1OrdersCalculateServlet create_ApiV1OrdersCalculateServlet() {
    return apiV1OrdersCalculateServletProvider.get();
  }

  @Override
  public ApiV1RotaDetailCouponServlet create_ApiV1RotaDetailCouponServlet() {
    return apiV1RotaDetailCouponServletProvider.get();
  }

  @Override
  public ApiV1GoodsSalePlanCancelServlet create_ApiV1GoodsSalePlanCancelServlet() {
    return apiV1GoodsSalePlanCancelServletProvider.get();
  }

  @Override
  public ApiV1PosSetPointNameDeviceTypeServlet create_ApiV1PosSetPointNameDeviceTypeServlet() {
    return apiV1PosSetPointNameDeviceTypeServletProvider.get();
  }

  @Override
  public ApiV1RotaDetailVipReturnCardServlet create_ApiV1RotaDetailVipReturnCardServlet() {
    return apiV1RotaDetailVipReturnCardServletProvider.get();
  }

  @Override
  public ApiPrintPrinterV2UpdateBindServlet create_ApiPrintPrinterV2UpdateBindServlet() {
    return apiPrintPrinterV2UpdateBindServletProvider.get();
  }

  @Override
  public ApiV1AccountLoginServlet create_ApiV1AccountLoginServlet() {
    return apiV1AccountLoginServletProvider.get();
  }

  @Override
  public ApiV1OrdersVipDiscountServlet create_ApiV1OrdersVipDiscountServlet() {
    return apiV1OrdersVipDiscountServletProvider.get();
  }

  @Override
  public ApiV1RotaOverviewServlet create_ApiV1RotaOverviewServlet() {
    return apiV1RotaOverviewServletProvider.get();
  }

  @Override
  public ApiV1WaimaiOrdersRejectServlet create_ApiV1WaimaiOrdersRejectServlet() {
    return apiV1WaimaiOrdersRejectServletProvider.get();
  }

  @Override
  public ApiPrintConfigQueryListServlet create_ApiPrintConfigQueryListServlet() {
    return apiPrintConfigQueryListServletProvider.get();
  }

    /**
     * Every create_ method calls get() on each invocation and returns the result without caching
     * it here. Under javax.inject, the provider's binding decides whether repeated calls return
     * the same servlet instance or a new one, not this class. Callers should not assume either
     * behaviour unless they know the binding. Any exception thrown by get() reaches the caller
     * unchanged.
     */
    @Override
    public ApiV1RotaValidateNetworkServlet create_ApiV1RotaValidateNetworkServlet() {
      return apiV1RotaValidateNetworkServletProvider.get();
    }

    @Override
    public ApiV1PosWaiterQrCodeUrlServlet create_ApiV1PosWaiterQrCodeUrlServlet() {
      return apiV1PosWaiterQrCodeUrlServletProvider.get();
    }

    @Override
    public ApiV1RotaEstablishServlet create_ApiV1RotaEstablishServlet() {
      return apiV1RotaEstablishServletProvider.get();
    }

    @Override
    public ApiV1OrderCancelServlet create_ApiV1OrderCancelServlet() {
      return apiV1OrderCancelServletProvider.get();
    }

    @Override
    public ApiV1ConfigsSyncServlet create_ApiV1ConfigsSyncServlet() {
      return apiV1ConfigsSyncServletProvider.get();
    }

    @Override
    public ApiV2OrdersSnackCheckoutServlet create_ApiV2OrdersSnackCheckoutServlet() {
      return apiV2OrdersSnackCheckoutServletProvider.get();
    }

    @Override
    public ApiV2WaimaiOrdersRefundRejectServlet create_ApiV2WaimaiOrdersRefundRejectServlet() {
      return apiV2WaimaiOrdersRefundRejectServletProvider.get();
    }

    @Override
    public ApiV1InvoicesQrCodePrintServlet create_ApiV1InvoicesQrCodePrintServlet() {
      return apiV1InvoicesQrCodePrintServletProvider.get();
    }

    @Override
    public ApiV1OrdersChangeCheckServlet create_ApiV1OrdersChangeCheckServlet() {
      return apiV1OrdersChangeCheckServletProvider.get();
    }

    @Override
    public ApiPrintJobInterruptServlet create_ApiPrintJobInterruptServlet() {
      return apiPrintJobInterruptServletProvider.get();
    }

    @Override
    public ApiV1OrderGoodsUrgeServlet create_ApiV1OrderGoodsUrgeServlet() {
      return apiV1OrderGoodsUrgeServletProvider.get();
    }

    @Override
    public ApiV1OdcConfigsAutoAcceptOrderServlet create_ApiV1OdcConfigsAutoAcceptOrderServlet() {
      return apiV1OdcConfigsAutoAcceptOrderServletProvider.get();
    }

    /**
     * This method works the same way as the others. Its empty parameter list only wraps onto the
     * next line because of the long return type and method name.
     */
    @Override
    public ApiV2WaimaiOrdersAcceptanceConfirmServlet create_ApiV2WaimaiOrdersAcceptanceConfirmServlet(
        ) {
      return apiV2WaimaiOrdersAcceptanceConfirmServletProvider.get();
    }

    @Override
    public ApiV1OrderGoodsUnpackServlet create_ApiV1OrderGoodsUnpackServlet() {
      return apiV1OrderGoodsUnpackServletProvider.get();
    }

    @Override
    public ApiPrintReportOverviewServlet create_ApiPrintReportOverviewServlet() {
      return apiPrintReportOverviewServletProvider.get();
    }

    @Override
    public ApiV2OrderPayVoucherServlet create_ApiV2OrderPayVoucherServlet() {
      return apiV2OrderPayVoucherServletProvider.get();
    }

    @Override
    public ApiV1DcbConfigsStopDownloadServlet create_ApiV1DcbConfigsStopDownloadServlet() {
      return apiV1DcbConfigsStopDownloadServletProvider.get();
    }

    @Override
    public ApiV1OrderGoodsLinedServlet create_ApiV1OrderGoodsLinedServlet() {
      return apiV1OrderGoodsLinedServletProvider.get();
    }

    @Override
    public ApiPrintJobIgnoreServlet create_ApiPrintJobIgnoreServlet() {
      return apiPrintJobIgnoreServletProvider.get();
    }

    /**
     * Service_fee keeps its underscore in the servlet type, the field and the create_ method name.
     * All three must be spelled the same for the override and the delegation to line up.
     */
    @Override
    public ApiV1OrdersService_feeUpdateServlet create_ApiV1OrdersService_feeUpdateServlet() {
      return apiV1OrdersService_feeUpdateServletProvider.get();
    }

    @Override
    public ApiV1ConfigsCvServlet create_ApiV1ConfigsCvServlet() {
      return apiV1ConfigsCvServletProvider.get();
    }

    @Override
    public ApiPrintDepositRefundServlet create_ApiPrintDepositRefundServlet() {
      return apiPrintDepositRefundServletProvider.get();
    }

    @Override
    public ApiV1OdcOrdersServlet create_ApiV1OdcOrdersServlet() {
      return apiV1OdcOrdersServletProvider.get();
    }

    @Override
    public ApiV1OrderDetailServlet create_ApiV1OrderDetailServlet() {
      return apiV1OrderDetailServletProvider.get();
    }

    @Override
    public ApiV1OrderGoodsCommissionUpdateServlet create_ApiV1OrderGoodsCommissionUpdateServlet(
        ) {
      return apiV1OrderGoodsCommissionUpdateServletProvider.get();
    }

    @Override
    public ApiMonitorTimeResetServlet create_ApiMonitorTimeResetServlet() {
      return apiMonitorTimeResetServletProvider.get();
    }

    @Override
    public ApiV1OrdersVipLoginServlet create_ApiV1OrdersVipLoginServlet() {
      return apiV1OrdersVipLoginServletProvider.get();
    }

    @Override
    public ApiV1OrdersDinnerCheckoutServlet create_ApiV1OrdersDinnerCheckoutServlet() {
      return apiV1OrdersDinnerCheckoutServletProvider.get();
    }

    @Override
    public ApiV1OrdersPickupListServlet create_ApiV1OrdersPickupListServlet() {
      return apiV1OrdersPickupListServletProvider.get();
    }

    @Override
    public ApiV1OrderPayOnlineSaveServlet create_ApiV1OrderPayOnlineSaveServlet() {
      return apiV1OrderPayOnlineSaveServletProvider.get();
    }

    @Override
    public ApiV1OrderPayVoucherServlet create_ApiV1OrderPayVoucherServlet() {
      return apiV1OrderPayVoucherServletProvider.get();
    }

    @Override
    public ApiV1OrderGoodsWeightUpdateServlet create_ApiV1OrderGoodsWeightUpdateServlet() {
      return apiV1OrderGoodsWeightUpdateServletProvider.get();
    }

    @Override
    public ApiV1OrdersDinnerOrderingServlet create_ApiV1OrdersDinnerOrderingServlet() {
      return apiV1OrdersDinnerOrderingServletProvider.get();
    }

    @Override
    public ApiV1RotaDetailStrikeQueryServlet create_ApiV1RotaDetailStrikeQueryServlet() {
      return apiV1RotaDetailStrikeQueryServletProvider.get();
    }

    @Override
    public ApiV1OrderBookSnackCancelServlet create_ApiV1OrderBookSnackCancelServlet() {
      return apiV1OrderBookSnackCancelServletProvider.get();
    }

    @Override
    public ApiV1OrderPayOnaccountPreServlet create_ApiV1OrderPayOnaccountPreServlet() {
      return apiV1OrderPayOnaccountPreServletProvider.get();
    }

    @Override
    public ApiV2OrdersDinnerCheckoutServlet create_ApiV2OrdersDinnerCheckoutServlet() {
      return apiV2OrdersDinnerCheckoutServletProvider.get();
    }

    @Override
    public ApiV1RotaOperatorsServlet create_ApiV1RotaOperatorsServlet() {
      return apiV1RotaOperatorsServletProvider.get();
    }

    @Override
    public ApiV1PosUnbindSelfServlet create_ApiV1PosUnbindSelfServlet() {
      return apiV1PosUnbindSelfServletProvider.get();
    }

    @Override
    public ApiV1GoodsSalePlanCancelAllServlet create_ApiV1GoodsSalePlanCancelAllServlet() {
      return apiV1GoodsSalePlanCancelAllServletProvider.get();
    }

    @Override
    public ApiV1RotaDetailStrikeUpdateServlet create_ApiV1RotaDetailStrikeUpdateServlet() {
      return apiV1RotaDetailStrikeUpdateServletProvider.get();
    }

    @Override
    public ApiV1OrderPayOnaccountCancelServlet create_ApiV1OrderPayOnaccountCancelServlet() {
      return apiV1OrderPayOnaccountCancelServletProvider.get();
    }

    @Override
    public ApiV1OrderGoodsTransferServlet create_ApiV1OrderGoodsTransferServlet() {
      return apiV1OrderGoodsTransferServletProvider.get();
    }

    /**
     * The underscore in Auto_oddment is part of the type and method names as declared, so keep it
     * exactly as written, or the override will no longer match the Injector method.
     */
    @Override
    public ApiV1OrderUpdateAuto_oddmentServlet create_ApiV1OrderUpdateAuto_oddmentServlet() {
      return apiV1OrderUpdateAuto_oddmentServletProvider.get();
    }

    @Override
    public ApiV1OrdersPickupUpdateServlet create_ApiV1OrdersPickupUpdateServlet() {
      return apiV1OrdersPickupUpdateServletProvider.get();
    }

    @Override
    public ApiV1ConfigsFetchServlet create_ApiV1ConfigsFetchServlet() {
      return apiV1ConfigsFetchServletProvider.get();
    }

    @Override
    public ApiV1TablesOpenServlet create_ApiV1TablesOpenServlet() {
      return apiV1TablesOpenServletProvider.get();
    }

    @Override
    public ApiV1OrderPayOfflineSaveServlet create_ApiV1OrderPayOfflineSaveServlet() {
      return apiV1OrderPayOfflineSaveServletProvider.get();
    }

    @Override
    public ApiV1GoodsSalePlanSetServlet create_ApiV1GoodsSalePlanSetServlet() {
      return apiV1GoodsSalePlanSetServletProvider.get();
    }

    @Override
    public ApiV1OrderTablesUnionCancelServlet create_ApiV1OrderTablesUnionCancelServlet() {
      return apiV1OrderTablesUnionCancelServletProvider.get();
    }

    @Override
    public ApiV1OrderPayCouponsCancelServlet create_ApiV1OrderPayCouponsCancelServlet() {
      return apiV1OrderPayCouponsCancelServletProvider.get();
    }

    @Override
    public ApiV1OrdersCallListServlet create_ApiV1OrdersCallListServlet() {
      return apiV1OrdersCallListServletProvider.get();
    }

    @Override
    public ApiPrintDepositPayServlet create_ApiPrintDepositPayServlet() {
      return apiPrintDepositPayServletProvider.get();
    }

    @Override
    public ApiV1TablesQueryServlet create_ApiV1TablesQueryServlet() {
      return apiV1TablesQueryServletProvider.get();
    }

    @Override
    public ApiV1OdcOrdersSearchServlet create_ApiV1OdcOrdersSearchServlet() {
      return apiV1OdcOrdersSearchServletProvider.get();
    }

    @Override
    public ApiV1OrdersDinnerCustomerCountUpdateServlet create_ApiV1OrdersDinnerCustomerCountUpdateServlet(
        ) {
      return apiV1OrdersDinnerCustomerCountUpdateServletProvider.get();
    }

    @Override
    public ApiV1OrderUpdateReductionServlet create_ApiV1OrderUpdateReductionServlet() {
      return apiV1OrderUpdateReductionServletProvider.get();
    }

    @Override
    public ApiPrintReportItemServlet create_ApiPrintReportItemServlet() {
      return apiPrintReportItemServletProvider.get();
    }

    @Override
    public ApiV1OrdersVipPayCancelServlet create_ApiV1OrdersVipPayCancelServlet() {
      return apiV1OrdersVipPayCancelServletProvider.get();
    }

    @Override
    public ApiPrintJobQueryListServlet create_ApiPrintJobQueryListServlet() {
      return apiPrintJobQueryListServletProvider.get();
    }

  @Override
  public ApiV1OrdersDinnerUpdateServlet create_ApiV1OrdersDinnerUpdateServlet() {
    // Returns the provider's result as is; no null check or wrapping is done, so whatever the
    // provider gives, including a failure it throws, reaches the caller unchanged.
    return apiV1OrdersDinnerUpdateServletProvider.get();
  }

  @Override
  public ApiMonitorEventbusPushServlet create_ApiMonitorEventbusPushServlet() {
    return apiMonitorEventbusPushServletProvider.get();
  }

  @Override
  public ApiV2WaimaiMetadataReasonCancellationServlet
      create_ApiV2WaimaiMetadataReasonCancellationServlet() {
    return apiV2WaimaiMetadataReasonCancellationServletProvider.get();
  }

  @Override
  public ApiV1MarketQueryExpireServiceListServlet
      create_ApiV1MarketQueryExpireServiceListServlet() {
    return apiV1MarketQueryExpireServiceListServletProvider.get();
  }

  @Override
  public ApiV1TableIdValidServlet create_ApiV1TableIdValidServlet() {
    return apiV1TableIdValidServletProvider.get();
  }

  @Override
  public ApiMonitorConfigsGetCvServlet create_ApiMonitorConfigsGetCvServlet() {
    return apiMonitorConfigsGetCvServletProvider.get();
  }

  @Override
  public ApiPrintConfigUpdateServlet create_ApiPrintConfigUpdateServlet() {
    return apiPrintConfigUpdateServletProvider.get();
  }

  @Override
  public ApiV1OrderStrikeServlet create_ApiV1OrderStrikeServlet() {
    return apiV1OrderStrikeServletProvider.get();
  }

  @Override
  public ApiV1OrderTablesShareServlet create_ApiV1OrderTablesShareServlet() {
    return apiV1OrderTablesShareServletProvider.get();
  }

  @Override
  public ApiV1AccountDeleteUserServlet create_ApiV1AccountDeleteUserServlet() {
    return apiV1AccountDeleteUserServletProvider.get();
  }

  @Override
  public ApiPrintOrderDebtPayServlet create_ApiPrintOrderDebtPayServlet() {
    return apiPrintOrderDebtPayServletProvider.get();
  }

  @Override
  public ApiV1RotaValidateAbnormalServlet create_ApiV1RotaValidateAbnormalServlet() {
    return apiV1RotaValidateAbnormalServletProvider.get();
  }

  @Override
  public ApiV1CartsSnackDeleteServlet create_ApiV1CartsSnackDeleteServlet() {
    return apiV1CartsSnackDeleteServletProvider.get();
  }

  @Override
  public ApiV1PosMasterPointsServlet create_ApiV1PosMasterPointsServlet() {
    return apiV1PosMasterPointsServletProvider.get();
  }

  @Override
  public ApiV1KdsOrderModeServlet create_ApiV1KdsOrderModeServlet() {
    return apiV1KdsOrderModeServletProvider.get();
  }

  @Override
  public ApiV1OrderPayDepositPayServlet create_ApiV1OrderPayDepositPayServlet() {
    return apiV1OrderPayDepositPayServletProvider.get();
  }

  @Override
  public ApiPrintTestBindServlet create_ApiPrintTestBindServlet() {
    return apiPrintTestBindServletProvider.get();
  }

  @Override
  public ApiPrintConfigDeleteConfigIdServlet create_ApiPrintConfigDeleteConfigIdServlet() {
    return apiPrintConfigDeleteConfigIdServletProvider.get();
  }

  @Override
  public ApiV1WaiterTablesServlet create_ApiV1WaiterTablesServlet() {
    return apiV1WaiterTablesServletProvider.get();
  }

  @Override
  public ApiV1GoodsSalePlanListServlet create_ApiV1GoodsSalePlanListServlet() {
    return apiV1GoodsSalePlanListServletProvider.get();
  }

  @Override
  public ApiV1PosPointLogoutServlet create_ApiV1PosPointLogoutServlet() {
    return apiV1PosPointLogoutServletProvider.get();
  }

  @Override
  public ApiV1CartsDinnerSaveServlet create_ApiV1CartsDinnerSaveServlet() {
    return apiV1CartsDinnerSaveServletProvider.get();
  }

  @Override
  public ApiV1OrderTablesTransferServlet create_ApiV1OrderTablesTransferServlet() {
    return apiV1OrderTablesTransferServletProvider.get();
  }

  @Override
  public ApiV1OdcOrdersTaskIdAcceptServlet create_ApiV1OdcOrdersTaskIdAcceptServlet() {
    return apiV1OdcOrdersTaskIdAcceptServletProvider.get();
  }

  @Override
  public ApiV1ConfigsSyncbymoduleServlet create_ApiV1ConfigsSyncbymoduleServlet() {
    return apiV1ConfigsSyncbymoduleServletProvider.get();
  }

  @Override
  public ApiV1RotaHistoryServlet create_ApiV1RotaHistoryServlet() {
    return apiV1RotaHistoryServletProvider.get();
  }

  @Override
  public ApiV1OrderPayDepositCancelServlet create_ApiV1OrderPayDepositCancelServlet() {
    return apiV1OrderPayDepositCancelServletProvider.get();
  }

  @Override
  public ApiV1KdsOrderServlet create_ApiV1KdsOrderServlet() {
    return apiV1KdsOrderServletProvider.get();
  }

  @Override
  public ApiV2OrderPayCouponServlet create_ApiV2OrderPayCouponServlet() {
    return apiV2OrderPayCouponServletProvider.get();
  }

  @Override
  public ApiV1GoodsSaleStatusSetServlet create_ApiV1GoodsSaleStatusSetServlet() {
    return apiV1GoodsSaleStatusSetServletProvider.get();
  }

  @Override
  public ApiMonitorMnsStopPushServlet create_ApiMonitorMnsStopPushServlet() {
    return apiMonitorMnsStopPushServletProvider.get();
  }

  @Override
  public ApiV1RotaValidateEstablishServlet create_ApiV1RotaValidateEstablishServlet() {
    return apiV1RotaValidateEstablishServletProvider.get();
  }

  @Override
  public ApiPrintPrinterUpdateServlet create_ApiPrintPrinterUpdateServlet() {
    return apiPrintPrinterUpdateServletProvider.get();
  }

  @Override
  public ApiV1OrderUpdateSplitDiscountServlet create_ApiV1OrderUpdateSplitDiscountServlet() {
    return apiV1OrderUpdateSplitDiscountServletProvider.get();
  }

  @Override
  public ApiV1TablesClearServlet create_ApiV1TablesClearServlet() {
    return apiV1TablesClearServletProvider.get();
  }

  @Override
  public ApiPrintPrinterUpdateBindServlet create_ApiPrintPrinterUpdateBindServlet() {
    return apiPrintPrinterUpdateBindServletProvider.get();
  }

  @Override
  public ApiV1GoodsSalePlanGetAllDetailsServlet create_ApiV1GoodsSalePlanGetAllDetailsServlet() {
    return apiV1GoodsSalePlanGetAllDetailsServletProvider.get();
  }

  @Override
  public ApiV1OdcOrdersTaskIdServlet create_ApiV1OdcOrdersTaskIdServlet() {
    return apiV1OdcOrdersTaskIdServletProvider.get();
  }

  @Override
  public ApiV1OrderGoodsGiveServlet create_ApiV1OrderGoodsGiveServlet() {
    return apiV1OrderGoodsGiveServletProvider.get();
  }

  @Override
  public ApiV1OrderGoodsServeServlet create_ApiV1OrderGoodsServeServlet() {
    return apiV1OrderGoodsServeServletProvider.get();
  }

  @Override
  public ApiPrintItemTagServlet create_ApiPrintItemTagServlet() {
    return apiPrintItemTagServletProvider.get();
  }

  @Override
  public ApiV1CartsSnackSaveServlet create_ApiV1CartsSnackSaveServlet() {
    return apiV1CartsSnackSaveServletProvider.get();
  }

  @Override
  public ApiV1OrderUpdateDiscount_goodsServlet create_ApiV1OrderUpdateDiscount_goodsServlet() {
    return apiV1OrderUpdateDiscount_goodsServletProvider.get();
  }

  @Override
  public ApiV1AccountLogoutServlet create_ApiV1AccountLogoutServlet() {
    return apiV1AccountLogoutServletProvider.get();
  }

  @Override
  public ApiV1PosAppQrCodeUrlServlet create_ApiV1PosAppQrCodeUrlServlet() {
    return apiV1PosAppQrCodeUrlServletProvider.get();
  }

  @Override
  public ApiV1RotaInfoServlet create_ApiV1RotaInfoServlet() {
    return apiV1RotaInfoServletProvider.get();
  }

  @Override
  public ApiV1RotaDetailOrdersServlet create_ApiV1RotaDetailOrdersServlet() {
    return apiV1RotaDetailOrdersServletProvider.get();
  }

  @Override
  public ApiV1OrderPayOfflineCancelServlet create_ApiV1OrderPayOfflineCancelServlet() {
    return apiV1OrderPayOfflineCancelServletProvider.get();
  }

  @Override
  public ApiV1OrderTablesCancelServlet create_ApiV1OrderTablesCancelServlet() {
    return apiV1OrderTablesCancelServletProvider.get();
  }

  @Override
  public ApiV1OrderTablesLockServlet create_ApiV1OrderTablesLockServlet() {
    return apiV1OrderTablesLockServletProvider.get();
  }

  @Override
  public ApiPrintVipStoreServlet create_ApiPrintVipStoreServlet() {
    return apiPrintVipStoreServletProvider.get();
  }

  @Override
  public ApiV1OrderBookSnackCheckoutServlet create_ApiV1OrderBookSnackCheckoutServlet() {
    return apiV1OrderBookSnackCheckoutServletProvider.get();
  }

  @Override
  public ApiV1OrderPaySaveOfflineServlet create_ApiV1OrderPaySaveOfflineServlet() {
    return apiV1OrderPaySaveOfflineServletProvider.get();
  }

  @Override
  public ApiV1RotaPrePrintServlet create_ApiV1RotaPrePrintServlet() {
    return apiV1RotaPrePrintServletProvider.get();
  }

  @Override
  public ApiV1OrderTablesUnionServlet create_ApiV1OrderTablesUnionServlet() {
    return apiV1OrderTablesUnionServletProvider.get();
  }

  @Override
  public ApiMonitorMnsStartPushServlet create_ApiMonitorMnsStartPushServlet() {
    return apiMonitorMnsStartPushServletProvider.get();
  }

  @Override
  public ApiV2RotaDetailStrikeUpdateServlet create_ApiV2RotaDetailStrikeUpdateServlet() {
    return apiV2RotaDetailStrikeUpdateServletProvider.get();
  }

  @Override
  public ApiPrintPrinterQueryKitchenListServlet create_ApiPrintPrinterQueryKitchenListServlet() {
    return apiPrintPrinterQueryKitchenListServletProvider.get();
  }

  @Override
  public ApiV1OrderTablesUnionClearServlet create_ApiV1OrderTablesUnionClearServlet() {
    return apiV1OrderTablesUnionClearServletProvider.get();
  }

  @Override
  public ApiPrintJobQueryFailedjobAmountServlet create_ApiPrintJobQueryFailedjobAmountServlet() {
    return apiPrintJobQueryFailedjobAmountServletProvider.get();
  }

  @Override
  public ApiMonitorErrorServlet create_ApiMonitorErrorServlet() {
    return apiMonitorErrorServletProvider.get();
  }

  @Override
  public ApiV2OrdersVipPayServlet create_ApiV2OrdersVipPayServlet() {
    return apiV2OrdersVipPayServletProvider.get();
  }

  /**
   * Same delegation as the servlet methods. Repeated calls return whatever injectMapProvider.get
   * gives each time, so a caller wanting one shared map should keep the first result rather than
   * rely on this method to return the same object.
   */
  @Override
  public InjectMap create_InjectMap() {
    return injectMapProvider.get();
  }

  /**
   * Entry point for making an injector. The constructor is private, so code outside DaggerInjector
   * cannot write new Builder(); a Builder can only come from code inside this class.
   */
  public static final class Builder {
    private Builder() {}

    /**
     * Declared to return Injector rather than DaggerInjector, so callers are tied to the interface
     * and not to this class. Every call builds a new DaggerInjector with its own provider fields,
     * so two builds never share those fields. Any instance a provider keeps between calls is held
     * per injector, not across injectors.
     */
    public Injector build() {
      // Passes the builder itself to the constructor, so anything the injector reads at creation
      // comes from this Builder instance.
      return new DaggerInjector(this);
    }

        /**
         * Deprecated, so callers get a warning. Dropping a call changes nothing here except that a
         * null argument no longer fails.
         */
        @Deprecated
        public Builder invoiceModule(InvoiceModule invoiceModule) {
            // A null argument throws NullPointerException from Dagger's Preconditions, so callers
            // must still pass a real instance even though it is not stored; every setter below
            // behaves the same way.
            Preconditions.checkNotNull(invoiceModule);
            // Returning this keeps chained calls working; each setter returns the same builder it
            // was called on.
            return this;
        }

        @Deprecated
        public Builder printModule(PrintModule printModule) {
            Preconditions.checkNotNull(printModule);
            return this;
        }

        @Deprecated
        public Builder rotaModule(RotaModule rotaModule) {
            Preconditions.checkNotNull(rotaModule);
            return this;
        }

        @Deprecated
        public Builder offlineAccountProvider(OfflineAccountProvider offlineAccountProvider) {
            // Provider setters such as this one, mnsProvider and cloudProvider follow the same
            // rule as the module setters: only the null check runs.
            Preconditions.checkNotNull(offlineAccountProvider);
            return this;
        }

        @Deprecated
        public Builder bookModule(BookModule bookModule) {
            Preconditions.checkNotNull(bookModule);
            return this;
        }

        @Deprecated
        public Builder waiMaiModule(WaiMaiModule waiMaiModule) {
            Preconditions.checkNotNull(waiMaiModule);
            return this;
        }

        @Deprecated
        public Builder permissionModule(PermissionModule permissionModule) {
            Preconditions.checkNotNull(permissionModule);
            return this;
        }

        @Deprecated
        public Builder pushModule(PushModule pushModule) {
            Preconditions.checkNotNull(pushModule);
            return this;
        }

        @Deprecated
        public Builder tableModule(TableModule tableModule) {
            Preconditions.checkNotNull(tableModule);
            return this;
        }

        @Deprecated
        public Builder mnsProvider(MnsProvider mnsProvider) {
            Preconditions.checkNotNull(mnsProvider);
            return this;
        }

        @Deprecated
        public Builder accountModule(AccountModule accountModule) {
            Preconditions.checkNotNull(accountModule);
            return this;
        }

        @Deprecated
        public Builder goodsModule(GoodsModule goodsModule) {
            Preconditions.checkNotNull(goodsModule);
            return this;
        }

        @Deprecated
        public Builder orderModule(OrderModule orderModule) {
            Preconditions.checkNotNull(orderModule);
            return this;
        }

        @Deprecated
        public Builder commonModule(CommonModule commonModule) {
            Preconditions.checkNotNull(commonModule);
            return this;
        }

        @Deprecated
        public Builder marketModule(MarketModule marketModule) {
            Preconditions.checkNotNull(marketModule);
            return this;
        }

        @Deprecated
        public Builder configModule(ConfigModule configModule) {
            Preconditions.checkNotNull(configModule);
            return this;
        }

        @Deprecated
        public Builder odcModule(OdcModule odcModule) {
            Preconditions.checkNotNull(odcModule);
            return this;
        }

        @Deprecated
        public Builder cloudProvider(CloudProvider cloudProvider) {
            Preconditions.checkNotNull(cloudProvider);
            return this;
        }

        @Deprecated
        public Builder controlModule(ControlModule controlModule) {
            Preconditions.checkNotNull(controlModule);
            return this;
        }

        @Deprecated
        public Builder kdsModule(KdsModule kdsModule) {
            Preconditions.checkNotNull(kdsModule);
            return this;
        }
    }
}
