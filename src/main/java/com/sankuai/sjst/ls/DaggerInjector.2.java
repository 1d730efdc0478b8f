package com.sankuai.sjst.ls;

import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet;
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
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds one MembersInjector and one Provider for each servlet class imported above. The class is
 * final and all state is private, so this class alone owns these fields and nothing outside can
 * swap them. Every servlet has exactly two fields, the MembersInjector first and the Provider
 * second. A new servlet should get both, in that order, or the pairing pattern breaks.
 */
public final class DaggerInjector implements Injector {

    /**
     * A MembersInjector fills the injectable fields and methods of an instance that was built
     * elsewhere. A Provider hands out instances through get(). Whether get() returns a new object
     * each time or a shared one depends on the binding's scope, not on this field.
     */
    private MembersInjector<ApiV1ConfigsSyncbymoduleServlet> apiV1ConfigsSyncbymoduleServletMembersInjector;
    private Provider<ApiV1ConfigsSyncbymoduleServlet> apiV1ConfigsSyncbymoduleServletProvider;
    /**
     * Pairs are sorted by package name first (config, dcb, goods, invoice, kds, market, odc,
     * order), then by simple class name. A new servlet goes at its sorted position so that lookups
     * stay predictable.
     */
    private MembersInjector<ApiV1DcbConfigsStartDownloadServlet> apiV1DcbConfigsStartDownloadServletMembersInjector;
    private Provider<ApiV1DcbConfigsStartDownloadServlet> apiV1DcbConfigsStartDownloadServletProvider;
    private MembersInjector<ApiV1DcbConfigsStopDownloadServlet> apiV1DcbConfigsStopDownloadServletMembersInjector;
    private Provider<ApiV1DcbConfigsStopDownloadServlet> apiV1DcbConfigsStopDownloadServletProvider;
    private MembersInjector<ApiV1DcbGetBandUrlServlet> apiV1DcbGetBandUrlServletMembersInjector;
    private Provider<ApiV1DcbGetBandUrlServlet> apiV1DcbGetBandUrlServletProvider;
    private MembersInjector<ApiV1DcbWxInfoServlet> apiV1DcbWxInfoServletMembersInjector;
    private Provider<ApiV1DcbWxInfoServlet> apiV1DcbWxInfoServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanCancelAllServlet> apiV1GoodsSalePlanCancelAllServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanCancelAllServlet> apiV1GoodsSalePlanCancelAllServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanCancelServlet> apiV1GoodsSalePlanCancelServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanCancelServlet> apiV1GoodsSalePlanCancelServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanCheckServlet> apiV1GoodsSalePlanCheckServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanCheckServlet> apiV1GoodsSalePlanCheckServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanGetAllDetailsServlet> apiV1GoodsSalePlanGetAllDetailsServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanGetAllDetailsServlet> apiV1GoodsSalePlanGetAllDetailsServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanGetDetailsServlet> apiV1GoodsSalePlanGetDetailsServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanGetDetailsServlet> apiV1GoodsSalePlanGetDetailsServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanListServlet> apiV1GoodsSalePlanListServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanListServlet> apiV1GoodsSalePlanListServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanSetServlet> apiV1GoodsSalePlanSetServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanSetServlet> apiV1GoodsSalePlanSetServletProvider;
    private MembersInjector<ApiV1GoodsSalePlanUpdateStockServlet> apiV1GoodsSalePlanUpdateStockServletMembersInjector;
    private Provider<ApiV1GoodsSalePlanUpdateStockServlet> apiV1GoodsSalePlanUpdateStockServletProvider;
    /**
     * Sorting is by character, not by word. ApiV1GoodsSalePlanUpdateStockServlet comes before
     * ApiV1GoodsSaleStatusSetServlet because "SalePlan" < "SaleStatus", since 'P' < 'S'.
     */
    private MembersInjector<ApiV1GoodsSaleStatusSetServlet> apiV1GoodsSaleStatusSetServletMembersInjector;
    private Provider<ApiV1GoodsSaleStatusSetServlet> apiV1GoodsSaleStatusSetServletProvider;
    /**
     * The invoice servlets come from a controller package, not an api package. They still sort by
     * the package segment "invoice", so they sit between goods and kds.
     */
    private MembersInjector<ApiV1InvoicesPaperTagModifyServlet> apiV1InvoicesPaperTagModifyServletMembersInjector;
    private Provider<ApiV1InvoicesPaperTagModifyServlet> apiV1InvoicesPaperTagModifyServletProvider;
    private MembersInjector<ApiV1InvoicesQrCodePrintServlet> apiV1InvoicesQrCodePrintServletMembersInjector;
    private Provider<ApiV1InvoicesQrCodePrintServlet> apiV1InvoicesQrCodePrintServletProvider;
    private MembersInjector<ApiV1KdsOrderModeServlet> apiV1KdsOrderModeServletMembersInjector;
    private Provider<ApiV1KdsOrderModeServlet> apiV1KdsOrderModeServletProvider;
    private MembersInjector<ApiV1KdsOrderNotifyServlet> apiV1KdsOrderNotifyServletMembersInjector;
    private Provider<ApiV1KdsOrderNotifyServlet> apiV1KdsOrderNotifyServletProvider;
    private MembersInjector<ApiV1KdsOrderServlet> apiV1KdsOrderServletMembersInjector;
    private Provider<ApiV1KdsOrderServlet> apiV1KdsOrderServletProvider;
    private MembersInjector<ApiV1MarketQueryExpireServiceListServlet> apiV1MarketQueryExpireServiceListServletMembersInjector;
    private Provider<ApiV1MarketQueryExpireServiceListServlet> apiV1MarketQueryExpireServiceListServletProvider;
    private MembersInjector<ApiV1OdcConfigsAcceptOrderServlet> apiV1OdcConfigsAcceptOrderServletMembersInjector;
    private Provider<ApiV1OdcConfigsAcceptOrderServlet> apiV1OdcConfigsAcceptOrderServletProvider;
    private MembersInjector<ApiV1OdcConfigsAutoAcceptOrderServlet> apiV1OdcConfigsAutoAcceptOrderServletMembersInjector;
    private Provider<ApiV1OdcConfigsAutoAcceptOrderServlet> apiV1OdcConfigsAutoAcceptOrderServletProvider;
    private MembersInjector<ApiV1OdcOrdersSearchServlet> apiV1OdcOrdersSearchServletMembersInjector;
    private Provider<ApiV1OdcOrdersSearchServlet> apiV1OdcOrdersSearchServletProvider;
    /**
     * ApiV1OdcOrdersServlet comes before ApiV1OdcOrdersStatisticServlet because "Se" < "St", since
     * 'e' < 't'.
     */
    private MembersInjector<ApiV1OdcOrdersServlet> apiV1OdcOrdersServletMembersInjector;
    private Provider<ApiV1OdcOrdersServlet> apiV1OdcOrdersServletProvider;
    private MembersInjector<ApiV1OdcOrdersStatisticServlet> apiV1OdcOrdersStatisticServletMembersInjector;
    private Provider<ApiV1OdcOrdersStatisticServlet> apiV1OdcOrdersStatisticServletProvider;
    private MembersInjector<ApiV1OdcOrdersTaskIdAcceptServlet> apiV1OdcOrdersTaskIdAcceptServletMembersInjector;
    private Provider<ApiV1OdcOrdersTaskIdAcceptServlet> apiV1OdcOrdersTaskIdAcceptServletProvider;
    private MembersInjector<ApiV1OdcOrdersTaskIdRejectServlet> apiV1OdcOrdersTaskIdRejectServletMembersInjector;
    private Provider<ApiV1OdcOrdersTaskIdRejectServlet> apiV1OdcOrdersTaskIdRejectServletProvider;
    private MembersInjector<ApiV1OdcOrdersTaskIdServlet> apiV1OdcOrdersTaskIdServletMembersInjector;
    private Provider<ApiV1OdcOrdersTaskIdServlet> apiV1OdcOrdersTaskIdServletProvider;
    private MembersInjector<ApiV1OdcOrdersTradeOrderIdServlet> apiV1OdcOrdersTradeOrderIdServletMembersInjector;
    private Provider<ApiV1OdcOrdersTradeOrderIdServlet> apiV1OdcOrdersTradeOrderIdServletProvider;
    private MembersInjector<ApiV1OrderBookSnackCancelServlet> apiV1OrderBookSnackCancelServletMembersInjector;
    private Provider<ApiV1OrderBookSnackCancelServlet> apiV1OrderBookSnackCancelServletProvider;
    private MembersInjector<ApiV1OrderBookSnackCheckoutServlet> apiV1OrderBookSnackCheckoutServletMembersInjector;
    private Provider<ApiV1OrderBookSnackCheckoutServlet> apiV1OrderBookSnackCheckoutServletProvider;
    private MembersInjector<ApiV1OrderCancelServlet> apiV1OrderCancelServletMembersInjector;
    private Provider<ApiV1OrderCancelServlet> apiV1OrderCancelServletProvider;
    private MembersInjector<ApiV1OrderCheckoutPrintServlet> apiV1OrderCheckoutPrintServletMembersInjector;
    private Provider<ApiV1OrderCheckoutPrintServlet> apiV1OrderCheckoutPrintServletProvider;
    private MembersInjector<ApiV1OrderDetailServlet> apiV1OrderDetailServletMembersInjector;
    private Provider<ApiV1OrderDetailServlet> apiV1OrderDetailServletProvider;
    private MembersInjector<ApiV1OrderGoodsCommissionUpdateServlet> apiV1OrderGoodsCommissionUpdateServletMembersInjector;
    private Provider<ApiV1OrderGoodsCommissionUpdateServlet> apiV1OrderGoodsCommissionUpdateServletProvider;
    private MembersInjector<ApiV1OrderGoodsGiveServlet> apiV1OrderGoodsGiveServletMembersInjector;
    private Provider<ApiV1OrderGoodsGiveServlet> apiV1OrderGoodsGiveServletProvider;
    private MembersInjector<ApiV1OrderGoodsLinedServlet> apiV1OrderGoodsLinedServletMembersInjector;
    private Provider<ApiV1OrderGoodsLinedServlet> apiV1OrderGoodsLinedServletProvider;
    private MembersInjector<ApiV1OrderGoodsPriceModifyServlet> apiV1OrderGoodsPriceModifyServletMembersInjector;
    private Provider<ApiV1OrderGoodsPriceModifyServlet> apiV1OrderGoodsPriceModifyServletProvider;
    private MembersInjector<ApiV1OrderGoodsRetreatCancelServlet> apiV1OrderGoodsRetreatCancelServletMembersInjector;
    private Provider<ApiV1OrderGoodsRetreatCancelServlet> apiV1OrderGoodsRetreatCancelServletProvider;
    private MembersInjector<ApiV1OrderGoodsRetreatServlet> apiV1OrderGoodsRetreatServletMembersInjector;
    private Provider<ApiV1OrderGoodsRetreatServlet> apiV1OrderGoodsRetreatServletProvider;
    private MembersInjector<ApiV1OrderGoodsServeServlet> apiV1OrderGoodsServeServletMembersInjector;
    private Provider<ApiV1OrderGoodsServeServlet> apiV1OrderGoodsServeServletProvider;
    private MembersInjector<ApiV1OrderGoodsTransferServlet> apiV1OrderGoodsTransferServletMembersInjector;
    private Provider<ApiV1OrderGoodsTransferServlet> apiV1OrderGoodsTransferServletProvider;
    private MembersInjector<ApiV1OrderGoodsUnpackServlet> apiV1OrderGoodsUnpackServletMembersInjector;
    private Provider<ApiV1OrderGoodsUnpackServlet> apiV1OrderGoodsUnpackServletProvider;
    private MembersInjector<ApiV1OrderGoodsUrgeServlet> apiV1OrderGoodsUrgeServletMembersInjector;
    private Provider<ApiV1OrderGoodsUrgeServlet> apiV1OrderGoodsUrgeServletProvider;
    private MembersInjector<ApiV1OrderGoodsWeightUpdateServlet> apiV1OrderGoodsWeightUpdateServletMembersInjector;
    private Provider<ApiV1OrderGoodsWeightUpdateServlet> apiV1OrderGoodsWeightUpdateServletProvider;
    private MembersInjector<ApiV1OrderListServlet> apiV1OrderListServletMembersInjector;
    private Provider<ApiV1OrderListServlet> apiV1OrderListServletProvider;
    /**
     * ApiV1OrderPayCancelPreServlet comes before ApiV1OrderPayCancelServlet because 'P' < 'S'
     * right after "Cancel".
     */
    private MembersInjector<ApiV1OrderPayCancelPreServlet> apiV1OrderPayCancelPreServletMembersInjector;
    private Provider<ApiV1OrderPayCancelPreServlet> apiV1OrderPayCancelPreServletProvider;
    private MembersInjector<ApiV1OrderPayCancelServlet> apiV1OrderPayCancelServletMembersInjector;
    private Provider<ApiV1OrderPayCancelServlet> apiV1OrderPayCancelServletProvider;
    private MembersInjector<ApiV1OrderPayCouponCancelServlet> apiV1OrderPayCouponCancelServletMembersInjector;
    private Provider<ApiV1OrderPayCouponCancelServlet> apiV1OrderPayCouponCancelServletProvider;
    /**
     * The comparison is case-sensitive, so upper case sorts before lower case.
     * ApiV1OrderPayCouponServlet comes before ApiV1OrderPayCouponsCancelServlet because 'S' (83) <
     * 's' (115).
     */
    private MembersInjector<ApiV1OrderPayCouponServlet> apiV1OrderPayCouponServletMembersInjector;
    private Provider<ApiV1OrderPayCouponServlet> apiV1OrderPayCouponServletProvider;
    private MembersInjector<ApiV1OrderPayCouponsCancelServlet> apiV1OrderPayCouponsCancelServletMembersInjector;
    private Provider<ApiV1OrderPayCouponsCancelServlet> apiV1OrderPayCouponsCancelServletProvider;
    private MembersInjector<ApiV1OrderPayDepositCancelServlet> apiV1OrderPayDepositCancelServletMembersInjector;
    private Provider<ApiV1OrderPayDepositCancelServlet> apiV1OrderPayDepositCancelServletProvider;
    private MembersInjector<ApiV1OrderPayDepositPayServlet> apiV1OrderPayDepositPayServletMembersInjector;
    private Provider<ApiV1OrderPayDepositPayServlet> apiV1OrderPayDepositPayServletProvider;
    private MembersInjector<ApiV1OrderPayDepositPreServlet> apiV1OrderPayDepositPreServletMembersInjector;
    private Provider<ApiV1OrderPayDepositPreServlet> apiV1OrderPayDepositPreServletProvider;
    private MembersInjector<ApiV1OrderPayOfflineCancelServlet> apiV1OrderPayOfflineCancelServletMembersInjector;
    private Provider<ApiV1OrderPayOfflineCancelServlet> apiV1OrderPayOfflineCancelServletProvider;
    /**
     * ApiV1OrderPayOfflineSaveServlet is a different type from ApiV1OrderPaySaveOfflineServlet
     * further down. Each has its own pair of fields, and the two must not be merged or mixed up.
     */
    private MembersInjector<ApiV1OrderPayOfflineSaveServlet> apiV1OrderPayOfflineSaveServletMembersInjector;
    private Provider<ApiV1OrderPayOfflineSaveServlet> apiV1OrderPayOfflineSaveServletProvider;
    private MembersInjector<ApiV1OrderPayOnaccountCancelServlet> apiV1OrderPayOnaccountCancelServletMembersInjector;
    private Provider<ApiV1OrderPayOnaccountCancelServlet> apiV1OrderPayOnaccountCancelServletProvider;
    private MembersInjector<ApiV1OrderPayOnaccountPreServlet> apiV1OrderPayOnaccountPreServletMembersInjector;
    private Provider<ApiV1OrderPayOnaccountPreServlet> apiV1OrderPayOnaccountPreServletProvider;
    private MembersInjector<ApiV1OrderPayOnaccountServlet> apiV1OrderPayOnaccountServletMembersInjector;
    private Provider<ApiV1OrderPayOnaccountServlet> apiV1OrderPayOnaccountServletProvider;
    private MembersInjector<ApiV1OrderPayOnlinePreServlet> apiV1OrderPayOnlinePreServletMembersInjector;
    private Provider<ApiV1OrderPayOnlinePreServlet> apiV1OrderPayOnlinePreServletProvider;
    /**
     * Within the online group, ApiV1OrderPayOnlinePreServlet sorts first.
     * ApiV1OrderPayOnlineSaveServlet comes before ApiV1OrderPayOnlineServlet because "Sa" < "Se".
     */
    private MembersInjector<ApiV1OrderPayOnlineSaveServlet> apiV1OrderPayOnlineSaveServletMembersInjector;
    private Provider<ApiV1OrderPayOnlineSaveServlet> apiV1OrderPayOnlineSaveServletProvider;
    private MembersInjector<ApiV1OrderPayOnlineServlet> apiV1OrderPayOnlineServletMembersInjector;
    private Provider<ApiV1OrderPayOnlineServlet> apiV1OrderPayOnlineServletProvider;
    private MembersInjector<ApiV1OrderPayResultServlet> apiV1OrderPayResultServletMembersInjector;
    private Provider<ApiV1OrderPayResultServlet> apiV1OrderPayResultServletProvider;
    /**
     * This pair is for ApiV1OrderPaySaveOfflineServlet, not ApiV1OrderPayOfflineSaveServlet. It
     * sorts after ApiV1OrderPayResultServlet because 'S' > 'R'.
     */
    private MembersInjector<ApiV1OrderPaySaveOfflineServlet> apiV1OrderPaySaveOfflineServletMembersInjector;
    private Provider<ApiV1OrderPaySaveOfflineServlet> apiV1OrderPaySaveOfflineServletProvider;
    private MembersInjector<ApiV1OrderPayVoucherCancelServlet> apiV1OrderPayVoucherCancelServletMembersInjector;
    private Provider<ApiV1OrderPayVoucherCancelServlet> apiV1OrderPayVoucherCancelServletProvider;
    /**
     * ApiV1OrderPayVoucherServlet comes after ApiV1OrderPayVoucherCancelServlet because 'S' > 'C'.
     * It is last overall because "order" is the highest package and "PayVoucherS" is the highest
     * name within it.
     */
    private MembersInjector<ApiV1OrderPayVoucherServlet> apiV1OrderPayVoucherServletMembersInjector;
    private Provider<ApiV1OrderPayVoucherServlet> apiV1OrderPayVoucherServletProvider;
}
