package com.sankuai.sjst.ls;

import com.j256.ormlite.support.c;
import com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login.impl.LoginServiceImpl;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderDataDao;
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderPaySeqDao;
import com.sankuai.sjst.rms.ls.book.interfaces.IBookDataService;
import com.sankuai.sjst.rms.ls.common.cloud.CanyinApi;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.environment.PosAliveTask;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.listener.PollingListener;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.interfaces.IBillingDataService;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsCheckService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsQuantityChangeService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanCheckService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceService;
import com.sankuai.sjst.rms.ls.kds.db.dao.KdsSettingDao;
import com.sankuai.sjst.rms.ls.kds.interfaces.IKdsService;
import com.sankuai.sjst.rms.ls.login.db.dao.DeviceLoginInfoDao;
import com.sankuai.sjst.rms.ls.login.db.dao.IDCardInfoDao;
import com.sankuai.sjst.rms.ls.login.db.dao.LinkedVersionConfigDao;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterface;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDao;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcConfigDao;
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcOrderBaseDao;
import com.sankuai.sjst.rms.ls.odc.service.AcceptOrderCenterService;
import com.sankuai.sjst.rms.ls.odc.service.OdcClearService;
import com.sankuai.sjst.rms.ls.odc.service.OdcConfigService;
import com.sankuai.sjst.rms.ls.odc.service.OdcOrderService;
import com.sankuai.sjst.rms.ls.odc.service.OdcVerifyService;
import com.sankuai.sjst.rms.ls.odc.state.PreAcceptOdcState;
import com.sankuai.sjst.rms.ls.order.api.OrderPickupController;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.api.OrderUpdateController;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController;
import com.sankuai.sjst.rms.ls.order.api.OrderVoucherController;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLastNumbersDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderStaffDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterface;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterface;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterfaceImpl;
import com.sankuai.sjst.rms.ls.order.manager.OrderPayManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderUpdateManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderVoucherManager;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler;
import com.sankuai.sjst.rms.ls.order.remote.PermissionRemote;
import com.sankuai.sjst.rms.ls.order.service.DcOrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import com.sankuai.sjst.rms.ls.order.service.OrderRotaService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderServiceFeeService;
import com.sankuai.sjst.rms.ls.order.service.OrderStaffCommissionService;
import com.sankuai.sjst.rms.ls.order.service.OrderSyncService;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService;
import com.sankuai.sjst.rms.ls.order.service.OrderUpdateService;
import com.sankuai.sjst.rms.ls.order.service.OrderVipService;
import com.sankuai.sjst.rms.ls.order.service.OrderVoucherService;
import com.sankuai.sjst.rms.ls.permission.api.PermissionController;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthActionDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.PermissionDataDao;
import com.sankuai.sjst.rms.ls.permission.helper.PermissionHelper;
import com.sankuai.sjst.rms.ls.permission.listener.PermissionConfigListener;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionService;
import com.sankuai.sjst.rms.ls.permission.service.PermissionConfigService;
import com.sankuai.sjst.rms.ls.permission.service.PermissionService;
import com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl;
import com.sankuai.sjst.rms.ls.print.api.PrintController;
import com.sankuai.sjst.rms.ls.print.api.PrinterController;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintContextListener;
import com.sankuai.sjst.rms.ls.print.common.listener.PrintLoginTask;
import com.sankuai.sjst.rms.ls.print.common.msg.PrintMsgHandler;
import com.sankuai.sjst.rms.ls.print.db.dao.BackupPrinterDao;
import com.sankuai.sjst.rms.ls.print.db.dao.JobDao;
import com.sankuai.sjst.rms.ls.print.db.migration.PrintMigration513;
import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl;
import com.sankuai.sjst.rms.ls.print.service.CloudConfigService;
import com.sankuai.sjst.rms.ls.print.service.ConfigExtraService;
import com.sankuai.sjst.rms.ls.print.service.JobService;
import com.sankuai.sjst.rms.ls.print.service.PrintService;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterServiceImpl;
import com.sankuai.sjst.rms.ls.push.db.MessageDao;
import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.wm.print.PrintRemote;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds one javax.inject Provider per injectable type, and a Dagger MembersInjector for most of
 * them. Fields are listed in plain alphabetical order by name, not grouped by module or by
 * dependency order, so a field's position says nothing about when it is built.
 */
public final class DaggerInjector implements Injector {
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
   * Fifteen providers share the type Provider<c> and differ only by numeric suffix. The generic
   * type cannot tell them apart, so passing the wrong one still compiles. Because the fields are
   * sorted as text, the suffixes run 10 to 15 before 2 to 9.
   */
  private Provider<c> provideConnectionProvider;

  /**
   * Suffix 10 sorts right after the unsuffixed field because names are compared as text, not as
   * numbers.
   */
  private Provider<c> provideConnectionProvider10;

  private Provider<c> provideConnectionProvider11;

  private Provider<c> provideConnectionProvider12;

  private Provider<c> provideConnectionProvider13;

  private Provider<c> provideConnectionProvider14;

  private Provider<c> provideConnectionProvider15;

  private Provider<c> provideConnectionProvider2;

  private Provider<c> provideConnectionProvider3;

  private Provider<c> provideConnectionProvider4;

  private Provider<c> provideConnectionProvider5;

  private Provider<c> provideConnectionProvider6;

  private Provider<c> provideConnectionProvider7;

  private Provider<c> provideConnectionProvider8;

  private Provider<c> provideConnectionProvider9;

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
}
