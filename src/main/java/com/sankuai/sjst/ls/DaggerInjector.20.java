package com.sankuai.sjst.ls;

import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPullServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorStopServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ServicefeeConfigsFetchServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStartDownloadServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbGetBandUrlServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCheckServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetDetailsServlet;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesPaperTagModifyServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppRecommandUrlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosNetStatusServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindPointDeviceTypeServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV2AccountLoginControlServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAcceptOrderServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdRejectServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackCountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCheckoutPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeValidateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesMergeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupAllUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesAreasServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigCreateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigExtraQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryKitchenListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryOneServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobCallbackServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddAutoServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterDeleteServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryExtralistServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryOneServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateConfigServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipCardServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaConfirmServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailImprestMoneyQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOnaccountServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailPaymentServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVouchersServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryOnDutyServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrintServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateConfirmServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateLogoutServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateOnDutyServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeQueryServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TablesFreeServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundAgreeServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiShopProfileServlet;
import javax.inject.Provider;

/**
 * Implements Injector by handing each request to a javax.inject.Provider held for that one servlet
 * type. The class is concrete and final, so every abstract method declared on Injector must have a
 * matching create_ method here. Adding a servlet to Injector therefore means adding a method here,
 * along with its provider field and import.
 */
public final class DaggerInjector implements Injector {
  /**
   * Each field holds the provider for exactly one servlet type, and the field name is that type's
   * name with a lower-case first letter and a Provider suffix. The fields are not final and are
   * not given a value at declaration. Each one must be assigned before its create_ method is first
   * called, or get() runs on null and throws NullPointerException. The order of the fields has no
   * meaning and need not match the order of the methods below.
   */
  private Provider<ApiV1InvoicesPaperTagModifyServlet>
      apiV1InvoicesPaperTagModifyServletProvider;

  private Provider<ApiV1RotaHistoryOnDutyServlet> apiV1RotaHistoryOnDutyServletProvider;

  private Provider<ApiV1OrdersVipBindServlet> apiV1OrdersVipBindServletProvider;

  private Provider<ApiMonitorPingServlet> apiMonitorPingServletProvider;

  private Provider<ApiV1RotaDetailImprestMoneyQueryServlet>
      apiV1RotaDetailImprestMoneyQueryServletProvider;

  private Provider<ApiPrintTestServlet> apiPrintTestServletProvider;

  private Provider<ApiMonitorStopServlet> apiMonitorStopServletProvider;

  private Provider<ApiPrintConfigQueryOneServlet> apiPrintConfigQueryOneServletProvider;

  private Provider<ApiV1CartsSnackCountServlet> apiV1CartsSnackCountServletProvider;

  private Provider<ApiPrintVipCardServlet> apiPrintVipCardServletProvider;

  private Provider<ApiV1GoodsSalePlanCheckServlet> apiV1GoodsSalePlanCheckServletProvider;

  private Provider<ApiV1RotaValidateConfirmServlet> apiV1RotaValidateConfirmServletProvider;

  private Provider<ApiV1RotaConfirmServlet> apiV1RotaConfirmServletProvider;

  private Provider<ApiV1DcbGetBandUrlServlet> apiV1DcbGetBandUrlServletProvider;

  private Provider<ApiV1RotaDetailVouchersServlet> apiV1RotaDetailVouchersServletProvider;

  private Provider<ApiV1OrderTablesMergeServlet> apiV1OrderTablesMergeServletProvider;

  private Provider<ApiV1OrderUpdateDiscountServlet> apiV1OrderUpdateDiscountServletProvider;

  private Provider<ApiMonitorMnsStopPullServlet> apiMonitorMnsStopPullServletProvider;

  private Provider<ApiV1RotaDetailOnaccountServlet> apiV1RotaDetailOnaccountServletProvider;

  private Provider<ApiPrintJobCallbackServlet> apiPrintJobCallbackServletProvider;

  private Provider<ApiV1TablesWaiterServlet> apiV1TablesWaiterServletProvider;

  private Provider<ApiV2OrdersVipPayCancelServlet> apiV2OrdersVipPayCancelServletProvider;

  private Provider<ApiV1DcbConfigsStartDownloadServlet>
      apiV1DcbConfigsStartDownloadServletProvider;

  private Provider<ApiV1PosNetStatusServlet> apiV1PosNetStatusServletProvider;

  private Provider<ApiV1OrderGoodsRetreatCancelServlet>
      apiV1OrderGoodsRetreatCancelServletProvider;

  private Provider<ApiV1RotaDetailPaymentServlet> apiV1RotaDetailPaymentServletProvider;

  private Provider<ApiV1OrderPrintServlet> apiV1OrderPrintServletProvider;

  private Provider<ApiV1OdcConfigsAcceptOrderServlet>
      apiV1OdcConfigsAcceptOrderServletProvider;

  private Provider<ApiPrintPrinterAddServlet> apiPrintPrinterAddServletProvider;

  private Provider<ApiV1TablesAreasServlet> apiV1TablesAreasServletProvider;

  private Provider<ApiPrintConfigCreateServlet> apiPrintConfigCreateServletProvider;

  private Provider<ApiV1OrderCheckoutPrintServlet> apiV1OrderCheckoutPrintServletProvider;

  private Provider<ApiV2AccountLoginControlServlet> apiV2AccountLoginControlServletProvider;

  private Provider<ApiV2RotaDetailStrikeQueryServlet>
      apiV2RotaDetailStrikeQueryServletProvider;

  private Provider<ApiV1OrderPayCancelPreServlet> apiV1OrderPayCancelPreServletProvider;

  private Provider<ApiPrintConfigExtraQueryListServlet>
      apiPrintConfigExtraQueryListServletProvider;

  private Provider<ApiV1PosAppRecommandUrlServlet> apiV1PosAppRecommandUrlServletProvider;

  private Provider<ApiPrintConfigQueryKitchenListServlet>
      apiPrintConfigQueryKitchenListServletProvider;

  private Provider<ApiV1OrderGoodsRetreatServlet> apiV1OrderGoodsRetreatServletProvider;

  private Provider<ApiPrintPrinterQueryOneServlet> apiPrintPrinterQueryOneServletProvider;

  private Provider<ApiV1OdcOrdersTaskIdRejectServlet>
      apiV1OdcOrdersTaskIdRejectServletProvider;

  private Provider<ApiV1RotaValidateLogoutServlet> apiV1RotaValidateLogoutServletProvider;

  private Provider<ApiPrintPrinterUpdateConfigServlet>
      apiPrintPrinterUpdateConfigServletProvider;

  private Provider<ApiPrintPrinterQueryExtralistServlet>
      apiPrintPrinterQueryExtralistServletProvider;

  private Provider<ApiV1OrderPayOnlinePreServlet> apiV1OrderPayOnlinePreServletProvider;

  private Provider<ApiV1TablesFreeServlet> apiV1TablesFreeServletProvider;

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
}
