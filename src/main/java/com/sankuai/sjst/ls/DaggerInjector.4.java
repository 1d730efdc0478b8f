package com.sankuai.sjst.ls;

import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao;
import com.sankuai.sjst.rms.ls.book.remote.BookDataRemote;
import com.sankuai.sjst.rms.ls.book.service.BookDataClearService;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService;
import com.sankuai.sjst.rms.ls.book.service.BookDataServiceImpl;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncEventService;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncService;
import com.sankuai.sjst.rms.ls.book.sync.BookDataContextListener;
import com.sankuai.sjst.rms.ls.book.sync.BookDataSyncTask;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ServicefeeConfigsFetchServlet;
import com.sankuai.sjst.rms.ls.config.listener.ConfigListener;
import com.sankuai.sjst.rms.ls.config.msg.ConfigMsgHandler;
import com.sankuai.sjst.rms.ls.config.service.ConfigDataSyncHandler;
import com.sankuai.sjst.rms.ls.config.sync.BillingConfigContextListener;
import com.sankuai.sjst.rms.ls.config.sync.ConfigDataContextListener;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl;
import com.sankuai.sjst.rms.ls.control.listener.ControlConfigListener;
import com.sankuai.sjst.rms.ls.control.service.ControlConfigService;
import com.sankuai.sjst.rms.ls.dcb.service.ConfigService;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote;
import com.sankuai.sjst.rms.ls.login.api.ApiV2AccountLoginControlServlet;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.odc.state.AutoAcceptOdcState;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesAreasServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesClearServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesOpenServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesShareServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayVoucherServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPreBillPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersDinnerCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersSnackCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet;
import com.sankuai.sjst.rms.ls.order.api.BookOrderController;
import com.sankuai.sjst.rms.ls.order.api.CartController;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService;
import com.sankuai.sjst.rms.ls.order.service.CartService;
import com.sankuai.sjst.rms.ls.order.task.BookOrderPlaceTask;
import com.sankuai.sjst.rms.ls.permission.service.checker.BizPermissionCheckerFactory;
import com.sankuai.sjst.rms.ls.print.api.ConfigController;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao;
import com.sankuai.sjst.rms.ls.print.service.impl.CloudConfigServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigExtraServiceImpl;
import com.sankuai.sjst.rms.ls.print.service.impl.ConfigServiceImpl;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaInfoServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOperatorsServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOverviewServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrePrintServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrintServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsHistoryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsIncomeDetailServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateAbnormalServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateConfirmServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateEstablishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateLogoutServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateNetworkServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateOnDutyServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeUpdateServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TableIdValidServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TablesFreeServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV1WaimaiOrdersRejectServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiMetadataReasonCancellationServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersAcceptanceConfirmServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersPrintServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundAgreeServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundPartialDirectServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundRejectServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiShopProfileServlet;
import com.sankuai.sjst.rms.ls.wm.cache.ConfirmModeCache;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds, per injectable type, a Provider that hands out instances and a MembersInjector that fills
 * the injected fields and methods of an instance that already exists. The class is final, so this
 * set of bindings cannot be widened by subclassing. Each field's type argument must match its
 * partner's, or the pair no longer serves the same class.
 */
public final class DaggerInjector implements Injector {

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

}
