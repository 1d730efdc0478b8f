package com.sankuai.sjst.ls;

import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorTimeResetServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsCvServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsFetchServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStopDownloadServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelAllServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanSetServlet;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesQrCodePrintServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindSelfServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosWaiterQrCodeUrlServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAutoAcceptOrderServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersSearchServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsCommissionUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsLinedServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUnpackServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUrgeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsWeightUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateAuto_oddmentServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateReductionServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCallListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersChangeCheckServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCustomerCountUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesOpenServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayVoucherServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersDinnerCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersSnackCheckoutServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositPayServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositRefundServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobIgnoreServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobInterruptServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportItemServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportOverviewServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeUpdateServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaEstablishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOperatorsServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateNetworkServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersAcceptanceConfirmServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundRejectServlet;
import javax.inject.Provider;

/**
 * Implements Injector by passing each create_ call to a javax.inject Provider held in a field of
 * the matching servlet type. The class has no other state and does no work of its own. To add a
 * servlet entry point, add a create_ method to Injector, a Provider field here, and an override
 * below that delegates to that field.
 */
public final class DaggerInjector implements Injector {
    /**
     * The Provider fields are not final, and none of the members shown here assigns them. Each
     * field must be set before its create_ method is first called, because every call reads the
     * field, and a null field makes that call throw NullPointerException. The fields are listed in
     * alphabetical order of servlet type, while the methods below are in no particular order, so
     * look each one up by name.
     */
    private Provider<ApiMonitorTimeResetServlet> apiMonitorTimeResetServletProvider;
    private Provider<ApiPrintDepositRefundServlet> apiPrintDepositRefundServletProvider;
    private Provider<ApiPrintJobIgnoreServlet> apiPrintJobIgnoreServletProvider;
    private Provider<ApiPrintJobInterruptServlet> apiPrintJobInterruptServletProvider;
    private Provider<ApiPrintReportOverviewServlet> apiPrintReportOverviewServletProvider;
    private Provider<ApiV1ConfigsCvServlet> apiV1ConfigsCvServletProvider;
    private Provider<ApiV1ConfigsSyncServlet> apiV1ConfigsSyncServletProvider;
    private Provider<ApiV1DcbConfigsStopDownloadServlet> apiV1DcbConfigsStopDownloadServletProvider;
    private Provider<ApiV1GoodsSalePlanCancelAllServlet> apiV1GoodsSalePlanCancelAllServletProvider;
    private Provider<ApiV1InvoicesQrCodePrintServlet> apiV1InvoicesQrCodePrintServletProvider;
    private Provider<ApiV1OdcConfigsAutoAcceptOrderServlet> apiV1OdcConfigsAutoAcceptOrderServletProvider;
    private Provider<ApiV1OdcOrdersServlet> apiV1OdcOrdersServletProvider;
    private Provider<ApiV1OrderBookSnackCancelServlet> apiV1OrderBookSnackCancelServletProvider;
    private Provider<ApiV1OrderCancelServlet> apiV1OrderCancelServletProvider;
    private Provider<ApiV1OrderDetailServlet> apiV1OrderDetailServletProvider;
    private Provider<ApiV1OrderGoodsCommissionUpdateServlet> apiV1OrderGoodsCommissionUpdateServletProvider;
    private Provider<ApiV1OrderGoodsLinedServlet> apiV1OrderGoodsLinedServletProvider;
    private Provider<ApiV1OrderGoodsTransferServlet> apiV1OrderGoodsTransferServletProvider;
    private Provider<ApiV1OrderGoodsUnpackServlet> apiV1OrderGoodsUnpackServletProvider;
    private Provider<ApiV1OrderGoodsUrgeServlet> apiV1OrderGoodsUrgeServletProvider;
    private Provider<ApiV1OrderGoodsWeightUpdateServlet> apiV1OrderGoodsWeightUpdateServletProvider;
    private Provider<ApiV1OrderPayOnaccountCancelServlet> apiV1OrderPayOnaccountCancelServletProvider;
    private Provider<ApiV1OrderPayOnaccountPreServlet> apiV1OrderPayOnaccountPreServletProvider;
    private Provider<ApiV1OrderPayOnlineSaveServlet> apiV1OrderPayOnlineSaveServletProvider;
    private Provider<ApiV1OrderPayVoucherServlet> apiV1OrderPayVoucherServletProvider;
    private Provider<ApiV1OrdersChangeCheckServlet> apiV1OrdersChangeCheckServletProvider;
    private Provider<ApiV1OrdersDinnerCheckoutServlet> apiV1OrdersDinnerCheckoutServletProvider;
    private Provider<ApiV1OrdersDinnerOrderingServlet> apiV1OrdersDinnerOrderingServletProvider;
    private Provider<ApiV1OrdersPickupListServlet> apiV1OrdersPickupListServletProvider;
    private Provider<ApiV1OrdersService_feeUpdateServlet> apiV1OrdersService_feeUpdateServletProvider;
    private Provider<ApiV1OrdersVipLoginServlet> apiV1OrdersVipLoginServletProvider;
    private Provider<ApiV1PosUnbindSelfServlet> apiV1PosUnbindSelfServletProvider;
    private Provider<ApiV1PosWaiterQrCodeUrlServlet> apiV1PosWaiterQrCodeUrlServletProvider;
    private Provider<ApiV1RotaDetailStrikeQueryServlet> apiV1RotaDetailStrikeQueryServletProvider;
    private Provider<ApiV1RotaDetailStrikeUpdateServlet> apiV1RotaDetailStrikeUpdateServletProvider;
    private Provider<ApiV1RotaEstablishServlet> apiV1RotaEstablishServletProvider;
    private Provider<ApiV1RotaOperatorsServlet> apiV1RotaOperatorsServletProvider;
    private Provider<ApiV1RotaValidateNetworkServlet> apiV1RotaValidateNetworkServletProvider;
    private Provider<ApiV1TablesOpenServlet> apiV1TablesOpenServletProvider;
    private Provider<ApiV2OrderPayVoucherServlet> apiV2OrderPayVoucherServletProvider;
    private Provider<ApiV2OrdersDinnerCheckoutServlet> apiV2OrdersDinnerCheckoutServletProvider;
    private Provider<ApiV2OrdersSnackCheckoutServlet> apiV2OrdersSnackCheckoutServletProvider;
    private Provider<ApiV2WaimaiOrdersAcceptanceConfirmServlet> apiV2WaimaiOrdersAcceptanceConfirmServletProvider;
    private Provider<ApiV2WaimaiOrdersRefundRejectServlet> apiV2WaimaiOrdersRefundRejectServletProvider;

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
}
