package com.sankuai.erp.waiter.ng.tech.net.service;

import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Path;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanDetailsResp;
import com.sankuai.sjst.rms.ls.login.to.AppRecommendUrl;
import com.sankuai.sjst.rms.ls.login.to.WaiterQRCodeUrl;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayResp;
import com.sankuai.sjst.rms.ls.order.to.CreateQrCodeReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq;
import com.sankuai.sjst.rms.ls.order.to.OfflinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrintTestResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterSaveReq;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.MergeTableReq;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;
import com.sankuai.sjst.rms.ls.table.model.UnionTableList;
import com.sankuai.sjst.rms.ls.table.model.WaiterBindTableReq;

import java.util.List;

/**
 * Each endpoint returns an rx.e stream whose element is either an ApiResponse or a
 * RestThriftResponse envelope. The declared envelope decides how the reply is read, so keep it in
 * step with what the server sends for that path.
 */
@UniqueKey(a = "lsNgApi")
public interface LsNgApiService {

    /**
     * pageNo and pageSize are sent as query values unchanged; nothing here checks their range, so
     * callers own the paging limits.
     */
    @GET(a = "/api/v1/odc/orders")
    rx.e<ApiResponse<OdcOrderItemList>> queryOdcOrders(@Query(a = "status") int status,
                                                       @Query(a = "pageNo") int pageNo,
                                                       @Query(a = "pageSize") int pageSize);
    @GET(a = "/api/v1/configs/cv")
    rx.e<RestThriftResponse<ConfigRespThrift>> getConfigByCv(@Query(a = "cv") long cv);
    @POST(a = "/api/v1/order/pay/offline/save")
    rx.e<ApiResponse<AccountingPayResp>> saveOfflinePayment(@Body AccountingPayReq req);
    @POST(a = "/api/v1/orders/qrcode/url")
    rx.e<ApiResponse<String>> createOrderQrCodeUrl(@Body CreateQrCodeReq req);
    @POST(a = "/api/v1/order/goods/unpack")
    rx.e<ApiResponse<Integer>> unpackGoods(@Body GoodsOperateReq req);
    /**
     * cancel is boxed, so callers can pass null. The int query values elsewhere are primitives and
     * always carry a value.
     */
    @POST(a = "/api/v1/order/goods/lined")
    rx.e<ApiResponse<Integer>> setGoodsLined(@Body GoodsOperateReq req,
                                             @Query(a = "cancel") Boolean cancel);
    @POST(a = "/api/v1/order/goods/price/modify")
    rx.e<ApiResponse<Integer>> modifyGoodsPrice(@Body GoodsPriceModifyReq req);
    @POST(a = "/api/v1/order/goods/transfer")
    rx.e<ApiResponse<Integer>> transferGoods(@Body GoodsTransferReq req);
    @POST(a = "/api/v1/order/goods/weight/update")
    rx.e<ApiResponse<Integer>> updateGoodsWeight(@Body GoodsWeightModifyReq req);
    @POST(a = "/api/v1/order/pay/voucher/cancel")
    rx.e<ApiResponse<Integer>> cancelOfflineVoucherPay(@Body OfflineVoucherPayCancelReq req);
    @POST(a = "/api/v2/order/pay/voucher")
    rx.e<ApiResponse<OfflineVoucherPayResp>> payByOfflineVoucher(@Body OfflineVoucherPayReq req);
    @POST(a = "/api/v1/order/pay/online/pre")
    rx.e<RestThriftResponse<OnlinePayResp>> preOnlinePay(@Body OnlinePayTO req);
    @POST(a = "/api/v1/order-tables/share")
    rx.e<RestThriftResponse<TableComboTO>> shareOrderTable(@Body OpenTableTradeReq req);
    @POST(a = "/api/v1/carts/dinner/save")
    rx.e<ApiResponse<Boolean>> saveDinnerCart(@Body OrderTO req);
    /**
     * Same path as preCancelPayWithPoi and submitPreCancelPay. This variant sends no poiId and
     * reads an OnlinePayResp; changing the path here does not move the other two.
     */
    @POST(a = "/api/v1/order/pay/cancel/pre")
    rx.e<ApiResponse<OnlinePayResp>> preCancelPay(@Body PayCancelReq req);
    @POST(a = "/api/v1/orders/service_fee/time/stop")
    rx.e<ApiResponse<Integer>> stopServiceFeeTime(@Body StopTimeServiceFeeReq req);
    @POST(a = "/api/v1/orders/dinner/update")
    rx.e<ApiResponse<Boolean>> updateDinnerOrder(@Body UpdateDinnerOrderReq req);
    @POST(a = "/api/print/test/bind")
    rx.e<RestThriftResponse<PrintTestResp>> bindTestPrinter(@Body PrinterBindTO req);
    @POST(a = "/api/print/printer/add")
    rx.e<RestThriftResponse<EmptyTO>> addPrinter(@Body PrinterSaveReq req);
    @POST(a = "/api/print/test")
    rx.e<RestThriftResponse<PrintTestResp>> testPrinter(@Body PrinterTO req);
    @POST(a = "/api/v1/order-tables/merge")
    rx.e<RestThriftResponse<TableComboTO>> mergeTables(@Body MergeTableReq req);
    @POST(a = "/api/v1/tables/share")
    rx.e<RestThriftResponse<TableComboTO>> shareTable(@Body OpenTableReq req);
    @POST(a = "/api/v1/order-tables/transfer")
    rx.e<RestThriftResponse<TableComboTO>> transferTables(@Body TransferTableReq req);
    @POST(a = "/api/v1/waiter-tables/bind")
    rx.e<ApiResponse<Boolean>> bindWaiterTable(@Body WaiterBindTableReq req);
    /**
     * poiId is boxed and travels in the query string, while the payment itself goes in the body.
     */
    @POST(a = "/api/v1/order/pay/online/save")
    rx.e<ApiResponse<OnlinePayResp>> saveOnlinePay(@Query(a = "poiId") Integer poiId, @Body OnlinePayTO req);
    /**
     * Same pre-cancel path as preCancelPay, but it adds poiId as a query value and reads the
     * result as an Integer instead of an OnlinePayResp.
     */
    @POST(a = "/api/v1/order/pay/cancel/pre")
    rx.e<ApiResponse<Integer>> preCancelPayWithPoi(@Query(a = "poiId") Integer poiId, @Body PayCancelReq req);
    @POST(a = "/api/v1/tables/clear")
    rx.e<ApiResponse<Boolean>> clearTable(@Query(a = "tableId") Long tableId);
    @GET(a = "/api/v1/order/detail")
    rx.e<RestThriftResponse<OrderDetailTO>> getOrderDetail(@Query(a = "orderId") String orderId);
    @POST(a = "/api/v1/orders/dinner/customer/count/update")
    rx.e<ApiResponse<Boolean>> updateCustomerCount(@Query(a = "orderId") String orderId, @Query(a = "customerCount") int customerCount);
    @POST(a = "/api/print/printer/update/status")
    rx.e<RestThriftResponse<EmptyTO>> updatePrinterStatus(@Query(a = "puid") String puid, @Query(a = "status") Integer status);
    /**
     * The query key is operatorId although the Java parameter is waiterId; only the annotation
     * value reaches the server.
     */
    @POST(a = "/api/v1/order/cancel")
    rx.e<RestThriftResponse<OrderTO>> cancelOrder(@Query(a = "orderId") String orderId, @Query(a = "operatorId") Integer waiterId, @Query(a = "reason") String reason);
    /**
     * queryAll is primitive, so it is always sent, as either true or false.
     */
    @GET(a = "/api/v1/order/query-order")
    rx.e<RestThriftResponse<OrderTO>> queryOrder(@Query(a = "orderId") String orderId, @Query(a = "queryAll") boolean queryAll);
    /**
     * Shares its path with updatePrinterBinding. This one posts a list of bindings in the body;
     * the other sends type and bindId as query values with no body.
     */
    @POST(a = "/api/print/printer/update/bind")
    rx.e<RestThriftResponse<EmptyTO>> bindPrinters(@Body List<PrinterBindTO> printerBindTOList);
    @GET(a = "/api/print/printer/query/kitchen/list")
    rx.e<RestThriftResponse<PrinterQueryListResp>> queryKitchenPrinterList();
    /**
     * The id placeholder in the path is filled from orderId, so the placeholder name and the Path
     * value must match exactly.
     */
    @GET(a = "/api/v1/odc/orders/{id}")
    rx.e<ApiResponse<OdcOrderDetail>> getOdcOrderDetail(@Path(a = "id") long orderId);
    @POST(a = "/api/v1/order/pay/offline/cancel")
    rx.e<ApiResponse<AccountingPayResp>> cancelOfflinePayment(@Body AccountingPayReq req);
    @POST(a = "/api/v1/order/goods/serve")
    rx.e<ApiResponse<Integer>> serveGoods(@Body GoodsOperateReq req);
    @POST(a = "/api/v1/order/pay/online")
    rx.e<RestThriftResponse<OnlinePayResp>> payOnline(@Body OnlinePayTO req);
    @POST(a = "/api/v1/order-tables/open")
    rx.e<RestThriftResponse<TableComboTO>> openOrderTable(@Body OpenTableTradeReq req);
    @POST(a = "/api/v1/order/pay/save-offline")
    rx.e<ApiResponse<OfflinePayResp>> saveOfflinePayOrder(@Body OrderTO req);
    /**
     * Same path as cancelPayWithPoi and cancelPayOrder; the poi variant adds a poiId query value
     * and reads an Integer result.
     */
    @POST(a = "/api/v1/order/pay/cancel")
    rx.e<ApiResponse<OnlinePayResp>> cancelPay(@Body PayCancelReq req);
    @POST(a = "/api/v1/tables/open")
    rx.e<RestThriftResponse<TableComboTO>> openTable(@Body OpenTableReq req);
    @POST(a = "/api/v1/order/pay/cancel")
    rx.e<ApiResponse<Integer>> cancelPayWithPoi(@Query(a = "poiId") Integer poiId, @Body PayCancelReq req);
    /**
     * Deprecated. printPreBillV2 posts the same orderId to the v2 path and returns an Integer
     * rather than a Boolean.
     */
    @POST(a = "/api/v1/order/pre-bill/print")
    @Deprecated
    rx.e<ApiResponse<Boolean>> printPreBill(@Query(a = "orderId") String orderId);
    @POST(a = "/api/print/job/callback")
    rx.e<RestThriftResponse<EmptyTO>> reportPrintJobCallback(@Query(a = "jobId") String jobId, @Query(a = "status") Integer status);
    @GET(a = "/api/print/config/query/kitchen/list")
    rx.e<RestThriftResponse<ConfigQueryListResp>> queryKitchenConfigList();
    /**
     * The path placeholder is taskId while the parameter is named id. The Path value, not the Java
     * name, fills the segment; rejectOdcTask works the same way.
     */
    @POST(a = "/api/v1/odc/orders/{taskId}/accept")
    rx.e<ApiResponse<Boolean>> acceptOdcTask(@Path(a = "taskId") long id);
    @POST(a = "/api/v1/order/goods/urge")
    rx.e<ApiResponse<Integer>> urgeGoods(@Body GoodsOperateReq req);
    @POST(a = "/api/print/job/interrupt")
    rx.e<RestThriftResponse<EmptyTO>> interruptPrintJob(@Query(a = "type") int type);
    @POST(a = "/api/v1/order/update/auto_oddment")
    rx.e<ApiResponse<Integer>> updateAutoOddment(@Body OrderTO orderTO);
    /**
     * Void means no body is read; only whether the call completes or fails carries meaning.
     */
    @GET(a = "/api/monitor/alive")
    rx.e<Void> checkAlive();
    @POST(a = "/api/v1/order/pay/cancel/pre")
    rx.e<ApiResponse<OnlinePayResp>> submitPreCancelPay(@Body PayCancelReq req);
    @POST(a = "/api/v2/order/pre-bill/print")
    rx.e<ApiResponse<Integer>> printPreBillV2(@Query(a = "orderId") String orderId);
    @GET(a = "/api/v1/pos/waiter/qr-code-url")
    rx.e<RestThriftResponse<WaiterQRCodeUrl>> getWaiterQrCodeUrl();
    @POST(a = "/api/print/printer/update/bind")
    rx.e<RestThriftResponse<EmptyTO>> updatePrinterBinding(@Query(a = "type") int type, @Query(a = "bindId") int bindId);
    @POST(a = "/api/v1/odc/orders/{taskId}/reject")
    rx.e<ApiResponse<Boolean>> rejectOdcTask(@Path(a = "taskId") long id);
    @POST(a = "/api/v1/order/goods/retreat")
    rx.e<ApiResponse<Integer>> retreatGoods(@Body GoodsOperateReq req);
    @POST(a = "/api/v1/order/update/reduction")
    rx.e<ApiResponse<Integer>> updateOrderReduction(@Body OrderTO orderTO);
    @POST(a = "/api/v1/order/pay/cancel")
    rx.e<ApiResponse<OnlinePayResp>> cancelPayOrder(@Body PayCancelReq req);
    @POST(a = "/api/v1/order-tables/cancel")
    rx.e<ApiResponse<Boolean>> cancelOrderTable(@Query(a = "orderId") String orderId);
    @GET(a = "/api/v1/pos/app-recommand-url")
    rx.e<RestThriftResponse<AppRecommendUrl>> getAppRecommendUrl();
    @POST(a = "/api/v1/order/update/discount")
    rx.e<ApiResponse<Integer>> updateOrderDiscount(@Body OrderTO orderTO);
    @GET(a = "/api/v1/tables/query")
    rx.e<RestThriftResponse<AreaTableList>> queryTablesByArea(@Query(a = "areaIds") String areaIds);
    @GET(a = "/api/print/printer/query/list")
    rx.e<RestThriftResponse<PrinterQueryListResp>> queryPrinterList();
    @POST(a = "/api/v1/order/update/discount_goods")
    rx.e<ApiResponse<Integer>> updateGoodsDiscount(@Body OrderTO orderTO);
    @GET(a = "/api/v1/waiter-tables")
    rx.e<RestThriftResponse<AreaTableList>> queryWaiterTables();
    @POST(a = "/api/v1/orders/dinner/checkout")
    rx.e<ApiResponse<Boolean>> checkoutDinnerOrder(@Body OrderTO orderTO);
    @GET(a = "/api/v1/tables/waiter")
    rx.e<RestThriftResponse<AreaTableList>> queryWaiterAreaTables();
    @POST(a = "/api/v1/orders/dinner/ordering")
    rx.e<RestThriftResponse<OrderTO>> orderDinner(@Body OrderTO orderTO);
    @GET(a = "/api/v1/order-tables/union")
    rx.e<RestThriftResponse<UnionTableList>> queryUnionTables();
    @GET(a = "/api/v1/goods/sale-plan/get-all-details")
    rx.e<RestThriftResponse<GoodsSalePlanDetailsResp>> queryGoodsSalePlanDetails();
    @GET(a = "/api/v1/odc/configs/accept-order")
    rx.e<ApiResponse<Integer>> queryOdcAcceptConfig();
}
