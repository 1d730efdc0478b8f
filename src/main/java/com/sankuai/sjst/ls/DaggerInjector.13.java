package com.sankuai.sjst.ls;

import com.sankuai.sjst.module.PrintModule_ProvideJobServiceImplFactory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ServicefeeConfigsFetchServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ServicefeeConfigsFetchServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.control.api.ApiMonitorPointsServlet;
import com.sankuai.sjst.rms.ls.control.api.ApiMonitorPointsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.control.api.QuotaConsumeController_Factory;
import com.sankuai.sjst.rms.ls.control.api.QuotaConsumeController_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetDetailsServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetDetailsServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetDetailsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.AccountController;
import com.sankuai.sjst.rms.ls.login.api.AccountController_Factory;
import com.sankuai.sjst.rms.ls.login.api.AccountController_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindPointDeviceTypeServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindPointDeviceTypeServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindPointDeviceTypeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV2AccountLoginControlServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV2AccountLoginControlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAcceptOrderServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAcceptOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAcceptOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdRejectServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdRejectServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdRejectServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.OdcConfigController_Factory;
import com.sankuai.sjst.rms.ls.odc.api.OdcConfigController_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.OdcOrderController_Factory;
import com.sankuai.sjst.rms.ls.odc.api.OdcOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.AcceptFinishOdcState;
import com.sankuai.sjst.rms.ls.odc.state.AckGetTaskOdcState;
import com.sankuai.sjst.rms.ls.odc.state.AckGetTaskOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.AckGetTaskOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.AutoAcceptOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.AutoAcceptOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.DispatchOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.DispatchOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.GetTaskDetailState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.GetTaskDetailState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.RejectOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.RejectOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.TimeoutRejectOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.TimeoutRejectOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeValidateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeValidateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeValidateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTableIdsServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTableIdsServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTableIdsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupAllUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupAllUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupAllUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesAreasServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesAreasServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderDepositController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderDepositController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderPickupController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderPickupController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderUpdateController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderUpdateController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController_Factory;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderDepositPayService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderDepositPayService_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobCallbackServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobCallbackServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobCallbackServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddAutoServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddAutoServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddAutoServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterDeleteServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterDeleteServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterDeleteServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryOneServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryOneServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryOneServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.JobController_Factory;
import com.sankuai.sjst.rms.ls.print.api.JobController_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.JobServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.JobServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateLogoutServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateLogoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateOnDutyServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateOnDutyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundAgreeServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundAgreeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiShopProfileServlet_Factory;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiShopProfileServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.api.WmController_Factory;
import com.sankuai.sjst.rms.ls.wm.api.WmController_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.cache.ConfirmModeCache_Factory;
import com.sankuai.sjst.rms.ls.wm.cache.ConfirmModeCache_MembersInjector;

import dagger.MembersInjector;
import dagger.b;

import javax.inject.Provider;
import javax.inject.a;

/**
 * Each injected type is wired as a pair of fields: a members injector holding its dependencies,
 * and a provider built from that injector. A provider is created from the injector field's value
 * at that moment, so the injector must be assigned first. Every pair in initialize6 keeps that
 * order.
 */
public final class DaggerInjector implements Injector {
    /**
     * initialize6 reads this field for the DispatchOdcState injector but never assigns it. It must
     * already hold its value when initialize6 runs, because each create call receives the field's
     * value at call time, not a later lookup.
     */
    private a<AcceptFinishOdcState> acceptFinishOdcStateProvider;
    /**
     * initialize6 also reads this field without assigning it. It is one of the seven
     * OrderDepositPayService dependencies, so it must be set before that method runs.
     */
    private a<AccountRemote> accountRemoteProvider;

    private b<AccountController> accountControllerMembersInjector;
    private a<AccountController> accountControllerProvider;
    private b<AckGetTaskOdcState> ackGetTaskOdcStateMembersInjector;
    private a<AckGetTaskOdcState> ackGetTaskOdcStateProvider;
    private b<ApiMonitorPointsServlet> apiMonitorPointsServletMembersInjector;
    private b<ApiPrintJobCallbackServlet> apiPrintJobCallbackServletMembersInjector;
    private a<ApiPrintJobCallbackServlet> apiPrintJobCallbackServletProvider;

    private b<ApiPrintPrinterAddAutoServlet> apiPrintPrinterAddAutoServletMembersInjector;
    private a<ApiPrintPrinterAddAutoServlet> apiPrintPrinterAddAutoServletProvider;
    private b<ApiPrintPrinterDeleteServlet> apiPrintPrinterDeleteServletMembersInjector;
    private a<ApiPrintPrinterDeleteServlet> apiPrintPrinterDeleteServletProvider;
    private b<ApiPrintPrinterQueryListServlet> apiPrintPrinterQueryListServletMembersInjector;
    private a<ApiPrintPrinterQueryListServlet> apiPrintPrinterQueryListServletProvider;
    private b<ApiPrintPrinterQueryOneServlet> apiPrintPrinterQueryOneServletMembersInjector;
    private a<ApiPrintPrinterQueryOneServlet> apiPrintPrinterQueryOneServletProvider;

    private b<ApiV1GoodsSalePlanGetDetailsServlet> apiV1GoodsSalePlanGetDetailsServletMembersInjector;
    private a<ApiV1GoodsSalePlanGetDetailsServlet> apiV1GoodsSalePlanGetDetailsServletProvider;
    private b<ApiV1OdcConfigsAcceptOrderServlet> apiV1OdcConfigsAcceptOrderServletMembersInjector;
    private a<ApiV1OdcConfigsAcceptOrderServlet> apiV1OdcConfigsAcceptOrderServletProvider;
    private b<ApiV1OdcOrdersTaskIdRejectServlet> apiV1OdcOrdersTaskIdRejectServletMembersInjector;
    private a<ApiV1OdcOrdersTaskIdRejectServlet> apiV1OdcOrdersTaskIdRejectServletProvider;

    private b<ApiV1OrderGoodsRetreatServlet> apiV1OrderGoodsRetreatServletMembersInjector;
    private a<ApiV1OrderGoodsRetreatServlet> apiV1OrderGoodsRetreatServletProvider;

    private b<ApiV1OrderPayCancelServlet> apiV1OrderPayCancelServletMembersInjector;
    private a<ApiV1OrderPayCancelServlet> apiV1OrderPayCancelServletProvider;
    private b<ApiV1OrderPayDepositPreServlet> apiV1OrderPayDepositPreServletMembersInjector;
    private a<ApiV1OrderPayDepositPreServlet> apiV1OrderPayDepositPreServletProvider;
    private b<ApiV1OrderPayOnlineServlet> apiV1OrderPayOnlineServletMembersInjector;
    private a<ApiV1OrderPayOnlineServlet> apiV1OrderPayOnlineServletProvider;
    private a<ApiV1OrderPreBillPrintServlet> apiV1OrderPreBillPrintServletProvider;
    private b<ApiV1OrderPreBillPrintServlet> apiV1OrderPreBillPrintServletMembersInjector;
    private a<ApiV1OrderStrikeValidateServlet> apiV1OrderStrikeValidateServletProvider;
    private b<ApiV1OrderStrikeValidateServlet> apiV1OrderStrikeValidateServletMembersInjector;
    private a<ApiV1OrderTablesTableIdsServlet> apiV1OrderTablesTableIdsServletProvider;
    private b<ApiV1OrderTablesTableIdsServlet> apiV1OrderTablesTableIdsServletMembersInjector;
    private a<ApiV1OrderUpdateDiscountServlet> apiV1OrderUpdateDiscountServletProvider;
    private b<ApiV1OrderUpdateDiscountServlet> apiV1OrderUpdateDiscountServletMembersInjector;
    private b<ApiV1OrdersPickupAllUpdateServlet> apiV1OrdersPickupAllUpdateServletMembersInjector;
    private a<ApiV1OrdersPickupAllUpdateServlet> apiV1OrdersPickupAllUpdateServletProvider;
    private a<ApiV1PosMasterServlet> apiV1PosMasterServletProvider;

    private b<ApiV1PosMasterServlet> apiV1PosMasterServletMembersInjector;
    private b<ApiV1PosUnbindPointDeviceTypeServlet> apiV1PosUnbindPointDeviceTypeServletMembersInjector;
    private a<ApiV1PosUnbindPointDeviceTypeServlet> apiV1PosUnbindPointDeviceTypeServletProvider;

    // Wires the ODC states, order, print, account, waimai and config controllers and their servlets.
    private void initialize6(final Builder builder) {

        // The order of blocks in this method matters. Each create call copies the current value of
        // every field passed to it, so a field assigned further down is passed as whatever it held
        // before, which is null unless it was set earlier. The ODC states are therefore built from
        // the bottom up: AutoAccept, then Dispatch, GetTaskDetail, AckGetTask, Reject and
        // TimeoutReject, and OdcManager last of all. This injector also takes
        // preAcceptOdcStateProvider, which this method reads but does not assign.
        this.autoAcceptOdcStateMembersInjector =
                AutoAcceptOdcState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.provideOdcVerifyServiceImplProvider,
                        (Provider) this.preAcceptOdcStateProvider);
        // DispatchOdcState takes this provider as one of its arguments, so this line must stay
        // above the DispatchOdcState block.
        this.autoAcceptOdcStateProvider =
                dagger.internal.c.a(AutoAcceptOdcState_Factory.create((MembersInjector) this.autoAcceptOdcStateMembersInjector));
        // The arguments are cast to the raw Provider type, so the compiler no longer checks them
        // against the create parameters. Their order must match the order that
        // DispatchOdcState_MembersInjector.create declares. Swapping two of them still compiles,
        // but then the wrong object is injected, or a ClassCastException is raised on first use.
        // Of the state providers passed here, only autoAcceptOdcStateProvider is assigned in this
        // method. The manual-accept, push-trade and accept-finish providers must already be set.
        this.dispatchOdcStateMembersInjector =
                DispatchOdcState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.manualAcceptOdcStateProvider,
                        (Provider) this.autoAcceptOdcStateProvider,
                        (Provider) this.pushTradeOdcStateProvider,
                        (Provider) this.acceptFinishOdcStateProvider,
                        (Provider) this.provideOdcConfigServiceImplProvider);
        // GetTaskDetailState reads this field next, so the Dispatch pair has to finish before that
        // block.
        this.dispatchOdcStateProvider =
                dagger.internal.c.a(DispatchOdcState_Factory.create((MembersInjector) this.dispatchOdcStateMembersInjector));
        // The same four shared services lead the argument list here, as they do for every ODC
        // state, followed by the one state this step hands off to.
        this.getTaskDetailStateMembersInjector =
                GetTaskDetailState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.dispatchOdcStateProvider);
        // AckGetTaskOdcState reads this provider next, and OdcManager reads the AckGetTask
        // provider in turn. The dependency chain therefore runs Dispatch, GetTaskDetail,
        // AckGetTask, OdcManager.
        this.getTaskDetailStateProvider =
                dagger.internal.c.a(GetTaskDetailState_Factory.create((MembersInjector) this.getTaskDetailStateMembersInjector));
        this.ackGetTaskOdcStateMembersInjector =
                AckGetTaskOdcState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.getTaskDetailStateProvider);
        this.ackGetTaskOdcStateProvider =
                dagger.internal.c.a(AckGetTaskOdcState_Factory.create((MembersInjector) this.ackGetTaskOdcStateMembersInjector));
        // Reject and TimeoutReject take only the four shared services and no other state. They can
        // move freely within the method, provided both stay above the OdcManager block that reads
        // their providers.
        this.rejectOdcStateMembersInjector =
                RejectOdcState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider);
        this.rejectOdcStateProvider =
                dagger.internal.c.a(RejectOdcState_Factory.create((MembersInjector) this.rejectOdcStateMembersInjector));
        this.timeoutRejectOdcStateMembersInjector =
                TimeoutRejectOdcState_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider);
        this.timeoutRejectOdcStateProvider =
                dagger.internal.c.a(TimeoutRejectOdcState_Factory.create((MembersInjector) this.timeoutRejectOdcStateMembersInjector));
        // OdcManager needs five state providers: AckGetTask, PreAccept, PushTrade, Reject and
        // TimeoutReject. Only AckGetTask, Reject and TimeoutReject are assigned in this method, so
        // all three blocks must come before this one. PreAccept and PushTrade must already hold
        // values on entry.
        this.odcManagerMembersInjector =
                OdcManager_MembersInjector.create(
                        (Provider) this.provideAcceptOrderCenterServiceImplProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.ackGetTaskOdcStateProvider,
                        (Provider) this.preAcceptOdcStateProvider,
                        (Provider) this.pushTradeOdcStateProvider,
                        (Provider) this.rejectOdcStateProvider,
                        (Provider) this.timeoutRejectOdcStateProvider,
                        (Provider) this.msgSendHelperProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.provideDcOrderServiceImplProvider);
        // OdcOrderController reads odcManagerProvider, and the task reject servlet reads the
        // controller, so these three pairs must stay in this order.
        this.odcManagerProvider = dagger.internal.c.a(OdcManager_Factory.create((MembersInjector) this.odcManagerMembersInjector));
        this.odcOrderControllerMembersInjector =
                OdcOrderController_MembersInjector.create(
                        (Provider) this.odcManagerProvider,
                        (Provider) this.provideOdcOrderServiceImplProvider,
                        (Provider) this.msgCenterSenderProvider);
        this.odcOrderControllerProvider =
                dagger.internal.c.a(OdcOrderController_Factory.create((MembersInjector) this.odcOrderControllerMembersInjector));
        this.apiV1OdcOrdersTaskIdRejectServletMembersInjector =
                ApiV1OdcOrdersTaskIdRejectServlet_MembersInjector.create(
                        (Provider) this.odcOrderControllerProvider);
        this.apiV1OdcOrdersTaskIdRejectServletProvider =
                dagger.internal.c.a(
                        ApiV1OdcOrdersTaskIdRejectServlet_Factory.create(
                                (MembersInjector) this.apiV1OdcOrdersTaskIdRejectServletMembersInjector));
        // ApiV1TablesAreasServlet and ApiV1OrderTablesTableIdsServlet are both handed the same
        // orderTableControllerProvider object, which this method reads but does not assign.
        this.apiV1TablesAreasServletMembersInjector =
                ApiV1TablesAreasServlet_MembersInjector.create(this.orderTableControllerProvider);
        this.apiV1TablesAreasServletProvider =
                dagger.internal.c.a(ApiV1TablesAreasServlet_Factory.create(this.apiV1TablesAreasServletMembersInjector));
        // The rota logout and on-duty validation servlets both receive the same
        // rotaValidateControllerProvider object.
        this.apiV1RotaValidateLogoutServletMembersInjector =
                ApiV1RotaValidateLogoutServlet_MembersInjector.create(
                        (Provider) this.rotaValidateControllerProvider);
        this.apiV1RotaValidateLogoutServletProvider =
                dagger.internal.c.a(
                        ApiV1RotaValidateLogoutServlet_Factory.create(
                                (MembersInjector) this.apiV1RotaValidateLogoutServletMembersInjector));
        // OrderUpdateController must be built before the update-discount servlet, which takes
        // orderUpdateControllerProvider. pushRemoteProvider passed here is the same object given
        // to OrderDepositController and OrderPickupController.
        this.orderUpdateControllerMembersInjector =
                OrderUpdateController_MembersInjector.create(
                        this.orderUpdateServiceProvider,
                        this.pushRemoteProvider,
                        this.orderUpdateManagerProvider);
        this.orderUpdateControllerProvider =
                dagger.internal.c.a(OrderUpdateController_Factory.create(this.orderUpdateControllerMembersInjector));
        this.apiV1OrderUpdateDiscountServletMembersInjector =
                ApiV1OrderUpdateDiscountServlet_MembersInjector.create(
                        this.orderUpdateControllerProvider);
        this.apiV1OrderUpdateDiscountServletProvider =
                dagger.internal.c.a(
                        ApiV1OrderUpdateDiscountServlet_Factory.create(
                                this.apiV1OrderUpdateDiscountServletMembersInjector));
        this.apiV1OrderGoodsRetreatServletMembersInjector =
                ApiV1OrderGoodsRetreatServlet_MembersInjector.create(this.orderGoodsControllerProvider);
        this.apiV1OrderGoodsRetreatServletProvider =
                dagger.internal.c.a(
                        ApiV1OrderGoodsRetreatServlet_Factory.create(
                                this.apiV1OrderGoodsRetreatServletMembersInjector));
        this.apiV2OrdersVipPayCancelServletMembersInjector =
                ApiV2OrdersVipPayCancelServlet_MembersInjector.create(this.orderVipControllerProvider);
        this.apiV2OrdersVipPayCancelServletProvider =
                dagger.internal.c.a(
                        ApiV2OrdersVipPayCancelServlet_Factory.create(
                                this.apiV2OrdersVipPayCancelServletMembersInjector));
        // The print job chain must be built in this order: JobServiceImpl, then the PrintModule
        // provider wrapping it, then JobController, and finally the job callback servlet. Each
        // step reads the provider assigned by the step before it.
        this.jobServiceImplMembersInjector =
                JobServiceImpl_MembersInjector.create(
                        (Provider) this.provideJobDaoProvider,
                        (Provider) this.providePrinterDaoProvider,
                        (Provider) this.messageSenderProvider,
                        (Provider) this.msgCenterSenderProvider,
                        (Provider) this.provideBackupPrinterDaoProvider);
        this.jobServiceImplProvider =
                dagger.internal.c.a(JobServiceImpl_Factory.create((MembersInjector) this.jobServiceImplMembersInjector));
        // JobController receives this module-built provider, not jobServiceImplProvider directly.
        // The module provider is created from jobServiceImplProvider, so it can only be built once
        // that field is set.
        this.provideJobServiceImplProvider =
                dagger.internal.c.a(PrintModule_ProvideJobServiceImplFactory.create((Provider) this.jobServiceImplProvider));
        this.jobControllerMembersInjector =
                JobController_MembersInjector.create((Provider) this.provideJobServiceImplProvider);
        this.jobControllerProvider =
                dagger.internal.c.a(JobController_Factory.create((MembersInjector) this.jobControllerMembersInjector));
        this.apiPrintJobCallbackServletMembersInjector =
                ApiPrintJobCallbackServlet_MembersInjector.create(
                        (Provider) this.jobControllerProvider);
        this.apiPrintJobCallbackServletProvider =
                dagger.internal.c.a(
                        ApiPrintJobCallbackServlet_Factory.create(
                                (MembersInjector) this.apiPrintJobCallbackServletMembersInjector));
        // The query-one, add-auto, query-list and delete printer servlets are all handed the same
        // printerControllerProvider object. This method reads that field but never assigns it, so
        // it must already hold its value on entry.
        this.apiPrintPrinterQueryOneServletMembersInjector =
                ApiPrintPrinterQueryOneServlet_MembersInjector.create(
                        (Provider) this.printerControllerProvider);
        this.apiPrintPrinterQueryOneServletProvider =
                dagger.internal.c.a(
                        ApiPrintPrinterQueryOneServlet_Factory.create(
                                (MembersInjector) this.apiPrintPrinterQueryOneServletMembersInjector));
        // AccountController takes five providers under raw casts. Their order must follow
        // AccountController_MembersInjector.create, since swapping two of them still compiles. The
        // login-control servlet below reads the provider built here.
        this.accountControllerMembersInjector =
                AccountController_MembersInjector.create(
                        (Provider) this.provideEventServiceImplProvider,
                        (Provider) this.loginServiceProvider,
                        (Provider) this.loginManagerProvider,
                        (Provider) this.controlServiceProvider,
                        (Provider) this.provideIDCardInfoDaoProvider);
        this.accountControllerProvider =
                dagger.internal.c.a(AccountController_Factory.create((MembersInjector) this.accountControllerMembersInjector));
        this.apiV2AccountLoginControlServletMembersInjector =
                ApiV2AccountLoginControlServlet_MembersInjector.create(
                        (Provider) this.accountControllerProvider);
        this.apiV2AccountLoginControlServletProvider =
                dagger.internal.c.a(
                        ApiV2AccountLoginControlServlet_Factory.create(
                                (MembersInjector) this.apiV2AccountLoginControlServletMembersInjector));
        // OdcConfigController shares provideOdcConfigServiceImplProvider with DispatchOdcState.
        // The accept-order config servlet reads this controller's provider, so it comes after.
        this.odcConfigControllerMembersInjector =
                OdcConfigController_MembersInjector.create(
                        (Provider) this.provideOdcConfigServiceImplProvider);
        this.odcConfigControllerProvider =
                dagger.internal.c.a(OdcConfigController_Factory.create((MembersInjector) this.odcConfigControllerMembersInjector));
        this.apiV1OdcConfigsAcceptOrderServletMembersInjector =
                ApiV1OdcConfigsAcceptOrderServlet_MembersInjector.create(
                        (Provider) this.odcConfigControllerProvider);
        this.apiV1OdcConfigsAcceptOrderServletProvider =
                dagger.internal.c.a(
                        ApiV1OdcConfigsAcceptOrderServlet_Factory.create(
                                (MembersInjector) this.apiV1OdcConfigsAcceptOrderServletMembersInjector));
        this.apiV1OrderStrikeValidateServletMembersInjector =
                ApiV1OrderStrikeValidateServlet_MembersInjector.create(
                        this.orderManageControllerProvider);
        this.apiV1OrderStrikeValidateServletProvider =
                dagger.internal.c.a(
                        ApiV1OrderStrikeValidateServlet_Factory.create(
                                this.apiV1OrderStrikeValidateServletMembersInjector));
        this.apiV1RotaPrintServletMembersInjector =
                ApiV1RotaPrintServlet_MembersInjector.create((Provider) this.rotaControllerProvider);
        this.apiV1RotaPrintServletProvider =
                dagger.internal.c.a(ApiV1RotaPrintServlet_Factory.create((MembersInjector) this.apiV1RotaPrintServletMembersInjector));
        // OrderDepositPayService takes seven providers without casts, so their order is checked
        // against its create signature by type. accountRemoteProvider is among them and is read
        // here but not assigned in this method.
        this.orderDepositPayServiceMembersInjector =
                OrderDepositPayService_MembersInjector.create(
                        this.provideOrderBaseDaoProvider,
                        this.provideOrderPayDaoProvider,
                        this.accountRemoteProvider,
                        this.provideCloudApiServiceProvider,
                        this.configServiceRemoteProvider,
                        this.orderEventServiceProvider,
                        this.orderServiceProvider);
        this.orderDepositPayServiceProvider =
                dagger.internal.c.a(
                        OrderDepositPayService_Factory.create(
                                this.orderDepositPayServiceMembersInjector));
        // This chain must run in order: OrderDepositPayService, then OrderDepositController, then
        // the deposit-pre servlet. Each create call reads the provider assigned just above it.
        this.orderDepositControllerMembersInjector =
                OrderDepositController_MembersInjector.create(
                        this.orderDepositPayServiceProvider, this.pushRemoteProvider);
        this.orderDepositControllerProvider =
                dagger.internal.c.a(OrderDepositController_Factory.create(this.orderDepositControllerMembersInjector));
        this.apiV1OrderPayDepositPreServletMembersInjector =
                ApiV1OrderPayDepositPreServlet_MembersInjector.create(
                        this.orderDepositControllerProvider);
        this.apiV1OrderPayDepositPreServletProvider =
                dagger.internal.c.a(
                        ApiV1OrderPayDepositPreServlet_Factory.create(
                                this.apiV1OrderPayDepositPreServletMembersInjector));
        this.apiPrintPrinterAddAutoServletMembersInjector =
                ApiPrintPrinterAddAutoServlet_MembersInjector.create(
                        (Provider) this.printerControllerProvider);
        this.apiPrintPrinterAddAutoServletProvider =
                dagger.internal.c.a(
                        ApiPrintPrinterAddAutoServlet_Factory.create(
                                (MembersInjector) this.apiPrintPrinterAddAutoServletMembersInjector));
        // The pay-cancel and pay-online servlets both receive the same orderPayControllerProvider
        // object.
        this.apiV1OrderPayCancelServletMembersInjector =
                ApiV1OrderPayCancelServlet_MembersInjector.create(this.orderPayControllerProvider);
        this.apiV1OrderPayCancelServletProvider =
                dagger.internal.c.a(
                        ApiV1OrderPayCancelServlet_Factory.create(
                                this.apiV1OrderPayCancelServletMembersInjector));
        // The unbind-point-device-type servlet and ApiV1PosMasterServlet are both handed the same
        // masterPosInfoControllerProvider object.
        this.apiV1PosUnbindPointDeviceTypeServletMembersInjector =
                ApiV1PosUnbindPointDeviceTypeServlet_MembersInjector.create(
                        (Provider) this.masterPosInfoControllerProvider);
        this.apiV1PosUnbindPointDeviceTypeServletProvider =
                dagger.internal.c.a(
                        ApiV1PosUnbindPointDeviceTypeServlet_Factory.create(
                                (MembersInjector) this.apiV1PosUnbindPointDeviceTypeServletMembersInjector));
        // ConfirmModeCache must come before WmController, which takes confirmModeCacheProvider as
        // its first argument.
        this.confirmModeCacheMembersInjector =
                ConfirmModeCache_MembersInjector.create((Provider) this.provideCloudApiServiceProvider);
        this.confirmModeCacheProvider =
                dagger.internal.c.a(ConfirmModeCache_Factory.create((MembersInjector) this.confirmModeCacheMembersInjector));
        // Both waimai servlets, shop profile and refund agree, read wmControllerProvider, so each
        // of them must stay below this pair.
        this.wmControllerMembersInjector =
                WmController_MembersInjector.create(
                        (Provider) this.confirmModeCacheProvider,
                        (Provider) this.waimaiEventServiceProvider,
                        (Provider) this.wmServiceProvider,
                        (Provider) this.wmRemoteProvider);
        this.wmControllerProvider =
                dagger.internal.c.a(WmController_Factory.create((MembersInjector) this.wmControllerMembersInjector));
        this.apiV2WaimaiShopProfileServletMembersInjector =
                ApiV2WaimaiShopProfileServlet_MembersInjector.create((Provider) this.wmControllerProvider);
        this.apiV2WaimaiShopProfileServletProvider =
                dagger.internal.c.a(
                        ApiV2WaimaiShopProfileServlet_Factory.create(
                                (MembersInjector) this.apiV2WaimaiShopProfileServletMembersInjector));
        this.apiV1OrderPayOnlineServletMembersInjector =
                ApiV1OrderPayOnlineServlet_MembersInjector.create(this.orderPayControllerProvider);
        this.apiV1OrderPayOnlineServletProvider =
                dagger.internal.c.a(
                        ApiV1OrderPayOnlineServlet_Factory.create(
                                this.apiV1OrderPayOnlineServletMembersInjector));
        this.apiV2WaimaiOrdersRefundAgreeServletMembersInjector =
                ApiV2WaimaiOrdersRefundAgreeServlet_MembersInjector.create(
                        (Provider) this.wmControllerProvider);
        this.apiV2WaimaiOrdersRefundAgreeServletProvider =
                dagger.internal.c.a(
                        ApiV2WaimaiOrdersRefundAgreeServlet_Factory.create(
                                (MembersInjector) this.apiV2WaimaiOrdersRefundAgreeServletMembersInjector));
        // OrderPickupController must precede the pickup-all-update servlet that reads its
        // provider.
        this.orderPickupControllerMembersInjector =
                OrderPickupController_MembersInjector.create(
                        this.orderManageServiceProvider, this.pushRemoteProvider);
        this.orderPickupControllerProvider =
                dagger.internal.c.a(OrderPickupController_Factory.create(this.orderPickupControllerMembersInjector));
        this.apiV1OrdersPickupAllUpdateServletMembersInjector =
                ApiV1OrdersPickupAllUpdateServlet_MembersInjector.create(
                        this.orderPickupControllerProvider);
        this.apiV1OrdersPickupAllUpdateServletProvider =
                dagger.internal.c.a(
                        ApiV1OrdersPickupAllUpdateServlet_Factory.create(
                                this.apiV1OrdersPickupAllUpdateServletMembersInjector));
        // ConfigController is written with its full package name because it is not among the
        // imports of this file.
        this.configControllerMembersInjector2 =
                com.sankuai.sjst.rms.ls.config.api.ConfigController_MembersInjector.create(
                        (Provider) this.provideConfigServiceFacadeImplProvider);
        this.configControllerProvider2 =
                dagger.internal.c.a(com.sankuai.sjst.rms.ls.config.api.ConfigController_Factory.create(
                        (MembersInjector) this.configControllerMembersInjector2));
        this.apiV1ServicefeeConfigsFetchServletMembersInjector =
                ApiV1ServicefeeConfigsFetchServlet_MembersInjector.create(
                        (Provider) this.configControllerProvider2);
        this.apiV1ServicefeeConfigsFetchServletProvider =
                dagger.internal.c.a(
                        ApiV1ServicefeeConfigsFetchServlet_Factory.create(
                                (MembersInjector) this.apiV1ServicefeeConfigsFetchServletMembersInjector));
        this.apiPrintPrinterQueryListServletMembersInjector =
                ApiPrintPrinterQueryListServlet_MembersInjector.create(
                        (Provider) this.printerControllerProvider);
        this.apiPrintPrinterQueryListServletProvider =
                dagger.internal.c.a(
                        ApiPrintPrinterQueryListServlet_Factory.create(
                                (MembersInjector) this.apiPrintPrinterQueryListServletMembersInjector));
        this.apiV1GoodsSalePlanGetDetailsServletMembersInjector =
                ApiV1GoodsSalePlanGetDetailsServlet_MembersInjector.create(
                        (Provider) this.goodsSalePlanControllerProvider);
        this.apiV1GoodsSalePlanGetDetailsServletProvider =
                dagger.internal.c.a(
                        ApiV1GoodsSalePlanGetDetailsServlet_Factory.create(
                                (MembersInjector) this.apiV1GoodsSalePlanGetDetailsServletMembersInjector));
        this.apiV1RotaValidateOnDutyServletMembersInjector =
                ApiV1RotaValidateOnDutyServlet_MembersInjector.create(
                        (Provider) this.rotaValidateControllerProvider);
        this.apiV1RotaValidateOnDutyServletProvider =
                dagger.internal.c.a(
                        ApiV1RotaValidateOnDutyServlet_Factory.create(
                                (MembersInjector) this.apiV1RotaValidateOnDutyServletMembersInjector));
        this.apiPrintPrinterDeleteServletMembersInjector =
                ApiPrintPrinterDeleteServlet_MembersInjector.create(
                        (Provider) this.printerControllerProvider);
        this.apiPrintPrinterDeleteServletProvider =
                dagger.internal.c.a(
                        ApiPrintPrinterDeleteServlet_Factory.create(
                                (MembersInjector) this.apiPrintPrinterDeleteServletMembersInjector));
        // PrintPreBillController must be built before the pre-bill print servlet that takes its
        // provider.
        this.printPreBillControllerMembersInjector =
                PrintPreBillController_MembersInjector.create(this.orderPrintManagerProvider);
        this.printPreBillControllerProvider =
                dagger.internal.c.a(PrintPreBillController_Factory.create(this.printPreBillControllerMembersInjector));
        this.apiV1OrderPreBillPrintServletMembersInjector =
                ApiV1OrderPreBillPrintServlet_MembersInjector.create(
                        this.printPreBillControllerProvider);
        this.apiV1OrderPreBillPrintServletProvider =
                dagger.internal.c.a(
                        ApiV1OrderPreBillPrintServlet_Factory.create(
                                this.apiV1OrderPreBillPrintServletMembersInjector));
        this.apiV1OrderTablesTableIdsServletMembersInjector =
                ApiV1OrderTablesTableIdsServlet_MembersInjector.create(this.orderTableControllerProvider);
        this.apiV1OrderTablesTableIdsServletProvider =
                dagger.internal.c.a(
                        ApiV1OrderTablesTableIdsServlet_Factory.create(
                                this.apiV1OrderTablesTableIdsServletMembersInjector));
        this.apiV1PosMasterServletMembersInjector =
                ApiV1PosMasterServlet_MembersInjector.create(
                        (Provider) this.masterPosInfoControllerProvider);
        this.apiV1PosMasterServletProvider =
                dagger.internal.c.a(ApiV1PosMasterServlet_Factory.create((MembersInjector) this.apiV1PosMasterServletMembersInjector));
        // QuotaConsumeController must be built before the monitor points servlet injector, which
        // reads quotaConsumeControllerProvider.
        this.quotaConsumeControllerMembersInjector =
                QuotaConsumeController_MembersInjector.create(
                        (Provider) this.provideQuotaConsumeImplProvider,
                        (Provider) this.provideQuotaRemainderDaoProvider);
        this.quotaConsumeControllerProvider =
                dagger.internal.c.a(QuotaConsumeController_Factory.create((MembersInjector) this.quotaConsumeControllerMembersInjector));
        this.apiMonitorPointsServletMembersInjector =
                ApiMonitorPointsServlet_MembersInjector.create(
                        (Provider) this.quotaConsumeControllerProvider);
    }
}
