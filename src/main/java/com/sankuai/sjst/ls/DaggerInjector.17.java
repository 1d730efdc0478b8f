package com.sankuai.sjst.ls;

import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorErrorServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorErrorServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorErrorServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPushServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPushServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPushServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPushServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPushServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPushServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanListServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanListServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSaleStatusSetServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSaleStatusSetServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSaleStatusSetServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderModeServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderModeServlet_Factory;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderModeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.AccountController;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLogoutServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLogoutServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLogoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppQrCodeUrlServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppQrCodeUrlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterPointsServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterPointsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosPointLogoutServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosPointLogoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdAcceptServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdAcceptServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackDeleteServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackDeleteServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackDeleteServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsGiveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsGiveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsServeServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsServeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPayServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTransferServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTransferServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionClearServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionClearServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscount_goodsServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscount_goodsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateSplitDiscountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateSplitDiscountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesClearServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesClearServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigDeleteConfigIdServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigDeleteConfigIdServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigDeleteConfigIdServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintItemTagServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintItemTagServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintItemTagServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryFailedjobAmountServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryFailedjobAmountServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryFailedjobAmountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintOrderDebtPayServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintOrderDebtPayServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryKitchenListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryKitchenListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryKitchenListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestBindServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipStoreServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipStoreServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipStoreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOrdersServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOrdersServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaInfoServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaInfoServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrePrintServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrePrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateAbnormalServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateAbnormalServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateEstablishServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateEstablishServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_MembersInjector;

import dagger.MembersInjector;
import dagger.b;

import javax.inject.Provider;
import javax.inject.a;

/**
 * Dagger injector: builds the members injectors and scoped providers for the API servlets
 * and wires each servlet to its controller.
 */
public final class DaggerInjector implements Injector {
  /**
   * Read once in initialize10, when the account logout servlet's members injector is created. It
   * must be set before that call, because the value is passed then, and a later reassignment does
   * not reach that injector.
   */
  private a<AccountController> accountControllerProvider;

  /**
   * Fields come in pairs per servlet. The first of each pair is assigned from the servlet's
   * _MembersInjector.create, and the second from its _Factory.create, which takes the first. The
   * second is only meaningful once the first is set. Renaming either field means updating both
   * assignments in initialize10.
   */
  private b<ApiMonitorErrorServlet> apiMonitorErrorServletMembersInjector;

  private a<ApiMonitorErrorServlet> apiMonitorErrorServletProvider;

  private b<ApiMonitorMnsStartPushServlet> apiMonitorMnsStartPushServletMembersInjector;

  private a<ApiMonitorMnsStartPushServlet> apiMonitorMnsStartPushServletProvider;

  private b<ApiMonitorMnsStopPushServlet> apiMonitorMnsStopPushServletMembersInjector;

  private a<ApiMonitorMnsStopPushServlet> apiMonitorMnsStopPushServletProvider;

  private b<ApiPrintConfigDeleteConfigIdServlet>
      apiPrintConfigDeleteConfigIdServletMembersInjector;

  private a<ApiPrintConfigDeleteConfigIdServlet> apiPrintConfigDeleteConfigIdServletProvider;

  private b<ApiPrintItemTagServlet> apiPrintItemTagServletMembersInjector;

  private a<ApiPrintItemTagServlet> apiPrintItemTagServletProvider;

  private b<ApiPrintJobQueryFailedjobAmountServlet>
      apiPrintJobQueryFailedjobAmountServletMembersInjector;

  private a<ApiPrintJobQueryFailedjobAmountServlet> apiPrintJobQueryFailedjobAmountServletProvider;

  /**
   * Unlike the other servlets in this class, this field is not assigned in initialize10, yet
   * initialize10 reads it to build the debt-pay provider. It must already hold its value when that
   * method runs.
   */
  private b<ApiPrintOrderDebtPayServlet> apiPrintOrderDebtPayServletMembersInjector;

  private a<ApiPrintOrderDebtPayServlet> apiPrintOrderDebtPayServletProvider;

  private b<ApiPrintPrinterQueryKitchenListServlet>
      apiPrintPrinterQueryKitchenListServletMembersInjector;

  /**
   * Built in initialize10 from printerControllerProvider, like the other printer update servlets,
   * not from printControllerProvider.
   */
  private a<ApiPrintPrinterQueryKitchenListServlet>
      apiPrintPrinterQueryKitchenListServletProvider;

  private b<ApiPrintPrinterUpdateBindServlet>
      apiPrintPrinterUpdateBindServletMembersInjector;

  private a<ApiPrintPrinterUpdateBindServlet> apiPrintPrinterUpdateBindServletProvider;

  private b<ApiPrintPrinterUpdateServlet> apiPrintPrinterUpdateServletMembersInjector;

  private a<ApiPrintPrinterUpdateServlet> apiPrintPrinterUpdateServletProvider;

  private b<ApiPrintTestBindServlet> apiPrintTestBindServletMembersInjector;

  private a<ApiPrintTestBindServlet> apiPrintTestBindServletProvider;

  private b<ApiPrintVipStoreServlet> apiPrintVipStoreServletMembersInjector;

  private a<ApiPrintVipStoreServlet> apiPrintVipStoreServletProvider;

  private b<ApiV1AccountLogoutServlet> apiV1AccountLogoutServletMembersInjector;

  private a<ApiV1AccountLogoutServlet> apiV1AccountLogoutServletProvider;

  private b<ApiV1CartsDinnerSaveServlet> apiV1CartsDinnerSaveServletMembersInjector;

  private a<ApiV1CartsDinnerSaveServlet> apiV1CartsDinnerSaveServletProvider;

  private b<ApiV1CartsSnackDeleteServlet> apiV1CartsSnackDeleteServletMembersInjector;

  private a<ApiV1CartsSnackDeleteServlet> apiV1CartsSnackDeleteServletProvider;

  private b<ApiV1CartsSnackSaveServlet> apiV1CartsSnackSaveServletMembersInjector;

  private a<ApiV1CartsSnackSaveServlet> apiV1CartsSnackSaveServletProvider;

  /**
   * Built from configControllerProvider2. The print-config delete servlet's injector uses the
   * separate configControllerProvider.
   */
  private b<ApiV1ConfigsSyncbymoduleServlet>
      apiV1ConfigsSyncbymoduleServletMembersInjector;

  private a<ApiV1ConfigsSyncbymoduleServlet> apiV1ConfigsSyncbymoduleServletProvider;

  private b<ApiV1GoodsSalePlanGetAllDetailsServlet>
      apiV1GoodsSalePlanGetAllDetailsServletMembersInjector;

  private a<ApiV1GoodsSalePlanGetAllDetailsServlet>
      apiV1GoodsSalePlanGetAllDetailsServletProvider;

  /**
   * This and the two goods fields after it are all built from the same
   * goodsSalePlanControllerProvider, so they share one controller supplier.
   */
  private b<ApiV1GoodsSalePlanListServlet> apiV1GoodsSalePlanListServletMembersInjector;

  private a<ApiV1GoodsSalePlanListServlet> apiV1GoodsSalePlanListServletProvider;

  private b<ApiV1GoodsSaleStatusSetServlet> apiV1GoodsSaleStatusSetServletMembersInjector;

  private a<ApiV1GoodsSaleStatusSetServlet> apiV1GoodsSaleStatusSetServletProvider;

  /**
   * Both KDS servlets are built from kdsControllerProvider without casts, so their controller
   * types are checked at build time.
   */
  private b<ApiV1KdsOrderModeServlet> apiV1KdsOrderModeServletMembersInjector;

  private a<ApiV1KdsOrderModeServlet> apiV1KdsOrderModeServletProvider;

  private b<ApiV1KdsOrderServlet> apiV1KdsOrderServletMembersInjector;

  private a<ApiV1KdsOrderServlet> apiV1KdsOrderServletProvider;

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
    this.apiPrintOrderDebtPayServletProvider = dagger.internal.c.a(ApiPrintOrderDebtPayServlet_Factory
        .create((MembersInjector) apiPrintOrderDebtPayServletMembersInjector));
    // The (Provider) and (MembersInjector) casts on about half of these lines use raw types, so
    // the generic arguments are not checked at build time. If a controller provider of the wrong
    // type were passed, compilation would still succeed. The error would surface only when the
    // value is used at runtime, typically as a ClassCastException. The uncast lines do keep that
    // type check. rotaValidateControllerProvider is shared by the abnormal and establish
    // validation servlets.
    this.apiV1RotaValidateAbnormalServletMembersInjector = ApiV1RotaValidateAbnormalServlet_MembersInjector
        .create((Provider) rotaValidateControllerProvider);
    this.apiV1RotaValidateAbnormalServletProvider = dagger.internal.c.a(ApiV1RotaValidateAbnormalServlet_Factory
        .create((MembersInjector) apiV1RotaValidateAbnormalServletMembersInjector));
    // cartControllerProvider is passed to the snack delete, dinner save and snack save servlets.
    // All three receive the same reference, so changing how that controller is supplied changes
    // all three endpoints. Controller provider fields are passed by value here, so each must hold
    // its final value before this method runs. Reassigning one afterwards does not reach the
    // injectors already built from it.
    this.apiV1CartsSnackDeleteServletMembersInjector = ApiV1CartsSnackDeleteServlet_MembersInjector
        .create(cartControllerProvider);
    this.apiV1CartsSnackDeleteServletProvider = dagger.internal.c.a(ApiV1CartsSnackDeleteServlet_Factory
        .create(apiV1CartsSnackDeleteServletMembersInjector));
    // masterPosInfoControllerProvider is shared by the master points, point logout and QR code URL
    // servlets.
    this.apiV1PosMasterPointsServletMembersInjector = ApiV1PosMasterPointsServlet_MembersInjector
        .create((Provider) masterPosInfoControllerProvider);
    this.apiV1PosMasterPointsServletProvider = dagger.internal.c.a(ApiV1PosMasterPointsServlet_Factory
        .create((MembersInjector) apiV1PosMasterPointsServletMembersInjector));
    // kdsControllerProvider is shared by the order mode and order servlets.
    this.apiV1KdsOrderModeServletMembersInjector = ApiV1KdsOrderModeServlet_MembersInjector
        .create(kdsControllerProvider);
    this.apiV1KdsOrderModeServletProvider = dagger.internal.c.a(ApiV1KdsOrderModeServlet_Factory
        .create(apiV1KdsOrderModeServletMembersInjector));
    // orderDepositControllerProvider is shared by the deposit pay and deposit cancel servlets.
    this.apiV1OrderPayDepositPayServletMembersInjector = ApiV1OrderPayDepositPayServlet_MembersInjector
        .create(orderDepositControllerProvider);
    this.apiV1OrderPayDepositPayServletProvider = dagger.internal.c.a(ApiV1OrderPayDepositPayServlet_Factory
        .create(apiV1OrderPayDepositPayServletMembersInjector));
    // printControllerProvider feeds the test bind, item tag and VIP store servlets.
    // printerControllerProvider, a different field, feeds the printer update, update bind and
    // kitchen list servlets. The names differ by two letters, and because both are raw-cast,
    // swapping them still compiles.
    this.apiPrintTestBindServletMembersInjector = ApiPrintTestBindServlet_MembersInjector
        .create((Provider) printControllerProvider);
    this.apiPrintTestBindServletProvider = dagger.internal.c.a(ApiPrintTestBindServlet_Factory
        .create((MembersInjector) apiPrintTestBindServletMembersInjector));
    // This print-config servlet takes configControllerProvider, while the config sync servlet
    // below takes configControllerProvider2. They are separate fields. With the raw casts, wiring
    // either servlet to the other field would compile without complaint.
    this.apiPrintConfigDeleteConfigIdServletMembersInjector = ApiPrintConfigDeleteConfigIdServlet_MembersInjector
        .create((Provider) configControllerProvider);
    this.apiPrintConfigDeleteConfigIdServletProvider = dagger.internal.c.a(ApiPrintConfigDeleteConfigIdServlet_Factory
        .create((MembersInjector) apiPrintConfigDeleteConfigIdServletMembersInjector));
    // waiterTableControllerProvider is used only by the waiter tables servlet in this method.
    this.apiV1WaiterTablesServletMembersInjector = ApiV1WaiterTablesServlet_MembersInjector
        .create((Provider) waiterTableControllerProvider);
    this.apiV1WaiterTablesServletProvider = dagger.internal.c.a(ApiV1WaiterTablesServlet_Factory
        .create((MembersInjector) apiV1WaiterTablesServletMembersInjector));
    // goodsSalePlanControllerProvider is shared by the sale plan list, sale status set and
    // get-all-details servlets.
    this.apiV1GoodsSalePlanListServletMembersInjector = ApiV1GoodsSalePlanListServlet_MembersInjector
        .create((Provider) goodsSalePlanControllerProvider);
    this.apiV1GoodsSalePlanListServletProvider = dagger.internal.c.a(ApiV1GoodsSalePlanListServlet_Factory
        .create((MembersInjector) apiV1GoodsSalePlanListServletMembersInjector));
    this.apiV1PosPointLogoutServletMembersInjector = ApiV1PosPointLogoutServlet_MembersInjector
        .create((Provider) masterPosInfoControllerProvider);
    this.apiV1PosPointLogoutServletProvider = dagger.internal.c.a(ApiV1PosPointLogoutServlet_Factory
        .create((MembersInjector) apiV1PosPointLogoutServletMembersInjector));
    this.apiV1CartsDinnerSaveServletMembersInjector = ApiV1CartsDinnerSaveServlet_MembersInjector
        .create(cartControllerProvider);
    this.apiV1CartsDinnerSaveServletProvider = dagger.internal.c.a(ApiV1CartsDinnerSaveServlet_Factory
        .create(apiV1CartsDinnerSaveServletMembersInjector));
    // orderTableControllerProvider is shared by the transfer, tables clear, cancel, union and
    // union clear servlets, the widest fan-out in this method.
    this.apiV1OrderTablesTransferServletMembersInjector = ApiV1OrderTablesTransferServlet_MembersInjector
        .create(orderTableControllerProvider);
    this.apiV1OrderTablesTransferServletProvider = dagger.internal.c.a(ApiV1OrderTablesTransferServlet_Factory
        .create(apiV1OrderTablesTransferServletMembersInjector));
    // odcOrderControllerProvider is shared by the task accept and task lookup servlets.
    this.apiV1OdcOrdersTaskIdAcceptServletMembersInjector = ApiV1OdcOrdersTaskIdAcceptServlet_MembersInjector
        .create((Provider) odcOrderControllerProvider);
    this.apiV1OdcOrdersTaskIdAcceptServletProvider = dagger.internal.c.a(ApiV1OdcOrdersTaskIdAcceptServlet_Factory
        .create((MembersInjector) apiV1OdcOrdersTaskIdAcceptServletMembersInjector));
    // Uses configControllerProvider2, not the configControllerProvider given to the print-config
    // delete servlet above.
    this.apiV1ConfigsSyncbymoduleServletMembersInjector = ApiV1ConfigsSyncbymoduleServlet_MembersInjector
        .create((Provider) configControllerProvider2);
    this.apiV1ConfigsSyncbymoduleServletProvider = dagger.internal.c.a(ApiV1ConfigsSyncbymoduleServlet_Factory
        .create((MembersInjector) apiV1ConfigsSyncbymoduleServletMembersInjector));
    // rotaControllerProvider is shared by the history, info and pre-print servlets. The detail
    // orders and strike update servlets use rotaDataDetailControllerProvider instead.
    this.apiV1RotaHistoryServletMembersInjector = ApiV1RotaHistoryServlet_MembersInjector
        .create((Provider) rotaControllerProvider);
    this.apiV1RotaHistoryServletProvider = dagger.internal.c.a(ApiV1RotaHistoryServlet_Factory
        .create((MembersInjector) apiV1RotaHistoryServletMembersInjector));
    this.apiV1OrderPayDepositCancelServletMembersInjector = ApiV1OrderPayDepositCancelServlet_MembersInjector
        .create(orderDepositControllerProvider);
    this.apiV1OrderPayDepositCancelServletProvider = dagger.internal.c.a(ApiV1OrderPayDepositCancelServlet_Factory
        .create(apiV1OrderPayDepositCancelServletMembersInjector));
    this.apiV1KdsOrderServletMembersInjector = ApiV1KdsOrderServlet_MembersInjector
        .create(kdsControllerProvider);
    this.apiV1KdsOrderServletProvider = dagger.internal.c.a(ApiV1KdsOrderServlet_Factory
        .create(apiV1KdsOrderServletMembersInjector));
    // orderCouponControllerProvider is used only by the V2 coupon payment servlet in this method.
    this.apiV2OrderPayCouponServletMembersInjector = ApiV2OrderPayCouponServlet_MembersInjector
        .create(orderCouponControllerProvider);
    this.apiV2OrderPayCouponServletProvider = dagger.internal.c.a(ApiV2OrderPayCouponServlet_Factory
        .create(apiV2OrderPayCouponServletMembersInjector));
    this.apiV1GoodsSaleStatusSetServletMembersInjector = ApiV1GoodsSaleStatusSetServlet_MembersInjector
        .create((Provider) goodsSalePlanControllerProvider);
    this.apiV1GoodsSaleStatusSetServletProvider = dagger.internal.c.a(ApiV1GoodsSaleStatusSetServlet_Factory
        .create((MembersInjector) apiV1GoodsSaleStatusSetServletMembersInjector));
    // monitorApiControllerProvider is shared by the stop push, start push and error servlets.
    // These three lines pass it without a cast, so its type is checked against what each members
    // injector expects.
    this.apiMonitorMnsStopPushServletMembersInjector = ApiMonitorMnsStopPushServlet_MembersInjector
        .create(monitorApiControllerProvider);
    this.apiMonitorMnsStopPushServletProvider = dagger.internal.c.a(ApiMonitorMnsStopPushServlet_Factory
        .create(apiMonitorMnsStopPushServletMembersInjector));
    this.apiV1RotaValidateEstablishServletMembersInjector = ApiV1RotaValidateEstablishServlet_MembersInjector
        .create((Provider) rotaValidateControllerProvider);
    this.apiV1RotaValidateEstablishServletProvider = dagger.internal.c.a(ApiV1RotaValidateEstablishServlet_Factory
        .create((MembersInjector) apiV1RotaValidateEstablishServletMembersInjector));
    // printerControllerProvider, not printControllerProvider. See the note at the test bind
    // servlet.
    this.apiPrintPrinterUpdateServletMembersInjector = ApiPrintPrinterUpdateServlet_MembersInjector
        .create((Provider) printerControllerProvider);
    this.apiPrintPrinterUpdateServletProvider = dagger.internal.c.a(ApiPrintPrinterUpdateServlet_Factory
        .create((MembersInjector) apiPrintPrinterUpdateServletMembersInjector));
    // orderUpdateControllerProvider is shared by the split discount and goods discount servlets.
    this.apiV1OrderUpdateSplitDiscountServletMembersInjector = ApiV1OrderUpdateSplitDiscountServlet_MembersInjector
        .create(orderUpdateControllerProvider);
    this.apiV1OrderUpdateSplitDiscountServletProvider = dagger.internal.c.a(ApiV1OrderUpdateSplitDiscountServlet_Factory
        .create(apiV1OrderUpdateSplitDiscountServletMembersInjector));
    this.apiV1TablesClearServletMembersInjector = ApiV1TablesClearServlet_MembersInjector
        .create(orderTableControllerProvider);
    this.apiV1TablesClearServletProvider = dagger.internal.c.a(ApiV1TablesClearServlet_Factory
        .create(apiV1TablesClearServletMembersInjector));
    this.apiPrintPrinterUpdateBindServletMembersInjector = ApiPrintPrinterUpdateBindServlet_MembersInjector
        .create((Provider) printerControllerProvider);
    this.apiPrintPrinterUpdateBindServletProvider = dagger.internal.c.a(ApiPrintPrinterUpdateBindServlet_Factory
        .create((MembersInjector) apiPrintPrinterUpdateBindServletMembersInjector));
    this.apiV1GoodsSalePlanGetAllDetailsServletMembersInjector = ApiV1GoodsSalePlanGetAllDetailsServlet_MembersInjector
        .create((Provider) goodsSalePlanControllerProvider);
    this.apiV1GoodsSalePlanGetAllDetailsServletProvider = dagger.internal.c.a(ApiV1GoodsSalePlanGetAllDetailsServlet_Factory
        .create((MembersInjector) apiV1GoodsSalePlanGetAllDetailsServletMembersInjector));
    this.apiV1OdcOrdersTaskIdServletMembersInjector = ApiV1OdcOrdersTaskIdServlet_MembersInjector
        .create((Provider) odcOrderControllerProvider);
    this.apiV1OdcOrdersTaskIdServletProvider = dagger.internal.c.a(ApiV1OdcOrdersTaskIdServlet_Factory
        .create((MembersInjector) apiV1OdcOrdersTaskIdServletMembersInjector));
    // orderGoodsControllerProvider is shared by the give and serve servlets.
    this.apiV1OrderGoodsGiveServletMembersInjector = ApiV1OrderGoodsGiveServlet_MembersInjector
        .create(orderGoodsControllerProvider);
    this.apiV1OrderGoodsGiveServletProvider = dagger.internal.c.a(ApiV1OrderGoodsGiveServlet_Factory
        .create(apiV1OrderGoodsGiveServletMembersInjector));
    this.apiV1OrderGoodsServeServletMembersInjector = ApiV1OrderGoodsServeServlet_MembersInjector
        .create(orderGoodsControllerProvider);
    this.apiV1OrderGoodsServeServletProvider = dagger.internal.c.a(ApiV1OrderGoodsServeServlet_Factory
        .create(apiV1OrderGoodsServeServletMembersInjector));
    this.apiPrintItemTagServletMembersInjector = ApiPrintItemTagServlet_MembersInjector
        .create((Provider) printControllerProvider);
    this.apiPrintItemTagServletProvider = dagger.internal.c.a(ApiPrintItemTagServlet_Factory
        .create((MembersInjector) apiPrintItemTagServletMembersInjector));
    this.apiV1CartsSnackSaveServletMembersInjector = ApiV1CartsSnackSaveServlet_MembersInjector
        .create(cartControllerProvider);
    this.apiV1CartsSnackSaveServletProvider = dagger.internal.c.a(ApiV1CartsSnackSaveServlet_Factory
        .create(apiV1CartsSnackSaveServletMembersInjector));
    this.apiV1OrderUpdateDiscount_goodsServletMembersInjector = ApiV1OrderUpdateDiscount_goodsServlet_MembersInjector
        .create(orderUpdateControllerProvider);
    this.apiV1OrderUpdateDiscount_goodsServletProvider = dagger.internal.c.a(ApiV1OrderUpdateDiscount_goodsServlet_Factory
        .create(apiV1OrderUpdateDiscount_goodsServletMembersInjector));
    this.apiV1AccountLogoutServletMembersInjector = ApiV1AccountLogoutServlet_MembersInjector
        .create((Provider) accountControllerProvider);
    this.apiV1AccountLogoutServletProvider = dagger.internal.c.a(ApiV1AccountLogoutServlet_Factory
        .create((MembersInjector) apiV1AccountLogoutServletMembersInjector));
    this.apiV1PosAppQrCodeUrlServletMembersInjector = ApiV1PosAppQrCodeUrlServlet_MembersInjector
        .create((Provider) masterPosInfoControllerProvider);
    this.apiV1PosAppQrCodeUrlServletProvider = dagger.internal.c.a(ApiV1PosAppQrCodeUrlServlet_Factory
        .create((MembersInjector) apiV1PosAppQrCodeUrlServletMembersInjector));
    this.apiV1RotaInfoServletMembersInjector = ApiV1RotaInfoServlet_MembersInjector
        .create((Provider) rotaControllerProvider);
    this.apiV1RotaInfoServletProvider = dagger.internal.c.a(ApiV1RotaInfoServlet_Factory
        .create((MembersInjector) apiV1RotaInfoServletMembersInjector));
    // rotaDataDetailControllerProvider is shared by this detail orders servlet and the V2 strike
    // update servlet below.
    this.apiV1RotaDetailOrdersServletMembersInjector = ApiV1RotaDetailOrdersServlet_MembersInjector
        .create((Provider) rotaDataDetailControllerProvider);
    this.apiV1RotaDetailOrdersServletProvider = dagger.internal.c.a(ApiV1RotaDetailOrdersServlet_Factory
        .create((MembersInjector) apiV1RotaDetailOrdersServletMembersInjector));
    // orderPayControllerProvider is shared by the offline cancel and save offline servlets.
    this.apiV1OrderPayOfflineCancelServletMembersInjector = ApiV1OrderPayOfflineCancelServlet_MembersInjector
        .create(orderPayControllerProvider);
    this.apiV1OrderPayOfflineCancelServletProvider = dagger.internal.c.a(ApiV1OrderPayOfflineCancelServlet_Factory
        .create(apiV1OrderPayOfflineCancelServletMembersInjector));
    this.apiV1OrderTablesCancelServletMembersInjector = ApiV1OrderTablesCancelServlet_MembersInjector
        .create(orderTableControllerProvider);
    this.apiV1OrderTablesCancelServletProvider = dagger.internal.c.a(ApiV1OrderTablesCancelServlet_Factory
        .create(apiV1OrderTablesCancelServletMembersInjector));
    this.apiPrintVipStoreServletMembersInjector = ApiPrintVipStoreServlet_MembersInjector
        .create((Provider) printControllerProvider);
    this.apiPrintVipStoreServletProvider = dagger.internal.c.a(ApiPrintVipStoreServlet_Factory
        .create((MembersInjector) apiPrintVipStoreServletMembersInjector));
    // bookOrderControllerProvider is used only by the booked snack checkout servlet in this
    // method.
    this.apiV1OrderBookSnackCheckoutServletMembersInjector = ApiV1OrderBookSnackCheckoutServlet_MembersInjector
        .create(bookOrderControllerProvider);
    this.apiV1OrderBookSnackCheckoutServletProvider = dagger.internal.c.a(ApiV1OrderBookSnackCheckoutServlet_Factory
        .create(apiV1OrderBookSnackCheckoutServletMembersInjector));
    this.apiV1OrderPaySaveOfflineServletMembersInjector = ApiV1OrderPaySaveOfflineServlet_MembersInjector
        .create(orderPayControllerProvider);
    this.apiV1OrderPaySaveOfflineServletProvider = dagger.internal.c.a(ApiV1OrderPaySaveOfflineServlet_Factory
        .create(apiV1OrderPaySaveOfflineServletMembersInjector));
    this.apiV1RotaPrePrintServletMembersInjector = ApiV1RotaPrePrintServlet_MembersInjector
        .create((Provider) rotaControllerProvider);
    this.apiV1RotaPrePrintServletProvider = dagger.internal.c.a(ApiV1RotaPrePrintServlet_Factory
        .create((MembersInjector) apiV1RotaPrePrintServletMembersInjector));
    this.apiV1OrderTablesUnionServletMembersInjector = ApiV1OrderTablesUnionServlet_MembersInjector
        .create(orderTableControllerProvider);
    this.apiV1OrderTablesUnionServletProvider = dagger.internal.c.a(ApiV1OrderTablesUnionServlet_Factory
        .create(apiV1OrderTablesUnionServletMembersInjector));
    this.apiMonitorMnsStartPushServletMembersInjector = ApiMonitorMnsStartPushServlet_MembersInjector
        .create(monitorApiControllerProvider);
    this.apiMonitorMnsStartPushServletProvider = dagger.internal.c.a(ApiMonitorMnsStartPushServlet_Factory
        .create(apiMonitorMnsStartPushServletMembersInjector));
    this.apiV2RotaDetailStrikeUpdateServletMembersInjector = ApiV2RotaDetailStrikeUpdateServlet_MembersInjector
        .create((Provider) rotaDataDetailControllerProvider);
    this.apiV2RotaDetailStrikeUpdateServletProvider = dagger.internal.c.a(ApiV2RotaDetailStrikeUpdateServlet_Factory
        .create((MembersInjector) apiV2RotaDetailStrikeUpdateServletMembersInjector));
    this.apiPrintPrinterQueryKitchenListServletMembersInjector = ApiPrintPrinterQueryKitchenListServlet_MembersInjector
        .create((Provider) printerControllerProvider);
    this.apiPrintPrinterQueryKitchenListServletProvider = dagger.internal.c.a(ApiPrintPrinterQueryKitchenListServlet_Factory
        .create((MembersInjector) apiPrintPrinterQueryKitchenListServletMembersInjector));
    this.apiV1OrderTablesUnionClearServletMembersInjector = ApiV1OrderTablesUnionClearServlet_MembersInjector
        .create(orderTableControllerProvider);
    this.apiV1OrderTablesUnionClearServletProvider = dagger.internal.c.a(ApiV1OrderTablesUnionClearServlet_Factory
        .create(apiV1OrderTablesUnionClearServletMembersInjector));
    // jobControllerProvider is used only by the failed-job amount servlet in this method.
    this.apiPrintJobQueryFailedjobAmountServletMembersInjector = ApiPrintJobQueryFailedjobAmountServlet_MembersInjector
        .create((Provider) jobControllerProvider);
    this.apiPrintJobQueryFailedjobAmountServletProvider = dagger.internal.c.a(ApiPrintJobQueryFailedjobAmountServlet_Factory
        .create((MembersInjector) apiPrintJobQueryFailedjobAmountServletMembersInjector));
    this.apiMonitorErrorServletMembersInjector = ApiMonitorErrorServlet_MembersInjector
        .create(monitorApiControllerProvider);
    this.apiMonitorErrorServletProvider = dagger.internal.c.a(ApiMonitorErrorServlet_Factory
        .create(apiMonitorErrorServletMembersInjector));
    // This line sets only the VIP pay servlet's members injector. No provider for that servlet is
    // created in this method, so any code that reads apiV2OrdersVipPayServletMembersInjector must
    // run after initialize10 has returned. Until then the field is unset.
    this.apiV2OrdersVipPayServletMembersInjector = ApiV2OrdersVipPayServlet_MembersInjector
        .create(orderVipControllerProvider);
  }
}
