package com.sankuai.sjst.ls;

import com.sankuai.sjst.module.GoodsModule_ProvideGoodsCheckServiceImplFactory;
import com.sankuai.sjst.module.OdcModule_ProvideAcceptOrderCenterServiceImplFactory;
import com.sankuai.sjst.module.OdcModule_ProvideConnectionFactory;
import com.sankuai.sjst.module.OdcModule_ProvideDataStoreFactory;
import com.sankuai.sjst.module.OdcModule_ProvideOdcConfigDaoFactory;
import com.sankuai.sjst.module.OdcModule_ProvideOdcConfigServiceImplFactory;
import com.sankuai.sjst.module.OdcModule_ProvideOdcOrderBaseDaoFactory;
import com.sankuai.sjst.module.OdcModule_ProvideOdcOrderServiceImplFactory;
import com.sankuai.sjst.module.OdcModule_ProvideOdcVerifyServiceImplFactory;
import com.sankuai.sjst.module.OrderModule_ProvideDcOrderServiceImplFactory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorStopServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorStopServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorStopServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbGetBandUrlServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbGetBandUrlServlet_Factory;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbGetBandUrlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsCheckServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsCheckServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesPaperTagModifyServlet;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesPaperTagModifyServlet_Factory;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesPaperTagModifyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.controller.InvoiceController_Factory;
import com.sankuai.sjst.rms.ls.invoice.controller.InvoiceController_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppRecommandUrlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppRecommandUrlServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppRecommandUrlServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosNetStatusServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosNetStatusServlet_Factory;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosNetStatusServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.login.api.MasterPosInfoController_Factory;
import com.sankuai.sjst.rms.ls.login.api.MasterPosInfoController_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper_Factory;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.AcceptOrderCenterServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.AcceptOrderCenterServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.AcceptOrderCenterServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcConfigServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcConfigServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcOrderServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcOrderServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcVerifyServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcVerifyServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.AcceptFinishOdcState;
import com.sankuai.sjst.rms.ls.odc.state.AcceptFinishOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.AcceptFinishOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.ManualAcceptOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.ManualAcceptOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.PreAcceptOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.PreAcceptOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.state.PushTradeOdcState_Factory;
import com.sankuai.sjst.rms.ls.odc.state.PushTradeOdcState_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackCountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackCountServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackCountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCheckoutPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCheckoutPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCheckoutPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelPreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelPreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesMergeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesMergeServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesMergeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.CartController;
import com.sankuai.sjst.rms.ls.order.api.CartController_Factory;
import com.sankuai.sjst.rms.ls.order.api.CartController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderVipController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.MsgCenterRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.MsgCenterRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService;
import com.sankuai.sjst.rms.ls.order.service.CartService_Factory;
import com.sankuai.sjst.rms.ls.order.service.CartService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.DcOrderServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.order.service.DcOrderServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateConfigServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateConfigServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateConfigServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipCardServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipCardServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipCardServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailImprestMoneyQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailImprestMoneyQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailImprestMoneyQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOnaccountServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOnaccountServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOnaccountServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateConfirmServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateConfirmServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateConfirmServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.RotaValidateController_Factory;
import com.sankuai.sjst.rms.ls.rota.api.RotaValidateController_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaValidateService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaValidateService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TablesFreeServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TablesFreeServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TablesFreeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_Factory;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger component that implements Injector. For each binding it keeps a Provider and the
 * MembersInjector that Provider was built from. The fields are plain instance fields and are
 * filled during initialization, so a provider is only usable once the line that assigns it has
 * run.
 */
public final class DaggerInjector implements Injector {

    /**
     * Providers that other bindings and callers draw instances from. Each one listed here is
     * assigned in initialize5, except bookOrderServiceProvider, which initialize5 only reads.
     */
    private Provider<CartController> cartControllerProvider;
    private Provider<AcceptFinishOdcState> acceptFinishOdcStateProvider;
    private Provider<AcceptOrderCenterServiceImpl> acceptOrderCenterServiceImplProvider;
    private Provider<ApiMonitorPingServlet> apiMonitorPingServletProvider;
    private Provider<ApiMonitorStopServlet> apiMonitorStopServletProvider;
    private Provider<ApiPrintPrinterAddServlet> apiPrintPrinterAddServletProvider;
    private Provider<ApiPrintPrinterUpdateConfigServlet> apiPrintPrinterUpdateConfigServletProvider;
    private Provider<ApiPrintVipCardServlet> apiPrintVipCardServletProvider;
    private Provider<ApiV1CartsSnackCountServlet> apiV1CartsSnackCountServletProvider;
    private Provider<ApiV1DcbGetBandUrlServlet> apiV1DcbGetBandUrlServletProvider;
    private Provider<ApiV1InvoicesPaperTagModifyServlet> apiV1InvoicesPaperTagModifyServletProvider;
    private Provider<ApiV1OrderCheckoutPrintServlet> apiV1OrderCheckoutPrintServletProvider;
    private Provider<ApiV1OrderPayCancelPreServlet> apiV1OrderPayCancelPreServletProvider;
    private Provider<ApiV1OrderPrintServlet> apiV1OrderPrintServletProvider;
    private Provider<ApiV1OrderTablesMergeServlet> apiV1OrderTablesMergeServletProvider;
    private Provider<ApiV1OrdersVipBindServlet> apiV1OrdersVipBindServletProvider;
    private Provider<ApiV1PosAppRecommandUrlServlet> apiV1PosAppRecommandUrlServletProvider;
    private Provider<ApiV1PosNetStatusServlet> apiV1PosNetStatusServletProvider;
    private Provider<ApiV1RotaDetailImprestMoneyQueryServlet> apiV1RotaDetailImprestMoneyQueryServletProvider;
    private Provider<ApiV1RotaDetailOnaccountServlet> apiV1RotaDetailOnaccountServletProvider;
    private Provider<ApiV1RotaValidateConfirmServlet> apiV1RotaValidateConfirmServletProvider;
    private Provider<ApiV1TablesFreeServlet> apiV1TablesFreeServletProvider;
    private Provider<ApiV1TablesWaiterServlet> apiV1TablesWaiterServletProvider;
    private Provider<BookOrderManager> bookOrderManagerProvider;
    private Provider<BookOrderService> bookOrderServiceProvider;

    /**
     * MembersInjectors paired with the providers above. Each is created once, just before the
     * factory that takes it, and is not read again in initialize5 after that.
     */
    private MembersInjector<CartController> cartControllerMembersInjector;
    private MembersInjector<AcceptFinishOdcState> acceptFinishOdcStateMembersInjector;
    private MembersInjector<AcceptOrderCenterServiceImpl> acceptOrderCenterServiceImplMembersInjector;
    private MembersInjector<ApiMonitorPingServlet> apiMonitorPingServletMembersInjector;
    private MembersInjector<ApiMonitorStopServlet> apiMonitorStopServletMembersInjector;
    private MembersInjector<ApiPrintPrinterAddServlet> apiPrintPrinterAddServletMembersInjector;
    private MembersInjector<ApiPrintPrinterUpdateConfigServlet> apiPrintPrinterUpdateConfigServletMembersInjector;
    private MembersInjector<ApiPrintVipCardServlet> apiPrintVipCardServletMembersInjector;
    private MembersInjector<ApiV1CartsSnackCountServlet> apiV1CartsSnackCountServletMembersInjector;
    private MembersInjector<ApiV1DcbGetBandUrlServlet> apiV1DcbGetBandUrlServletMembersInjector;
    private MembersInjector<ApiV1InvoicesPaperTagModifyServlet> apiV1InvoicesPaperTagModifyServletMembersInjector;
    private MembersInjector<ApiV1OrderCheckoutPrintServlet> apiV1OrderCheckoutPrintServletMembersInjector;
    private MembersInjector<ApiV1OrderPayCancelPreServlet> apiV1OrderPayCancelPreServletMembersInjector;
    private MembersInjector<ApiV1OrderPrintServlet> apiV1OrderPrintServletMembersInjector;
    private MembersInjector<ApiV1OrderTablesMergeServlet> apiV1OrderTablesMergeServletMembersInjector;
    private MembersInjector<ApiV1OrdersVipBindServlet> apiV1OrdersVipBindServletMembersInjector;
    private MembersInjector<ApiV1PosAppRecommandUrlServlet> apiV1PosAppRecommandUrlServletMembersInjector;
    private MembersInjector<ApiV1PosNetStatusServlet> apiV1PosNetStatusServletMembersInjector;
    private MembersInjector<ApiV1RotaDetailImprestMoneyQueryServlet> apiV1RotaDetailImprestMoneyQueryServletMembersInjector;
    private MembersInjector<ApiV1RotaDetailOnaccountServlet> apiV1RotaDetailOnaccountServletMembersInjector;
    private MembersInjector<ApiV1RotaValidateConfirmServlet> apiV1RotaValidateConfirmServletMembersInjector;
    private MembersInjector<ApiV1TablesFreeServlet> apiV1TablesFreeServletMembersInjector;
    private MembersInjector<ApiV1TablesWaiterServlet> apiV1TablesWaiterServletMembersInjector;
    private MembersInjector<BookOrderManager> bookOrderManagerMembersInjector;

    /**
     * Wires one slice of the object graph. Every argument is a field read at the moment of the
     * call, so Java passes whatever that field holds right then. A provider used here must
     * therefore be assigned before this method runs or on an earlier line of it. Blocks may be
     * reordered only if each assignment stays above every block that reads it.
     */
    private void initialize5(final Builder builder) {
        this.masterPosInfoControllerMembersInjector = MasterPosInfoController_MembersInjector
                .create((Provider) controlServiceProvider,
                        (Provider) provideEventServiceImplProvider, (Provider) loginManagerProvider,
                        (Provider) linkedVersionServiceProvider);
        // Each binding is built in two steps. First a MembersInjector is created over the
        // providers for the class's injected members, then a Factory is created over that
        // injector. The factory result is passed through dagger.internal.c.a, and the returned
        // provider is the one stored. masterPosInfoControllerProvider is read by both the
        // net-status and recommend-URL servlets, so it must be assigned before either of them.
        this.masterPosInfoControllerProvider = dagger.internal.c
                .a(MasterPosInfoController_Factory.create(masterPosInfoControllerMembersInjector));
        this.apiV1PosNetStatusServletMembersInjector = ApiV1PosNetStatusServlet_MembersInjector
                .create((Provider) masterPosInfoControllerProvider);
        this.apiV1PosNetStatusServletProvider = dagger.internal.c
                .a(ApiV1PosNetStatusServlet_Factory.create(apiV1PosNetStatusServletMembersInjector));
        // CartService, CartController and ApiV1CartsSnackCountServlet form a chain. Each provider
        // must be assigned before the next MembersInjector is created from it. The eight arguments
        // are positional and unchecked because of the raw casts.
        this.cartServiceMembersInjector = CartService_MembersInjector
                .create((Provider) orderDaoProvider, (Provider) provideOrderBaseDaoProvider,
                        (Provider) provideOrderGoodsDaoProvider, (Provider) provideOrderDiscountDaoProvider,
                        (Provider) provideOrderPayDaoProvider, (Provider) orderPermissionManagerProvider,
                        (Provider) orderServiceProvider,
                        (Provider) orderEventServiceProvider);
        this.cartServiceProvider = dagger.internal.c
                .a(CartService_Factory.create(cartServiceMembersInjector));
        this.cartControllerMembersInjector = CartController_MembersInjector
                .create((Provider) cartServiceProvider);
        this.cartControllerProvider = dagger.internal.c
                .a(CartController_Factory.create(cartControllerMembersInjector));
        this.apiV1CartsSnackCountServletMembersInjector = ApiV1CartsSnackCountServlet_MembersInjector
                .create((Provider) cartControllerProvider);
        this.apiV1CartsSnackCountServletProvider = dagger.internal.c
                .a(ApiV1CartsSnackCountServlet_Factory
                        .create(apiV1CartsSnackCountServletMembersInjector));
        // monitorApiControllerProvider serves both the ping and stop servlets and is not assigned
        // in this method.
        this.apiMonitorPingServletMembersInjector = ApiMonitorPingServlet_MembersInjector
                .create((Provider) monitorApiControllerProvider);
        this.apiMonitorPingServletProvider = dagger.internal.c
                .a(ApiMonitorPingServlet_Factory.create(apiMonitorPingServletMembersInjector));
        // OrderVipController is wired only for ApiV1OrdersVipBindServlet.
        // orderVipControllerProvider must be assigned before that servlet's injector is created.
        this.orderVipControllerMembersInjector = OrderVipController_MembersInjector
                .create((Provider) orderVipServiceProvider, (Provider) pushRemoteProvider,
                        (Provider) orderEventServiceProvider);
        this.orderVipControllerProvider = dagger.internal.c
                .a(OrderVipController_Factory.create(orderVipControllerMembersInjector));
        this.apiV1OrdersVipBindServletMembersInjector = ApiV1OrdersVipBindServlet_MembersInjector
                .create((Provider) orderVipControllerProvider);
        this.apiV1OrdersVipBindServletProvider = dagger.internal.c
                .a(ApiV1OrdersVipBindServlet_Factory.create(apiV1OrdersVipBindServletMembersInjector));
        // orderManageControllerProvider feeds both ApiV1OrderPrintServlet and
        // ApiV1OrderCheckoutPrintServlet, so the controller is wired before either servlet.
        this.orderManageControllerMembersInjector = OrderManageController_MembersInjector
                .create((Provider) orderManageServiceProvider, (Provider) orderServiceProvider,
                        (Provider) tradeEventServiceProvider, (Provider) orderManagerProvider,
                        (Provider) orderPrintManagerProvider);
        this.orderManageControllerProvider = dagger.internal.c
                .a(OrderManageController_Factory.create(orderManageControllerMembersInjector));
        this.apiV1OrderPrintServletMembersInjector = ApiV1OrderPrintServlet_MembersInjector
                .create((Provider) orderManageControllerProvider);
        this.apiV1OrderPrintServletProvider = dagger.internal.c
                .a(ApiV1OrderPrintServlet_Factory.create(apiV1OrderPrintServletMembersInjector));
        // rotaDataDetailControllerProvider backs both the on-account and imprest-money query
        // servlets. It is read here but never assigned in this method.
        this.apiV1RotaDetailOnaccountServletMembersInjector = ApiV1RotaDetailOnaccountServlet_MembersInjector
                .create((Provider) rotaDataDetailControllerProvider);
        this.apiV1RotaDetailOnaccountServletProvider = dagger.internal.c
                .a(ApiV1RotaDetailOnaccountServlet_Factory
                        .create(apiV1RotaDetailOnaccountServletMembersInjector));
        this.apiPrintVipCardServletMembersInjector = ApiPrintVipCardServlet_MembersInjector
                .create((Provider) printControllerProvider);
        this.apiPrintVipCardServletProvider = dagger.internal.c
                .a(ApiPrintVipCardServlet_Factory.create(apiPrintVipCardServletMembersInjector));
        // InvoiceController is created over the invoice service binding and must exist before the
        // paper-tag servlet's injector reads it.
        this.invoiceControllerMembersInjector = InvoiceController_MembersInjector
                .create((Provider) provideInvoiceServiceImplProvider);
        this.invoiceControllerProvider = dagger.internal.c
                .a(InvoiceController_Factory.create(invoiceControllerMembersInjector));
        this.apiV1InvoicesPaperTagModifyServletMembersInjector = ApiV1InvoicesPaperTagModifyServlet_MembersInjector
                .create((Provider) invoiceControllerProvider);
        this.apiV1InvoicesPaperTagModifyServletProvider = dagger.internal.c
                .a(ApiV1InvoicesPaperTagModifyServlet_Factory
                        .create(apiV1InvoicesPaperTagModifyServletMembersInjector));
        this.apiV1OrderPayCancelPreServletMembersInjector = ApiV1OrderPayCancelPreServlet_MembersInjector
                .create((Provider) orderPayControllerProvider);
        this.apiV1OrderPayCancelPreServletProvider = dagger.internal.c
                .a(ApiV1OrderPayCancelPreServlet_Factory
                        .create(apiV1OrderPayCancelPreServletMembersInjector));
        this.apiV1RotaDetailImprestMoneyQueryServletMembersInjector = ApiV1RotaDetailImprestMoneyQueryServlet_MembersInjector
                .create((Provider) rotaDataDetailControllerProvider);
        this.apiV1RotaDetailImprestMoneyQueryServletProvider = dagger.internal.c
                .a(ApiV1RotaDetailImprestMoneyQueryServlet_Factory
                        .create(apiV1RotaDetailImprestMoneyQueryServletMembersInjector));
        this.apiV1PosAppRecommandUrlServletMembersInjector = ApiV1PosAppRecommandUrlServlet_MembersInjector
                .create((Provider) masterPosInfoControllerProvider);
        this.apiV1PosAppRecommandUrlServletProvider = dagger.internal.c
                .a(ApiV1PosAppRecommandUrlServlet_Factory
                        .create(apiV1PosAppRecommandUrlServletMembersInjector));
        // The printer-add and update-config servlets share printerControllerProvider, which this
        // method does not assign.
        this.apiPrintPrinterAddServletMembersInjector = ApiPrintPrinterAddServlet_MembersInjector
                .create((Provider) printerControllerProvider);
        this.apiPrintPrinterAddServletProvider = dagger.internal.c
                .a(ApiPrintPrinterAddServlet_Factory.create(apiPrintPrinterAddServletMembersInjector));
        this.apiPrintPrinterUpdateConfigServletMembersInjector = ApiPrintPrinterUpdateConfigServlet_MembersInjector
                .create((Provider) printerControllerProvider);
        this.apiPrintPrinterUpdateConfigServletProvider = dagger.internal.c
                .a(ApiPrintPrinterUpdateConfigServlet_Factory
                        .create(apiPrintPrinterUpdateConfigServletMembersInjector));
        this.apiV1DcbGetBandUrlServletMembersInjector = ApiV1DcbGetBandUrlServlet_MembersInjector
                .create((Provider) dianCaiBaoControllerProvider);
        this.apiV1DcbGetBandUrlServletProvider = dagger.internal.c
                .a(ApiV1DcbGetBandUrlServlet_Factory
                        .create(apiV1DcbGetBandUrlServletMembersInjector));
        // orderTableControllerProvider serves both ApiV1TablesWaiterServlet and
        // ApiV1OrderTablesMergeServlet. provideTableServiceImplProvider is also read by
        // WaiterTableController and DcOrderServiceImpl.
        this.orderTableControllerMembersInjector = OrderTableController_MembersInjector
                .create((Provider) orderTableServiceProvider,
                        (Provider) provideTableServiceImplProvider, (Provider) pushRemoteProvider,
                        (Provider) tradeEventServiceProvider, (Provider) orderEventServiceProvider,
                        (Provider) orderTableManagerProvider);
        this.orderTableControllerProvider = dagger.internal.c
                .a(OrderTableController_Factory.create(orderTableControllerMembersInjector));
        this.apiV1TablesWaiterServletMembersInjector = ApiV1TablesWaiterServlet_MembersInjector
                .create((Provider) orderTableControllerProvider);
        this.apiV1TablesWaiterServletProvider = dagger.internal.c
                .a(ApiV1TablesWaiterServlet_Factory
                        .create(apiV1TablesWaiterServletMembersInjector));
        // WaiterTableController needs only the table service binding. ApiV1TablesFreeServlet is
        // the only reader of its provider in this method.
        this.waiterTableControllerMembersInjector = WaiterTableController_MembersInjector
                .create((Provider) provideTableServiceImplProvider);
        this.waiterTableControllerProvider = dagger.internal.c
                .a(WaiterTableController_Factory.create(waiterTableControllerMembersInjector));
        this.apiV1TablesFreeServletMembersInjector = ApiV1TablesFreeServlet_MembersInjector
                .create((Provider) waiterTableControllerProvider);
        this.apiV1TablesFreeServletProvider = dagger.internal.c
                .a(ApiV1TablesFreeServlet_Factory.create(apiV1TablesFreeServletMembersInjector));
        this.apiV1OrderCheckoutPrintServletMembersInjector = ApiV1OrderCheckoutPrintServlet_MembersInjector
                .create((Provider) orderManageControllerProvider);
        this.apiV1OrderCheckoutPrintServletProvider = dagger.internal.c
                .a(ApiV1OrderCheckoutPrintServlet_Factory
                        .create(apiV1OrderCheckoutPrintServletMembersInjector));
        // RotaValidateService takes 15 providers, none of them assigned in this method, so all
        // must be set before initialize5 runs. orderRemoteProvider2 is a distinct field from any
        // other order remote provider. Keep the argument order exactly as the create signature
        // declares.
        this.rotaValidateServiceMembersInjector = RotaValidateService_MembersInjector
                .create((Provider) provideRotaBaseDaoProvider,
                        (Provider) rotaEstablishServiceProvider, (Provider) rotaAccountRemoteProvider,
                        (Provider) rotaBaseServiceProvider, (Provider) provideRotaLoginInfoDaoProvider,
                        (Provider) rotaConfigRemoteProvider, (Provider) orderRemoteProvider2,
                        (Provider) rotaServiceProvider, (Provider) rotaLoginInfoServiceProvider,
                        (Provider) rotaEventServiceProvider,
                        (Provider) rotaBookRemoteProvider, (Provider) rotaVipRemoteProvider,
                        (Provider) provideCloudApiServiceProvider, (Provider) rotaStatsServiceProvider,
                        (Provider) providePermissionServiceImplProvider);
        this.rotaValidateServiceProvider = dagger.internal.c
                .a(RotaValidateService_Factory.create(rotaValidateServiceMembersInjector));
        // RotaValidateController receives rotaBaseServiceProvider directly as well as through
        // RotaValidateService.
        this.rotaValidateControllerMembersInjector = RotaValidateController_MembersInjector
                .create((Provider) rotaValidateServiceProvider, (Provider) rotaBaseServiceProvider);
        this.rotaValidateControllerProvider = dagger.internal.c
                .a(RotaValidateController_Factory.create(rotaValidateControllerMembersInjector));
        this.apiV1RotaValidateConfirmServletMembersInjector = ApiV1RotaValidateConfirmServlet_MembersInjector
                .create((Provider) rotaValidateControllerProvider);
        this.apiV1RotaValidateConfirmServletProvider = dagger.internal.c
                .a(ApiV1RotaValidateConfirmServlet_Factory
                        .create(apiV1RotaValidateConfirmServletMembersInjector));
        this.apiMonitorStopServletMembersInjector = ApiMonitorStopServlet_MembersInjector
                .create((Provider) monitorApiControllerProvider);
        this.apiMonitorStopServletProvider = dagger.internal.c
                .a(ApiMonitorStopServlet_Factory.create(apiMonitorStopServletMembersInjector));
        this.apiV1OrderTablesMergeServletMembersInjector = ApiV1OrderTablesMergeServlet_MembersInjector
                .create((Provider) orderTableControllerProvider);
        this.apiV1OrderTablesMergeServletProvider = dagger.internal.c
                .a(ApiV1OrderTablesMergeServlet_Factory
                        .create(apiV1OrderTablesMergeServletMembersInjector));
        // AcceptOrderCenterServiceImpl, TradeRemote and OdcConfigServiceImpl all read
        // provideCloudApiServiceProvider, which this method does not assign.
        this.acceptOrderCenterServiceImplMembersInjector = AcceptOrderCenterServiceImpl_MembersInjector
                .create((Provider) provideCloudApiServiceProvider);
        this.acceptOrderCenterServiceImplProvider = dagger.internal.c
                .a(AcceptOrderCenterServiceImpl_Factory.create(acceptOrderCenterServiceImplMembersInjector));
        // OdcOrderServiceImpl and all four ODC states take this module binding, not
        // acceptOrderCenterServiceImplProvider directly. New consumers should read the same module
        // provider so they get the instance the module supplies.
        this.provideAcceptOrderCenterServiceImplProvider = dagger.internal.c
                .a(OdcModule_ProvideAcceptOrderCenterServiceImplFactory
                        .create((Provider) acceptOrderCenterServiceImplProvider));
        // OdcModule_ProvideDataStoreFactory.create() takes no provider. The data store is
        // therefore the root of the ODC DAO chain and depends on nothing else in this graph.
        this.provideDataStoreProvider13 = dagger.internal.c
                .a(OdcModule_ProvideDataStoreFactory
                        .create());
        // This connection binding is shared by both ODC DAOs, provideOdcOrderBaseDaoProvider and
        // provideOdcConfigDaoProvider. It must stay above both of them.
        this.provideConnectionProvider13 = dagger.internal.c
                .a(OdcModule_ProvideConnectionFactory
                        .create((Provider) provideDataStoreProvider13));
        this.provideOdcOrderBaseDaoProvider = dagger.internal.c
                .a(OdcModule_ProvideOdcOrderBaseDaoFactory
                        .create((Provider) provideConnectionProvider13));
        // SnackOrderManager must be wired before BookOrderManager and DcOrderServiceImpl, which
        // both take snackOrderManagerProvider.
        this.snackOrderManagerMembersInjector = SnackOrderManager_MembersInjector
                .create((Provider) orderManageServiceProvider, (Provider) pushRemoteProvider,
                        (Provider) orderServiceProvider, (Provider) tradeEventServiceProvider,
                        (Provider) orderKdsAdapterServiceProvider,
                        (Provider) orderPayServiceProvider);
        this.snackOrderManagerProvider = dagger.internal.c
                .a(SnackOrderManager_Factory.create(snackOrderManagerMembersInjector));
        // tradeRemoteProvider is read only by DcOrderServiceImpl here, so it has to be assigned
        // before that block.
        this.tradeRemoteMembersInjector = TradeRemote_MembersInjector
                .create((Provider) provideCloudApiServiceProvider);
        this.tradeRemoteProvider = dagger.internal.c
                .a(TradeRemote_Factory.create(tradeRemoteMembersInjector));
        this.msgCenterRemoteMembersInjector = MsgCenterRemote_MembersInjector
                .create((Provider) msgCenterSenderProvider);
        this.msgCenterRemoteProvider = dagger.internal.c.a(
                MsgCenterRemote_Factory.create(msgCenterRemoteMembersInjector));
        // BookOrderManager needs snackOrderManagerProvider and msgCenterRemoteProvider, so
        // SnackOrderManager and MsgCenterRemote are wired first. bookOrderServiceProvider is read
        // here but never assigned in this method, so it must already be set when initialize5 runs.
        this.bookOrderManagerMembersInjector = BookOrderManager_MembersInjector
                .create((Provider) orderManageServiceProvider, (Provider) pushRemoteProvider,
                        (Provider) orderServiceProvider, (Provider) tradeEventServiceProvider,
                        (Provider) orderKdsAdapterServiceProvider,
                        (Provider) provideOrderBaseDaoProvider, (Provider) orderDaoProvider,
                        (Provider) sellingOffRemoteProvider, (Provider) orderEventServiceProvider,
                        (Provider) bookOrderServiceProvider, (Provider) msgCenterRemoteProvider,
                        (Provider) configServiceRemoteProvider,
                        (Provider) snackOrderManagerProvider);
        this.bookOrderManagerProvider = dagger.internal.c
                .a(BookOrderManager_Factory.create(bookOrderManagerMembersInjector));
        // DcOrderServiceImpl takes 20 providers. Among them are snackOrderManagerProvider,
        // tradeRemoteProvider and bookOrderManagerProvider, all built just above, so this block
        // must follow all three. The arguments are positional, and the raw (Provider) casts stop
        // the compiler from checking each type, so their order has to match the create signature
        // exactly.
        this.dcOrderServiceImplMembersInjector = DcOrderServiceImpl_MembersInjector
                .create((Provider) provideOrderThirdDaoProvider, (Provider) orderServiceProvider,
                        (Provider) provideTableServiceImplProvider, (Provider) orderTableServiceProvider,
                        (Provider) provideOrderBaseDaoProvider, (Provider) snackOrderManagerProvider,
                        (Provider) orderDaoProvider, (Provider) sellingOffRemoteProvider,
                        (Provider) provideOrderBatchDaoProvider,
                        (Provider) tradeEventServiceProvider,
                        (Provider) pushRemoteProvider, (Provider) orderCalculateServiceProvider,
                        (Provider) orderManagerProvider, (Provider) orderEventServiceProvider,
                        (Provider) configServiceRemoteProvider, (Provider) tradeRemoteProvider,
                        (Provider) bookOrderManagerProvider, (Provider<BookOrderService>) bookOrderServiceProvider,
                        (Provider) odcRemoteProvider, (Provider) orderKdsAdapterServiceProvider);
        this.dcOrderServiceImplProvider = dagger.internal.c
                .a(DcOrderServiceImpl_Factory.create(dcOrderServiceImplMembersInjector));
        // OrderModule binding over the DC order service impl. OdcVerifyServiceImpl,
        // OdcOrderServiceImpl and PushTradeOdcState all take this wrapped provider, not
        // dcOrderServiceImplProvider, so it has to exist before the verify service is wired.
        this.provideDcOrderServiceImplProvider = dagger.internal.c
                .a(OrderModule_ProvideDcOrderServiceImplFactory
                        .create(dcOrderServiceImplProvider));
        // The goods-check impl is wrapped by the GoodsModule binding, and OdcVerifyServiceImpl
        // reads the wrapped provider, not goodsCheckServiceImplProvider.
        this.goodsCheckServiceImplMembersInjector = GoodsCheckServiceImpl_MembersInjector.create((Provider) provideGoodsServiceImplProvider);
        this.goodsCheckServiceImplProvider = dagger.internal.c
                .a(GoodsCheckServiceImpl_Factory.create(goodsCheckServiceImplMembersInjector));
        this.provideGoodsCheckServiceImplProvider = dagger.internal.c
                .a(GoodsModule_ProvideGoodsCheckServiceImplFactory
                        .create((Provider) goodsCheckServiceImplProvider));
        // OdcVerifyServiceImpl needs the DC order binding and the goods-check binding built just
        // above. provideGoodsSalePlanCheckServiceImplProvider is not assigned in this method and
        // must be set earlier.
        this.odcVerifyServiceImplMembersInjector = OdcVerifyServiceImpl_MembersInjector
                .create((Provider) provideDcOrderServiceImplProvider,
                        (Provider) provideGoodsSalePlanCheckServiceImplProvider,
                        (Provider) provideGoodsCheckServiceImplProvider);
        this.odcVerifyServiceImplProvider = dagger.internal.c
                .a(OdcVerifyServiceImpl_Factory.create(odcVerifyServiceImplMembersInjector));
        this.provideOdcVerifyServiceImplProvider = dagger.internal.c
                .a(OdcModule_ProvideOdcVerifyServiceImplFactory
                        .create((Provider) odcVerifyServiceImplProvider));
        // OdcOrderServiceImpl combines four bindings: the ODC order base DAO, the
        // accept-order-center binding, the verify binding and the DC order binding. All four must
        // be assigned before this block.
        this.odcOrderServiceImplMembersInjector = OdcOrderServiceImpl_MembersInjector
                .create((Provider) provideOdcOrderBaseDaoProvider,
                        (Provider) provideAcceptOrderCenterServiceImplProvider,
                        (Provider) provideOdcVerifyServiceImplProvider,
                        (Provider) provideDcOrderServiceImplProvider);
        this.odcOrderServiceImplProvider = dagger.internal.c
                .a(OdcOrderServiceImpl_Factory.create(odcOrderServiceImplMembersInjector));
        this.provideOdcOrderServiceImplProvider = dagger.internal.c
                .a(OdcModule_ProvideOdcOrderServiceImplFactory
                        .create((Provider) odcOrderServiceImplProvider));
        // MsgSendHelper and all four ODC states read msgCenterSenderProvider, and the states also
        // read msgSendHelperProvider. This block therefore has to come before the first state.
        this.msgSendHelperMembersInjector = MsgSendHelper_MembersInjector
                .create((Provider) pushSenderProvider,
                        (Provider) msgCenterSenderProvider);
        this.msgSendHelperProvider = dagger.internal.c
                .a(MsgSendHelper_Factory.create(msgSendHelperMembersInjector));
        // ManualAcceptOdcState depends on no other state. It can sit anywhere after the helper,
        // ODC order and verify bindings are assigned.
        this.manualAcceptOdcStateMembersInjector = ManualAcceptOdcState_MembersInjector
                .create((Provider) provideAcceptOrderCenterServiceImplProvider,
                        (Provider) provideOdcOrderServiceImplProvider, (Provider) msgSendHelperProvider,
                        (Provider) msgCenterSenderProvider,
                        (Provider) provideOdcVerifyServiceImplProvider);
        this.manualAcceptOdcStateProvider = dagger.internal.c
                .a(ManualAcceptOdcState_Factory.create(manualAcceptOdcStateMembersInjector));
        this.acceptFinishOdcStateMembersInjector = AcceptFinishOdcState_MembersInjector
                .create((Provider) provideAcceptOrderCenterServiceImplProvider,
                        (Provider) provideOdcOrderServiceImplProvider,
                        (Provider) msgSendHelperProvider, (Provider) msgCenterSenderProvider);
        this.acceptFinishOdcStateProvider = dagger.internal.c
                .a(AcceptFinishOdcState_Factory.create(acceptFinishOdcStateMembersInjector));
        // Second DAO over the shared ODC connection binding. Only OdcConfigServiceImpl reads it,
        // so it can sit anywhere between the connection binding and the config service.
        this.provideOdcConfigDaoProvider = dagger.internal.c
                .a(OdcModule_ProvideOdcConfigDaoFactory
                        .create((Provider) provideConnectionProvider13));
        // OdcConfigServiceImpl takes the cloud API binding and the ODC config DAO. The module
        // wrapper below is what PushTradeOdcState reads.
        this.odcConfigServiceImplMembersInjector = OdcConfigServiceImpl_MembersInjector
                .create((Provider) provideCloudApiServiceProvider,
                        (Provider) provideOdcConfigDaoProvider);
        this.odcConfigServiceImplProvider = dagger.internal.c
                .a(OdcConfigServiceImpl_Factory.create(odcConfigServiceImplMembersInjector));
        this.provideOdcConfigServiceImplProvider = dagger.internal.c
                .a(OdcModule_ProvideOdcConfigServiceImplFactory
                        .create((Provider) odcConfigServiceImplProvider));
        // PushTradeOdcState is the only state here that depends on another state. It also needs
        // the DC order binding and the ODC config binding. The accept-finish state,
        // provideDcOrderServiceImplProvider and provideOdcConfigServiceImplProvider must all be
        // assigned before this block.
        this.pushTradeOdcStateMembersInjector = PushTradeOdcState_MembersInjector
                .create((Provider) provideAcceptOrderCenterServiceImplProvider,
                        (Provider) provideOdcOrderServiceImplProvider,
                        (Provider) msgSendHelperProvider, (Provider) msgCenterSenderProvider,
                        (Provider) acceptFinishOdcStateProvider,
                        (Provider) provideDcOrderServiceImplProvider,
                        (Provider) provideOdcConfigServiceImplProvider);
        this.pushTradeOdcStateProvider = dagger.internal.c
                .a(PushTradeOdcState_Factory.create(pushTradeOdcStateMembersInjector));
        // The three ODC states form a chain: PreAcceptOdcState takes pushTradeOdcStateProvider,
        // and PushTradeOdcState takes acceptFinishOdcStateProvider. They must therefore be wired
        // in the order AcceptFinish, PushTrade, PreAccept. Moving this block up would hand the
        // MembersInjector a field that has not been assigned yet.
        this.preAcceptOdcStateMembersInjector = PreAcceptOdcState_MembersInjector
                .create((Provider) provideAcceptOrderCenterServiceImplProvider,
                        (Provider) provideOdcOrderServiceImplProvider,
                        (Provider) msgSendHelperProvider, (Provider) msgCenterSenderProvider,
                        (Provider) pushTradeOdcStateProvider);
        this.preAcceptOdcStateProvider = dagger.internal.c
                .a(PreAcceptOdcState_Factory.create(preAcceptOdcStateMembersInjector));
    }

}
