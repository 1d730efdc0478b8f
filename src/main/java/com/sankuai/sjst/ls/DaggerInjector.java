package com.sankuai.sjst.ls;

import com.sankuai.sjst.local.server.mns.ActionService;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorAliveServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorDbRunSqlServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorErrorServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorEventbusPushServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPullServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStartPushServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPullServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorMnsStopPushServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingCacheServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorPingServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorStopServlet;
import com.sankuai.sjst.rms.ls.common.monitor.ApiMonitorTimeResetServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiMonitorConfigsGetCvServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsCvServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsFetchServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncServlet;
import com.sankuai.sjst.rms.ls.control.api.ApiMonitorPointsServlet;
import com.sankuai.sjst.rms.ls.login.api.AccountController;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountDeleteUserServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginControlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginInitServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLogoutServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountQueryUsersServlet;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift;
import com.sankuai.sjst.rms.ls.odc.service.impl.AcceptOrderCenterServiceImpl;
import com.sankuai.sjst.rms.ls.odc.state.AcceptFinishOdcState;
import com.sankuai.sjst.rms.ls.odc.state.AckGetTaskOdcState;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackCountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackDeleteServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackGetServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackSaveServlet;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigCreateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigDeleteConfigIdServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigExtraQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryKitchenListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigQueryOneServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintConfigUpdateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositPayServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintDepositRefundServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintItemTagServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobBreakServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobCallbackServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobIgnoreServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobInterruptServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryFailedjobAmountServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintJobReprintServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintOrderDebtPayServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddAutoServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterAddServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterDeleteServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryExtralistServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryKitchenListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterQueryOneServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateConfigServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterUpdateStatusServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintPrinterV2UpdateBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReceiptQueryListServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportItemServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintReportOverviewServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestBindServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintTestServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipCardServlet;
import com.sankuai.sjst.rms.ls.print.api.ApiPrintVipStoreServlet;
import com.sankuai.sjst.rms.ls.table.service.ActivityClearService;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds the members-injector and provider fields that the injector keeps for its
 * registered services and servlets.
 */
public final class DaggerInjector implements Injector {

    /**
     * Each registered type has two fields, always declared side by side with the same type
     * argument. The MembersInjector fills the injectable fields and methods of an instance that
     * already exists. The Provider's get() returns an instance of that type. When a type is added
     * or removed, both fields must go together so the pairs stay matched. Keeping the type
     * arguments equal also means any assignment of a binding for another class is rejected at
     * compile time. None of these fields is final or initialised here, so each holds null until it
     * is assigned. A call through one before then throws NullPointerException. Because no
     * declaration has an initialiser, their order has no effect on behaviour. The list is not
     * sorted by name or package, so search by type name to find a pair.
     */
    private MembersInjector<ApiV1ConfigsFetchServlet> apiV1ConfigsFetchServletMembersInjector;
    private Provider<ApiV1ConfigsFetchServlet> apiV1ConfigsFetchServletProvider;
    private MembersInjector<ApiPrintJobReprintServlet> apiPrintJobReprintServletMembersInjector;
    private Provider<ApiPrintJobReprintServlet> apiPrintJobReprintServletProvider;
    private MembersInjector<ApiPrintJobIgnoreServlet> apiPrintJobIgnoreServletMembersInjector;
    private Provider<ApiPrintJobIgnoreServlet> apiPrintJobIgnoreServletProvider;
    private MembersInjector<ApiPrintJobBreakServlet> apiPrintJobBreakServletMembersInjector;
    private Provider<ApiPrintJobBreakServlet> apiPrintJobBreakServletProvider;
    private MembersInjector<ApiPrintJobInterruptServlet> apiPrintJobInterruptServletMembersInjector;
    private Provider<ApiPrintJobInterruptServlet> apiPrintJobInterruptServletProvider;
    private MembersInjector<ApiPrintTestBindServlet> apiPrintTestBindServletMembersInjector;
    private Provider<ApiPrintTestBindServlet> apiPrintTestBindServletProvider;
    private MembersInjector<ApiPrintReceiptQueryListServlet> apiPrintReceiptQueryListServletMembersInjector;
    private Provider<ApiPrintReceiptQueryListServlet> apiPrintReceiptQueryListServletProvider;
    private MembersInjector<ApiPrintJobCallbackServlet> apiPrintJobCallbackServletMembersInjector;
    private Provider<ApiPrintJobCallbackServlet> apiPrintJobCallbackServletProvider;
    private MembersInjector<ApiPrintItemTagServlet> apiPrintItemTagServletMembersInjector;
    private Provider<ApiPrintItemTagServlet> apiPrintItemTagServletProvider;
    /**
     * Services, remotes and controllers such as AccountServiceFacade are held in exactly the same
     * form as the servlets. Nothing in the field types separates one kind from the other, so the
     * same pairing rule applies to both.
     */
    private MembersInjector<AccountServiceFacade> accountServiceFacadeMembersInjector;
    private Provider<AccountServiceFacade> accountServiceFacadeProvider;
    private MembersInjector<ApiV1AccountQueryUsersServlet> apiV1AccountQueryUsersServletMembersInjector;
    private Provider<ApiV1AccountQueryUsersServlet> apiV1AccountQueryUsersServletProvider;
    private MembersInjector<ApiV1AccountLoginInitServlet> apiV1AccountLoginInitServletMembersInjector;
    private Provider<ApiV1AccountLoginInitServlet> apiV1AccountLoginInitServletProvider;
    private MembersInjector<ApiV1AccountLogoutServlet> apiV1AccountLogoutServletMembersInjector;
    private Provider<ApiV1AccountLogoutServlet> apiV1AccountLogoutServletProvider;
    private MembersInjector<ApiV1AccountDeleteUserServlet> apiV1AccountDeleteUserServletMembersInjector;
    private Provider<ApiV1AccountDeleteUserServlet> apiV1AccountDeleteUserServletProvider;
    private MembersInjector<ApiV1AccountLoginControlServlet> apiV1AccountLoginControlServletMembersInjector;
    private Provider<ApiV1AccountLoginControlServlet> apiV1AccountLoginControlServletProvider;
    /**
     * This pair belongs to the AccountRemote imported from the order remote package, not the
     * invoice one. The invoice class is held in the fields ending in 2. Check which package a
     * change is meant for before editing either pair.
     */
    private MembersInjector<AccountRemote> accountRemoteMembersInjector;
    private Provider<AccountRemote> accountRemoteProvider;
    private MembersInjector<AccountController> accountControllerMembersInjector;
    private Provider<AccountController> accountControllerProvider;
    /**
     * The monitor servlets do not appear as one block. Ping, alive, error and db run sql come
     * here; eventbus push, points, time reset and the mns start and stop ones come further on;
     * ping cache and stop come later still.
     */
    private MembersInjector<ApiMonitorPingServlet> apiMonitorPingServletMembersInjector;
    private Provider<ApiMonitorPingServlet> apiMonitorPingServletProvider;
    private MembersInjector<ApiMonitorAliveServlet> apiMonitorAliveServletMembersInjector;
    private Provider<ApiMonitorAliveServlet> apiMonitorAliveServletProvider;
    private MembersInjector<ApiMonitorErrorServlet> apiMonitorErrorServletMembersInjector;
    private Provider<ApiMonitorErrorServlet> apiMonitorErrorServletProvider;
    private MembersInjector<ApiMonitorDbRunSqlServlet> apiMonitorDbRunSqlServletMembersInjector;
    private Provider<ApiMonitorDbRunSqlServlet> apiMonitorDbRunSqlServletProvider;
    /**
     * The two odc state classes are registered individually, each with its own injector and
     * provider pair. Adding another state class therefore needs its own pair, since no shared
     * field covers them.
     */
    private MembersInjector<AcceptFinishOdcState> acceptFinishOdcStateMembersInjector;
    private Provider<AcceptFinishOdcState> acceptFinishOdcStateProvider;
    private MembersInjector<AckGetTaskOdcState> ackGetTaskOdcStateMembersInjector;
    private Provider<AckGetTaskOdcState> ackGetTaskOdcStateProvider;
    private MembersInjector<ApiV1AccountLoginServlet> apiV1AccountLoginServletMembersInjector;
    private Provider<ApiV1AccountLoginServlet> apiV1AccountLoginServletProvider;
    /**
     * The type argument is written fully qualified because the imported AccountRemote already
     * names the class in the order remote package. This pair serves the class with the same simple
     * name in the invoice remote package, which is why both field names end in 2. Java does not
     * allow two imports with the same simple name, so one of the two must stay qualified. Swapping
     * the suffix or the package on only one of these two fields would leave this pair out of step
     * with its partner.
     */
    private MembersInjector<com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote> accountRemoteMembersInjector2;
    private Provider<com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote> accountRemoteProvider2;
    private MembersInjector<ApiPrintVipStoreServlet> apiPrintVipStoreServletMembersInjector;
    private Provider<ApiPrintVipStoreServlet> apiPrintVipStoreServletProvider;
    private MembersInjector<ApiPrintVipCardServlet> apiPrintVipCardServletMembersInjector;
    private Provider<ApiPrintVipCardServlet> apiPrintVipCardServletProvider;
    /**
     * The cart servlets are split across two places. Snack get and list come here, while dinner
     * save and snack delete, save and count come further on.
     */
    private MembersInjector<ApiV1CartsSnackGetServlet> apiV1CartsSnackGetServletMembersInjector;
    private Provider<ApiV1CartsSnackGetServlet> apiV1CartsSnackGetServletProvider;
    private MembersInjector<ApiV1CartsSnackListServlet> apiV1CartsSnackListServletMembersInjector;
    private Provider<ApiV1CartsSnackListServlet> apiV1CartsSnackListServletProvider;
    private MembersInjector<AccountServiceThrift> accountServiceThriftMembersInjector;
    private Provider<AccountServiceThrift> accountServiceThriftProvider;
    /**
     * ActionService is imported from the local server mns package, while every other type
     * registered here sits under the rms.ls tree. Moving or renaming it needs the import updated
     * separately from the rest.
     */
    private MembersInjector<ActionService> actionServiceMembersInjector;
    private Provider<ActionService> actionServiceProvider;
    private MembersInjector<ApiV1ConfigsSyncServlet> apiV1ConfigsSyncServletMembersInjector;
    private Provider<ApiV1ConfigsSyncServlet> apiV1ConfigsSyncServletProvider;
    private MembersInjector<ApiMonitorEventbusPushServlet> apiMonitorEventbusPushServletMembersInjector;
    private Provider<ApiMonitorEventbusPushServlet> apiMonitorEventbusPushServletProvider;
    private MembersInjector<ApiV1ConfigsCvServlet> apiV1ConfigsCvServletMembersInjector;
    private Provider<ApiV1ConfigsCvServlet> apiV1ConfigsCvServletProvider;
    private MembersInjector<ApiMonitorConfigsGetCvServlet> apiMonitorConfigsGetCvServletMembersInjector;
    private Provider<ApiMonitorConfigsGetCvServlet> apiMonitorConfigsGetCvServletProvider;
    private MembersInjector<ApiMonitorPointsServlet> apiMonitorPointsServletMembersInjector;
    private Provider<ApiMonitorPointsServlet> apiMonitorPointsServletProvider;
    private MembersInjector<ApiMonitorTimeResetServlet> apiMonitorTimeResetServletMembersInjector;
    private Provider<ApiMonitorTimeResetServlet> apiMonitorTimeResetServletProvider;
    /**
     * The four mns servlets, start and stop for pull and for push, each have their own pair.
     * Starting and stopping are separate types, so removing one direction does not affect the
     * others.
     */
    private MembersInjector<ApiMonitorMnsStartPullServlet> apiMonitorMnsStartPullServletMembersInjector;
    private Provider<ApiMonitorMnsStartPullServlet> apiMonitorMnsStartPullServletProvider;
    private MembersInjector<ApiMonitorMnsStartPushServlet> apiMonitorMnsStartPushServletMembersInjector;
    private Provider<ApiMonitorMnsStartPushServlet> apiMonitorMnsStartPushServletProvider;
    private MembersInjector<ApiMonitorMnsStopPullServlet> apiMonitorMnsStopPullServletMembersInjector;
    private Provider<ApiMonitorMnsStopPullServlet> apiMonitorMnsStopPullServletProvider;
    private MembersInjector<ApiMonitorMnsStopPushServlet> apiMonitorMnsStopPushServletMembersInjector;
    private Provider<ApiMonitorMnsStopPushServlet> apiMonitorMnsStopPushServletProvider;
    private MembersInjector<ApiV1CartsDinnerSaveServlet> apiV1CartsDinnerSaveServletMembersInjector;
    private Provider<ApiV1CartsDinnerSaveServlet> apiV1CartsDinnerSaveServletProvider;
    private MembersInjector<ApiV1CartsSnackDeleteServlet> apiV1CartsSnackDeleteServletMembersInjector;
    private Provider<ApiV1CartsSnackDeleteServlet> apiV1CartsSnackDeleteServletProvider;
    private MembersInjector<ApiV1CartsSnackSaveServlet> apiV1CartsSnackSaveServletMembersInjector;
    private Provider<ApiV1CartsSnackSaveServlet> apiV1CartsSnackSaveServletProvider;
    private MembersInjector<ApiV1CartsSnackCountServlet> apiV1CartsSnackCountServletMembersInjector;
    private Provider<ApiV1CartsSnackCountServlet> apiV1CartsSnackCountServletProvider;
    private MembersInjector<ActivityClearService> activityClearServiceMembersInjector;
    private Provider<ActivityClearService> activityClearServiceProvider;
    private MembersInjector<ApiPrintOrderDebtPayServlet> apiPrintOrderDebtPayServletMembersInjector;
    private Provider<ApiPrintOrderDebtPayServlet> apiPrintOrderDebtPayServletProvider;
    private MembersInjector<ApiPrintConfigExtraQueryListServlet> apiPrintConfigExtraQueryListServletMembersInjector;
    private Provider<ApiPrintConfigExtraQueryListServlet> apiPrintConfigExtraQueryListServletProvider;
    private MembersInjector<ApiPrintPrinterUpdateBindServlet> apiPrintPrinterUpdateBindServletMembersInjector;
    private Provider<ApiPrintPrinterUpdateBindServlet> apiPrintPrinterUpdateBindServletProvider;
    /**
     * Printer bind updates have two registered servlets, this V2 one and
     * ApiPrintPrinterUpdateBindServlet. Each has its own pair, so either can be injected or
     * removed without touching the other.
     */
    private MembersInjector<ApiPrintPrinterV2UpdateBindServlet> apiPrintPrinterV2UpdateBindServletMembersInjector;
    private Provider<ApiPrintPrinterV2UpdateBindServlet> apiPrintPrinterV2UpdateBindServletProvider;
    private MembersInjector<ApiPrintJobQueryFailedjobAmountServlet> apiPrintJobQueryFailedjobAmountServletMembersInjector;
    private Provider<ApiPrintJobQueryFailedjobAmountServlet> apiPrintJobQueryFailedjobAmountServletProvider;
    private MembersInjector<ActivityEventService> activityEventServiceMembersInjector;
    private Provider<ActivityEventService> activityEventServiceProvider;
    /**
     * This type is registered by its implementation class. The Provider here is typed to yield
     * AcceptOrderCenterServiceImpl itself rather than an interface it may implement. Code holding
     * this provider depends on the concrete class.
     */
    private MembersInjector<AcceptOrderCenterServiceImpl> acceptOrderCenterServiceImplMembersInjector;
    private Provider<AcceptOrderCenterServiceImpl> acceptOrderCenterServiceImplProvider;
    private MembersInjector<ApiMonitorPingCacheServlet> apiMonitorPingCacheServletMembersInjector;
    private Provider<ApiMonitorPingCacheServlet> apiMonitorPingCacheServletProvider;
    private MembersInjector<ApiPrintPrinterDeleteServlet> apiPrintPrinterDeleteServletMembersInjector;
    private Provider<ApiPrintPrinterDeleteServlet> apiPrintPrinterDeleteServletProvider;
    private MembersInjector<ApiPrintPrinterUpdateStatusServlet> apiPrintPrinterUpdateStatusServletMembersInjector;
    private Provider<ApiPrintPrinterUpdateStatusServlet> apiPrintPrinterUpdateStatusServletProvider;
    private MembersInjector<ApiPrintPrinterQueryListServlet> apiPrintPrinterQueryListServletMembersInjector;
    private Provider<ApiPrintPrinterQueryListServlet> apiPrintPrinterQueryListServletProvider;
    private MembersInjector<ApiPrintPrinterAddAutoServlet> apiPrintPrinterAddAutoServletMembersInjector;
    private Provider<ApiPrintPrinterAddAutoServlet> apiPrintPrinterAddAutoServletProvider;
    private MembersInjector<ApiPrintPrinterQueryExtralistServlet> apiPrintPrinterQueryExtralistServletMembersInjector;
    private Provider<ApiPrintPrinterQueryExtralistServlet> apiPrintPrinterQueryExtralistServletProvider;
    private MembersInjector<ApiPrintPrinterAddServlet> apiPrintPrinterAddServletMembersInjector;
    private Provider<ApiPrintPrinterAddServlet> apiPrintPrinterAddServletProvider;
    private MembersInjector<ApiPrintReportOverviewServlet> apiPrintReportOverviewServletMembersInjector;
    private Provider<ApiPrintReportOverviewServlet> apiPrintReportOverviewServletProvider;
    private MembersInjector<ApiPrintReportItemServlet> apiPrintReportItemServletMembersInjector;
    private Provider<ApiPrintReportItemServlet> apiPrintReportItemServletProvider;
    private MembersInjector<ApiPrintConfigDeleteConfigIdServlet> apiPrintConfigDeleteConfigIdServletMembersInjector;
    private Provider<ApiPrintConfigDeleteConfigIdServlet> apiPrintConfigDeleteConfigIdServletProvider;
    private MembersInjector<ApiPrintPrinterQueryOneServlet> apiPrintPrinterQueryOneServletMembersInjector;
    private Provider<ApiPrintPrinterQueryOneServlet> apiPrintPrinterQueryOneServletProvider;
    private MembersInjector<ApiPrintPrinterQueryKitchenListServlet> apiPrintPrinterQueryKitchenListServletMembersInjector;
    private Provider<ApiPrintPrinterQueryKitchenListServlet> apiPrintPrinterQueryKitchenListServletProvider;
    private MembersInjector<ApiPrintPrinterUpdateConfigServlet> apiPrintPrinterUpdateConfigServletMembersInjector;
    private Provider<ApiPrintPrinterUpdateConfigServlet> apiPrintPrinterUpdateConfigServletProvider;
    private MembersInjector<ApiPrintJobQueryListServlet> apiPrintJobQueryListServletMembersInjector;
    private Provider<ApiPrintJobQueryListServlet> apiPrintJobQueryListServletProvider;
    private MembersInjector<ApiPrintConfigQueryKitchenListServlet> apiPrintConfigQueryKitchenListServletMembersInjector;
    private Provider<ApiPrintConfigQueryKitchenListServlet> apiPrintConfigQueryKitchenListServletProvider;
    private MembersInjector<ApiPrintConfigUpdateServlet> apiPrintConfigUpdateServletMembersInjector;
    private Provider<ApiPrintConfigUpdateServlet> apiPrintConfigUpdateServletProvider;
    private MembersInjector<ApiMonitorStopServlet> apiMonitorStopServletMembersInjector;
    private Provider<ApiMonitorStopServlet> apiMonitorStopServletProvider;
    private MembersInjector<ApiPrintPrinterUpdateServlet> apiPrintPrinterUpdateServletMembersInjector;
    private Provider<ApiPrintPrinterUpdateServlet> apiPrintPrinterUpdateServletProvider;
    private MembersInjector<ApiPrintConfigCreateServlet> apiPrintConfigCreateServletMembersInjector;
    private Provider<ApiPrintConfigCreateServlet> apiPrintConfigCreateServletProvider;
    private MembersInjector<ApiPrintDepositPayServlet> apiPrintDepositPayServletMembersInjector;
    private Provider<ApiPrintDepositPayServlet> apiPrintDepositPayServletProvider;
    private MembersInjector<ApiPrintConfigQueryListServlet> apiPrintConfigQueryListServletMembersInjector;
    private Provider<ApiPrintConfigQueryListServlet> apiPrintConfigQueryListServletProvider;
    private MembersInjector<ApiPrintConfigQueryOneServlet> apiPrintConfigQueryOneServletMembersInjector;
    private Provider<ApiPrintConfigQueryOneServlet> apiPrintConfigQueryOneServletProvider;
    private MembersInjector<ApiPrintTestServlet> apiPrintTestServletMembersInjector;
    private Provider<ApiPrintTestServlet> apiPrintTestServletProvider;
    private MembersInjector<ApiPrintDepositRefundServlet> apiPrintDepositRefundServletMembersInjector;
    private Provider<ApiPrintDepositRefundServlet> apiPrintDepositRefundServletProvider;

}
