package com.sankuai.sjst.ls;

import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorAliveServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorAliveServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorAliveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsCvServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsCvServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsCvServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStopDownloadServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStopDownloadServlet_Factory;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStopDownloadServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesQrCodePrintServlet;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesQrCodePrintServlet_Factory;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesQrCodePrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.AccountController;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountQueryUsersServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountQueryUsersServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountQueryUsersServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosSetPointNameDeviceTypeServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosSetPointNameDeviceTypeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosWaiterQrCodeUrlServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosWaiterQrCodeUrlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAutoAcceptOrderServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAutoAcceptOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAutoAcceptOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTradeOrderIdServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTradeOrderIdServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTradeOrderIdServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsCommissionUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsCommissionUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsCommissionUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsLinedServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsLinedServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsLinedServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUnpackServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUnpackServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUnpackServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUrgeServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUrgeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCreateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCreateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersChangeCheckServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersChangeCheckServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayVoucherServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayVoucherServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPreBillPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPreBillPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersSnackCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersSnackCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderCalculateController_Factory;
import com.sankuai.sjst.rms.ls.permission.api.ApiV1PermissionAuthRegisterServlet_Factory;
import com.sankuai.sjst.rms.ls.permission.api.ApiV1PermissionAuthRegisterServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.api.PermissionController_Factory;
import com.sankuai.sjst.rms.ls.permission.api.PermissionController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositRefundServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositRefundServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositRefundServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobIgnoreServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobIgnoreServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobIgnoreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobInterruptServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobInterruptServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobInterruptServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterV2UpdateBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterV2UpdateBindServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterV2UpdateBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportOverviewServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportOverviewServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportOverviewServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailCouponServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailCouponServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVipReturnCardServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVipReturnCardServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaEstablishServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaEstablishServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaFinishServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaFinishServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOverviewServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOverviewServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsHistoryServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsHistoryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateNetworkServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateNetworkServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV1WaimaiOrdersRejectServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV1WaimaiOrdersRejectServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersAcceptanceConfirmServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersAcceptanceConfirmServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundRejectServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundRejectServlet_MembersInjector;

import dagger.MembersInjector;
import dagger.b;

import javax.inject.Provider;
import javax.inject.a;

/**
 * Implements Injector by holding two fields for each servlet, both filled in pairs by initialize8.
 * The b-typed field is set from the servlet's _MembersInjector.create. The a-typed field is set
 * from dagger.internal.c.a over that servlet's _Factory. Field names follow the servlet class
 * name, so a renamed servlet needs both of its fields and its pair in initialize8 renamed
 * together.
 */
public final class DaggerInjector implements Injector {
    /**
     * Read twice in initialize8, by ApiV1AccountQueryUsersServlet and ApiV1AccountLoginServlet,
     * and assigned nowhere in that method. Both servlets therefore take the same value, and it
     * must be in place before initialize8 runs.
     */
    private a<AccountController> accountControllerProvider;

    private b<ApiMonitorAliveServlet> apiMonitorAliveServletMembersInjector;

    private a<ApiMonitorAliveServlet> apiMonitorAliveServletProvider;

    /**
     * This servlet's injector reads configControllerProvider. ApiV1ConfigsSyncServlet and
     * ApiV1ConfigsCvServlet read configControllerProvider2 instead, and the two fields are not
     * interchangeable.
     */
    private b<ApiPrintConfigQueryListServlet> apiPrintConfigQueryListServletMembersInjector;

    private a<ApiPrintConfigQueryListServlet> apiPrintConfigQueryListServletProvider;

    private b<ApiPrintDepositRefundServlet> apiPrintDepositRefundServletMembersInjector;

    private a<ApiPrintDepositRefundServlet> apiPrintDepositRefundServletProvider;

    private b<ApiPrintJobIgnoreServlet> apiPrintJobIgnoreServletMembersInjector;

    private a<ApiPrintJobIgnoreServlet> apiPrintJobIgnoreServletProvider;

    private b<ApiPrintJobInterruptServlet> apiPrintJobInterruptServletMembersInjector;

    private a<ApiPrintJobInterruptServlet> apiPrintJobInterruptServletProvider;

    private b<ApiPrintPrinterV2UpdateBindServlet> apiPrintPrinterV2UpdateBindServletMembersInjector;

    private a<ApiPrintPrinterV2UpdateBindServlet> apiPrintPrinterV2UpdateBindServletProvider;

    private b<ApiPrintReportOverviewServlet> apiPrintReportOverviewServletMembersInjector;

    private a<ApiPrintReportOverviewServlet> apiPrintReportOverviewServletProvider;

    private b<ApiV1AccountLoginServlet> apiV1AccountLoginServletMembersInjector;

    private a<ApiV1AccountLoginServlet> apiV1AccountLoginServletProvider;

    private b<ApiV1AccountQueryUsersServlet> apiV1AccountQueryUsersServletMembersInjector;

    private a<ApiV1AccountQueryUsersServlet> apiV1AccountQueryUsersServletProvider;

    /**
     * Wired from configControllerProvider2, the same field ApiV1ConfigsSyncServlet reads. It is
     * not configControllerProvider, which the print config query list servlet uses.
     */
    private b<ApiV1ConfigsCvServlet> apiV1ConfigsCvServletMembersInjector;

    private a<ApiV1ConfigsCvServlet> apiV1ConfigsCvServletProvider;

    private b<ApiV1ConfigsSyncServlet> apiV1ConfigsSyncServletMembersInjector;

    private a<ApiV1ConfigsSyncServlet> apiV1ConfigsSyncServletProvider;

    private b<ApiV1DcbConfigsStopDownloadServlet> apiV1DcbConfigsStopDownloadServletMembersInjector;

    private a<ApiV1DcbConfigsStopDownloadServlet> apiV1DcbConfigsStopDownloadServletProvider;

    private b<ApiV1GoodsSalePlanCancelServlet> apiV1GoodsSalePlanCancelServletMembersInjector;

    private a<ApiV1GoodsSalePlanCancelServlet> apiV1GoodsSalePlanCancelServletProvider;

    private b<ApiV1InvoicesQrCodePrintServlet> apiV1InvoicesQrCodePrintServletMembersInjector;

    private a<ApiV1InvoicesQrCodePrintServlet> apiV1InvoicesQrCodePrintServletProvider;

    private b<ApiV1OdcConfigsAutoAcceptOrderServlet> apiV1OdcConfigsAutoAcceptOrderServletMembersInjector;

    private a<ApiV1OdcConfigsAutoAcceptOrderServlet> apiV1OdcConfigsAutoAcceptOrderServletProvider;

    private b<ApiV1OdcOrdersServlet> apiV1OdcOrdersServletMembersInjector;

    private a<ApiV1OdcOrdersServlet> apiV1OdcOrdersServletProvider;

    private b<ApiV1OdcOrdersTradeOrderIdServlet> apiV1OdcOrdersTradeOrderIdServletMembersInjector;

    private a<ApiV1OdcOrdersTradeOrderIdServlet> apiV1OdcOrdersTradeOrderIdServletProvider;

    /**
     * Shares orderManageControllerProvider with ApiV1OrderDetailServlet.
     */
    private b<ApiV1OrderCancelServlet> apiV1OrderCancelServletMembersInjector;

    private a<ApiV1OrderCancelServlet> apiV1OrderCancelServletProvider;

    private b<ApiV1OrderDetailServlet> apiV1OrderDetailServletMembersInjector;

    private a<ApiV1OrderDetailServlet> apiV1OrderDetailServletProvider;

    /**
     * This servlet and the unpack, lined and urge servlets all read orderGoodsControllerProvider.
     * A change to that field reaches all four.
     */
    private b<ApiV1OrderGoodsCommissionUpdateServlet> apiV1OrderGoodsCommissionUpdateServletMembersInjector;

    private a<ApiV1OrderGoodsCommissionUpdateServlet> apiV1OrderGoodsCommissionUpdateServletProvider;

    private b<ApiV1OrderGoodsLinedServlet> apiV1OrderGoodsLinedServletMembersInjector;

    private a<ApiV1OrderGoodsLinedServlet> apiV1OrderGoodsLinedServletProvider;

    private b<ApiV1OrderGoodsUnpackServlet> apiV1OrderGoodsUnpackServletMembersInjector;

    private a<ApiV1OrderGoodsUnpackServlet> apiV1OrderGoodsUnpackServletProvider;

    // Wires this group of servlets (and the permission and order-calculate controllers) to their controllers.
    private void initialize8(final Builder builder) {
        // Unlike every other pair in this method, this line reads a members injector field that
        // initialize8 never assigns. That field must already hold its value before initialize8
        // runs, because Java passes the field's current value, null included, into
        // ApiV1OrderPayOnaccountServlet_Factory.create.
        this.apiV1OrderPayOnaccountServletProvider = dagger.internal.c.a(ApiV1OrderPayOnaccountServlet_Factory.create(apiV1OrderPayOnaccountServletMembersInjector));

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
        this.apiV1RotaFinishServletProvider = dagger.internal.c.a(ApiV1RotaFinishServlet_Factory.create((MembersInjector) apiV1RotaFinishServletMembersInjector));

        this.apiV1OrderTablesUnionCreateServletMembersInjector = ApiV1OrderTablesUnionCreateServlet_MembersInjector.create(orderTableControllerProvider);

        this.apiV1OrderTablesUnionCreateServletProvider = dagger.internal.c.a(ApiV1OrderTablesUnionCreateServlet_Factory.create(apiV1OrderTablesUnionCreateServletMembersInjector));

        this.apiMonitorAliveServletMembersInjector = ApiMonitorAliveServlet_MembersInjector.create(monitorApiControllerProvider);

        this.apiMonitorAliveServletProvider = dagger.internal.c.a(ApiMonitorAliveServlet_Factory.create(apiMonitorAliveServletMembersInjector));

        this.apiV1WaiterTablesBindServletMembersInjector = ApiV1WaiterTablesBindServlet_MembersInjector.create((Provider) waiterTableControllerProvider);

        this.apiV1WaiterTablesBindServletProvider = dagger.internal.c.a(ApiV1WaiterTablesBindServlet_Factory.create((MembersInjector) apiV1WaiterTablesBindServletMembersInjector));

        // PermissionController's own injector reads permissionServiceImplProvider, which this
        // method does not assign. That field must therefore be set before initialize8 runs.
        this.permissionControllerMembersInjector = PermissionController_MembersInjector.create((Provider) permissionServiceImplProvider);

        // PermissionController is wired the same way as the servlets: its own members injector
        // first, then a factory over it. This line must stay after the
        // permissionControllerMembersInjector assignment above it.
        this.permissionControllerProvider = dagger.internal.c.a(PermissionController_Factory.create((MembersInjector) permissionControllerMembersInjector));

        // This reads permissionControllerProvider, which was assigned two lines up. This line, and
        // the factory line after it, must stay below that assignment, or the servlet's injector
        // captures whatever the field held before.
        this.apiV1PermissionAuthRegisterServletMembersInjector = ApiV1PermissionAuthRegisterServlet_MembersInjector.create((Provider) permissionControllerProvider);

        this.apiV1PermissionAuthRegisterServletProvider = dagger.internal.c.a(ApiV1PermissionAuthRegisterServlet_Factory.create((MembersInjector) apiV1PermissionAuthRegisterServletMembersInjector));

        this.apiV1AccountQueryUsersServletMembersInjector = ApiV1AccountQueryUsersServlet_MembersInjector.create((Provider) accountControllerProvider);

        this.apiV1AccountQueryUsersServletProvider = dagger.internal.c.a(ApiV1AccountQueryUsersServlet_Factory.create((MembersInjector) apiV1AccountQueryUsersServletMembersInjector));

        // Shares odcOrderControllerProvider with ApiV1OdcOrdersServlet.
        this.apiV1OdcOrdersTradeOrderIdServletMembersInjector = ApiV1OdcOrdersTradeOrderIdServlet_MembersInjector.create((Provider) odcOrderControllerProvider);

        this.apiV1OdcOrdersTradeOrderIdServletProvider = dagger.internal.c.a(ApiV1OdcOrdersTradeOrderIdServlet_Factory.create((MembersInjector) apiV1OdcOrdersTradeOrderIdServletMembersInjector));

        // ApiV1RotaStatsServlet is one of five servlets fed by rotaControllerProvider. The others
        // are finish, stats history, overview and establish.
        this.apiV1RotaStatsServletMembersInjector = ApiV1RotaStatsServlet_MembersInjector.create((Provider) rotaControllerProvider);

        this.apiV1RotaStatsServletProvider = dagger.internal.c.a(ApiV1RotaStatsServlet_Factory.create((MembersInjector) apiV1RotaStatsServletMembersInjector));

        // Shares orderVipControllerProvider with ApiV1OrdersVipDiscountServlet.
        this.apiV1OrdersVipPriceServletMembersInjector = ApiV1OrdersVipPriceServlet_MembersInjector.create(orderVipControllerProvider);

        this.apiV1OrdersVipPriceServletProvider = dagger.internal.c.a(ApiV1OrdersVipPriceServlet_Factory.create(apiV1OrdersVipPriceServletMembersInjector));

        this.apiV2OrderPreBillPrintServletMembersInjector = ApiV2OrderPreBillPrintServlet_MembersInjector.create(printPreBillControllerProvider);

        this.apiV2OrderPreBillPrintServletProvider = dagger.internal.c.a(ApiV2OrderPreBillPrintServlet_Factory.create(apiV2OrderPreBillPrintServletMembersInjector));

        this.apiV1OrderPayCouponCancelServletMembersInjector = ApiV1OrderPayCouponCancelServlet_MembersInjector.create(orderCouponControllerProvider);

        this.apiV1OrderPayCouponCancelServletProvider = dagger.internal.c.a(ApiV1OrderPayCouponCancelServlet_Factory.create(apiV1OrderPayCouponCancelServletMembersInjector));

        this.apiV1RotaStatsHistoryServletMembersInjector = ApiV1RotaStatsHistoryServlet_MembersInjector.create((Provider) rotaControllerProvider);

        this.apiV1RotaStatsHistoryServletProvider = dagger.internal.c.a(ApiV1RotaStatsHistoryServlet_Factory.create((MembersInjector) apiV1RotaStatsHistoryServletMembersInjector));

        // This controller is built from a factory that takes no arguments, and it is assigned
        // here, inside the method, before both readers. ApiV1OrdersCalculateServlet below and
        // ApiV1OrdersChangeCheckServlet further down both read this field. Moving this line after
        // either of them would hand that injector the field's earlier value instead of this one.
        this.orderCalculateControllerProvider = dagger.internal.c.a(OrderCalculateController_Factory.create());

        // Must stay below the orderCalculateControllerProvider assignment directly above.
        this.apiV1OrdersCalculateServletMembersInjector = ApiV1OrdersCalculateServlet_MembersInjector.create(orderCalculateControllerProvider);

        this.apiV1OrdersCalculateServletProvider = dagger.internal.c.a(ApiV1OrdersCalculateServlet_Factory.create(apiV1OrdersCalculateServletMembersInjector));

        // Shares rotaDataDetailControllerProvider with ApiV1RotaDetailVipReturnCardServlet. Note
        // that this is not rotaControllerProvider, which the other rota servlets use.
        this.apiV1RotaDetailCouponServletMembersInjector = ApiV1RotaDetailCouponServlet_MembersInjector.create((Provider) rotaDataDetailControllerProvider);

        this.apiV1RotaDetailCouponServletProvider = dagger.internal.c.a(ApiV1RotaDetailCouponServlet_Factory.create((MembersInjector) apiV1RotaDetailCouponServletMembersInjector));

        this.apiV1GoodsSalePlanCancelServletMembersInjector = ApiV1GoodsSalePlanCancelServlet_MembersInjector.create((Provider) goodsSalePlanControllerProvider);

        this.apiV1GoodsSalePlanCancelServletProvider = dagger.internal.c.a(ApiV1GoodsSalePlanCancelServlet_Factory.create((MembersInjector) apiV1GoodsSalePlanCancelServletMembersInjector));

        // Shares masterPosInfoControllerProvider with ApiV1PosWaiterQrCodeUrlServlet.
        this.apiV1PosSetPointNameDeviceTypeServletMembersInjector = ApiV1PosSetPointNameDeviceTypeServlet_MembersInjector.create((Provider) masterPosInfoControllerProvider);

        this.apiV1PosSetPointNameDeviceTypeServletProvider = dagger.internal.c.a(ApiV1PosSetPointNameDeviceTypeServlet_Factory.create((MembersInjector) apiV1PosSetPointNameDeviceTypeServletMembersInjector));

        this.apiV1RotaDetailVipReturnCardServletMembersInjector = ApiV1RotaDetailVipReturnCardServlet_MembersInjector.create((Provider) rotaDataDetailControllerProvider);

        this.apiV1RotaDetailVipReturnCardServletProvider = dagger.internal.c.a(ApiV1RotaDetailVipReturnCardServlet_Factory.create((MembersInjector) apiV1RotaDetailVipReturnCardServletMembersInjector));

        // Reads printerControllerProvider. The deposit refund and report overview servlets read
        // printControllerProvider, which is a separate field.
        this.apiPrintPrinterV2UpdateBindServletMembersInjector = ApiPrintPrinterV2UpdateBindServlet_MembersInjector.create((Provider) printerControllerProvider);

        this.apiPrintPrinterV2UpdateBindServletProvider = dagger.internal.c.a(ApiPrintPrinterV2UpdateBindServlet_Factory.create((MembersInjector) apiPrintPrinterV2UpdateBindServletMembersInjector));

        this.apiV1AccountLoginServletMembersInjector = ApiV1AccountLoginServlet_MembersInjector.create((Provider) accountControllerProvider);

        this.apiV1AccountLoginServletProvider = dagger.internal.c.a(ApiV1AccountLoginServlet_Factory.create((MembersInjector) apiV1AccountLoginServletMembersInjector));

        this.apiV1OrdersVipDiscountServletMembersInjector = ApiV1OrdersVipDiscountServlet_MembersInjector.create(orderVipControllerProvider);

        this.apiV1OrdersVipDiscountServletProvider = dagger.internal.c.a(ApiV1OrdersVipDiscountServlet_Factory.create(apiV1OrdersVipDiscountServletMembersInjector));

        this.apiV1RotaOverviewServletMembersInjector = ApiV1RotaOverviewServlet_MembersInjector.create((Provider) rotaControllerProvider);

        this.apiV1RotaOverviewServletProvider = dagger.internal.c.a(ApiV1RotaOverviewServlet_Factory.create((MembersInjector) apiV1RotaOverviewServletMembersInjector));

        // One of three servlets on wmControllerProvider, alongside the V2 refund reject and
        // acceptance confirm servlets.
        this.apiV1WaimaiOrdersRejectServletMembersInjector = ApiV1WaimaiOrdersRejectServlet_MembersInjector.create((Provider) wmControllerProvider);

        this.apiV1WaimaiOrdersRejectServletProvider = dagger.internal.c.a(ApiV1WaimaiOrdersRejectServlet_Factory.create((MembersInjector) apiV1WaimaiOrdersRejectServletMembersInjector));

        // Uses configControllerProvider. The ApiV1Configs servlets further down use
        // configControllerProvider2.
        this.apiPrintConfigQueryListServletMembersInjector = ApiPrintConfigQueryListServlet_MembersInjector.create((Provider) configControllerProvider);

        this.apiPrintConfigQueryListServletProvider = dagger.internal.c.a(ApiPrintConfigQueryListServlet_Factory.create((MembersInjector) apiPrintConfigQueryListServletMembersInjector));

        this.apiV1RotaValidateNetworkServletMembersInjector = ApiV1RotaValidateNetworkServlet_MembersInjector.create((Provider) rotaValidateControllerProvider);

        this.apiV1RotaValidateNetworkServletProvider = dagger.internal.c.a(ApiV1RotaValidateNetworkServlet_Factory.create((MembersInjector) apiV1RotaValidateNetworkServletMembersInjector));

        this.apiV1PosWaiterQrCodeUrlServletMembersInjector = ApiV1PosWaiterQrCodeUrlServlet_MembersInjector.create((Provider) masterPosInfoControllerProvider);

        this.apiV1PosWaiterQrCodeUrlServletProvider = dagger.internal.c.a(ApiV1PosWaiterQrCodeUrlServlet_Factory.create((MembersInjector) apiV1PosWaiterQrCodeUrlServletMembersInjector));

        this.apiV1RotaEstablishServletMembersInjector = ApiV1RotaEstablishServlet_MembersInjector.create((Provider) rotaControllerProvider);

        this.apiV1RotaEstablishServletProvider = dagger.internal.c.a(ApiV1RotaEstablishServlet_Factory.create((MembersInjector) apiV1RotaEstablishServletMembersInjector));

        this.apiV1OrderCancelServletMembersInjector = ApiV1OrderCancelServlet_MembersInjector.create(orderManageControllerProvider);

        this.apiV1OrderCancelServletProvider = dagger.internal.c.a(ApiV1OrderCancelServlet_Factory.create(apiV1OrderCancelServletMembersInjector));

        // Uses configControllerProvider2, shared with ApiV1ConfigsCvServlet.
        this.apiV1ConfigsSyncServletMembersInjector = ApiV1ConfigsSyncServlet_MembersInjector.create((Provider) configControllerProvider2);

        this.apiV1ConfigsSyncServletProvider = dagger.internal.c.a(ApiV1ConfigsSyncServlet_Factory.create((MembersInjector) apiV1ConfigsSyncServletMembersInjector));

        this.apiV2OrdersSnackCheckoutServletMembersInjector = ApiV2OrdersSnackCheckoutServlet_MembersInjector.create(snackOrderControllerProvider);

        this.apiV2OrdersSnackCheckoutServletProvider = dagger.internal.c.a(ApiV2OrdersSnackCheckoutServlet_Factory.create(apiV2OrdersSnackCheckoutServletMembersInjector));

        this.apiV2WaimaiOrdersRefundRejectServletMembersInjector = ApiV2WaimaiOrdersRefundRejectServlet_MembersInjector.create((Provider) wmControllerProvider);

        this.apiV2WaimaiOrdersRefundRejectServletProvider = dagger.internal.c.a(ApiV2WaimaiOrdersRefundRejectServlet_Factory.create((MembersInjector) apiV2WaimaiOrdersRefundRejectServletMembersInjector));

        this.apiV1InvoicesQrCodePrintServletMembersInjector = ApiV1InvoicesQrCodePrintServlet_MembersInjector.create(invoiceControllerProvider);

        this.apiV1InvoicesQrCodePrintServletProvider = dagger.internal.c.a(ApiV1InvoicesQrCodePrintServlet_Factory.create(apiV1InvoicesQrCodePrintServletMembersInjector));

        // Reads the same orderCalculateControllerProvider as ApiV1OrdersCalculateServlet. That is
        // why its assignment sits earlier in this method rather than next to either servlet.
        this.apiV1OrdersChangeCheckServletMembersInjector = ApiV1OrdersChangeCheckServlet_MembersInjector.create(orderCalculateControllerProvider);

        this.apiV1OrdersChangeCheckServletProvider = dagger.internal.c.a(ApiV1OrdersChangeCheckServlet_Factory.create(apiV1OrdersChangeCheckServletMembersInjector));

        // Shares jobControllerProvider with ApiPrintJobIgnoreServlet.
        this.apiPrintJobInterruptServletMembersInjector = ApiPrintJobInterruptServlet_MembersInjector.create((Provider) jobControllerProvider);

        this.apiPrintJobInterruptServletProvider = dagger.internal.c.a(ApiPrintJobInterruptServlet_Factory.create((MembersInjector) apiPrintJobInterruptServletMembersInjector));

        this.apiV1OrderGoodsUrgeServletMembersInjector = ApiV1OrderGoodsUrgeServlet_MembersInjector.create(orderGoodsControllerProvider);

        this.apiV1OrderGoodsUrgeServletProvider = dagger.internal.c.a(ApiV1OrderGoodsUrgeServlet_Factory.create(apiV1OrderGoodsUrgeServletMembersInjector));

        this.apiV1OdcConfigsAutoAcceptOrderServletMembersInjector = ApiV1OdcConfigsAutoAcceptOrderServlet_MembersInjector.create((Provider) odcConfigControllerProvider);

        this.apiV1OdcConfigsAutoAcceptOrderServletProvider = dagger.internal.c.a(ApiV1OdcConfigsAutoAcceptOrderServlet_Factory.create((MembersInjector) apiV1OdcConfigsAutoAcceptOrderServletMembersInjector));

        this.apiV2WaimaiOrdersAcceptanceConfirmServletMembersInjector = ApiV2WaimaiOrdersAcceptanceConfirmServlet_MembersInjector.create((Provider) wmControllerProvider);

        this.apiV2WaimaiOrdersAcceptanceConfirmServletProvider = dagger.internal.c.a(ApiV2WaimaiOrdersAcceptanceConfirmServlet_Factory.create((MembersInjector) apiV2WaimaiOrdersAcceptanceConfirmServletMembersInjector));

        this.apiV1OrderGoodsUnpackServletMembersInjector = ApiV1OrderGoodsUnpackServlet_MembersInjector.create(orderGoodsControllerProvider);

        this.apiV1OrderGoodsUnpackServletProvider = dagger.internal.c.a(ApiV1OrderGoodsUnpackServlet_Factory.create(apiV1OrderGoodsUnpackServletMembersInjector));

        // Shares printControllerProvider with ApiPrintDepositRefundServlet.
        this.apiPrintReportOverviewServletMembersInjector = ApiPrintReportOverviewServlet_MembersInjector.create((Provider) printControllerProvider);

        this.apiPrintReportOverviewServletProvider = dagger.internal.c.a(ApiPrintReportOverviewServlet_Factory.create((MembersInjector) apiPrintReportOverviewServletMembersInjector));

        this.apiV2OrderPayVoucherServletMembersInjector = ApiV2OrderPayVoucherServlet_MembersInjector.create(orderVoucherControllerProvider);

        this.apiV2OrderPayVoucherServletProvider = dagger.internal.c.a(ApiV2OrderPayVoucherServlet_Factory.create(apiV2OrderPayVoucherServletMembersInjector));

        this.apiV1DcbConfigsStopDownloadServletMembersInjector = ApiV1DcbConfigsStopDownloadServlet_MembersInjector.create((Provider) dianCaiBaoControllerProvider);

        this.apiV1DcbConfigsStopDownloadServletProvider = dagger.internal.c.a(ApiV1DcbConfigsStopDownloadServlet_Factory.create((MembersInjector) apiV1DcbConfigsStopDownloadServletMembersInjector));

        this.apiV1OrderGoodsLinedServletMembersInjector = ApiV1OrderGoodsLinedServlet_MembersInjector.create(orderGoodsControllerProvider);

        this.apiV1OrderGoodsLinedServletProvider = dagger.internal.c.a(ApiV1OrderGoodsLinedServlet_Factory.create(apiV1OrderGoodsLinedServletMembersInjector));

        this.apiPrintJobIgnoreServletMembersInjector = ApiPrintJobIgnoreServlet_MembersInjector.create((Provider) jobControllerProvider);

        this.apiPrintJobIgnoreServletProvider = dagger.internal.c.a(ApiPrintJobIgnoreServlet_Factory.create((MembersInjector) apiPrintJobIgnoreServletMembersInjector));

        // The underscore in Service_fee is part of the generated class names on both the
        // _MembersInjector and _Factory side. The field names keep that underscore so they match.
        this.apiV1OrdersService_feeUpdateServletMembersInjector = ApiV1OrdersService_feeUpdateServlet_MembersInjector.create(serviceFeeControllerProvider);

        this.apiV1OrdersService_feeUpdateServletProvider = dagger.internal.c.a(ApiV1OrdersService_feeUpdateServlet_Factory.create(apiV1OrdersService_feeUpdateServletMembersInjector));

        this.apiV1ConfigsCvServletMembersInjector = ApiV1ConfigsCvServlet_MembersInjector.create((Provider) configControllerProvider2);

        this.apiV1ConfigsCvServletProvider = dagger.internal.c.a(ApiV1ConfigsCvServlet_Factory.create((MembersInjector) apiV1ConfigsCvServletMembersInjector));

        this.apiPrintDepositRefundServletMembersInjector = ApiPrintDepositRefundServlet_MembersInjector.create((Provider) printControllerProvider);

        this.apiPrintDepositRefundServletProvider = dagger.internal.c.a(ApiPrintDepositRefundServlet_Factory.create((MembersInjector) apiPrintDepositRefundServletMembersInjector));

        this.apiV1OdcOrdersServletMembersInjector = ApiV1OdcOrdersServlet_MembersInjector.create((Provider) odcOrderControllerProvider);

        this.apiV1OdcOrdersServletProvider = dagger.internal.c.a(ApiV1OdcOrdersServlet_Factory.create((MembersInjector) apiV1OdcOrdersServletMembersInjector));

        this.apiV1OrderDetailServletMembersInjector = ApiV1OrderDetailServlet_MembersInjector.create(orderManageControllerProvider);

        this.apiV1OrderDetailServletProvider = dagger.internal.c.a(ApiV1OrderDetailServlet_Factory.create(apiV1OrderDetailServletMembersInjector));

        this.apiV1OrderGoodsCommissionUpdateServletMembersInjector = ApiV1OrderGoodsCommissionUpdateServlet_MembersInjector.create(orderGoodsControllerProvider);

        this.apiV1OrderGoodsCommissionUpdateServletProvider = dagger.internal.c.a(ApiV1OrderGoodsCommissionUpdateServlet_Factory.create(apiV1OrderGoodsCommissionUpdateServletMembersInjector));
    }
}
