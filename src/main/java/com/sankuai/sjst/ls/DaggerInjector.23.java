package com.sankuai.sjst.ls;

import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorErrorServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorEventbusPushServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPushServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPushServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiMonitorConfigsGetCvServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanListServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSaleStatusSetServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderModeServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountDeleteUserServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLogoutServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppQrCodeUrlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterPointsServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosPointLogoutServlet;
import com.sankuai.sjst.rms.ls.market.api.ApiV1MarketQueryExpireServiceListServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdAcceptServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackDeleteServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsGiveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsServeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTransferServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionClearServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscount_goodsServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateSplitDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesClearServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigDeleteConfigIdServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigUpdateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintItemTagServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryFailedjobAmountServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintOrderDebtPayServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryKitchenListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipStoreServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOrdersServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaInfoServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrePrintServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateAbnormalServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateEstablishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeUpdateServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TableIdValidServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiMetadataReasonCancellationServlet;
import javax.inject.Provider;

/**
 * Implements Injector by handing each create_ call to the matching javax.inject Provider field;
 * the class holds no other state or logic. Whether a call yields a fresh object or a shared one is
 * decided by that provider's binding, not here, so callers must not assume either from this class
 * alone. The class is final, so the delegation cannot be altered by subclassing.
 */
public final class DaggerInjector implements Injector {
  /**
   * One provider field per servlet type, plus one for InjectMap. Each field must hold a provider
   * before the matching create_ method is called, because calling get on a null field throws
   * NullPointerException. The order of these fields has no effect, as none has an initializer, and
   * it need not follow the order of the methods below.
   */
  private Provider<ApiMonitorConfigsGetCvServlet> apiMonitorConfigsGetCvServletProvider;

  private Provider<ApiMonitorEventbusPushServlet> apiMonitorEventbusPushServletProvider;

  private Provider<ApiMonitorMnsStopPushServlet> apiMonitorMnsStopPushServletProvider;

  /**
   * This declaration and the other split ones are wrapped only for line length; the field is typed
   * the same as the single-line ones.
   */
  private Provider<ApiPrintConfigDeleteConfigIdServlet>
      apiPrintConfigDeleteConfigIdServletProvider;

  private Provider<ApiPrintConfigUpdateServlet> apiPrintConfigUpdateServletProvider;

  private Provider<ApiPrintItemTagServlet> apiPrintItemTagServletProvider;

  private Provider<ApiPrintOrderDebtPayServlet> apiPrintOrderDebtPayServletProvider;

  private Provider<ApiPrintPrinterUpdateBindServlet> apiPrintPrinterUpdateBindServletProvider;

  private Provider<ApiPrintPrinterUpdateServlet> apiPrintPrinterUpdateServletProvider;

  private Provider<ApiPrintTestBindServlet> apiPrintTestBindServletProvider;

  private Provider<ApiV1AccountDeleteUserServlet> apiV1AccountDeleteUserServletProvider;

  private Provider<ApiV1AccountLogoutServlet> apiV1AccountLogoutServletProvider;

  private Provider<ApiV1CartsDinnerSaveServlet> apiV1CartsDinnerSaveServletProvider;

  private Provider<ApiV1CartsSnackDeleteServlet> apiV1CartsSnackDeleteServletProvider;

  private Provider<ApiV1CartsSnackSaveServlet> apiV1CartsSnackSaveServletProvider;

  private Provider<ApiV1ConfigsSyncbymoduleServlet>
      apiV1ConfigsSyncbymoduleServletProvider;

  private Provider<ApiV1GoodsSalePlanGetAllDetailsServlet>
      apiV1GoodsSalePlanGetAllDetailsServletProvider;

  private Provider<ApiV1GoodsSalePlanListServlet> apiV1GoodsSalePlanListServletProvider;

  private Provider<ApiV1GoodsSaleStatusSetServlet> apiV1GoodsSaleStatusSetServletProvider;

  private Provider<ApiV1KdsOrderModeServlet> apiV1KdsOrderModeServletProvider;

  private Provider<ApiV1KdsOrderServlet> apiV1KdsOrderServletProvider;

  private Provider<ApiV1MarketQueryExpireServiceListServlet>
      apiV1MarketQueryExpireServiceListServletProvider;

  private Provider<ApiV1OdcOrdersTaskIdAcceptServlet>
      apiV1OdcOrdersTaskIdAcceptServletProvider;

  private Provider<ApiV1OdcOrdersTaskIdServlet> apiV1OdcOrdersTaskIdServletProvider;

  private Provider<ApiV1OrderGoodsGiveServlet> apiV1OrderGoodsGiveServletProvider;

  private Provider<ApiV1OrderGoodsServeServlet> apiV1OrderGoodsServeServletProvider;

  private Provider<ApiV1OrderPayDepositCancelServlet>
      apiV1OrderPayDepositCancelServletProvider;

  private Provider<ApiV1OrderPayDepositPayServlet> apiV1OrderPayDepositPayServletProvider;

  private Provider<ApiV1OrderStrikeServlet> apiV1OrderStrikeServletProvider;

  private Provider<ApiV1OrderTablesShareServlet> apiV1OrderTablesShareServletProvider;

  private Provider<ApiV1OrderTablesTransferServlet> apiV1OrderTablesTransferServletProvider;

  private Provider<ApiV1OrderUpdateDiscount_goodsServlet>
      apiV1OrderUpdateDiscount_goodsServletProvider;

  private Provider<ApiV1OrderUpdateSplitDiscountServlet>
      apiV1OrderUpdateSplitDiscountServletProvider;

  private Provider<ApiV1OrdersDinnerUpdateServlet> apiV1OrdersDinnerUpdateServletProvider;

  private Provider<ApiV1PosAppQrCodeUrlServlet> apiV1PosAppQrCodeUrlServletProvider;

  private Provider<ApiV1PosMasterPointsServlet> apiV1PosMasterPointsServletProvider;

  private Provider<ApiV1PosPointLogoutServlet> apiV1PosPointLogoutServletProvider;

  private Provider<ApiV1RotaHistoryServlet> apiV1RotaHistoryServletProvider;

  private Provider<ApiV1RotaValidateAbnormalServlet>
      apiV1RotaValidateAbnormalServletProvider;

  private Provider<ApiV1RotaValidateEstablishServlet>
      apiV1RotaValidateEstablishServletProvider;

  private Provider<ApiV1TableIdValidServlet> apiV1TableIdValidServletProvider;

  private Provider<ApiV1TablesClearServlet> apiV1TablesClearServletProvider;

  private Provider<ApiV1WaiterTablesServlet> apiV1WaiterTablesServletProvider;

  private Provider<ApiV2OrderPayCouponServlet> apiV2OrderPayCouponServletProvider;

  private Provider<ApiV2WaimaiMetadataReasonCancellationServlet>
      apiV2WaimaiMetadataReasonCancellationServletProvider;

  /**
   * InjectMap is the only non-servlet type this class hands out; it is held and returned the same
   * way as the servlet providers.
   */
  private Provider<InjectMap> injectMapProvider;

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
  }
}
