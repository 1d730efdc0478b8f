package com.sankuai.sjst.ls;

import com.sankuai.sjst.module.MarketModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.MarketModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.MarketModule_ProvideServiceExpireDaoFactory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorEventbusPushServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorEventbusPushServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorEventbusPushServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorTimeResetServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorTimeResetServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorTimeResetServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiMonitorConfigsGetCvServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiMonitorConfigsGetCvServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiMonitorConfigsGetCvServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsFetchServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsFetchServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsFetchServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelAllServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelAllServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelAllServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanSetServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanSetServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanSetServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.AccountController;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountDeleteUserServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountDeleteUserServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountDeleteUserServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindSelfServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindSelfServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.market.api.ApiV1MarketQueryExpireServiceListServlet;
import com.sankuai.sjst.rms.ls.market.api.ApiV1MarketQueryExpireServiceListServlet_Factory;
import com.sankuai.sjst.rms.ls.market.api.ApiV1MarketQueryExpireServiceListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.market.api.ExpireServiceController_Factory;
import com.sankuai.sjst.rms.ls.market.api.ExpireServiceController_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersSearchServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersSearchServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersSearchServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsWeightUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsWeightUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsWeightUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountPreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountPreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateAuto_oddmentServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateAuto_oddmentServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateReductionServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateReductionServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCallListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCallListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCustomerCountUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCustomerCountUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesOpenServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesOpenServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersDinnerCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersDinnerCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.BookOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.BookOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigUpdateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositPayServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositPayServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintOrderDebtPayServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintOrderDebtPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportItemServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportItemServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportItemServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOperatorsServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOperatorsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TableIdValidServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TableIdValidServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiMetadataReasonCancellationServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiMetadataReasonCancellationServlet_MembersInjector;

import dagger.MembersInjector;
import dagger.b;

import javax.inject.Provider;
import javax.inject.a;

/**
 * Injector whose fields hold one members injector and one provider per servlet, plus the
 * controller and market-data providers they share. initialize9 fills them from fields that are
 * already set, so the order of assignments is what makes the graph valid.
 */
public final class DaggerInjector implements Injector {
  /**
   * Not assigned in initialize9 but read at the account delete-user step. It must already hold its
   * value before initialize9 runs, or that servlet's injector is created from null.
   */
  private a<AccountController> accountControllerProvider;
  private b<ApiMonitorConfigsGetCvServlet> apiMonitorConfigsGetCvServletMembersInjector;
  private a<ApiMonitorConfigsGetCvServlet> apiMonitorConfigsGetCvServletProvider;
  private b<ApiMonitorEventbusPushServlet> apiMonitorEventbusPushServletMembersInjector;
  private a<ApiMonitorEventbusPushServlet> apiMonitorEventbusPushServletProvider;
  private b<ApiMonitorTimeResetServlet> apiMonitorTimeResetServletMembersInjector;
  private a<ApiMonitorTimeResetServlet> apiMonitorTimeResetServletProvider;
  private b<ApiPrintConfigUpdateServlet> apiPrintConfigUpdateServletMembersInjector;
  private a<ApiPrintConfigUpdateServlet> apiPrintConfigUpdateServletProvider;
  private b<ApiPrintDepositPayServlet> apiPrintDepositPayServletMembersInjector;
  private a<ApiPrintDepositPayServlet> apiPrintDepositPayServletProvider;
  private b<ApiPrintJobQueryListServlet> apiPrintJobQueryListServletMembersInjector;
  private a<ApiPrintJobQueryListServlet> apiPrintJobQueryListServletProvider;
  private b<ApiPrintOrderDebtPayServlet> apiPrintOrderDebtPayServletMembersInjector;
  private b<ApiPrintReportItemServlet> apiPrintReportItemServletMembersInjector;
  private a<ApiPrintReportItemServlet> apiPrintReportItemServletProvider;
  private b<ApiV1AccountDeleteUserServlet> apiV1AccountDeleteUserServletMembersInjector;
  private a<ApiV1AccountDeleteUserServlet> apiV1AccountDeleteUserServletProvider;
  private b<ApiV1ConfigsFetchServlet> apiV1ConfigsFetchServletMembersInjector;
  private a<ApiV1ConfigsFetchServlet> apiV1ConfigsFetchServletProvider;
  private b<ApiV1GoodsSalePlanCancelAllServlet>
      apiV1GoodsSalePlanCancelAllServletMembersInjector;
  private a<ApiV1GoodsSalePlanCancelAllServlet> apiV1GoodsSalePlanCancelAllServletProvider;
  private b<ApiV1GoodsSalePlanSetServlet> apiV1GoodsSalePlanSetServletMembersInjector;
  private a<ApiV1GoodsSalePlanSetServlet> apiV1GoodsSalePlanSetServletProvider;
  private b<ApiV1MarketQueryExpireServiceListServlet>
      apiV1MarketQueryExpireServiceListServletMembersInjector;
  private a<ApiV1MarketQueryExpireServiceListServlet>
      apiV1MarketQueryExpireServiceListServletProvider;
  private b<ApiV1OdcOrdersSearchServlet> apiV1OdcOrdersSearchServletMembersInjector;
  private a<ApiV1OdcOrdersSearchServlet> apiV1OdcOrdersSearchServletProvider;
  private b<ApiV1OrderBookSnackCancelServlet>
      apiV1OrderBookSnackCancelServletMembersInjector;
  private a<ApiV1OrderBookSnackCancelServlet> apiV1OrderBookSnackCancelServletProvider;
  private b<ApiV1OrderGoodsTransferServlet> apiV1OrderGoodsTransferServletMembersInjector;
  private a<ApiV1OrderGoodsTransferServlet> apiV1OrderGoodsTransferServletProvider;
  private b<ApiV1OrderGoodsWeightUpdateServlet>
      apiV1OrderGoodsWeightUpdateServletMembersInjector;
  private a<ApiV1OrderGoodsWeightUpdateServlet> apiV1OrderGoodsWeightUpdateServletProvider;
  private b<ApiV1OrderPayCouponsCancelServlet>
      apiV1OrderPayCouponsCancelServletMembersInjector;
  private a<ApiV1OrderPayCouponsCancelServlet> apiV1OrderPayCouponsCancelServletProvider;
  private b<ApiV1OrderPayOfflineSaveServlet> apiV1OrderPayOfflineSaveServletMembersInjector;
  private a<ApiV1OrderPayOfflineSaveServlet> apiV1OrderPayOfflineSaveServletProvider;
  private b<ApiV1OrderPayOnaccountCancelServlet>
      apiV1OrderPayOnaccountCancelServletMembersInjector;
  private a<ApiV1OrderPayOnaccountCancelServlet> apiV1OrderPayOnaccountCancelServletProvider;
  private b<ApiV1OrderPayOnaccountPreServlet>
      apiV1OrderPayOnaccountPreServletMembersInjector;
  private a<ApiV1OrderPayOnaccountPreServlet> apiV1OrderPayOnaccountPreServletProvider;
  private b<ApiV1OrderPayOnlineSaveServlet> apiV1OrderPayOnlineSaveServletMembersInjector;
  private a<ApiV1OrderPayOnlineSaveServlet> apiV1OrderPayOnlineSaveServletProvider;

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
        dagger.internal.c.a(
            ApiMonitorTimeResetServlet_Factory.create(apiMonitorTimeResetServletMembersInjector));
    // orderVipControllerProvider is also passed to the VIP pay-cancel servlet below, so both
    // servlets get the same provider object.
    this.apiV1OrdersVipLoginServletMembersInjector =
        ApiV1OrdersVipLoginServlet_MembersInjector.create(orderVipControllerProvider);
    this.apiV1OrdersVipLoginServletProvider =
        dagger.internal.c.a(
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
        dagger.internal.c.a(DinnerOrderController_Factory.create(dinnerOrderControllerMembersInjector));
    // The first of five servlets sharing one dinner controller provider. A change to that provider
    // affects all of them.
    this.apiV1OrdersDinnerCheckoutServletMembersInjector =
        ApiV1OrdersDinnerCheckoutServlet_MembersInjector.create(dinnerOrderControllerProvider);
    this.apiV1OrdersDinnerCheckoutServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersDinnerCheckoutServlet_Factory.create(
                apiV1OrdersDinnerCheckoutServletMembersInjector));
    // orderPickupControllerProvider is shared by the pickup list, pickup update and call list
    // servlets.
    this.apiV1OrdersPickupListServletMembersInjector =
        ApiV1OrdersPickupListServlet_MembersInjector.create(orderPickupControllerProvider);
    this.apiV1OrdersPickupListServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersPickupListServlet_Factory.create(apiV1OrdersPickupListServletMembersInjector));
    // orderPayControllerProvider is shared by the online and offline pay-save servlets.
    this.apiV1OrderPayOnlineSaveServletMembersInjector =
        ApiV1OrderPayOnlineSaveServlet_MembersInjector.create(orderPayControllerProvider);
    this.apiV1OrderPayOnlineSaveServletProvider =
        dagger.internal.c.a(
            ApiV1OrderPayOnlineSaveServlet_Factory.create(
                apiV1OrderPayOnlineSaveServletMembersInjector));
    this.apiV1OrderPayVoucherServletMembersInjector =
        ApiV1OrderPayVoucherServlet_MembersInjector.create(orderVoucherControllerProvider);
    this.apiV1OrderPayVoucherServletProvider =
        dagger.internal.c.a(
            ApiV1OrderPayVoucherServlet_Factory.create(apiV1OrderPayVoucherServletMembersInjector));
    // orderGoodsControllerProvider is shared by the weight update and goods transfer servlets.
    this.apiV1OrderGoodsWeightUpdateServletMembersInjector =
        ApiV1OrderGoodsWeightUpdateServlet_MembersInjector.create(orderGoodsControllerProvider);
    this.apiV1OrderGoodsWeightUpdateServletProvider =
        dagger.internal.c.a(
            ApiV1OrderGoodsWeightUpdateServlet_Factory.create(
                apiV1OrderGoodsWeightUpdateServletMembersInjector));
    this.apiV1OrdersDinnerOrderingServletMembersInjector =
        ApiV1OrdersDinnerOrderingServlet_MembersInjector.create(dinnerOrderControllerProvider);
    this.apiV1OrdersDinnerOrderingServletProvider =
        dagger.internal.c.a(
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
        dagger.internal.c.a(
            ApiV1RotaDetailStrikeQueryServlet_Factory.create(
                (MembersInjector) apiV1RotaDetailStrikeQueryServletMembersInjector));
    // The book order controller is built here, so this pair must come before the snack-cancel
    // servlet, which reads bookOrderControllerProvider.
    this.bookOrderControllerMembersInjector =
        BookOrderController_MembersInjector.create(bookOrderManagerProvider);
    this.bookOrderControllerProvider =
        dagger.internal.c.a(BookOrderController_Factory.create(bookOrderControllerMembersInjector));
    this.apiV1OrderBookSnackCancelServletMembersInjector =
        ApiV1OrderBookSnackCancelServlet_MembersInjector.create(bookOrderControllerProvider);
    this.apiV1OrderBookSnackCancelServletProvider =
        dagger.internal.c.a(
            ApiV1OrderBookSnackCancelServlet_Factory.create(
                apiV1OrderBookSnackCancelServletMembersInjector));
    // orderOnAccountControllerProvider is shared by the on-account pre and cancel servlets.
    this.apiV1OrderPayOnaccountPreServletMembersInjector =
        ApiV1OrderPayOnaccountPreServlet_MembersInjector.create(orderOnAccountControllerProvider);
    this.apiV1OrderPayOnaccountPreServletProvider =
        dagger.internal.c.a(
            ApiV1OrderPayOnaccountPreServlet_Factory.create(
                apiV1OrderPayOnaccountPreServletMembersInjector));
    // The V1 and V2 dinner checkout servlets are built from the same dinner controller provider.
    this.apiV2OrdersDinnerCheckoutServletMembersInjector =
        ApiV2OrdersDinnerCheckoutServlet_MembersInjector.create(dinnerOrderControllerProvider);
    this.apiV2OrdersDinnerCheckoutServletProvider =
        dagger.internal.c.a(
            ApiV2OrdersDinnerCheckoutServlet_Factory.create(
                apiV2OrdersDinnerCheckoutServletMembersInjector));
    this.apiV1RotaOperatorsServletMembersInjector =
        ApiV1RotaOperatorsServlet_MembersInjector.create((Provider) rotaControllerProvider);
    this.apiV1RotaOperatorsServletProvider =
        dagger.internal.c.a(
            ApiV1RotaOperatorsServlet_Factory.create(
                (MembersInjector) apiV1RotaOperatorsServletMembersInjector));
    this.apiV1PosUnbindSelfServletMembersInjector =
        ApiV1PosUnbindSelfServlet_MembersInjector.create(
            (Provider) masterPosInfoControllerProvider);
    this.apiV1PosUnbindSelfServletProvider =
        dagger.internal.c.a(
            ApiV1PosUnbindSelfServlet_Factory.create(
                (MembersInjector) apiV1PosUnbindSelfServletMembersInjector));
    // goodsSalePlanControllerProvider is shared by the cancel-all and set servlets, both passed
    // through a raw cast.
    this.apiV1GoodsSalePlanCancelAllServletMembersInjector =
        ApiV1GoodsSalePlanCancelAllServlet_MembersInjector.create(
            (Provider) goodsSalePlanControllerProvider);
    this.apiV1GoodsSalePlanCancelAllServletProvider =
        dagger.internal.c.a(
            ApiV1GoodsSalePlanCancelAllServlet_Factory.create(
                (MembersInjector) apiV1GoodsSalePlanCancelAllServletMembersInjector));
    this.apiV1RotaDetailStrikeUpdateServletMembersInjector =
        ApiV1RotaDetailStrikeUpdateServlet_MembersInjector.create(
            (Provider) rotaDataDetailControllerProvider);
    this.apiV1RotaDetailStrikeUpdateServletProvider =
        dagger.internal.c.a(
            ApiV1RotaDetailStrikeUpdateServlet_Factory.create(
                (MembersInjector) apiV1RotaDetailStrikeUpdateServletMembersInjector));
    this.apiV1OrderPayOnaccountCancelServletMembersInjector =
        ApiV1OrderPayOnaccountCancelServlet_MembersInjector.create(orderOnAccountControllerProvider);
    this.apiV1OrderPayOnaccountCancelServletProvider =
        dagger.internal.c.a(
            ApiV1OrderPayOnaccountCancelServlet_Factory.create(
                apiV1OrderPayOnaccountCancelServletMembersInjector));
    this.apiV1OrderGoodsTransferServletMembersInjector =
        ApiV1OrderGoodsTransferServlet_MembersInjector.create(orderGoodsControllerProvider);
    this.apiV1OrderGoodsTransferServletProvider =
        dagger.internal.c.a(
            ApiV1OrderGoodsTransferServlet_Factory.create(
                apiV1OrderGoodsTransferServletMembersInjector));
    // orderUpdateControllerProvider is shared by the auto_oddment and reduction servlets.
    this.apiV1OrderUpdateAuto_oddmentServletMembersInjector =
        ApiV1OrderUpdateAuto_oddmentServlet_MembersInjector.create(orderUpdateControllerProvider);
    this.apiV1OrderUpdateAuto_oddmentServletProvider =
        dagger.internal.c.a(
            ApiV1OrderUpdateAuto_oddmentServlet_Factory.create(
                apiV1OrderUpdateAuto_oddmentServletMembersInjector));
    this.apiV1OrdersPickupUpdateServletMembersInjector =
        ApiV1OrdersPickupUpdateServlet_MembersInjector.create(orderPickupControllerProvider);
    this.apiV1OrdersPickupUpdateServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersPickupUpdateServlet_Factory.create(
                apiV1OrdersPickupUpdateServletMembersInjector));
    // configControllerProvider2 is passed here and to the monitor configs-get servlet. The print
    // config-update servlet uses configControllerProvider instead. The raw casts let either field
    // compile in either place, so a swap would not be caught at compile time.
    this.apiV1ConfigsFetchServletMembersInjector =
        ApiV1ConfigsFetchServlet_MembersInjector.create((Provider) configControllerProvider2);
    this.apiV1ConfigsFetchServletProvider =
        dagger.internal.c.a(
            ApiV1ConfigsFetchServlet_Factory.create(
                (MembersInjector) apiV1ConfigsFetchServletMembersInjector));
    // orderTableControllerProvider is shared by the tables open, union cancel, tables query and
    // tables share servlets.
    this.apiV1TablesOpenServletMembersInjector =
        ApiV1TablesOpenServlet_MembersInjector.create(orderTableControllerProvider);
    this.apiV1TablesOpenServletProvider =
        dagger.internal.c.a(
            ApiV1TablesOpenServlet_Factory.create(apiV1TablesOpenServletMembersInjector));
    this.apiV1OrderPayOfflineSaveServletMembersInjector =
        ApiV1OrderPayOfflineSaveServlet_MembersInjector.create(orderPayControllerProvider);
    this.apiV1OrderPayOfflineSaveServletProvider =
        dagger.internal.c.a(
            ApiV1OrderPayOfflineSaveServlet_Factory.create(
                apiV1OrderPayOfflineSaveServletMembersInjector));
    this.apiV1GoodsSalePlanSetServletMembersInjector =
        ApiV1GoodsSalePlanSetServlet_MembersInjector.create(
            (Provider) goodsSalePlanControllerProvider);
    this.apiV1GoodsSalePlanSetServletProvider =
        dagger.internal.c.a(
            ApiV1GoodsSalePlanSetServlet_Factory.create(
                (MembersInjector) apiV1GoodsSalePlanSetServletMembersInjector));
    this.apiV1OrderTablesUnionCancelServletMembersInjector =
        ApiV1OrderTablesUnionCancelServlet_MembersInjector.create(orderTableControllerProvider);
    this.apiV1OrderTablesUnionCancelServletProvider =
        dagger.internal.c.a(
            ApiV1OrderTablesUnionCancelServlet_Factory.create(
                apiV1OrderTablesUnionCancelServletMembersInjector));
    this.apiV1OrderPayCouponsCancelServletMembersInjector =
        ApiV1OrderPayCouponsCancelServlet_MembersInjector.create(orderCouponControllerProvider);
    this.apiV1OrderPayCouponsCancelServletProvider =
        dagger.internal.c.a(
            ApiV1OrderPayCouponsCancelServlet_Factory.create(
                apiV1OrderPayCouponsCancelServletMembersInjector));
    this.apiV1OrdersCallListServletMembersInjector =
        ApiV1OrdersCallListServlet_MembersInjector.create(orderPickupControllerProvider);
    this.apiV1OrdersCallListServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersCallListServlet_Factory.create(apiV1OrdersCallListServletMembersInjector));
    // printControllerProvider is passed to the deposit-pay and report-item servlets, and also to
    // the order-debt-pay injector at the end of this method.
    this.apiPrintDepositPayServletMembersInjector =
        ApiPrintDepositPayServlet_MembersInjector.create((Provider) printControllerProvider);
    this.apiPrintDepositPayServletProvider =
        dagger.internal.c.a(
            ApiPrintDepositPayServlet_Factory.create(
                (MembersInjector) apiPrintDepositPayServletMembersInjector));
    this.apiV1TablesQueryServletMembersInjector =
        ApiV1TablesQueryServlet_MembersInjector.create(orderTableControllerProvider);
    this.apiV1TablesQueryServletProvider =
        dagger.internal.c.a(
            ApiV1TablesQueryServlet_Factory.create(apiV1TablesQueryServletMembersInjector));
    // This step reads odcOrderControllerProvider, which is not assigned in this method, so it must
    // be set before initialize9 runs. The same applies to wmControllerProvider,
    // jobControllerProvider, waiterTableControllerProvider and the other controller fields read
    // here but not built here.
    this.apiV1OdcOrdersSearchServletMembersInjector =
        ApiV1OdcOrdersSearchServlet_MembersInjector.create((Provider) odcOrderControllerProvider);
    this.apiV1OdcOrdersSearchServletProvider =
        dagger.internal.c.a(
            ApiV1OdcOrdersSearchServlet_Factory.create(
                (MembersInjector) apiV1OdcOrdersSearchServletMembersInjector));
    this.apiV1OrdersDinnerCustomerCountUpdateServletMembersInjector =
        ApiV1OrdersDinnerCustomerCountUpdateServlet_MembersInjector.create(
            dinnerOrderControllerProvider);
    this.apiV1OrdersDinnerCustomerCountUpdateServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersDinnerCustomerCountUpdateServlet_Factory.create(
                apiV1OrdersDinnerCustomerCountUpdateServletMembersInjector));
    this.apiV1OrderUpdateReductionServletMembersInjector =
        ApiV1OrderUpdateReductionServlet_MembersInjector.create(orderUpdateControllerProvider);
    this.apiV1OrderUpdateReductionServletProvider =
        dagger.internal.c.a(
            ApiV1OrderUpdateReductionServlet_Factory.create(
                apiV1OrderUpdateReductionServletMembersInjector));
    this.apiPrintReportItemServletMembersInjector =
        ApiPrintReportItemServlet_MembersInjector.create((Provider) printControllerProvider);
    this.apiPrintReportItemServletProvider =
        dagger.internal.c.a(
            ApiPrintReportItemServlet_Factory.create(
                (MembersInjector) apiPrintReportItemServletMembersInjector));
    this.apiV1OrdersVipPayCancelServletMembersInjector =
        ApiV1OrdersVipPayCancelServlet_MembersInjector.create(orderVipControllerProvider);
    this.apiV1OrdersVipPayCancelServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersVipPayCancelServlet_Factory.create(
                apiV1OrdersVipPayCancelServletMembersInjector));
    this.apiPrintJobQueryListServletMembersInjector =
        ApiPrintJobQueryListServlet_MembersInjector.create((Provider) jobControllerProvider);
    this.apiPrintJobQueryListServletProvider =
        dagger.internal.c.a(
            ApiPrintJobQueryListServlet_Factory.create(
                (MembersInjector) apiPrintJobQueryListServletMembersInjector));
    this.apiV1OrdersDinnerUpdateServletMembersInjector =
        ApiV1OrdersDinnerUpdateServlet_MembersInjector.create(dinnerOrderControllerProvider);
    this.apiV1OrdersDinnerUpdateServletProvider =
        dagger.internal.c.a(
            ApiV1OrdersDinnerUpdateServlet_Factory.create(
                apiV1OrdersDinnerUpdateServletMembersInjector));
    this.apiMonitorEventbusPushServletMembersInjector =
        ApiMonitorEventbusPushServlet_MembersInjector.create(monitorApiControllerProvider);
    this.apiMonitorEventbusPushServletProvider =
        dagger.internal.c.a(
            ApiMonitorEventbusPushServlet_Factory.create(apiMonitorEventbusPushServletMembersInjector));
    this.apiV2WaimaiMetadataReasonCancellationServletMembersInjector =
        ApiV2WaimaiMetadataReasonCancellationServlet_MembersInjector.create(
            (Provider) wmControllerProvider);
    this.apiV2WaimaiMetadataReasonCancellationServletProvider =
        dagger.internal.c.a(
            ApiV2WaimaiMetadataReasonCancellationServlet_Factory.create(
                (MembersInjector) apiV2WaimaiMetadataReasonCancellationServletMembersInjector));
    // The market chain is built inside this method, in dependency order: data store, connection
    // from the data store, expire-service DAO from the connection, then controller, servlet
    // injector and servlet provider. Each line reads the field set on the line above. Reordering
    // any two lines would hand a later factory the earlier field's previous value.
    this.provideDataStoreProvider14 = dagger.internal.c.a(MarketModule_ProvideDataStoreFactory.create());
    // The connection factory takes the data store provider object, not a data store. When the data
    // store is actually produced depends on that provider, not on this line.
    this.provideConnectionProvider14 = dagger.internal.c.a(MarketModule_ProvideConnectionFactory.create(provideDataStoreProvider14));
    // provideServiceExpireDaoProvider is read only by the expire-service controller's injector.
    this.provideServiceExpireDaoProvider = dagger.internal.c.a(MarketModule_ProvideServiceExpireDaoFactory.create(provideConnectionProvider14));
    // The expire-service controller gets its DAO provider through member injection. Its factory on
    // the next line therefore takes this injector rather than the DAO provider.
    this.expireServiceControllerMembersInjector = ExpireServiceController_MembersInjector.create(provideServiceExpireDaoProvider);
    this.expireServiceControllerProvider = dagger.internal.c.a(ExpireServiceController_Factory.create(expireServiceControllerMembersInjector));
    // Only this servlet reads expireServiceControllerProvider.
    this.apiV1MarketQueryExpireServiceListServletMembersInjector = ApiV1MarketQueryExpireServiceListServlet_MembersInjector.create(expireServiceControllerProvider);
    this.apiV1MarketQueryExpireServiceListServletProvider = dagger.internal.c.a(ApiV1MarketQueryExpireServiceListServlet_Factory.create(apiV1MarketQueryExpireServiceListServletMembersInjector));
    this.apiV1TableIdValidServletMembersInjector =
        ApiV1TableIdValidServlet_MembersInjector.create((Provider) waiterTableControllerProvider);
    this.apiV1TableIdValidServletProvider =
        dagger.internal.c.a(
            ApiV1TableIdValidServlet_Factory.create(
                (MembersInjector) apiV1TableIdValidServletMembersInjector));
    // This injector uses the same configControllerProvider2 as the V1 configs-fetch servlet above.
    this.apiMonitorConfigsGetCvServletMembersInjector = ApiMonitorConfigsGetCvServlet_MembersInjector.create((Provider) this.configControllerProvider2);
    this.apiMonitorConfigsGetCvServletProvider = dagger.internal.c.a(ApiMonitorConfigsGetCvServlet_Factory.create((MembersInjector) apiMonitorConfigsGetCvServletMembersInjector));
    // This one reads configControllerProvider, without the 2, which is a separate field from the
    // one used on the lines above.
    this.apiPrintConfigUpdateServletMembersInjector = ApiPrintConfigUpdateServlet_MembersInjector.create((Provider) this.configControllerProvider);
    this.apiPrintConfigUpdateServletProvider = dagger.internal.c.a(ApiPrintConfigUpdateServlet_Factory.create((MembersInjector) apiPrintConfigUpdateServletMembersInjector));
    // The strike servlet reads orderManageControllerProvider, not the orderManageServiceProvider
    // passed to the dinner order controller.
    this.apiV1OrderStrikeServletMembersInjector = ApiV1OrderStrikeServlet_MembersInjector.create(this.orderManageControllerProvider);
    this.apiV1OrderStrikeServletProvider = dagger.internal.c.a(ApiV1OrderStrikeServlet_Factory.create(apiV1OrderStrikeServletMembersInjector));
    // This is the fourth servlet built from orderTableControllerProvider.
    this.apiV1OrderTablesShareServletMembersInjector = ApiV1OrderTablesShareServlet_MembersInjector.create(orderTableControllerProvider);
    this.apiV1OrderTablesShareServletProvider = dagger.internal.c.a(ApiV1OrderTablesShareServlet_Factory.create(this.apiV1OrderTablesShareServletMembersInjector));
    // The raw cast sits on accountControllerProvider, whose declared type parameter is
    // AccountController. The cast removes the compile-time check that this matches the delete-user
    // servlet's injector.
    this.apiV1AccountDeleteUserServletMembersInjector = ApiV1AccountDeleteUserServlet_MembersInjector.create((Provider) this.accountControllerProvider);
    this.apiV1AccountDeleteUserServletProvider = dagger.internal.c.a(ApiV1AccountDeleteUserServlet_Factory.create((MembersInjector) apiV1AccountDeleteUserServletMembersInjector));
    this.apiPrintOrderDebtPayServletMembersInjector = ApiPrintOrderDebtPayServlet_MembersInjector.create((Provider) this.printControllerProvider);
  }
}
