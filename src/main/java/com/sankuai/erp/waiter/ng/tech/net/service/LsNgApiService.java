/*
 * Declares the calls a waiter client makes to a local service: ordering and goods operations,
 * payments, table handling, printer setup and print jobs, ODC order tasks, configuration lookups
 * and a liveness probe. Each method binds an HTTP verb to a relative path. @Query arguments become
 * query parameters, @Path arguments fill the braced segment, and a @Body argument becomes the
 * request body. The interface holds no state. Some paths are declared by more than one method, and
 * those methods differ in parameters or in the envelope type the reply is read through.
 */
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
 * Each endpoint returns an rx.Observable stream whose element is either an ApiResponse or a
 * RestThriftResponse envelope. The declared envelope decides how the reply is read, so keep it in
 * step with what the server sends for that path.
 */
@UniqueKey("lsNgApi")
public interface LsNgApiService {

    /**
     * All three ints are sent as query parameters, so status=1, pageNo=2, pageSize=20 yields
     * /api/v1/odc/orders?status=1&pageNo=2&pageSize=20.
     */
    @GET("/api/v1/odc/orders")
    rx.Observable<ApiResponse<OdcOrderItemList>> queryOdcOrders(@Query("status") int status,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);
    /**
     * The element type is ConfigRespThrift itself, not an ApiResponse or RestThriftResponse
     * wrapper, so the reply is read straight into that type.
     */
    @GET("/api/v1/configs/cv")
    rx.Observable<ConfigRespThrift> getConfigByCv(@Query("cv") long cv);
    /**
     * Pairs with cancelOfflinePayment, which posts the same AccountingPayReq type to the offline
     * cancel path and reads the same AccountingPayResp payload.
     */
    @POST("/api/v1/order/pay/offline/save")
    rx.Observable<ApiResponse<AccountingPayResp>> saveOfflinePayment(@Body AccountingPayReq req);
    @POST("/api/v1/orders/qrcode/url")
    rx.Observable<ApiResponse<String>> createOrderQrCodeUrl(@Body CreateQrCodeReq req);
    @POST("/api/v1/order/goods/unpack")
    rx.Observable<ApiResponse<Integer>> unpackGoods(@Body GoodsOperateReq req);
    /**
     * Sends the goods request as the body and cancel as a query flag in one request; cancel is a
     * boxed Boolean, so Java also accepts null here.
     */
    @POST("/api/v1/order/goods/lined")
    rx.Observable<ApiResponse<Integer>> setGoodsLined(@Body GoodsOperateReq req,
                                             @Query("cancel") Boolean cancel);
    @POST("/api/v1/order/goods/price/modify")
    rx.Observable<ApiResponse<Integer>> modifyGoodsPrice(@Body GoodsPriceModifyReq req);
    @POST("/api/v1/order/goods/transfer")
    rx.Observable<ApiResponse<Integer>> transferGoods(@Body GoodsTransferReq req);
    @POST("/api/v1/order/goods/weight/update")
    rx.Observable<ApiResponse<Integer>> updateGoodsWeight(@Body GoodsWeightModifyReq req);
    @POST("/api/v1/order/pay/voucher/cancel")
    rx.Observable<ApiResponse<Integer>> cancelOfflineVoucherPay(@Body OfflineVoucherPayCancelReq req);
    /**
     * Voucher payment is declared on a v2 path, while its cancellation in cancelOfflineVoucherPay
     * stays on a v1 path.
     */
    @POST("/api/v2/order/pay/voucher")
    rx.Observable<ApiResponse<OfflineVoucherPayResp>> payByOfflineVoucher(@Body OfflineVoucherPayReq req);
    /**
     * Reads OnlinePayResp through RestThriftResponse, as payOnline does, whereas saveOnlinePay and
     * the cancel calls read the same payload type through ApiResponse.
     */
    @POST("/api/v1/order/pay/online/pre")
    rx.Observable<RestThriftResponse<OnlinePayResp>> preOnlinePay(@Body OnlinePayTO req);
    /**
     * Differs from shareTable in both path and request type (OpenTableTradeReq against
     * OpenTableReq), though both yield TableComboTO; openOrderTable and openTable split the same
     * way.
     */
    @POST("/api/v1/order-tables/share")
    rx.Observable<RestThriftResponse<TableComboTO>> shareOrderTable(@Body OpenTableTradeReq req);
    @POST("/api/v1/carts/dinner/save")
    rx.Observable<ApiResponse<Boolean>> saveDinnerCart(@Body OrderTO req);
    /**
     * preCancelPay, preCancelPayWithPoi and submitPreCancelPay all post to this path; this method
     * and submitPreCancelPay are declared identically, while preCancelPayWithPoi adds a poiId
     * query and reads the data as Integer.
     */
    @POST("/api/v1/order/pay/cancel/pre")
    rx.Observable<ApiResponse<OnlinePayResp>> preCancelPay(@Body PayCancelReq req);
    @POST("/api/v1/orders/service_fee/time/stop")
    rx.Observable<ApiResponse<Integer>> stopServiceFeeTime(@Body StopTimeServiceFeeReq req);
    @POST("/api/v1/orders/dinner/update")
    rx.Observable<ApiResponse<Boolean>> updateDinnerOrder(@Body UpdateDinnerOrderReq req);
    /**
     * Takes a PrinterBindTO, whereas testPrinter takes a PrinterTO; both read a PrintTestResp.
     */
    @POST("/api/print/test/bind")
    rx.Observable<RestThriftResponse<PrintTestResp>> bindTestPrinter(@Body PrinterBindTO req);
    @POST("/api/print/printer/add")
    rx.Observable<RestThriftResponse<EmptyTO>> addPrinter(@Body PrinterSaveReq req);
    @POST("/api/print/test")
    rx.Observable<RestThriftResponse<PrintTestResp>> testPrinter(@Body PrinterTO req);
    @POST("/api/v1/order-tables/merge")
    rx.Observable<RestThriftResponse<TableComboTO>> mergeTables(@Body MergeTableReq req);
    @POST("/api/v1/tables/share")
    rx.Observable<RestThriftResponse<TableComboTO>> shareTable(@Body OpenTableReq req);
    @POST("/api/v1/order-tables/transfer")
    rx.Observable<RestThriftResponse<TableComboTO>> transferTables(@Body TransferTableReq req);
    @POST("/api/v1/waiter-tables/bind")
    rx.Observable<ApiResponse<Boolean>> bindWaiterTable(@Body WaiterBindTableReq req);
    /**
     * Mixes a poiId query parameter with the OnlinePayTO body in the same POST.
     */
    @POST("/api/v1/order/pay/online/save")
    rx.Observable<ApiResponse<OnlinePayResp>> saveOnlinePay(@Query("poiId") Integer poiId, @Body OnlinePayTO req);
    @POST("/api/v1/order/pay/cancel/pre")
    rx.Observable<ApiResponse<Integer>> preCancelPayWithPoi(@Query("poiId") Integer poiId, @Body PayCancelReq req);
    /**
     * Carries no body; the table is named only by the tableId query parameter.
     */
    @POST("/api/v1/tables/clear")
    rx.Observable<ApiResponse<Boolean>> clearTable(@Query("tableId") Long tableId);
    @GET("/api/v1/order/detail")
    rx.Observable<RestThriftResponse<OrderDetailTO>> getOrderDetail(@Query("orderId") String orderId);
    /**
     * customerCount is a primitive int, so a value is always sent; zero goes out as
     * customerCount=0.
     */
    @POST("/api/v1/orders/dinner/customer/count/update")
    rx.Observable<ApiResponse<Boolean>> updateCustomerCount(@Query("orderId") String orderId, @Query("customerCount") int customerCount);
    @POST("/api/print/printer/update/status")
    rx.Observable<RestThriftResponse<EmptyTO>> updatePrinterStatus(@Query("puid") String puid, @Query("status") Integer status);
    /**
     * The Java parameter waiterId is sent under the query name operatorId, because the annotation
     * value, not the parameter name, is what the server receives.
     */
    @POST("/api/v1/order/cancel")
    rx.Observable<RestThriftResponse<OrderTO>> cancelOrder(@Query("orderId") String orderId, @Query("operatorId") Integer waiterId, @Query("reason") String reason);
    /**
     * queryAll is a primitive boolean, so the request always carries an explicit true or false.
     */
    @GET("/api/v1/order/query-order")
    rx.Observable<RestThriftResponse<OrderTO>> queryOrder(@Query("orderId") String orderId, @Query("queryAll") boolean queryAll);
    /**
     * Posts the whole list as the body to the same path that updatePrinterBinding uses with type
     * and bindId query parameters and no body.
     */
    @POST("/api/print/printer/update/bind")
    rx.Observable<RestThriftResponse<EmptyTO>> bindPrinters(@Body List<PrinterBindTO> printerBindTOList);
    @GET("/api/print/printer/query/kitchen/list")
    rx.Observable<RestThriftResponse<PrinterQueryListResp>> queryKitchenPrinterList();
    /**
     * The {id} segment is filled from orderId, so 42 gives /api/v1/odc/orders/42.
     */
    @GET("/api/v1/odc/orders/{id}")
    rx.Observable<ApiResponse<OdcOrderDetail>> getOdcOrderDetail(@Path("id") long orderId);
    @POST("/api/v1/order/pay/offline/cancel")
    rx.Observable<ApiResponse<AccountingPayResp>> cancelOfflinePayment(@Body AccountingPayReq req);
    @POST("/api/v1/order/goods/serve")
    rx.Observable<ApiResponse<Integer>> serveGoods(@Body GoodsOperateReq req);
    @POST("/api/v1/order/pay/online")
    rx.Observable<RestThriftResponse<OnlinePayResp>> payOnline(@Body OnlinePayTO req);
    @POST("/api/v1/order-tables/open")
    rx.Observable<RestThriftResponse<TableComboTO>> openOrderTable(@Body OpenTableTradeReq req);
    @POST("/api/v1/order/pay/save-offline")
    rx.Observable<ApiResponse<OfflinePayResp>> saveOfflinePayOrder(@Body OrderTO req);
    /**
     * cancelPay, cancelPayWithPoi and cancelPayOrder share this path; cancelPayWithPoi adds poiId
     * and reads Integer, and the other two read OnlinePayResp.
     */
    @POST("/api/v1/order/pay/cancel")
    rx.Observable<ApiResponse<OnlinePayResp>> cancelPay(@Body PayCancelReq req);
    @POST("/api/v1/tables/open")
    rx.Observable<RestThriftResponse<TableComboTO>> openTable(@Body OpenTableReq req);
    @POST("/api/v1/order/pay/cancel")
    rx.Observable<ApiResponse<Integer>> cancelPayWithPoi(@Query("poiId") Integer poiId, @Body PayCancelReq req);
    /**
     * Marked deprecated; printPreBillV2 declares the v2 path, which reads Integer rather than
     * Boolean.
     */
    @POST("/api/v1/order/pre-bill/print")
    @Deprecated
    rx.Observable<ApiResponse<Boolean>> printPreBill(@Query("orderId") String orderId);
    /**
     * Both the job identifier and its status travel as query parameters, with no body.
     */
    @POST("/api/print/job/callback")
    rx.Observable<RestThriftResponse<EmptyTO>> reportPrintJobCallback(@Query("jobId") String jobId, @Query("status") Integer status);
    @GET("/api/print/config/query/kitchen/list")
    rx.Observable<RestThriftResponse<ConfigQueryListResp>> queryKitchenConfigList();
    /**
     * The Java parameter id fills {taskId}, so 7 gives /api/v1/odc/orders/7/accept; rejectOdcTask
     * follows the same pattern ending in /reject.
     */
    @POST("/api/v1/odc/orders/{taskId}/accept")
    rx.Observable<ApiResponse<Boolean>> acceptOdcTask(@Path("taskId") long id);
    @POST("/api/v1/order/goods/urge")
    rx.Observable<ApiResponse<Integer>> urgeGoods(@Body GoodsOperateReq req);
    @POST("/api/print/job/interrupt")
    rx.Observable<RestThriftResponse<EmptyTO>> interruptPrintJob(@Query("type") int type);
    /**
     * updateAutoOddment, updateOrderReduction, updateOrderDiscount and updateGoodsDiscount each
     * post a whole OrderTO to their own update path and read an Integer.
     */
    @POST("/api/v1/order/update/auto_oddment")
    rx.Observable<ApiResponse<Integer>> updateAutoOddment(@Body OrderTO orderTO);
    /**
     * Declared as Void with no envelope, so no payload is read, and a caller can use it only to
     * learn whether the call finished or failed.
     */
    @GET("/api/monitor/alive")
    rx.Observable<Void> checkAlive();
    @POST("/api/v1/order/pay/cancel/pre")
    rx.Observable<ApiResponse<OnlinePayResp>> submitPreCancelPay(@Body PayCancelReq req);
    @POST("/api/v2/order/pre-bill/print")
    rx.Observable<ApiResponse<Integer>> printPreBillV2(@Query("orderId") String orderId);
    @GET("/api/v1/pos/waiter/qr-code-url")
    rx.Observable<RestThriftResponse<WaiterQRCodeUrl>> getWaiterQrCodeUrl();
    /**
     * Shares its path with bindPrinters, but it sends type and bindId as query values instead of a
     * list body.
     */
    @POST("/api/print/printer/update/bind")
    rx.Observable<RestThriftResponse<EmptyTO>> updatePrinterBinding(@Query("type") int type, @Query("bindId") int bindId);
    @POST("/api/v1/odc/orders/{taskId}/reject")
    rx.Observable<ApiResponse<Boolean>> rejectOdcTask(@Path("taskId") long id);
    @POST("/api/v1/order/goods/retreat")
    rx.Observable<ApiResponse<Integer>> retreatGoods(@Body GoodsOperateReq req);
    @POST("/api/v1/order/update/reduction")
    rx.Observable<ApiResponse<Integer>> updateOrderReduction(@Body OrderTO orderTO);
    @POST("/api/v1/order/pay/cancel")
    rx.Observable<ApiResponse<OnlinePayResp>> cancelPayOrder(@Body PayCancelReq req);
    @POST("/api/v1/order-tables/cancel")
    rx.Observable<ApiResponse<Boolean>> cancelOrderTable(@Query("orderId") String orderId);
    @GET("/api/v1/pos/app-recommand-url")
    rx.Observable<RestThriftResponse<AppRecommendUrl>> getAppRecommendUrl();
    @POST("/api/v1/order/update/discount")
    rx.Observable<ApiResponse<Integer>> updateOrderDiscount(@Body OrderTO orderTO);
    /**
     * All area identifiers travel together in one String query value.
     */
    @GET("/api/v1/tables/query")
    rx.Observable<RestThriftResponse<AreaTableList>> queryTablesByArea(@Query("areaIds") String areaIds);
    @GET("/api/print/printer/query/list")
    rx.Observable<RestThriftResponse<PrinterQueryListResp>> queryPrinterList();
    @POST("/api/v1/order/update/discount_goods")
    rx.Observable<ApiResponse<Integer>> updateGoodsDiscount(@Body OrderTO orderTO);
    /**
     * queryWaiterAreaTables reads the same AreaTableList type from a different path,
     * /api/v1/tables/waiter.
     */
    @GET("/api/v1/waiter-tables")
    rx.Observable<RestThriftResponse<AreaTableList>> queryWaiterTables();
    @POST("/api/v1/orders/dinner/checkout")
    rx.Observable<ApiResponse<Boolean>> checkoutDinnerOrder(@Body OrderTO orderTO);
    @GET("/api/v1/tables/waiter")
    rx.Observable<RestThriftResponse<AreaTableList>> queryWaiterAreaTables();
    /**
     * Unlike saveDinnerCart and checkoutDinnerOrder, which read ApiResponse<Boolean>, this dinner
     * call reads the resulting OrderTO through RestThriftResponse.
     */
    @POST("/api/v1/orders/dinner/ordering")
    rx.Observable<RestThriftResponse<OrderTO>> orderDinner(@Body OrderTO orderTO);
    @GET("/api/v1/order-tables/union")
    rx.Observable<RestThriftResponse<UnionTableList>> queryUnionTables();
    @GET("/api/v1/goods/sale-plan/get-all-details")
    rx.Observable<RestThriftResponse<GoodsSalePlanDetailsResp>> queryGoodsSalePlanDetails();
    /**
     * Takes no parameters and reads the accept-order setting as an Integer inside ApiResponse.
     */
    @GET("/api/v1/odc/configs/accept-order")
    rx.Observable<ApiResponse<Integer>> queryOdcAcceptConfig();
}
