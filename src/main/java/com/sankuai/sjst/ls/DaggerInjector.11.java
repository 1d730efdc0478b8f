package com.sankuai.sjst.ls;

import com.sankuai.sjst.module.AccountModule_ProvideLoginInterfaceImplFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsQuantityChangeServiceImplFactory;
import com.sankuai.sjst.module.GoodsModule_ProvideGoodsSalePlanServiceImplFactory;
import com.sankuai.sjst.module.OrderModule_ProvideOrderRotaInterfaceImplFactory;
import com.sankuai.sjst.module.PermissionModule_ProvideDcbPermissionServiceImplFactory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPullServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPullServlet_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPullServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.common.monitor.MonitorApiController_Factory;
import com.sankuai.sjst.rms.ls.common.monitor.MonitorApiController_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStartDownloadServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStartDownloadServlet_Factory;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStartDownloadServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.api.DianCaiBaoController;
import com.sankuai.sjst.rms.ls.dcb.api.DianCaiBaoController_Factory;
import com.sankuai.sjst.rms.ls.dcb.api.DianCaiBaoController_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager;
import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager_Factory;
import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.service.ConfigService;
import com.sankuai.sjst.rms.ls.dcb.service.ConfigService_Factory;
import com.sankuai.sjst.rms.ls.dcb.service.ConfigService_MembersInjector;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoService;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoService_Factory;
import com.sankuai.sjst.rms.ls.dcb.service.DianCaiBaoService_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCheckServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCheckServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCheckServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController_Factory;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterfaceImpl;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterfaceImpl_Factory;
import com.sankuai.sjst.rms.ls.login.interfaces.LoginInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager_Factory;
import com.sankuai.sjst.rms.ls.login.manager.LoginManager_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.ControlService;
import com.sankuai.sjst.rms.ls.login.service.LoginService;
import com.sankuai.sjst.rms.ls.login.service.LoginService_Factory;
import com.sankuai.sjst.rms.ls.login.service.LoginService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.UserService_Factory;
import com.sankuai.sjst.rms.ls.login.service.UserService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterfaceImpl_Factory;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderRotaInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderRotaService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderRotaService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderVipService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderVipService_MembersInjector;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionServiceImpl;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.permission.service.DcbPermissionServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigCreateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigCreateServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigCreateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryKitchenListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryKitchenListServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryKitchenListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryExtralistServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryExtralistServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryExtralistServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestServlet_Factory;
import com.sankuai.sjst.rms.ls.print.api.ConfigController;
import com.sankuai.sjst.rms.ls.print.api.PrinterController_Factory;
import com.sankuai.sjst.rms.ls.print.api.PrinterController_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaConfirmServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaConfirmServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaConfirmServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailPaymentServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailPaymentServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailPaymentServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVouchersServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVouchersServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVouchersServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryOnDutyServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryOnDutyServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryOnDutyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.RotaController_Factory;
import com.sankuai.sjst.rms.ls.rota.api.RotaController_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.api.RotaDataDetailController_Factory;
import com.sankuai.sjst.rms.ls.rota.api.RotaDataDetailController_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaAccountRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaAccountRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaBookRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaBookRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaGoodsRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaGoodsRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaMemberRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaMemberRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaPrintRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaPrintRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.remote.RotaVipRemote_Factory;
import com.sankuai.sjst.rms.ls.rota.remote.RotaVipRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaCompatibleService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaCompatibleService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaDataDetailService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaEstablishService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaEstablishService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaLoginInfoService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaLoginInfoService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.RotaService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.RotaService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaDataEventService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.event.RotaDataEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService;
import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService_Factory;
import com.sankuai.sjst.rms.ls.rota.service.stats.RotaStatsService_MembersInjector;

import dagger.MembersInjector;
import dagger.b;

import javax.inject.Provider;
import javax.inject.a;

/**
 * Object graph for the controllers, services and servlets. Each type wired here gets one field
 * from its _MembersInjector.create call and a second from its _Factory.create call wrapped in
 * dagger.internal.c.a. The factory takes the injector field as its argument, so the injector field
 * is always assigned first.
 */
public final class DaggerInjector implements Injector {

    private a<AccountRemote> accountRemoteProvider;

    private a<AccountServiceFacade> accountServiceFacadeProvider;

    private a<BillRemote> billRemoteProvider;

    private a<ConfigController> configControllerProvider;

    private b<ConfigService> configServiceMembersInjector;

    private a<ConfigService> configServiceProvider;

    private a<ConfigServiceRemote> configServiceRemoteProvider;

    private a<ControlService> controlServiceProvider;

    private b<DcbPermissionServiceImpl> dcbPermissionServiceImplMembersInjector;

    private a<DcbPermissionServiceImpl> dcbPermissionServiceImplProvider;

    private b<DianCaiBaoController> dianCaiBaoControllerMembersInjector;

    private a<DianCaiBaoController> dianCaiBaoControllerProvider;

    private b<DianCaiBaoManager> dianCaiBaoManagerMembersInjector;

    private a<DianCaiBaoManager> dianCaiBaoManagerProvider;

    private b<DianCaiBaoService> dianCaiBaoServiceMembersInjector;

    private a<DianCaiBaoService> dianCaiBaoServiceProvider;

    private b<GoodsQuantityChangeServiceImpl> goodsQuantityChangeServiceImplMembersInjector;

    private a<GoodsQuantityChangeServiceImpl> goodsQuantityChangeServiceImplProvider;

    private b<GoodsSalePlanController> goodsSalePlanControllerMembersInjector;

    private a<GoodsSalePlanController> goodsSalePlanControllerProvider;

    private b<GoodsSalePlanServiceImpl> goodsSalePlanServiceImplMembersInjector;

    private a<GoodsSalePlanServiceImpl> goodsSalePlanServiceImplProvider;

    private b<LoginInterfaceImpl> loginInterfaceImplMembersInjector;

    private a<LoginInterfaceImpl> loginInterfaceImplProvider;

    private b<LoginManager> loginManagerMembersInjector;

    private a<LoginManager> loginManagerProvider;

    private b<LoginService> loginServiceMembersInjector;

    private b<ApiMonitorMnsStopPullServlet> apiMonitorMnsStopPullServletMembersInjector;

    private a<ApiMonitorMnsStopPullServlet> apiMonitorMnsStopPullServletProvider;

    private b<ApiPrintConfigCreateServlet> apiPrintConfigCreateServletMembersInjector;

    private a<ApiPrintConfigCreateServlet> apiPrintConfigCreateServletProvider;

    private b<ApiPrintConfigQueryKitchenListServlet> apiPrintConfigQueryKitchenListServletMembersInjector;

    private a<ApiPrintConfigQueryKitchenListServlet> apiPrintConfigQueryKitchenListServletProvider;

    private b<ApiPrintPrinterQueryExtralistServlet> apiPrintPrinterQueryExtralistServletMembersInjector;

    private a<ApiPrintPrinterQueryExtralistServlet> apiPrintPrinterQueryExtralistServletProvider;

    private b<ApiPrintTestServlet> apiPrintTestServletMembersInjector;

    private a<ApiPrintTestServlet> apiPrintTestServletProvider;

    private b<ApiV1DcbConfigsStartDownloadServlet> apiV1DcbConfigsStartDownloadServletMembersInjector;

    private a<ApiV1DcbConfigsStartDownloadServlet> apiV1DcbConfigsStartDownloadServletProvider;

    private b<ApiV1GoodsSalePlanCheckServlet> apiV1GoodsSalePlanCheckServletMembersInjector;

    private a<ApiV1GoodsSalePlanCheckServlet> apiV1GoodsSalePlanCheckServletProvider;

    private b<ApiV1OrderPayOnlinePreServlet> apiV1OrderPayOnlinePreServletMembersInjector;

    private a<ApiV1OrderPayOnlinePreServlet> apiV1OrderPayOnlinePreServletProvider;

    private b<ApiV1RotaConfirmServlet> apiV1RotaConfirmServletMembersInjector;

    private a<ApiV1RotaConfirmServlet> apiV1RotaConfirmServletProvider;

    private b<ApiV1RotaDetailPaymentServlet> apiV1RotaDetailPaymentServletMembersInjector;

    private a<ApiV1RotaDetailPaymentServlet> apiV1RotaDetailPaymentServletProvider;

    private b<ApiV1RotaDetailVouchersServlet> apiV1RotaDetailVouchersServletMembersInjector;

    private a<ApiV1RotaDetailVouchersServlet> apiV1RotaDetailVouchersServletProvider;

    private b<ApiV1RotaHistoryOnDutyServlet> apiV1RotaHistoryOnDutyServletMembersInjector;

    private a<ApiV1RotaHistoryOnDutyServlet> apiV1RotaHistoryOnDutyServletProvider;

    private b<ApiV2RotaDetailStrikeQueryServlet> apiV2RotaDetailStrikeQueryServletMembersInjector;

    private a<ApiV2RotaDetailStrikeQueryServlet> apiV2RotaDetailStrikeQueryServletProvider;

    /**
     * Assigns providers in dependency order. Each create call receives the provider fields' values
     * at the moment it runs. A field that is still null at that point is passed as null, and later
     * assignments to the field do not reach the call that already ran. Moving a step above one
     * whose field it reads breaks that binding. The rota stats and data detail services are the
     * exception, because a placeholder is set up for them first.
     */
    private void initialize4(final Builder builder) {
        // Reads apiPrintTestServletMembersInjector, which this method never assigns, so that field
        // must already be set when this method is called.
        this.apiPrintTestServletProvider = dagger.internal.c.a(ApiPrintTestServlet_Factory.create((MembersInjector) this.apiPrintTestServletMembersInjector));

        // The quantity change service is built first because the sale plan service injector below
        // reads its module-level provider.
        this.goodsQuantityChangeServiceImplMembersInjector =
                GoodsQuantityChangeServiceImpl_MembersInjector.create((Provider) this.provideEventServiceImplProvider, (Provider) this.pushSenderProvider);

        this.goodsQuantityChangeServiceImplProvider =
                dagger.internal.c.a(GoodsQuantityChangeServiceImpl_Factory.create((MembersInjector) this.goodsQuantityChangeServiceImplMembersInjector));

        // Consumers take this module-level provider, not goodsQuantityChangeServiceImplProvider.
        // Both must be assigned, impl first, before the sale plan service injector reads this one.
        this.provideGoodsQuantityChangeServiceImplProvider =
                dagger.internal.c.a(GoodsModule_ProvideGoodsQuantityChangeServiceImplFactory.create((Provider) this.goodsQuantityChangeServiceImplProvider));

        // The nine providers follow the parameter order of
        // GoodsSalePlanServiceImpl_MembersInjector.create. With the raw Provider casts, two
        // swapped arguments would still compile.
        this.goodsSalePlanServiceImplMembersInjector =
                GoodsSalePlanServiceImpl_MembersInjector.create(
                        (Provider) this.provideGoodsSalePlanDaoProvider,
                        (Provider) this.provideGoodsSalePlanTotalDaoProvider,
                        (Provider) this.provideGoodsSalePlanTimeIntervalDaoProvider,
                        (Provider) this.provideGoodsSaleStatusDaoProvider,
                        (Provider) this.provideGoodsSalePlanLogDaoProvider,
                        (Provider) this.provideGoodsQuantityChangeServiceImplProvider,
                        (Provider) this.provideGoodsServiceImplProvider,
                        (Provider) this.provideCloudApiServiceProvider,
                        (Provider) this.provideConfigServiceFacadeImplProvider);

        this.goodsSalePlanServiceImplProvider =
                dagger.internal.c.a(GoodsSalePlanServiceImpl_Factory.create((MembersInjector) this.goodsSalePlanServiceImplMembersInjector));

        // DianCaiBaoService and GoodsSalePlanController both read this module-level field, so it
        // must be assigned before either is wired.
        this.provideGoodsSalePlanServiceImplProvider =
                dagger.internal.c.a(GoodsModule_ProvideGoodsSalePlanServiceImplFactory.create((Provider) this.goodsSalePlanServiceImplProvider));

        this.dcbPermissionServiceImplMembersInjector =
                DcbPermissionServiceImpl_MembersInjector.create((Provider) this.permissionConfigServiceProvider, (Provider) this.permissionServiceImplProvider);

        this.dcbPermissionServiceImplProvider =
                dagger.internal.c.a(DcbPermissionServiceImpl_Factory.create((MembersInjector) this.dcbPermissionServiceImplMembersInjector));

        // DianCaiBaoManager reads this module-level permission provider, so it must be assigned
        // before that injector is created.
        this.provideDcbPermissionServiceImplProvider =
                dagger.internal.c.a(PermissionModule_ProvideDcbPermissionServiceImplFactory.create((Provider) this.dcbPermissionServiceImplProvider));

        // UserService comes before LoginService, LoginManager and LoginInterfaceImpl, which all
        // take userServiceProvider.
        this.userServiceMembersInjector =
                UserService_MembersInjector.create((Provider) this.provideUserDaoProvider, (Provider) this.accountServiceFacadeProvider);

        this.userServiceProvider = dagger.internal.c.a(UserService_Factory.create((MembersInjector) this.userServiceMembersInjector));

        this.loginServiceMembersInjector =
                LoginService_MembersInjector.create((Provider) this.controlServiceProvider, (Provider) this.userServiceProvider, (Provider) this.provideUserDaoProvider);

        this.loginServiceProvider = dagger.internal.c.a(LoginService_Factory.create((MembersInjector) this.loginServiceMembersInjector));

        // LoginManager takes loginServiceProvider and userServiceProvider, so both must be
        // assigned above this. The six arguments follow the parameter order of
        // LoginManager_MembersInjector.create.
        this.loginManagerMembersInjector =
                LoginManager_MembersInjector.create(
                        (Provider) this.provideEventServiceImplProvider,
                        (Provider) this.loginServiceProvider,
                        (Provider) this.userServiceProvider,
                        (Provider) this.accountServiceFacadeProvider,
                        (Provider) this.controlServiceProvider,
                        (Provider) this.provideUserDaoProvider);

        this.loginManagerProvider = dagger.internal.c.a(LoginManager_Factory.create((MembersInjector) this.loginManagerMembersInjector));

        this.loginInterfaceImplMembersInjector =
                LoginInterfaceImpl_MembersInjector.create((Provider) this.loginManagerProvider, (Provider) this.userServiceProvider);

        this.loginInterfaceImplProvider = dagger.internal.c.a(LoginInterfaceImpl_Factory.create((MembersInjector) this.loginInterfaceImplMembersInjector));

        // DianCaiBaoManager reads this module-level login provider, not
        // loginInterfaceImplProvider.
        this.provideLoginInterfaceImplProvider =
                dagger.internal.c.a(AccountModule_ProvideLoginInterfaceImplFactory.create((Provider) this.loginInterfaceImplProvider));

        // Of these seven providers, the permission and login module providers are built just
        // above. The others are read as they stand when this line runs.
        this.dianCaiBaoManagerMembersInjector =
                DianCaiBaoManager_MembersInjector.create(
                        (Provider) this.provideOrderInterfaceImplProvider,
                        (Provider) this.provideTableServiceImplProvider,
                        (Provider) this.provideConfigServiceFacadeImplProvider,
                        (Provider) this.provideDcbPermissionServiceImplProvider,
                        (Provider) this.provideLoginInterfaceImplProvider,
                        (Provider) this.provideCloudApiServiceProvider,
                        (Provider) this.configServiceRemoteProvider);

        this.dianCaiBaoManagerProvider = dagger.internal.c.a(DianCaiBaoManager_Factory.create((MembersInjector) this.dianCaiBaoManagerMembersInjector));

        // This is the dcb.service ConfigService. It is separate from configServiceRemoteProvider
        // and provideConfigServiceFacadeImplProvider, both of which are also passed nearby.
        this.configServiceMembersInjector =
                ConfigService_MembersInjector.create((Provider) this.provideConfigServiceFacadeImplProvider);

        this.configServiceProvider = dagger.internal.c.a(ConfigService_Factory.create((MembersInjector) this.configServiceMembersInjector));

        // DianCaiBaoService needs dianCaiBaoManagerProvider, configServiceProvider and the goods
        // sale plan module provider. All three are assigned above. Its eight arguments follow the
        // parameter order of DianCaiBaoService_MembersInjector.create.
        this.dianCaiBaoServiceMembersInjector =
                DianCaiBaoService_MembersInjector.create(
                        (Provider) this.provideTableServiceImplProvider,
                        (Provider) this.provideGoodsSalePlanServiceImplProvider,
                        (Provider) this.provideConfigServiceFacadeImplProvider,
                        (Provider) this.provideGoodsServiceImplProvider,
                        (Provider) this.dianCaiBaoManagerProvider,
                        (Provider) this.providePermissionServiceImplProvider,
                        (Provider) this.providePrintInterfaceImplProvider,
                        (Provider) this.configServiceProvider);

        this.dianCaiBaoServiceProvider = dagger.internal.c.a(DianCaiBaoService_Factory.create((MembersInjector) this.dianCaiBaoServiceMembersInjector));

        // Wiring runs from service to controller to servlet. Each servlet injector reads the
        // controller provider, so the controller must be assigned first.
        this.dianCaiBaoControllerMembersInjector =
                DianCaiBaoController_MembersInjector.create((Provider) this.dianCaiBaoServiceProvider);

        this.dianCaiBaoControllerProvider =
                dagger.internal.c.a(DianCaiBaoController_Factory.create((MembersInjector) this.dianCaiBaoControllerMembersInjector));

        this.apiV1DcbConfigsStartDownloadServletMembersInjector =
                ApiV1DcbConfigsStartDownloadServlet_MembersInjector.create((Provider) this.dianCaiBaoControllerProvider);

        this.apiV1DcbConfigsStartDownloadServletProvider =
                dagger.internal.c.a(
                        ApiV1DcbConfigsStartDownloadServlet_Factory.create((MembersInjector) this.apiV1DcbConfigsStartDownloadServletMembersInjector));

        // Reads configControllerProvider, which this method never assigns. The print config create
        // servlet reads the same field.
        this.apiPrintConfigQueryKitchenListServletMembersInjector =
                ApiPrintConfigQueryKitchenListServlet_MembersInjector.create((Provider) this.configControllerProvider);

        this.apiPrintConfigQueryKitchenListServletProvider =
                dagger.internal.c.a(
                        ApiPrintConfigQueryKitchenListServlet_Factory.create((MembersInjector) this.apiPrintConfigQueryKitchenListServletMembersInjector));

        // The rota account remote is read by the print remote, establish service, vip remote,
        // RotaService and RotaDataDetailService, so it is built before all of them.
        this.rotaAccountRemoteMembersInjector =
                RotaAccountRemote_MembersInjector.create((Provider) this.provideAccountServiceThriftProvider);

        this.rotaAccountRemoteProvider = dagger.internal.c.a(RotaAccountRemote_Factory.create((MembersInjector) this.rotaAccountRemoteMembersInjector));

        // The login info service is built before the book remote and the rota OrderRemote, because
        // both take rotaLoginInfoServiceProvider.
        this.rotaLoginInfoServiceMembersInjector =
                RotaLoginInfoService_MembersInjector.create((Provider) this.provideRotaLoginInfoDaoProvider);

        this.rotaLoginInfoServiceProvider = dagger.internal.c.a(RotaLoginInfoService_Factory.create((MembersInjector) this.rotaLoginInfoServiceMembersInjector));

        this.rotaBookRemoteMembersInjector =
                RotaBookRemote_MembersInjector.create(
                        (Provider) this.rotaLoginInfoServiceProvider, (Provider) this.provideBookDataServiceImplProvider);

        this.rotaBookRemoteProvider = dagger.internal.c.a(RotaBookRemote_Factory.create((MembersInjector) this.rotaBookRemoteMembersInjector));

        this.orderRotaServiceMembersInjector =
                OrderRotaService_MembersInjector.create(
                        this.provideOrderBaseDaoProvider,
                        this.provideOrderLogDaoProvider,
                        this.provideOrderGoodsDaoProvider);

        this.orderRotaServiceProvider = dagger.internal.c.a(OrderRotaService_Factory.create(this.orderRotaServiceMembersInjector));

        this.orderRotaInterfaceImplMembersInjector =
                OrderRotaInterfaceImpl_MembersInjector.create(
                        this.orderRotaServiceProvider,
                        this.orderEventServiceProvider,
                        this.billRemoteProvider,
                        this.orderServiceProvider);

        this.orderRotaInterfaceImplProvider =
                dagger.internal.c.a(OrderRotaInterfaceImpl_Factory.create(this.orderRotaInterfaceImplMembersInjector));

        // The rota OrderRemote below reads this module-level provider, not
        // orderRotaInterfaceImplProvider.
        this.provideOrderRotaInterfaceImplProvider =
                dagger.internal.c.a(OrderModule_ProvideOrderRotaInterfaceImplFactory.create(this.orderRotaInterfaceImplProvider));

        // This is the OrderRemote from the rota.remote package. It is not imported, so it is named
        // in full, and its fields carry the 2 suffix. RotaService and RotaDataDetailService both
        // read orderRemoteProvider2.
        this.orderRemoteMembersInjector2 =
                com.sankuai.sjst.rms.ls.rota.remote.OrderRemote_MembersInjector.create(
                        (Provider) this.rotaLoginInfoServiceProvider,
                        (Provider) this.provideOrderRotaInterfaceImplProvider);

        this.orderRemoteProvider2 =
                dagger.internal.c.a(
                        com.sankuai.sjst.rms.ls.rota.remote.OrderRemote_Factory.create((MembersInjector) this.orderRemoteMembersInjector2));

        // RotaCompatibleService needs rotaBookRemoteProvider, which is assigned above. The print
        // remote, RotaService and the data detail service read the provider built from this
        // injector.
        this.rotaCompatibleServiceMembersInjector =
                RotaCompatibleService_MembersInjector.create(
                        (Provider) this.rotaBookRemoteProvider, (Provider) this.provideRotaSummaryDaoProvider);

        this.rotaCompatibleServiceProvider =
                dagger.internal.c.a(RotaCompatibleService_Factory.create((MembersInjector) this.rotaCompatibleServiceMembersInjector));

        // Stats and data detail services depend on each other: start with delegates and fill them in once built
        this.rotaStatsServiceProvider = new dagger.internal.b<>();

        // RotaDataEventService captures the stats placeholder, because RotaStatsService itself
        // needs rotaDataEventServiceProvider. Stats and data event form the cycle that this
        // placeholder breaks.
        this.rotaDataEventServiceMembersInjector =
                RotaDataEventService_MembersInjector.create((Provider) this.rotaStatsServiceProvider);

        this.rotaDataEventServiceProvider = dagger.internal.c.a(RotaDataEventService_Factory.create((MembersInjector) this.rotaDataEventServiceMembersInjector));

        // This placeholder is captured by the stats injector, the print remote and RotaService
        // before the real data detail provider exists. RotaDataDetailService in turn takes
        // rotaServiceProvider, which forms a second cycle.
        this.rotaDataDetailServiceProvider = new dagger.internal.b<>();

        // Here rotaDataDetailServiceProvider is still the placeholder, while
        // rotaDataEventServiceProvider is already the real provider.
        this.rotaStatsServiceMembersInjector =
                RotaStatsService_MembersInjector.create(
                        (Provider) this.rotaDataDetailServiceProvider,
                        (Provider) this.rotaBaseServiceProvider,
                        (Provider) this.rotaDataEventServiceProvider,
                        (Provider) this.provideRotaBaseDaoProvider,
                        (Provider) this.providePermissionServiceImplProvider);

        // The local copy, which shadows the field name, keeps the placeholder before the next line
        // overwrites the field. Swapping these two lines would lose the only reference to the
        // placeholder that the data event injector holds.
        dagger.internal.b<RotaStatsService> rotaStatsServiceProvider = (dagger.internal.b) this.rotaStatsServiceProvider;
        this.rotaStatsServiceProvider =
                dagger.internal.c.a(RotaStatsService_Factory.create((MembersInjector) this.rotaStatsServiceMembersInjector));

        // This call hands the real stats provider to the placeholder. It must run after the field
        // is reassigned, so that the argument is the new provider and not the placeholder itself.
        rotaStatsServiceProvider.a(this.rotaStatsServiceProvider);

        // rotaStatsServiceProvider is read after its reassignment, so this gets the real provider.
        // rotaDataDetailServiceProvider is still the placeholder at this point.
        this.rotaPrintRemoteMembersInjector =
                RotaPrintRemote_MembersInjector.create(
                        (Provider) this.providePrintInterfaceImplProvider,
                        (Provider) this.provideRotaBaseDaoProvider,
                        (Provider) this.provideRotaSummaryDaoProvider,
                        (Provider) this.rotaAccountRemoteProvider,
                        (Provider) this.rotaCompatibleServiceProvider,
                        (Provider) this.rotaDataDetailServiceProvider,
                        (Provider) this.rotaStatsServiceProvider);

        this.rotaPrintRemoteProvider = dagger.internal.c.a(RotaPrintRemote_Factory.create((MembersInjector) this.rotaPrintRemoteMembersInjector));

        this.rotaGoodsRemoteMembersInjector =
                RotaGoodsRemote_MembersInjector.create((Provider) this.provideGoodsServiceImplProvider);

        this.rotaGoodsRemoteProvider = dagger.internal.c.a(RotaGoodsRemote_Factory.create((MembersInjector) this.rotaGoodsRemoteMembersInjector));

        this.rotaEstablishServiceMembersInjector =
                RotaEstablishService_MembersInjector.create(
                        (Provider) this.provideRotaBaseDaoProvider,
                        (Provider) this.provideRotaSummaryDaoProvider,
                        (Provider) this.rotaBaseServiceProvider,
                        (Provider) this.rotaAccountRemoteProvider,
                        (Provider) this.rotaConfigRemoteProvider,
                        (Provider) this.rotaEventServiceProvider);

        this.rotaEstablishServiceProvider =
                dagger.internal.c.a(RotaEstablishService_Factory.create((MembersInjector) this.rotaEstablishServiceMembersInjector));

        this.rotaVipRemoteMembersInjector =
                RotaVipRemote_MembersInjector.create((Provider) this.provideCloudApiServiceProvider, (Provider) this.rotaAccountRemoteProvider);

        this.rotaVipRemoteProvider = dagger.internal.c.a(RotaVipRemote_Factory.create((MembersInjector) this.rotaVipRemoteMembersInjector));

        // RotaService gets the data detail placeholder, because RotaDataDetailService needs
        // rotaServiceProvider. The seventeen arguments follow the parameter order of
        // RotaService_MembersInjector.create.
        this.rotaServiceMembersInjector =
                RotaService_MembersInjector.create(
                        (Provider) this.provideRotaBaseDaoProvider,
                        (Provider) this.provideRotaSummaryDaoProvider,
                        (Provider) this.rotaAccountRemoteProvider,
                        (Provider) this.rotaBaseServiceProvider,
                        (Provider) this.rotaBookRemoteProvider,
                        (Provider) this.orderRemoteProvider2,
                        (Provider) this.rotaConfigRemoteProvider,
                        (Provider) this.rotaPrintRemoteProvider,
                        (Provider) this.rotaGoodsRemoteProvider,
                        (Provider) this.provideRotaLoginInfoDaoProvider,
                        (Provider) this.rotaEventServiceProvider,
                        (Provider) this.rotaEstablishServiceProvider,
                        (Provider) this.rotaVipRemoteProvider,
                        (Provider) this.provideCloudApiServiceProvider,
                        (Provider) this.rotaCompatibleServiceProvider,
                        (Provider) this.rotaDataDetailServiceProvider,
                        (Provider) this.providePermissionServiceImplProvider);

        this.rotaServiceProvider = dagger.internal.c.a(RotaService_Factory.create((MembersInjector) this.rotaServiceMembersInjector));

        this.rotaMemberRemoteMembersInjector =
                RotaMemberRemote_MembersInjector.create((Provider) this.provideCloudApiServiceProvider);

        this.rotaMemberRemoteProvider = dagger.internal.c.a(RotaMemberRemote_Factory.create((MembersInjector) this.rotaMemberRemoteMembersInjector));

        // Reads rotaServiceProvider and rotaMemberRemoteProvider, which are both assigned just
        // above. The twelve arguments follow the parameter order of
        // RotaDataDetailService_MembersInjector.create.
        this.rotaDataDetailServiceMembersInjector =
                RotaDataDetailService_MembersInjector.create(
                        (Provider) this.provideRotaBaseDaoProvider,
                        (Provider) this.provideRotaSummaryDaoProvider,
                        (Provider) this.rotaBaseServiceProvider,
                        (Provider) this.rotaServiceProvider,
                        (Provider) this.orderRemoteProvider2,
                        (Provider) this.rotaEventServiceProvider,
                        (Provider) this.rotaBookRemoteProvider,
                        (Provider) this.rotaAccountRemoteProvider,
                        (Provider) this.rotaVipRemoteProvider,
                        (Provider) this.provideConfigServiceFacadeImplProvider,
                        (Provider) this.rotaMemberRemoteProvider,
                        (Provider) this.rotaGoodsRemoteProvider);

        // Same pattern as for the stats service: keep the placeholder in a local before the field
        // is reassigned on the next line.
        dagger.internal.b<RotaDataDetailService> rotaDataDetailServiceProvider =
                (dagger.internal.b) this.rotaDataDetailServiceProvider;
        this.rotaDataDetailServiceProvider =
                dagger.internal.c.a(RotaDataDetailService_Factory.create((MembersInjector) this.rotaDataDetailServiceMembersInjector));

        // This is the one step that hands the real data detail provider to the placeholder
        // captured by the stats injector, the print remote and RotaService. Nothing later in this
        // method refers to the placeholder.
        rotaDataDetailServiceProvider.a(this.rotaDataDetailServiceProvider);

        // Reads rotaDataDetailServiceProvider after its reassignment, so the controller and the
        // servlets built from it get the real provider directly.
        this.rotaDataDetailControllerMembersInjector =
                RotaDataDetailController_MembersInjector.create(
                        (Provider) this.rotaDataDetailServiceProvider,
                        (Provider) this.rotaBaseServiceProvider);

        this.rotaDataDetailControllerProvider =
                dagger.internal.c.a(RotaDataDetailController_Factory.create((MembersInjector) this.rotaDataDetailControllerMembersInjector));

        this.apiV2RotaDetailStrikeQueryServletMembersInjector =
                ApiV2RotaDetailStrikeQueryServlet_MembersInjector.create((Provider) this.rotaDataDetailControllerProvider);

        this.apiV2RotaDetailStrikeQueryServletProvider =
                dagger.internal.c.a(ApiV2RotaDetailStrikeQueryServlet_Factory.create((MembersInjector) this.apiV2RotaDetailStrikeQueryServletMembersInjector));

        // RotaController reads rotaStatsServiceProvider and rotaServiceProvider after both hold
        // their real providers.
        this.rotaControllerMembersInjector =
                RotaController_MembersInjector.create(
                        (Provider) this.rotaServiceProvider,
                        (Provider) this.rotaEstablishServiceProvider,
                        (Provider) this.rotaBaseServiceProvider,
                        (Provider) this.rotaStatsServiceProvider);

        this.rotaControllerProvider = dagger.internal.c.a(RotaController_Factory.create((MembersInjector) this.rotaControllerMembersInjector));

        this.apiV1RotaHistoryOnDutyServletMembersInjector =
                ApiV1RotaHistoryOnDutyServlet_MembersInjector.create((Provider) this.rotaControllerProvider);

        this.apiV1RotaHistoryOnDutyServletProvider =
                dagger.internal.c.a(ApiV1RotaHistoryOnDutyServlet_Factory.create((MembersInjector) this.apiV1RotaHistoryOnDutyServletMembersInjector));

        // The payment, vouchers and strike query servlets all share
        // rotaDataDetailControllerProvider.
        this.apiV1RotaDetailPaymentServletMembersInjector =
                ApiV1RotaDetailPaymentServlet_MembersInjector.create((Provider) this.rotaDataDetailControllerProvider);

        this.apiV1RotaDetailPaymentServletProvider =
                dagger.internal.c.a(ApiV1RotaDetailPaymentServlet_Factory.create((MembersInjector) this.apiV1RotaDetailPaymentServletMembersInjector));

        // The six printer controller arguments follow the parameter order of
        // PrinterController_MembersInjector.create.
        this.printerControllerMembersInjector =
                PrinterController_MembersInjector.create(
                        (Provider) this.providePrinterServiceImplProvider,
                        (Provider) this.providePrinterExtraServiceImplProvider,
                        (Provider) this.provideConfigServiceImplProvider,
                        (Provider) this.provideTableServiceImplProvider,
                        (Provider) this.provideControlServiceProvider,
                        (Provider) this.provideReceiptServiceImplProvider);

        this.printerControllerProvider = dagger.internal.c.a(PrinterController_Factory.create((MembersInjector) this.printerControllerMembersInjector));

        this.apiPrintPrinterQueryExtralistServletMembersInjector =
                ApiPrintPrinterQueryExtralistServlet_MembersInjector.create((Provider) this.printerControllerProvider);

        this.apiPrintPrinterQueryExtralistServletProvider =
                dagger.internal.c.a(ApiPrintPrinterQueryExtralistServlet_Factory.create((MembersInjector) this.apiPrintPrinterQueryExtralistServletMembersInjector));

        this.apiPrintConfigCreateServletMembersInjector =
                ApiPrintConfigCreateServlet_MembersInjector.create((Provider) this.configControllerProvider);

        this.apiPrintConfigCreateServletProvider =
                dagger.internal.c.a(ApiPrintConfigCreateServlet_Factory.create((MembersInjector) this.apiPrintConfigCreateServletMembersInjector));

        // Takes the module-level sale plan service provider assigned near the top of this method,
        // not goodsSalePlanServiceImplProvider.
        this.goodsSalePlanControllerMembersInjector =
                GoodsSalePlanController_MembersInjector.create(
                        (Provider) this.provideGoodsSalePlanServiceImplProvider,
                        (Provider) this.provideGoodsSalePlanCheckServiceImplProvider);

        this.goodsSalePlanControllerProvider =
                dagger.internal.c.a(GoodsSalePlanController_Factory.create((MembersInjector) this.goodsSalePlanControllerMembersInjector));

        this.apiV1GoodsSalePlanCheckServletMembersInjector =
                ApiV1GoodsSalePlanCheckServlet_MembersInjector.create((Provider) this.goodsSalePlanControllerProvider);

        this.apiV1GoodsSalePlanCheckServletProvider =
                dagger.internal.c.a(ApiV1GoodsSalePlanCheckServlet_Factory.create((MembersInjector) this.apiV1GoodsSalePlanCheckServletMembersInjector));

        this.monitorApiControllerMembersInjector =
                MonitorApiController_MembersInjector.create(
                        this.provideCloudApiServiceProvider,
                        this.provideEventServiceImplProvider);

        this.monitorApiControllerProvider = dagger.internal.c.a(MonitorApiController_Factory.create(this.monitorApiControllerMembersInjector));

        this.apiMonitorMnsStopPullServletMembersInjector =
                ApiMonitorMnsStopPullServlet_MembersInjector.create(this.monitorApiControllerProvider);

        this.apiMonitorMnsStopPullServletProvider =
                dagger.internal.c.a(ApiMonitorMnsStopPullServlet_Factory.create(this.apiMonitorMnsStopPullServletMembersInjector));

        // OrderVipService comes before OrderPayService, which takes orderVipServiceProvider. Its
        // twelve arguments follow the parameter order of OrderVipService_MembersInjector.create.
        this.orderVipServiceMembersInjector =
                OrderVipService_MembersInjector.create(
                        this.provideOrderBaseDaoProvider,
                        this.provideOrderPayDaoProvider,
                        this.provideOrderDiscountDaoProvider,
                        this.provideOrderGoodsDaoProvider,
                        this.orderServiceProvider,
                        this.orderCalculateServiceProvider,
                        this.provideCloudApiServiceProvider,
                        this.accountRemoteProvider,
                        this.configServiceRemoteProvider,
                        this.orderEventServiceProvider,
                        this.vipRemoteProvider,
                        this.orderDaoProvider);

        this.orderVipServiceProvider = dagger.internal.c.a(OrderVipService_Factory.create(this.orderVipServiceMembersInjector));

        // Reads orderVipServiceProvider, which is assigned just above. These twelve arguments are
        // in a different order from the vip service's, so each list has to match its own create
        // method.
        this.orderPayServiceMembersInjector =
                OrderPayService_MembersInjector.create(
                        this.provideOrderPayDaoProvider,
                        this.provideOrderBaseDaoProvider,
                        this.orderDaoProvider,
                        this.provideOrderDiscountDaoProvider,
                        this.orderCalculateServiceProvider,
                        this.orderEventServiceProvider,
                        this.accountRemoteProvider,
                        this.orderServiceProvider,
                        this.orderNoServiceProvider,
                        this.provideCloudApiServiceProvider,
                        this.orderVipServiceProvider,
                        this.configServiceRemoteProvider);

        this.orderPayServiceProvider = dagger.internal.c.a(OrderPayService_Factory.create(this.orderPayServiceMembersInjector));

        // OrderPayController needs orderPayServiceProvider, which is assigned just above.
        this.orderPayControllerMembersInjector =
                OrderPayController_MembersInjector.create(this.orderPayServiceProvider, this.pushRemoteProvider);

        this.orderPayControllerProvider = dagger.internal.c.a(OrderPayController_Factory.create(this.orderPayControllerMembersInjector));

        this.apiV1OrderPayOnlinePreServletMembersInjector =
                ApiV1OrderPayOnlinePreServlet_MembersInjector.create(this.orderPayControllerProvider);

        this.apiV1OrderPayOnlinePreServletProvider =
                dagger.internal.c.a(ApiV1OrderPayOnlinePreServlet_Factory.create(this.apiV1OrderPayOnlinePreServletMembersInjector));

        this.apiV1RotaDetailVouchersServletMembersInjector =
                ApiV1RotaDetailVouchersServlet_MembersInjector.create((Provider) this.rotaDataDetailControllerProvider);

        this.apiV1RotaDetailVouchersServletProvider =
                dagger.internal.c.a(ApiV1RotaDetailVouchersServlet_Factory.create((MembersInjector) this.apiV1RotaDetailVouchersServletMembersInjector));

        // The confirm servlet and the history on-duty servlet share rotaControllerProvider.
        this.apiV1RotaConfirmServletMembersInjector =
                ApiV1RotaConfirmServlet_MembersInjector.create((Provider) this.rotaControllerProvider);

        this.apiV1RotaConfirmServletProvider =
                dagger.internal.c.a(ApiV1RotaConfirmServlet_Factory.create((MembersInjector) this.apiV1RotaConfirmServletMembersInjector));
    }
}
