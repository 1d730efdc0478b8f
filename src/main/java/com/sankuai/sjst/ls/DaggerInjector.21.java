package com.sankuai.sjst.ls;

import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorAliveServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorDbRunSqlServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPullServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingCacheServlet;
import com.sankuai.sjst.rms.ls.control.api.ApiMonitorPointsServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbWxInfoServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanUpdateStockServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderNotifyServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginControlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginInitServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountQueryUsersServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosSetPointNameDeviceTypeServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersStatisticServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTradeOrderIdServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackGetServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsPriceModifyServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayResultServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTableIdsServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCreateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersQrcodeUrlServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeTimeStopServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesShareServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPreBillPrintServlet;
import com.sankuai.sjst.rms.ls.permission.api.ApiV1PermissionAuthRegisterServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobBreakServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobReprintServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateStatusServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterV2UpdateBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReceiptQueryListServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailCouponServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVipReturnCardServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaExitServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaFinishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOverviewServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsHistoryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsIncomeDetailServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV1WaimaiOrdersRejectServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersPrintServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundPartialDirectServlet;
import javax.inject.Provider;

/**
 * Hands out one servlet per create_ method by delegating to a javax.inject Provider held in a
 * field. Each method only forwards to its Provider. Whether a call yields a fresh servlet or a
 * shared one is decided by that Provider's binding, not here. Method order has no meaning, since
 * no method depends on another.
 */
public final class DaggerInjector implements Injector {
  /**
   * One Provider field per servlet type. Each field must be assigned before its matching create_
   * method is called. A field still null at that point makes the call throw NullPointerException.
   * Nothing here checks for that.
   */
  private Provider<ApiMonitorAliveServlet> apiMonitorAliveServletProvider;

  private Provider<ApiMonitorDbRunSqlServlet> apiMonitorDbRunSqlServletProvider;

  private Provider<ApiMonitorMnsStartPullServlet> apiMonitorMnsStartPullServletProvider;

  private Provider<ApiMonitorPingCacheServlet> apiMonitorPingCacheServletProvider;

  private Provider<ApiMonitorPointsServlet> apiMonitorPointsServletProvider;

  private Provider<ApiPrintJobBreakServlet> apiPrintJobBreakServletProvider;

  private Provider<ApiPrintJobReprintServlet> apiPrintJobReprintServletProvider;

  private Provider<ApiPrintPrinterUpdateStatusServlet> apiPrintPrinterUpdateStatusServletProvider;

  private Provider<ApiPrintReceiptQueryListServlet> apiPrintReceiptQueryListServletProvider;

  private Provider<ApiV1AccountLoginControlServlet> apiV1AccountLoginControlServletProvider;

  private Provider<ApiV1AccountLoginInitServlet> apiV1AccountLoginInitServletProvider;

  private Provider<ApiV1AccountQueryUsersServlet> apiV1AccountQueryUsersServletProvider;

  private Provider<ApiV1CartsSnackGetServlet> apiV1CartsSnackGetServletProvider;

  private Provider<ApiV1CartsSnackListServlet> apiV1CartsSnackListServletProvider;

  private Provider<ApiV1DcbWxInfoServlet> apiV1DcbWxInfoServletProvider;

  private Provider<ApiV1GoodsSalePlanUpdateStockServlet> apiV1GoodsSalePlanUpdateStockServletProvider;

  private Provider<ApiV1KdsOrderNotifyServlet> apiV1KdsOrderNotifyServletProvider;

  private Provider<ApiV1OdcOrdersStatisticServlet> apiV1OdcOrdersStatisticServletProvider;

  private Provider<ApiV1OdcOrdersTradeOrderIdServlet> apiV1OdcOrdersTradeOrderIdServletProvider;

  private Provider<ApiV1OrderGoodsPriceModifyServlet> apiV1OrderGoodsPriceModifyServletProvider;

  private Provider<ApiV1OrderListServlet> apiV1OrderListServletProvider;

  private Provider<ApiV1OrderPayCouponServlet> apiV1OrderPayCouponServletProvider;

  private Provider<ApiV1OrderPayOnaccountServlet> apiV1OrderPayOnaccountServletProvider;

  private Provider<ApiV1OrderPayResultServlet> apiV1OrderPayResultServletProvider;

  private Provider<ApiV1OrderPayVoucherCancelServlet> apiV1OrderPayVoucherCancelServletProvider;

  private Provider<ApiV1OrderPreBillPrintServlet> apiV1OrderPreBillPrintServletProvider;

  private Provider<ApiV1OrderQueryOrderServlet> apiV1OrderQueryOrderServletProvider;

  private Provider<ApiV1OrderTablesOpenServlet> apiV1OrderTablesOpenServletProvider;

  private Provider<ApiV1OrderTablesTableIdsServlet> apiV1OrderTablesTableIdsServletProvider;

  private Provider<ApiV1OrderTablesUnionCreateServlet> apiV1OrderTablesUnionCreateServletProvider;

  private Provider<ApiV1OrderTablesUnionUpdateServlet> apiV1OrderTablesUnionUpdateServletProvider;

  private Provider<ApiV1OrdersQrcodeUrlServlet> apiV1OrdersQrcodeUrlServletProvider;

  private Provider<ApiV1OrdersService_feeTimeStopServlet> apiV1OrdersService_feeTimeStopServletProvider;

  private Provider<ApiV1OrdersSnackCheckoutServlet> apiV1OrdersSnackCheckoutServletProvider;

  private Provider<ApiV1OrdersVipLogoutServlet> apiV1OrdersVipLogoutServletProvider;

  private Provider<ApiV1OrdersVipPayServlet> apiV1OrdersVipPayServletProvider;

  private Provider<ApiV1OrdersVipPrepayServlet> apiV1OrdersVipPrepayServletProvider;

  private Provider<ApiV1PermissionAuthRegisterServlet> apiV1PermissionAuthRegisterServletProvider;

  private Provider<ApiV1PosMasterServlet> apiV1PosMasterServletProvider;

  private Provider<ApiV1RotaExitServlet> apiV1RotaExitServletProvider;

  private Provider<ApiV1RotaFinishServlet> apiV1RotaFinishServletProvider;

  private Provider<ApiV1RotaStatsIncomeDetailServlet> apiV1RotaStatsIncomeDetailServletProvider;

  private Provider<ApiV1TablesShareServlet> apiV1TablesShareServletProvider;

  private Provider<ApiV1WaiterTablesBindServlet> apiV1WaiterTablesBindServletProvider;

  private Provider<ApiV2WaimaiOrdersPrintServlet> apiV2WaimaiOrdersPrintServletProvider;

  private Provider<ApiV2WaimaiOrdersRefundPartialDirectServlet> apiV2WaimaiOrdersRefundPartialDirectServletProvider;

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
}
