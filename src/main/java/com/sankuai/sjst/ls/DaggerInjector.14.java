package com.sankuai.sjst.ls;

import com.sankuai.sjst.module.WaiMaiModule_ProvideWmOrderServiceImplFactory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorDbRunSqlServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorDbRunSqlServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorDbRunSqlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPullServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPullServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPullServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingCacheServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingCacheServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingCacheServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.control.api.ApiMonitorPointsServlet;
import com.sankuai.sjst.rms.ls.control.api.ApiMonitorPointsServlet_Factory;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbWxInfoServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbWxInfoServlet_Factory;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbWxInfoServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanUpdateStockServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanUpdateStockServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanUpdateStockServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderNotifyServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderNotifyServlet_Factory;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderNotifyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.KdsController_Factory;
import com.sankuai.sjst.rms.ls.kds.api.KdsController_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.KdsNotifyType_Factory;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService_Factory;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.AccountController;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginControlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginControlServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginControlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginInitServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginInitServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginInitServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersStatisticServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersStatisticServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersStatisticServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackGetServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackGetServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackGetServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsPriceModifyServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsPriceModifyServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsPriceModifyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayResultServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayResultServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayResultServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersQrcodeUrlServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersQrcodeUrlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeTimeStopServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeTimeStopServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesShareServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesShareServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.CartController;
import com.sankuai.sjst.rms.ls.order.api.OrderCouponController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderCouponController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderOnAccountController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderOnAccountController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderVoucherController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderVoucherController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.QrCodeController_Factory;
import com.sankuai.sjst.rms.ls.order.api.QrCodeController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ServiceFeeController_Factory;
import com.sankuai.sjst.rms.ls.order.api.ServiceFeeController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.SnackOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.SnackOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderVoucherManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderVoucherManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderCouponService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderCouponService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderOnAccountPayService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderOnAccountPayService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderVoucherService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderVoucherService_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobBreakServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobBreakServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobBreakServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobReprintServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobReprintServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobReprintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateStatusServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateStatusServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateStatusServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReceiptQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReceiptQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReceiptQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ReceiptController_Factory;
import com.sankuai.sjst.rms.ls.print.api.ReceiptController_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaExitServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaExitServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsIncomeDetailServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsIncomeDetailServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundPartialDirectServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundPartialDirectServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.interfaces.impl.WmOrderServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.wm.interfaces.impl.WmOrderServiceImpl_MembersInjector;

import dagger.MembersInjector;
import dagger.b;

import javax.inject.Provider;
import javax.inject.a;

/**
 * Holds one pair of fields per servlet, named ...MembersInjector and ...Provider. Every field
 * starts as null and is filled by the initialize methods in dependency order. A factory created
 * from a field keeps the value the field had at that moment, so assigning the field again later
 * does not reach that factory.
 */
public final class DaggerInjector implements Injector {
  /**
   * Read in initialize7, never assigned there. It feeds both account login servlets, so it must be
   * set before initialize7 runs or both of their injectors keep null.
   */
  private a<AccountController> accountControllerProvider;

  /**
   * Read by the voucher, coupon and on-account services in initialize7. It must be assigned before
   * that method runs.
   */
  private a<AccountRemote> accountRemoteProvider;

  private b<ApiMonitorDbRunSqlServlet> apiMonitorDbRunSqlServletMembersInjector;

  private a<ApiMonitorDbRunSqlServlet> apiMonitorDbRunSqlServletProvider;

  private b<ApiMonitorMnsStartPullServlet> apiMonitorMnsStartPullServletMembersInjector;

  private a<ApiMonitorMnsStartPullServlet> apiMonitorMnsStartPullServletProvider;

  private b<ApiMonitorPingCacheServlet> apiMonitorPingCacheServletMembersInjector;

  private a<ApiMonitorPingCacheServlet> apiMonitorPingCacheServletProvider;

  private b<ApiMonitorPointsServlet> apiMonitorPointsServletMembersInjector;

  private a<ApiMonitorPointsServlet> apiMonitorPointsServletProvider;

  private b<ApiPrintJobBreakServlet> apiPrintJobBreakServletMembersInjector;

  private a<ApiPrintJobBreakServlet> apiPrintJobBreakServletProvider;

  private b<ApiPrintJobReprintServlet> apiPrintJobReprintServletMembersInjector;

  private a<ApiPrintJobReprintServlet> apiPrintJobReprintServletProvider;

  private b<ApiPrintPrinterUpdateStatusServlet>
      apiPrintPrinterUpdateStatusServletMembersInjector;

  private a<ApiPrintPrinterUpdateStatusServlet>
      apiPrintPrinterUpdateStatusServletProvider;

  private b<ApiPrintReceiptQueryListServlet>
      apiPrintReceiptQueryListServletMembersInjector;

  private a<ApiPrintReceiptQueryListServlet> apiPrintReceiptQueryListServletProvider;

  private b<ApiV1AccountLoginControlServlet>
      apiV1AccountLoginControlServletMembersInjector;

  private a<ApiV1AccountLoginControlServlet>
      apiV1AccountLoginControlServletProvider;

  private b<ApiV1AccountLoginInitServlet>
      apiV1AccountLoginInitServletMembersInjector;

  private a<ApiV1AccountLoginInitServlet> apiV1AccountLoginInitServletProvider;

  private b<ApiV1CartsSnackGetServlet> apiV1CartsSnackGetServletMembersInjector;

  private a<ApiV1CartsSnackGetServlet> apiV1CartsSnackGetServletProvider;

  private b<ApiV1CartsSnackListServlet> apiV1CartsSnackListServletMembersInjector;

  private a<ApiV1CartsSnackListServlet> apiV1CartsSnackListServletProvider;

  private b<ApiV1DcbWxInfoServlet> apiV1DcbWxInfoServletMembersInjector;

  private a<ApiV1DcbWxInfoServlet> apiV1DcbWxInfoServletProvider;

  private b<ApiV1GoodsSalePlanUpdateStockServlet>
      apiV1GoodsSalePlanUpdateStockServletMembersInjector;

  private a<ApiV1GoodsSalePlanUpdateStockServlet>
      apiV1GoodsSalePlanUpdateStockServletProvider;

  private b<ApiV1KdsOrderNotifyServlet> apiV1KdsOrderNotifyServletMembersInjector;

  private a<ApiV1KdsOrderNotifyServlet> apiV1KdsOrderNotifyServletProvider;

  private b<ApiV1OdcOrdersStatisticServlet>
      apiV1OdcOrdersStatisticServletMembersInjector;

  private a<ApiV1OdcOrdersStatisticServlet> apiV1OdcOrdersStatisticServletProvider;

  private b<ApiV1OrderGoodsPriceModifyServlet>
      apiV1OrderGoodsPriceModifyServletMembersInjector;

  private a<ApiV1OrderGoodsPriceModifyServlet>
      apiV1OrderGoodsPriceModifyServletProvider;

  private b<ApiV1OrderListServlet> apiV1OrderListServletMembersInjector;

  private a<ApiV1OrderListServlet> apiV1OrderListServletProvider;

  private b<ApiV1OrderPayCouponServlet>
      apiV1OrderPayCouponServletMembersInjector;

  private a<ApiV1OrderPayCouponServlet> apiV1OrderPayCouponServletProvider;

  /**
   * Assigned as the last step of initialize7, after the on-account controller chain it depends on.
   */
  private b<ApiV1OrderPayOnaccountServlet>
      apiV1OrderPayOnaccountServletMembersInjector;

  private b<ApiV1OrderPayResultServlet>
      apiV1OrderPayResultServletMembersInjector;

  private a<ApiV1OrderPayResultServlet> apiV1OrderPayResultServletProvider;

  private b<ApiV1OrderPayVoucherCancelServlet>
      apiV1OrderPayVoucherCancelServletMembersInjector;

  private a<ApiV1OrderPayVoucherCancelServlet>
      apiV1OrderPayVoucherCancelServletProvider;

  private b<ApiV1OrderQueryOrderServlet>
      apiV1OrderQueryOrderServletMembersInjector;

  private a<ApiV1OrderQueryOrderServlet> apiV1OrderQueryOrderServletProvider;

  /**
   * Shared by the snack cart get and list servlet injectors. It is read, not assigned, in
   * initialize7, so it must already be set when that method starts.
   */
  private a<CartController> cartControllerProvider;

  // Wires servlets, controllers and services to their members injectors and scoped providers.
  private void initialize7(final Builder builder) {

    // This uses apiMonitorPointsServletMembersInjector, which initialize7 does not assign. It must
    // be set by an earlier initialize step, or the factory keeps null.
    this.apiMonitorPointsServletProvider =
        dagger.internal.c.a(
            ApiMonitorPointsServlet_Factory.create((MembersInjector) apiMonitorPointsServletMembersInjector));

    // The raw Provider and MembersInjector casts turn off the compiler's generic check on these
    // arguments. If a field's element type drifts from what the injector expects, the mismatch
    // shows up only at runtime, when the injected value is used.
    this.apiV2WaimaiOrdersRefundPartialDirectServletMembersInjector =
        ApiV2WaimaiOrdersRefundPartialDirectServlet_MembersInjector.create((Provider) wmControllerProvider);

    this.apiV2WaimaiOrdersRefundPartialDirectServletProvider =
        dagger.internal.c.a(
            ApiV2WaimaiOrdersRefundPartialDirectServlet_Factory.create((MembersInjector) apiV2WaimaiOrdersRefundPartialDirectServletMembersInjector));

    // cartControllerProvider is also used at 298. Both snack cart servlets get the same controller
    // provider.
    this.apiV1CartsSnackGetServletMembersInjector = ApiV1CartsSnackGetServlet_MembersInjector.create(cartControllerProvider);

    this.apiV1CartsSnackGetServletProvider =
        dagger.internal.c.a(
            ApiV1CartsSnackGetServlet_Factory.create(apiV1CartsSnackGetServletMembersInjector));

    // monitorApiControllerProvider is shared by the ping-cache, MNS start-pull and DB run-SQL
    // servlets (271, 325, 512).
    this.apiMonitorPingCacheServletMembersInjector =
        ApiMonitorPingCacheServlet_MembersInjector.create(monitorApiControllerProvider);

    this.apiMonitorPingCacheServletProvider =
        dagger.internal.c.a(
            ApiMonitorPingCacheServlet_Factory.create(apiMonitorPingCacheServletMembersInjector));

    // orderTableControllerProvider is shared by the table share, union update and table open
    // servlets (278, 353, 547).
    this.apiV1TablesShareServletMembersInjector = ApiV1TablesShareServlet_MembersInjector.create(orderTableControllerProvider);

    this.apiV1TablesShareServletProvider =
        dagger.internal.c.a(
            ApiV1TablesShareServlet_Factory.create(apiV1TablesShareServletMembersInjector));

    // rotaControllerProvider is passed raw here and again for the rota exit servlet at 443.
    this.apiV1RotaStatsIncomeDetailServletMembersInjector =
        ApiV1RotaStatsIncomeDetailServlet_MembersInjector.create((Provider) rotaControllerProvider);

    this.apiV1RotaStatsIncomeDetailServletProvider =
        dagger.internal.c.a(
            ApiV1RotaStatsIncomeDetailServlet_Factory.create((MembersInjector) apiV1RotaStatsIncomeDetailServletMembersInjector));

    // orderManageControllerProvider also backs the order list servlet at 437.
    this.apiV1OrderQueryOrderServletMembersInjector =
        ApiV1OrderQueryOrderServlet_MembersInjector.create(orderManageControllerProvider);

    this.apiV1OrderQueryOrderServletProvider =
        dagger.internal.c.a(
            ApiV1OrderQueryOrderServlet_Factory.create(apiV1OrderQueryOrderServletMembersInjector));

    this.apiV1CartsSnackListServletMembersInjector = ApiV1CartsSnackListServlet_MembersInjector.create(cartControllerProvider);

    this.apiV1CartsSnackListServletProvider =
        dagger.internal.c.a(
            ApiV1CartsSnackListServlet_Factory.create(apiV1CartsSnackListServletMembersInjector));

    this.apiV1OrderGoodsPriceModifyServletMembersInjector =
        ApiV1OrderGoodsPriceModifyServlet_MembersInjector.create(orderGoodsControllerProvider);

    this.apiV1OrderGoodsPriceModifyServletProvider =
        dagger.internal.c.a(
            ApiV1OrderGoodsPriceModifyServlet_Factory.create(apiV1OrderGoodsPriceModifyServletMembersInjector));

    // The receipt controller must be built before 318, because the receipt query list servlet
    // injector reads receiptControllerProvider at that point. Moving 311–316 below 318 would leave
    // that injector holding null.
    this.receiptControllerMembersInjector =
        ReceiptController_MembersInjector.create((Provider) provideReceiptServiceImplProvider);

    this.receiptControllerProvider =
        dagger.internal.c.a(
            ReceiptController_Factory.create((MembersInjector) receiptControllerMembersInjector));

    this.apiPrintReceiptQueryListServletMembersInjector =
        ApiPrintReceiptQueryListServlet_MembersInjector.create((Provider) receiptControllerProvider);

    this.apiPrintReceiptQueryListServletProvider =
        dagger.internal.c.a(
            ApiPrintReceiptQueryListServlet_Factory.create((MembersInjector) apiPrintReceiptQueryListServletMembersInjector));

    this.apiMonitorMnsStartPullServletMembersInjector =
        ApiMonitorMnsStartPullServlet_MembersInjector.create(monitorApiControllerProvider);

    this.apiMonitorMnsStartPullServletProvider =
        dagger.internal.c.a(
            ApiMonitorMnsStartPullServlet_Factory.create(apiMonitorMnsStartPullServletMembersInjector));

    // jobControllerProvider serves both print job servlets: reprint here and break at 470.
    this.apiPrintJobReprintServletMembersInjector =
        ApiPrintJobReprintServlet_MembersInjector.create((Provider) jobControllerProvider);

    this.apiPrintJobReprintServletProvider =
        dagger.internal.c.a(
            ApiPrintJobReprintServlet_Factory.create((MembersInjector) apiPrintJobReprintServletMembersInjector));

    this.apiV1OrderPayResultServletMembersInjector =
        ApiV1OrderPayResultServlet_MembersInjector.create(orderPayControllerProvider);

    this.apiV1OrderPayResultServletProvider =
        dagger.internal.c.a(
            ApiV1OrderPayResultServlet_Factory.create(apiV1OrderPayResultServletMembersInjector));

    this.apiV2WaimaiOrdersPrintServletMembersInjector =
        ApiV2WaimaiOrdersPrintServlet_MembersInjector.create((Provider) wmControllerProvider);

    this.apiV2WaimaiOrdersPrintServletProvider =
        dagger.internal.c.a(
            ApiV2WaimaiOrdersPrintServlet_Factory.create((MembersInjector) apiV2WaimaiOrdersPrintServletMembersInjector));

    this.apiV1OrderTablesUnionUpdateServletMembersInjector =
        ApiV1OrderTablesUnionUpdateServlet_MembersInjector.create(orderTableControllerProvider);

    this.apiV1OrderTablesUnionUpdateServletProvider =
        dagger.internal.c.a(
            ApiV1OrderTablesUnionUpdateServlet_Factory.create(apiV1OrderTablesUnionUpdateServletMembersInjector));

    // This starts a chain in which each step reads the field set by the step before it. The chain
    // runs WmOrderServiceImpl injector, its provider, the WaiMaiModule-provided service, the KDS
    // order service, the KDS controller and the KDS notify servlet. The order of 360–391 cannot
    // change without a field being read while still null.
    this.wmOrderServiceImplMembersInjector =
        WmOrderServiceImpl_MembersInjector.create((Provider) wmRemoteProvider);

    this.wmOrderServiceImplProvider =
        dagger.internal.c.a(
            WmOrderServiceImpl_Factory.create((MembersInjector) wmOrderServiceImplMembersInjector));

    // The module provider wraps wmOrderServiceImplProvider. It is this wrapped field, not
    // wmOrderServiceImplProvider, that the KDS order service receives.
    this.provideWmOrderServiceImplProvider =
        dagger.internal.c.a(
            WaiMaiModule_ProvideWmOrderServiceImplFactory.create((Provider) wmOrderServiceImplProvider));

    // Arguments are positional and follow KdsOrderService_MembersInjector.create: the order
    // interface first, then the waimai order service. provideOrderInterfaceImplProvider must be
    // set before this line.
    this.kdsOrderServiceMembersInjector =
        KdsOrderService_MembersInjector.create(provideOrderInterfaceImplProvider, provideWmOrderServiceImplProvider);

    this.kdsOrderServiceProvider =
        dagger.internal.c.a(
            KdsOrderService_Factory.create(kdsOrderServiceMembersInjector));

    this.kdsControllerMembersInjector =
        KdsController_MembersInjector.create(kdsOrderServiceProvider, kdsBaseServiceProvider);

    this.kdsControllerProvider =
        dagger.internal.c.a(
            KdsController_Factory.create(kdsControllerMembersInjector));

    // KdsNotifyType's factory takes no arguments. The field still has to be assigned before 387,
    // where the notify servlet injector reads it.
    this.kdsNotifyTypeProvider = dagger.internal.c.a(KdsNotifyType_Factory.create());

    // The notify servlet receives two dependencies: the controller from 381 and the notify type
    // from 385.
    this.apiV1KdsOrderNotifyServletMembersInjector =
        ApiV1KdsOrderNotifyServlet_MembersInjector.create(kdsControllerProvider, kdsNotifyTypeProvider);

    this.apiV1KdsOrderNotifyServletProvider =
        dagger.internal.c.a(
            ApiV1KdsOrderNotifyServlet_Factory.create(apiV1KdsOrderNotifyServletMembersInjector));

    this.apiV1OdcOrdersStatisticServletMembersInjector =
        ApiV1OdcOrdersStatisticServlet_MembersInjector.create((Provider) odcOrderControllerProvider);

    this.apiV1OdcOrdersStatisticServletProvider =
        dagger.internal.c.a(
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
        dagger.internal.c.a(
            OrderVoucherService_Factory.create(orderVoucherServiceMembersInjector));

    // The voucher chain runs service, manager, controller, then the cancel servlet. Each step
    // reads the field assigned just above it, so 401–435 must stay in this order.
    this.orderVoucherManagerMembersInjector =
        OrderVoucherManager_MembersInjector.create(pushRemoteProvider, orderVoucherServiceProvider);

    this.orderVoucherManagerProvider =
        dagger.internal.c.a(
            OrderVoucherManager_Factory.create(orderVoucherManagerMembersInjector));

    this.orderVoucherControllerMembersInjector =
        OrderVoucherController_MembersInjector.create(orderVoucherManagerProvider);

    this.orderVoucherControllerProvider =
        dagger.internal.c.a(
            OrderVoucherController_Factory.create(orderVoucherControllerMembersInjector));

    this.apiV1OrderPayVoucherCancelServletMembersInjector =
        ApiV1OrderPayVoucherCancelServlet_MembersInjector.create(orderVoucherControllerProvider);

    this.apiV1OrderPayVoucherCancelServletProvider =
        dagger.internal.c.a(
            ApiV1OrderPayVoucherCancelServlet_Factory.create(apiV1OrderPayVoucherCancelServletMembersInjector));

    this.apiV1OrderListServletMembersInjector = ApiV1OrderListServlet_MembersInjector.create(orderManageControllerProvider);

    this.apiV1OrderListServletProvider =
        dagger.internal.c.a(
            ApiV1OrderListServlet_Factory.create(apiV1OrderListServletMembersInjector));

    this.apiV1RotaExitServletMembersInjector = ApiV1RotaExitServlet_MembersInjector.create((Provider) rotaControllerProvider);

    this.apiV1RotaExitServletProvider =
        dagger.internal.c.a(
            ApiV1RotaExitServlet_Factory.create((MembersInjector) apiV1RotaExitServletMembersInjector));

    this.apiV1OrdersVipLogoutServletMembersInjector =
        ApiV1OrdersVipLogoutServlet_MembersInjector.create(orderVipControllerProvider);

    this.apiV1OrdersVipLogoutServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersVipLogoutServlet_Factory.create(apiV1OrdersVipLogoutServletMembersInjector));

    // orderServiceFeeManagerProvider is read but not assigned in initialize7. It must be set
    // earlier. The controller built here is needed at 463.
    this.serviceFeeControllerMembersInjector =
        ServiceFeeController_MembersInjector.create(orderServiceFeeManagerProvider);

    this.serviceFeeControllerProvider =
        dagger.internal.c.a(
            ServiceFeeController_Factory.create(serviceFeeControllerMembersInjector));

    this.apiV1OrdersService_feeTimeStopServletMembersInjector =
        ApiV1OrdersService_feeTimeStopServlet_MembersInjector.create(serviceFeeControllerProvider);

    this.apiV1OrdersService_feeTimeStopServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersService_feeTimeStopServlet_Factory.create(apiV1OrdersService_feeTimeStopServletMembersInjector));

    this.apiPrintJobBreakServletMembersInjector =
        ApiPrintJobBreakServlet_MembersInjector.create((Provider) jobControllerProvider);

    this.apiPrintJobBreakServletProvider =
        dagger.internal.c.a(
            ApiPrintJobBreakServlet_Factory.create((MembersInjector) apiPrintJobBreakServletMembersInjector));

    // The QR code controller must exist before 484, where the QR code URL servlet injector reads
    // it.
    this.qrCodeControllerMembersInjector =
        QrCodeController_MembersInjector.create(qrCodeRemoteProvider);

    this.qrCodeControllerProvider =
        dagger.internal.c.a(
            QrCodeController_Factory.create(qrCodeControllerMembersInjector));

    this.apiV1OrdersQrcodeUrlServletMembersInjector =
        ApiV1OrdersQrcodeUrlServlet_MembersInjector.create(qrCodeControllerProvider);

    this.apiV1OrdersQrcodeUrlServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersQrcodeUrlServlet_Factory.create(apiV1OrdersQrcodeUrlServletMembersInjector));

    // The snack order controller must exist before 498, where the snack checkout servlet injector
    // reads it.
    this.snackOrderControllerMembersInjector =
        SnackOrderController_MembersInjector.create(snackOrderManagerProvider);

    this.snackOrderControllerProvider =
        dagger.internal.c.a(
            SnackOrderController_Factory.create(snackOrderControllerMembersInjector));

    this.apiV1OrdersSnackCheckoutServletMembersInjector =
        ApiV1OrdersSnackCheckoutServlet_MembersInjector.create(snackOrderControllerProvider);

    this.apiV1OrdersSnackCheckoutServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersSnackCheckoutServlet_Factory.create(apiV1OrdersSnackCheckoutServletMembersInjector));

    // goodsSalePlanControllerProvider is passed raw, like the other cast arguments in this method.
    this.apiV1GoodsSalePlanUpdateStockServletMembersInjector =
        ApiV1GoodsSalePlanUpdateStockServlet_MembersInjector.create((Provider) goodsSalePlanControllerProvider);

    this.apiV1GoodsSalePlanUpdateStockServletProvider =
        dagger.internal.c.a(
            ApiV1GoodsSalePlanUpdateStockServlet_Factory.create((MembersInjector) apiV1GoodsSalePlanUpdateStockServletMembersInjector));

    this.apiMonitorDbRunSqlServletMembersInjector =
        ApiMonitorDbRunSqlServlet_MembersInjector.create(monitorApiControllerProvider);

    this.apiMonitorDbRunSqlServletProvider =
        dagger.internal.c.a(
            ApiMonitorDbRunSqlServlet_Factory.create(apiMonitorDbRunSqlServletMembersInjector));

    // accountControllerProvider is passed raw here and again for the login init servlet at 554.
    this.apiV1AccountLoginControlServletMembersInjector =
        ApiV1AccountLoginControlServlet_MembersInjector.create((Provider) accountControllerProvider);

    this.apiV1AccountLoginControlServletProvider =
        dagger.internal.c.a(
            ApiV1AccountLoginControlServlet_Factory.create((MembersInjector) apiV1AccountLoginControlServletMembersInjector));

    this.apiPrintPrinterUpdateStatusServletMembersInjector =
        ApiPrintPrinterUpdateStatusServlet_MembersInjector.create((Provider) printerControllerProvider);

    this.apiPrintPrinterUpdateStatusServletProvider =
        dagger.internal.c.a(
            ApiPrintPrinterUpdateStatusServlet_Factory.create((MembersInjector) apiPrintPrinterUpdateStatusServletMembersInjector));

    // orderVipControllerProvider is shared by the VIP logout (449), prepay and pay (591) servlets.
    this.apiV1OrdersVipPrepayServletMembersInjector =
        ApiV1OrdersVipPrepayServlet_MembersInjector.create(orderVipControllerProvider);

    this.apiV1OrdersVipPrepayServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersVipPrepayServlet_Factory.create(apiV1OrdersVipPrepayServletMembersInjector));

    // dianCaiBaoControllerProvider must be assigned before initialize7. It is read only here.
    this.apiV1DcbWxInfoServletMembersInjector =
        ApiV1DcbWxInfoServlet_MembersInjector.create((Provider) dianCaiBaoControllerProvider);

    this.apiV1DcbWxInfoServletProvider =
        dagger.internal.c.a(
            ApiV1DcbWxInfoServlet_Factory.create((MembersInjector) apiV1DcbWxInfoServletMembersInjector));

    this.apiV1OrderTablesOpenServletMembersInjector =
        ApiV1OrderTablesOpenServlet_MembersInjector.create(orderTableControllerProvider);

    this.apiV1OrderTablesOpenServletProvider =
        dagger.internal.c.a(
            ApiV1OrderTablesOpenServlet_Factory.create(apiV1OrderTablesOpenServletMembersInjector));

    this.apiV1AccountLoginInitServletMembersInjector =
        ApiV1AccountLoginInitServlet_MembersInjector.create((Provider) accountControllerProvider);

    this.apiV1AccountLoginInitServletProvider =
        dagger.internal.c.a(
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
        dagger.internal.c.a(
            OrderCouponService_Factory.create(orderCouponServiceMembersInjector));

    // The controller reads orderCouponServiceProvider from 573, so 573 must run first.
    this.orderCouponControllerMembersInjector =
        OrderCouponController_MembersInjector.create(pushRemoteProvider, orderCouponServiceProvider);

    this.orderCouponControllerProvider =
        dagger.internal.c.a(
            OrderCouponController_Factory.create(orderCouponControllerMembersInjector));

    this.apiV1OrderPayCouponServletMembersInjector =
        ApiV1OrderPayCouponServlet_MembersInjector.create(orderCouponControllerProvider);

    this.apiV1OrderPayCouponServletProvider =
        dagger.internal.c.a(
            ApiV1OrderPayCouponServlet_Factory.create(apiV1OrderPayCouponServletMembersInjector));

    this.apiV1OrdersVipPayServletMembersInjector =
        ApiV1OrdersVipPayServlet_MembersInjector.create(orderVipControllerProvider);

    this.apiV1OrdersVipPayServletProvider =
        dagger.internal.c.a(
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
        dagger.internal.c.a(
            OrderOnAccountPayService_Factory.create(orderOnAccountPayServiceMembersInjector));

    // The service comes first and the push remote second here, the reverse of the coupon and
    // voucher controllers. Keep each call matched to its own create signature.
    this.orderOnAccountControllerMembersInjector =
        OrderOnAccountController_MembersInjector.create(orderOnAccountPayServiceProvider, pushRemoteProvider);

    this.orderOnAccountControllerProvider =
        dagger.internal.c.a(
            OrderOnAccountController_Factory.create(orderOnAccountControllerMembersInjector));

    // This depends on orderOnAccountControllerProvider from 617. It is the last assignment in
    // initialize7, so any step that reads this field has to run after this method.
    this.apiV1OrderPayOnaccountServletMembersInjector =
        ApiV1OrderPayOnaccountServlet_MembersInjector.create(orderOnAccountControllerProvider);
  }
}
