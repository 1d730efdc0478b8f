/*
 * Declares the Dagger component that assembles the Api…Servlet types from the modules and
 * providers listed in its annotation. Dagger generates an implementation of this interface, and
 * each zero-argument method becomes an entry point. An entry point builds its return type by
 * resolving injected dependencies against the bindings the modules and providers contribute.
 * Because the component carries @Singleton, any binding scoped @Singleton is created once per
 * built component and shared by every entry point that needs it. Unscoped types are built afresh
 * on each call. To share those singletons, callers must build one component and obtain all
 * servlets from that same instance.
 */
package com.sankuai.sjst.ls;

import com.sankuai.sjst.local.server.mns.MnsProvider;
import com.sankuai.sjst.module.AccountModule;
import com.sankuai.sjst.module.BookModule;
import com.sankuai.sjst.module.CommonModule;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.module.ControlModule;
import com.sankuai.sjst.module.GoodsModule;
import com.sankuai.sjst.module.InvoiceModule;
import com.sankuai.sjst.module.KdsModule;
import com.sankuai.sjst.module.MarketModule;
import com.sankuai.sjst.module.OdcModule;
import com.sankuai.sjst.module.OrderModule;
import com.sankuai.sjst.module.PermissionModule;
import com.sankuai.sjst.module.PrintModule;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.module.RotaModule;
import com.sankuai.sjst.module.TableModule;
import com.sankuai.sjst.module.WaiMaiModule;
import com.sankuai.sjst.rms.ls.common.cloud.CloudProvider;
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
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ServicefeeConfigsFetchServlet;
import com.sankuai.sjst.rms.ls.control.api.ApiMonitorPointsServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStartDownloadServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbConfigsStopDownloadServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbGetBandUrlServlet;
import com.sankuai.sjst.rms.ls.dcb.api.ApiV1DcbWxInfoServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelAllServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCancelServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanCheckServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetDetailsServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanListServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanSetServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanUpdateStockServlet;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSaleStatusSetServlet;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesPaperTagModifyServlet;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesQrCodePrintServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderModeServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderNotifyServlet;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountDeleteUserServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginControlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginInitServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLoginServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountLogoutServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1AccountQueryUsersServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppQrCodeUrlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosAppRecommandUrlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterPointsServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosMasterServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosNetStatusServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosPointLogoutServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosSetPointNameDeviceTypeServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindPointDeviceTypeServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosUnbindSelfServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV1PosWaiterQrCodeUrlServlet;
import com.sankuai.sjst.rms.ls.login.api.ApiV2AccountLoginControlServlet;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountProvider;
import com.sankuai.sjst.rms.ls.market.api.ApiV1MarketQueryExpireServiceListServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAcceptOrderServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcConfigsAutoAcceptOrderServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersSearchServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersStatisticServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdAcceptServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdRejectServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdServlet;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTradeOrderIdServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackCountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackDeleteServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackGetServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsSnackSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCheckoutPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsCommissionUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsGiveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsLinedServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsPriceModifyServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsServeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUnpackServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsUrgeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsWeightUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCouponsCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayDepositPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountPreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnaccountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineSaveServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayResultServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderQueryOrderServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderStrikeValidateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesLockServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesMergeServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTableIdsServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTransferServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionClearServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionCreateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesUnionUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateAuto_oddmentServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateDiscount_goodsServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateReductionServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderUpdateSplitDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCallListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersChangeCheckServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCustomerCountUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupAllUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupListServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersQrcodeUrlServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeTimeStopServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersService_feeUpdateServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipBindServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipDiscountServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLoginServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipLogoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPrepayServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersVipPriceServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesAreasServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesClearServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesOpenServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesShareServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayCouponServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPayVoucherServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPreBillPrintServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersDinnerCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersSnackCheckoutServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayCancelServlet;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrdersVipPayServlet;
import com.sankuai.sjst.rms.ls.permission.api.ApiV1PermissionAuthRegisterServlet;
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
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaConfirmServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailCouponServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailImprestMoneyQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOnaccountServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailOrdersServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailPaymentServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailStrikeUpdateServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVipReturnCardServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaDetailVouchersServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaEstablishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaExitServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaFinishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryOnDutyServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaHistoryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaInfoServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOperatorsServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaOverviewServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrePrintServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaPrintServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsHistoryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsIncomeDetailServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaStatsServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateAbnormalServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateConfirmServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateEstablishServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateLogoutServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateNetworkServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV1RotaValidateOnDutyServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeQueryServlet;
import com.sankuai.sjst.rms.ls.rota.api.ApiV2RotaDetailStrikeUpdateServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TableIdValidServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1TablesFreeServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV1WaimaiOrdersRejectServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiMetadataReasonCancellationServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersAcceptanceConfirmServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersPrintServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundAgreeServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundPartialDirectServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiOrdersRefundRejectServlet;
import com.sankuai.sjst.rms.ls.wm.api.ApiV2WaimaiShopProfileServlet;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 自动装载
 */
@Singleton
@Component(modules = {
        //module会直接尝试实例化，module需要标注@Module注解，module里会动态提供其维护的对象实例。
        //相当于多个根依赖被合起来实例化了，被所有的依赖共享（如果有）。
        BookModule.class,
        AccountModule.class,
        PushModule.class,
        PrintModule.class,
        RotaModule.class,
        CommonModule.class,
        OrderModule.class,
        TableModule.class,
        PermissionModule.class,
        MarketModule.class,
        OdcModule.class,
        ConfigModule.class,
        KdsModule.class,
        WaiMaiModule.class,
        GoodsModule.class,
        InvoiceModule.class,
        ControlModule.class,

        //Provider类动态运行后先实例化类
        //并在这些类的实例化方法上标注@Provides，这些方法就能被调用去动态生成对象。
        //换句话说，如果不执行这些方法，对象是不会动态生成的。
        MnsProvider.class,
        CloudProvider.class,
        OfflineAccountProvider.class})
public interface Injector {

    /**
     * We create a method for each type to generate, though we are not required to have this for the injection events
     */
    InjectMap create_InjectMap();

    // Entry points may appear in any order. Dagger resolves the dependency graph itself, so
    // neither the method order nor the module order in the annotation changes when or how an
    // object is built. This one returns the config.api monitor type, placed ahead of the print
    // group.
    ApiMonitorConfigsGetCvServlet create_ApiMonitorConfigsGetCvServlet();

    // The print.api entry points start here and run through the V2 bind method below. If one of
    // these servlets gains a constructor parameter, that parameter's type needs an @Inject
    // constructor or a binding from a listed module or provider. Without one, Dagger reports a
    // missing binding and the build fails. Adding an entry point never supplies a binding by
    // itself.
    ApiPrintVipCardServlet create_ApiPrintVipCardServlet();

    ApiPrintVipStoreServlet create_ApiPrintVipStoreServlet();

    // Any exception thrown while building the servlet propagates straight out of this call to the
    // caller. That includes exceptions from its constructor or from a @Provides method it depends
    // on. Nothing is cached after a failure, so a later call tries the construction again.
    ApiPrintPrinterDeleteServlet create_ApiPrintPrinterDeleteServlet();

    ApiPrintPrinterUpdateServlet create_ApiPrintPrinterUpdateServlet();

    ApiPrintPrinterUpdateBindServlet create_ApiPrintPrinterUpdateBindServlet();

    ApiPrintPrinterUpdateStatusServlet create_ApiPrintPrinterUpdateStatusServlet();

    // Whether repeated calls share an object depends only on the returned type's scope. Take two
    // calls to this method. If the type is unscoped, Dagger runs the construction twice and hands
    // back two distinct servlets. If it is marked @Singleton, the first call builds it and the
    // second returns that same reference.
    ApiPrintPrinterQueryListServlet create_ApiPrintPrinterQueryListServlet();

    ApiPrintPrinterAddServlet create_ApiPrintPrinterAddServlet();

    ApiPrintPrinterAddAutoServlet create_ApiPrintPrinterAddAutoServlet();

    ApiPrintTestServlet create_ApiPrintTestServlet();

    ApiPrintTestBindServlet create_ApiPrintTestBindServlet();

    // When Dagger builds a type through its @Inject constructor, it then fills any @Inject fields
    // and calls any @Inject methods on it. The returned servlet is therefore fully injected before
    // this method returns. Callers need no separate members-injection step.
    ApiPrintPrinterQueryOneServlet create_ApiPrintPrinterQueryOneServlet();

    ApiPrintReportItemServlet create_ApiPrintReportItemServlet();

    ApiPrintReportOverviewServlet create_ApiPrintReportOverviewServlet();

    ApiPrintPrinterQueryKitchenListServlet create_ApiPrintPrinterQueryKitchenListServlet();

    ApiPrintPrinterQueryExtralistServlet create_ApiPrintPrinterQueryExtralistServlet();

    ApiPrintPrinterUpdateConfigServlet create_ApiPrintPrinterUpdateConfigServlet();

    // A return type carrying no qualifier annotation matches only the unqualified binding of that
    // type. If a module ever binds this servlet under a qualifier, the same qualifier must be
    // placed on this method. Otherwise Dagger looks for an unqualified binding and fails the build
    // when none exists.
    ApiPrintConfigQueryListServlet create_ApiPrintConfigQueryListServlet();

    ApiPrintConfigCreateServlet create_ApiPrintConfigCreateServlet();

    ApiPrintConfigDeleteConfigIdServlet create_ApiPrintConfigDeleteConfigIdServlet();

    ApiPrintConfigQueryOneServlet create_ApiPrintConfigQueryOneServlet();

    ApiPrintConfigUpdateServlet create_ApiPrintConfigUpdateServlet();

    ApiPrintConfigExtraQueryListServlet create_ApiPrintConfigExtraQueryListServlet();

    ApiPrintJobQueryListServlet create_ApiPrintJobQueryListServlet();

    ApiPrintReceiptQueryListServlet create_ApiPrintReceiptQueryListServlet();

    // Dagger matches entry points by return type and qualifier, never by method name. Renaming one
    // of these create_ methods leaves the object graph unchanged. Only code that calls the method
    // by name has to follow the rename.
    ApiPrintJobQueryFailedjobAmountServlet create_ApiPrintJobQueryFailedjobAmountServlet();

    ApiPrintJobReprintServlet create_ApiPrintJobReprintServlet();

    ApiPrintJobInterruptServlet create_ApiPrintJobInterruptServlet();

    ApiPrintJobIgnoreServlet create_ApiPrintJobIgnoreServlet();

    ApiPrintJobBreakServlet create_ApiPrintJobBreakServlet();

    // Provision methods must take no parameters. A method with one parameter becomes a
    // members-injection method, which injects an existing object instead of creating one. Adding
    // parameters to these signatures would change what the method does or make the component
    // invalid.
    ApiPrintJobCallbackServlet create_ApiPrintJobCallbackServlet();

    ApiPrintOrderDebtPayServlet create_ApiPrintOrderDebtPayServlet();

    ApiPrintItemTagServlet create_ApiPrintItemTagServlet();

    ApiPrintDepositPayServlet create_ApiPrintDepositPayServlet();

    ApiPrintDepositRefundServlet create_ApiPrintDepositRefundServlet();

    // This V2 bind type is distinct from the V1 bind type returned further up, so each needs its
    // own entry point. Changing the dependencies of one has no effect on how the other is built.
    ApiPrintPrinterV2UpdateBindServlet create_ApiPrintPrinterV2UpdateBindServlet();

    // The common.monitor entry points start here. Nothing is created when the component is built.
    // Each servlet, and any @Singleton dependency it needs, is constructed only when an entry
    // point that reaches it is first called.
    ApiMonitorErrorServlet create_ApiMonitorErrorServlet();

    ApiMonitorAliveServlet create_ApiMonitorAliveServlet();

    ApiMonitorPingServlet create_ApiMonitorPingServlet();

    ApiMonitorPingCacheServlet create_ApiMonitorPingCacheServlet();

    // The monitor points servlet is imported from control.api, not common.monitor, even though it
    // sits among the monitor entries. Dagger ignores package and placement, so the entry can live
    // anywhere in this interface.
    ApiMonitorPointsServlet create_ApiMonitorPointsServlet();

    ApiMonitorDbRunSqlServlet create_ApiMonitorDbRunSqlServlet();

    // @Singleton bindings are guarded by Dagger's double-checked locking. If two threads call
    // entry points that need the same singleton for the first time at once, both still receive a
    // single shared instance.
    ApiMonitorMnsStartPullServlet create_ApiMonitorMnsStartPullServlet();

    ApiMonitorMnsStartPushServlet create_ApiMonitorMnsStartPushServlet();

    ApiMonitorMnsStopPullServlet create_ApiMonitorMnsStopPullServlet();

    ApiMonitorMnsStopPushServlet create_ApiMonitorMnsStopPushServlet();

    ApiMonitorEventbusPushServlet create_ApiMonitorEventbusPushServlet();

    ApiMonitorTimeResetServlet create_ApiMonitorTimeResetServlet();

    ApiMonitorStopServlet create_ApiMonitorStopServlet();

    // The market.api entry point. If an entry point is removed, only callers of that method stop
    // compiling. The other entry points and the bindings they rely on stay as they are, because
    // Dagger still builds whatever the remaining methods reach.
    ApiV1MarketQueryExpireServiceListServlet create_ApiV1MarketQueryExpireServiceListServlet();

    // The odc.api entry points start here. If two listed modules or providers each bind the same
    // unqualified type, Dagger rejects the component as a duplicate binding. This holds even when
    // only one servlet here depends on that type, so new @Provides methods must not overlap
    // existing ones.
    ApiV1OdcOrdersServlet create_ApiV1OdcOrdersServlet();

    ApiV1OdcOrdersStatisticServlet create_ApiV1OdcOrdersStatisticServlet();

    ApiV1OdcConfigsAcceptOrderServlet create_ApiV1OdcConfigsAcceptOrderServlet();

    ApiV1OdcConfigsAutoAcceptOrderServlet create_ApiV1OdcConfigsAutoAcceptOrderServlet();

    ApiV1OdcOrdersSearchServlet create_ApiV1OdcOrdersSearchServlet();

    ApiV1OdcOrdersTradeOrderIdServlet create_ApiV1OdcOrdersTradeOrderIdServlet();

    ApiV1OdcOrdersTaskIdAcceptServlet create_ApiV1OdcOrdersTaskIdAcceptServlet();

    ApiV1OdcOrdersTaskIdRejectServlet create_ApiV1OdcOrdersTaskIdRejectServlet();

    ApiV1OdcOrdersTaskIdServlet create_ApiV1OdcOrdersTaskIdServlet();

    // The config.api entry points start here. A @Provides method that returns null without a
    // @Nullable annotation makes Dagger throw NullPointerException at the point of injection. Any
    // servlet depending on such a binding then fails to build when its entry point is called.
    ApiV1ConfigsSyncServlet create_ApiV1ConfigsSyncServlet();

    ApiV1ServicefeeConfigsFetchServlet create_ApiV1ServicefeeConfigsFetchServlet();

    ApiV1ConfigsSyncbymoduleServlet create_ApiV1ConfigsSyncbymoduleServlet();

    ApiV1ConfigsFetchServlet create_ApiV1ConfigsFetchServlet();

    ApiV1ConfigsCvServlet create_ApiV1ConfigsCvServlet();

    // The wm.api entry points mix one V1 type with several V2 types. Each is a separate class with
    // its own constructor, so each gets its own binding and entry point. Versions do not share
    // construction.
    ApiV1WaimaiOrdersRejectServlet create_ApiV1WaimaiOrdersRejectServlet();

    ApiV2WaimaiMetadataReasonCancellationServlet create_ApiV2WaimaiMetadataReasonCancellationServlet();

    ApiV2WaimaiOrdersAcceptanceConfirmServlet create_ApiV2WaimaiOrdersAcceptanceConfirmServlet();

    ApiV2WaimaiShopProfileServlet create_ApiV2WaimaiShopProfileServlet();

    ApiV2WaimaiOrdersRefundAgreeServlet create_ApiV2WaimaiOrdersRefundAgreeServlet();

    ApiV2WaimaiOrdersRefundRejectServlet create_ApiV2WaimaiOrdersRefundRejectServlet();

    ApiV2WaimaiOrdersRefundPartialDirectServlet create_ApiV2WaimaiOrdersRefundPartialDirectServlet();

    ApiV2WaimaiOrdersPrintServlet create_ApiV2WaimaiOrdersPrintServlet();

    // The login.api V1 login control type is exposed here. Its V2 counterpart is exposed
    // separately at the end of the interface, and both can be obtained from the same component at
    // once.
    ApiV1AccountLoginControlServlet create_ApiV1AccountLoginControlServlet();

    // The rota.api entry points start here. If constructor-injected types depend on each other in
    // a cycle, Dagger reports a dependency cycle and the build fails. A cycle can only be broken
    // by injecting Provider or Lazy for one side.
    ApiV1RotaConfirmServlet create_ApiV1RotaConfirmServlet();

    ApiV1RotaDetailCouponServlet create_ApiV1RotaDetailCouponServlet();

    ApiV1RotaDetailImprestMoneyQueryServlet create_ApiV1RotaDetailImprestMoneyQueryServlet();

    ApiV1RotaDetailOnaccountServlet create_ApiV1RotaDetailOnaccountServlet();

    ApiV1RotaDetailOrdersServlet create_ApiV1RotaDetailOrdersServlet();

    ApiV1RotaDetailPaymentServlet create_ApiV1RotaDetailPaymentServlet();

    ApiV1RotaDetailStrikeQueryServlet create_ApiV1RotaDetailStrikeQueryServlet();

    ApiV1RotaDetailStrikeUpdateServlet create_ApiV1RotaDetailStrikeUpdateServlet();

    ApiV1RotaDetailVipReturnCardServlet create_ApiV1RotaDetailVipReturnCardServlet();

    ApiV1RotaDetailVouchersServlet create_ApiV1RotaDetailVouchersServlet();

    ApiV1RotaEstablishServlet create_ApiV1RotaEstablishServlet();

    ApiV1RotaExitServlet create_ApiV1RotaExitServlet();

    ApiV1RotaFinishServlet create_ApiV1RotaFinishServlet();

    ApiV1RotaHistoryOnDutyServlet create_ApiV1RotaHistoryOnDutyServlet();

    ApiV1RotaHistoryServlet create_ApiV1RotaHistoryServlet();

    ApiV1RotaInfoServlet create_ApiV1RotaInfoServlet();

    ApiV1RotaOperatorsServlet create_ApiV1RotaOperatorsServlet();

    ApiV1RotaOverviewServlet create_ApiV1RotaOverviewServlet();

    ApiV1RotaPrePrintServlet create_ApiV1RotaPrePrintServlet();

    ApiV1RotaPrintServlet create_ApiV1RotaPrintServlet();

    ApiV1RotaStatsHistoryServlet create_ApiV1RotaStatsHistoryServlet();

    ApiV1RotaStatsIncomeDetailServlet create_ApiV1RotaStatsIncomeDetailServlet();

    ApiV1RotaStatsServlet create_ApiV1RotaStatsServlet();

    ApiV1RotaValidateAbnormalServlet create_ApiV1RotaValidateAbnormalServlet();

    ApiV1RotaValidateConfirmServlet create_ApiV1RotaValidateConfirmServlet();

    ApiV1RotaValidateEstablishServlet create_ApiV1RotaValidateEstablishServlet();

    ApiV1RotaValidateLogoutServlet create_ApiV1RotaValidateLogoutServlet();

    ApiV1RotaValidateNetworkServlet create_ApiV1RotaValidateNetworkServlet();

    ApiV1RotaValidateOnDutyServlet create_ApiV1RotaValidateOnDutyServlet();

    // The order.api entry points start here, beginning with the cart types. When several of these
    // servlets inject the same @Singleton dependency, they all receive one shared object from this
    // component. State held in that object is seen by every one of them.
    ApiV1CartsDinnerSaveServlet create_ApiV1CartsDinnerSaveServlet();

    ApiV1CartsSnackCountServlet create_ApiV1CartsSnackCountServlet();

    ApiV1CartsSnackDeleteServlet create_ApiV1CartsSnackDeleteServlet();

    ApiV1CartsSnackGetServlet create_ApiV1CartsSnackGetServlet();

    ApiV1CartsSnackListServlet create_ApiV1CartsSnackListServlet();

    ApiV1CartsSnackSaveServlet create_ApiV1CartsSnackSaveServlet();

    ApiV1OrderBookSnackCancelServlet create_ApiV1OrderBookSnackCancelServlet();

    ApiV1OrderBookSnackCheckoutServlet create_ApiV1OrderBookSnackCheckoutServlet();

    ApiV1OrderCancelServlet create_ApiV1OrderCancelServlet();

    ApiV1OrderCheckoutPrintServlet create_ApiV1OrderCheckoutPrintServlet();

    ApiV1OrderDetailServlet create_ApiV1OrderDetailServlet();

    ApiV1OrderGoodsGiveServlet create_ApiV1OrderGoodsGiveServlet();

    ApiV1OrderGoodsLinedServlet create_ApiV1OrderGoodsLinedServlet();

    ApiV1OrderGoodsRetreatCancelServlet create_ApiV1OrderGoodsRetreatCancelServlet();

    ApiV1OrderGoodsRetreatServlet create_ApiV1OrderGoodsRetreatServlet();

    ApiV1OrderGoodsServeServlet create_ApiV1OrderGoodsServeServlet();

    ApiV1OrderGoodsTransferServlet create_ApiV1OrderGoodsTransferServlet();

    ApiV1OrderGoodsUnpackServlet create_ApiV1OrderGoodsUnpackServlet();

    ApiV1OrderGoodsUrgeServlet create_ApiV1OrderGoodsUrgeServlet();

    ApiV1OrderListServlet create_ApiV1OrderListServlet();

    ApiV1OrderPayCancelPreServlet create_ApiV1OrderPayCancelPreServlet();

    ApiV1OrderPayCancelServlet create_ApiV1OrderPayCancelServlet();

    ApiV1OrderPayDepositCancelServlet create_ApiV1OrderPayDepositCancelServlet();

    ApiV1OrderPayDepositPayServlet create_ApiV1OrderPayDepositPayServlet();

    ApiV1OrderPayDepositPreServlet create_ApiV1OrderPayDepositPreServlet();

    ApiV1OrderPayOfflineCancelServlet create_ApiV1OrderPayOfflineCancelServlet();

    ApiV1OrderPayOfflineSaveServlet create_ApiV1OrderPayOfflineSaveServlet();

    ApiV1OrderPayOnlinePreServlet create_ApiV1OrderPayOnlinePreServlet();

    ApiV1OrderPayOnlineSaveServlet create_ApiV1OrderPayOnlineSaveServlet();

    ApiV1OrderPayResultServlet create_ApiV1OrderPayResultServlet();

    ApiV1OrderPaySaveOfflineServlet create_ApiV1OrderPaySaveOfflineServlet();

    ApiV1OrderPreBillPrintServlet create_ApiV1OrderPreBillPrintServlet();

    ApiV1OrderPrintServlet create_ApiV1OrderPrintServlet();

    ApiV1OrderQueryOrderServlet create_ApiV1OrderQueryOrderServlet();

    ApiV1OrderStrikeServlet create_ApiV1OrderStrikeServlet();

    ApiV1OrderStrikeValidateServlet create_ApiV1OrderStrikeValidateServlet();

    // These class names contain underscores, and the method names repeat them exactly as they
    // stand. Dagger only needs each return type to resolve to a single binding, so the spelling of
    // the names has no effect on injection.
    ApiV1OrderUpdateAuto_oddmentServlet create_ApiV1OrderUpdateAuto_oddmentServlet();

    ApiV1OrderUpdateDiscountServlet create_ApiV1OrderUpdateDiscountServlet();

    ApiV1OrderUpdateDiscount_goodsServlet create_ApiV1OrderUpdateDiscount_goodsServlet();

    ApiV1OrderUpdateReductionServlet create_ApiV1OrderUpdateReductionServlet();

    ApiV1OrderUpdateSplitDiscountServlet create_ApiV1OrderUpdateSplitDiscountServlet();

    // These order.api table types are injected through this component as well. A type annotated
    // with a scope other than @Singleton cannot be bound here. Dagger rejects a component that
    // references a scope it does not declare.
    ApiV1OrderTablesUnionCancelServlet create_ApiV1OrderTablesUnionCancelServlet();

    ApiV1OrderTablesMergeServlet create_ApiV1OrderTablesMergeServlet();

    ApiV1OrderTablesCancelServlet create_ApiV1OrderTablesCancelServlet();

    ApiV1OrderTablesLockServlet create_ApiV1OrderTablesLockServlet();

    ApiV1OrderTablesUnionServlet create_ApiV1OrderTablesUnionServlet();

    ApiV1OrderTablesTableIdsServlet create_ApiV1OrderTablesTableIdsServlet();

    ApiV1OrderTablesUnionUpdateServlet create_ApiV1OrderTablesUnionUpdateServlet();

    ApiV1OrderTablesOpenServlet create_ApiV1OrderTablesOpenServlet();

    ApiV1OrderTablesUnionClearServlet create_ApiV1OrderTablesUnionClearServlet();

    ApiV1OrderTablesUnionCreateServlet create_ApiV1OrderTablesUnionCreateServlet();

    ApiV1OrderTablesShareServlet create_ApiV1OrderTablesShareServlet();

    ApiV1OrderTablesTransferServlet create_ApiV1OrderTablesTransferServlet();

    ApiV1OrdersCalculateServlet create_ApiV1OrdersCalculateServlet();

    ApiV1OrdersCallListServlet create_ApiV1OrdersCallListServlet();

    ApiV1OrdersChangeCheckServlet create_ApiV1OrdersChangeCheckServlet();

    ApiV1OrdersDinnerCheckoutServlet create_ApiV1OrdersDinnerCheckoutServlet();

    ApiV1OrdersDinnerCustomerCountUpdateServlet create_ApiV1OrdersDinnerCustomerCountUpdateServlet();

    ApiV1OrdersDinnerOrderingServlet create_ApiV1OrdersDinnerOrderingServlet();

    ApiV1OrdersDinnerUpdateServlet create_ApiV1OrdersDinnerUpdateServlet();

    ApiV1OrdersQrcodeUrlServlet create_ApiV1OrdersQrcodeUrlServlet();

    ApiV1OrdersSnackCheckoutServlet create_ApiV1OrdersSnackCheckoutServlet();

    ApiV1OrdersVipBindServlet create_ApiV1OrdersVipBindServlet();

    ApiV1OrdersVipDiscountServlet create_ApiV1OrdersVipDiscountServlet();

    ApiV1OrdersVipLoginServlet create_ApiV1OrdersVipLoginServlet();

    ApiV1OrdersVipLogoutServlet create_ApiV1OrdersVipLogoutServlet();

    ApiV1OrdersVipPayCancelServlet create_ApiV1OrdersVipPayCancelServlet();

    ApiV1OrdersVipPayServlet create_ApiV1OrdersVipPayServlet();

    ApiV1OrdersVipPrepayServlet create_ApiV1OrdersVipPrepayServlet();

    ApiV1OrdersVipPriceServlet create_ApiV1OrdersVipPriceServlet();

    // The table.api types are interleaved with the order.api Tables types. The packages differ, as
    // the imports show, but Dagger resolves each return type on its own regardless of grouping.
    ApiV1TableIdValidServlet create_ApiV1TableIdValidServlet();

    ApiV1TablesAreasServlet create_ApiV1TablesAreasServlet();

    ApiV1TablesClearServlet create_ApiV1TablesClearServlet();

    ApiV1TablesFreeServlet create_ApiV1TablesFreeServlet();

    ApiV1TablesOpenServlet create_ApiV1TablesOpenServlet();

    ApiV1TablesQueryServlet create_ApiV1TablesQueryServlet();

    ApiV1TablesShareServlet create_ApiV1TablesShareServlet();

    ApiV1TablesWaiterServlet create_ApiV1TablesWaiterServlet();

    ApiV1WaiterTablesBindServlet create_ApiV1WaiterTablesBindServlet();

    ApiV1WaiterTablesServlet create_ApiV1WaiterTablesServlet();

    // More order.api types follow the table entries. The grouping is only by position, and moving
    // these methods has no effect on how anything is built.
    ApiV1OrdersPickupUpdateServlet create_ApiV1OrdersPickupUpdateServlet();

    ApiV1OrdersService_feeTimeStopServlet create_ApiV1OrdersService_feeTimeStopServlet();

    ApiV1OrdersPickupListServlet create_ApiV1OrdersPickupListServlet();

    ApiV1OrdersService_feeUpdateServlet create_ApiV1OrdersService_feeUpdateServlet();

    ApiV1OrdersPickupAllUpdateServlet create_ApiV1OrdersPickupAllUpdateServlet();

    // The permission.api entry point. Any listed module without a usable no-argument constructor
    // must be passed to the generated builder before build() is called. Otherwise build() throws
    // IllegalStateException before any entry point can be used.
    ApiV1PermissionAuthRegisterServlet create_ApiV1PermissionAuthRegisterServlet();

    // The dcb.api entry points start here. The start and stop download types are separate classes,
    // so each call constructs its own servlet unless that type is scoped @Singleton.
    ApiV1DcbWxInfoServlet create_ApiV1DcbWxInfoServlet();

    ApiV1DcbConfigsStartDownloadServlet create_ApiV1DcbConfigsStartDownloadServlet();

    ApiV1DcbGetBandUrlServlet create_ApiV1DcbGetBandUrlServlet();

    ApiV1DcbConfigsStopDownloadServlet create_ApiV1DcbConfigsStopDownloadServlet();

    // The kds.api entry points. Each needs an @Inject constructor or a module binding, like every
    // other type returned here.
    ApiV1KdsOrderModeServlet create_ApiV1KdsOrderModeServlet();

    ApiV1KdsOrderServlet create_ApiV1KdsOrderServlet();

    ApiV1KdsOrderNotifyServlet create_ApiV1KdsOrderNotifyServlet();

    // The login.api account and pos entry points start here. OfflineAccountProvider, from a login
    // subpackage, is one of the providers listed in the component annotation. Its @Provides
    // methods can therefore satisfy dependencies of any entry point, not only these.
    ApiV1AccountLoginServlet create_ApiV1AccountLoginServlet();

    ApiV1AccountLoginInitServlet create_ApiV1AccountLoginInitServlet();

    ApiV1AccountLogoutServlet create_ApiV1AccountLogoutServlet();

    ApiV1AccountQueryUsersServlet create_ApiV1AccountQueryUsersServlet();

    ApiV1AccountDeleteUserServlet create_ApiV1AccountDeleteUserServlet();

    ApiV1PosMasterPointsServlet create_ApiV1PosMasterPointsServlet();

    ApiV1PosPointLogoutServlet create_ApiV1PosPointLogoutServlet();

    ApiV1PosAppQrCodeUrlServlet create_ApiV1PosAppQrCodeUrlServlet();

    ApiV1PosAppRecommandUrlServlet create_ApiV1PosAppRecommandUrlServlet();

    ApiV1PosWaiterQrCodeUrlServlet create_ApiV1PosWaiterQrCodeUrlServlet();

    ApiV1PosSetPointNameDeviceTypeServlet create_ApiV1PosSetPointNameDeviceTypeServlet();

    ApiV1PosUnbindPointDeviceTypeServlet create_ApiV1PosUnbindPointDeviceTypeServlet();

    ApiV1PosUnbindSelfServlet create_ApiV1PosUnbindSelfServlet();

    ApiV1PosNetStatusServlet create_ApiV1PosNetStatusServlet();

    ApiV1PosMasterServlet create_ApiV1PosMasterServlet();

    // The invoice types come from invoice.controller rather than an api package. Dagger does not
    // depend on package naming, and the QR code print type further down comes from the same
    // package.
    ApiV1InvoicesPaperTagModifyServlet create_ApiV1InvoicesPaperTagModifyServlet();

    // 商品上下安销售时段设置
    ApiV1GoodsSaleStatusSetServlet create_ApiV1GoodsSaleStatusSetServlet();

    // 商品销售时段设置
    ApiV1GoodsSalePlanSetServlet create_ApiV1GoodsSalePlanSetServlet();
    // 获取某商品的时段列表
    ApiV1GoodsSalePlanListServlet create_ApiV1GoodsSalePlanListServlet();
    // 检查时段是否可以售卖
    ApiV1GoodsSalePlanCheckServlet create_ApiV1GoodsSalePlanCheckServlet();
    // 取消售卖计划
    ApiV1GoodsSalePlanCancelServlet create_ApiV1GoodsSalePlanCancelServlet();
    // 取消所有售卖计划
    ApiV1GoodsSalePlanCancelAllServlet create_ApiV1GoodsSalePlanCancelAllServlet();
    // 获取售卖计划
    ApiV1GoodsSalePlanGetDetailsServlet create_ApiV1GoodsSalePlanGetDetailsServlet();
    // 获取所有周期售卖计划
    ApiV1GoodsSalePlanGetAllDetailsServlet create_ApiV1GoodsSalePlanGetAllDetailsServlet();
    // 更新StockCount
    ApiV1GoodsSalePlanUpdateStockServlet create_ApiV1GoodsSalePlanUpdateStockServlet();

    // This config kitchen list type is separate from the printer kitchen list type near the top of
    // the print group. Each has its own binding, so both must stay as separate entry points.
    ApiPrintConfigQueryKitchenListServlet create_ApiPrintConfigQueryKitchenListServlet();

    // The order.api goods entry points resume here, after the goods sale plan methods. Their
    // position after those methods plays no part in how they are built.
    ApiV1OrderGoodsWeightUpdateServlet create_ApiV1OrderGoodsWeightUpdateServlet();

    ApiV1OrderGoodsPriceModifyServlet create_ApiV1OrderGoodsPriceModifyServlet();

    ApiV1OrderGoodsCommissionUpdateServlet create_ApiV1OrderGoodsCommissionUpdateServlet();

    ApiV1InvoicesQrCodePrintServlet create_ApiV1InvoicesQrCodePrintServlet();

    // This V2 coupon type sits beside the V1 coupon type, the single-coupon cancel type and the
    // plural coupons cancel type later on. Each is its own class, so removing or changing one
    // entry point leaves the others untouched.
    ApiV2OrderPayCouponServlet create_ApiV2OrderPayCouponServlet();

    ApiV1OrderPayCouponCancelServlet create_ApiV1OrderPayCouponCancelServlet();

    ApiV1OrderPayCouponServlet create_ApiV1OrderPayCouponServlet();

    ApiV1OrderPayOnaccountCancelServlet create_ApiV1OrderPayOnaccountCancelServlet();

    ApiV1OrderPayOnaccountPreServlet create_ApiV1OrderPayOnaccountPreServlet();

    ApiV1OrderPayOnaccountServlet create_ApiV1OrderPayOnaccountServlet();

    // This online pay type differs from the online pre and online save types exposed earlier. All
    // three can be obtained from one component, and each resolves its own dependencies.
    ApiV1OrderPayOnlineServlet create_ApiV1OrderPayOnlineServlet();

    ApiV2OrderPayVoucherServlet create_ApiV2OrderPayVoucherServlet();

    ApiV1OrderPayVoucherCancelServlet create_ApiV1OrderPayVoucherCancelServlet();

    ApiV1OrderPayVoucherServlet create_ApiV1OrderPayVoucherServlet();

    // The V2 prebill print type is exposed in addition to the V1 type in the order group. Callers
    // choose the version by which method they call, and the component builds them independently.
    ApiV2OrderPreBillPrintServlet create_ApiV2OrderPreBillPrintServlet();

    ApiV2OrdersDinnerCheckoutServlet create_ApiV2OrdersDinnerCheckoutServlet();

    ApiV2OrdersSnackCheckoutServlet create_ApiV2OrdersSnackCheckoutServlet();

    ApiV2OrdersVipPayCancelServlet create_ApiV2OrdersVipPayCancelServlet();

    ApiV2OrdersVipPayServlet create_ApiV2OrdersVipPayServlet();

    // These V2 rota strike types parallel the V1 query and update types in the rota group. A
    // dependency added to one version does not reach the other.
    ApiV2RotaDetailStrikeQueryServlet create_ApiV2RotaDetailStrikeQueryServlet();

    ApiV2RotaDetailStrikeUpdateServlet create_ApiV2RotaDetailStrikeUpdateServlet();

    ApiV1OrderPayCouponsCancelServlet create_ApiV1OrderPayCouponsCancelServlet();

    // Exposing a new type takes an import and a method like this one. Its dependencies must be
    // resolvable from the listed modules and providers or through @Inject constructors. If they
    // are not, the whole component fails to build, not just the new entry point.
    ApiV2AccountLoginControlServlet create_ApiV2AccountLoginControlServlet();
}
