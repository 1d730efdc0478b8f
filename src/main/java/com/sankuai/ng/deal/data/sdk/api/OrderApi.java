/*
 * 本地服务（lsApi）的正餐订单接口：加菜下单、存单、按订单号查订单、撤单、打印预结单、催菜、起菜、退菜、撤销退菜、整单优惠更新（及连同菜品的更新）、
 * 计时服务费停止计时、正餐结账。请求体是 thrift（compact）编码，
 * 应答是 thrift 编码的 OrderTO 或 json 的 ApiResponse。
 */
package com.sankuai.ng.deal.data.sdk.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;

import io.reactivex.Observable;

/**
 * Replies come in two shapes. dinnerOrdering, queryOrder and cancelOrder wrap a whole OrderTO in a
 * RestThriftResponse, while the rest return an ApiResponse holding a Boolean or an Integer order
 * version. The four goods operations share GoodsOperateReq. queryOrder with queryAll false yields
 * only basic order info, so code reading goods, discounts or payments needs queryAll true. Both
 * discount updates send the full discount set rather than a delta, so a discount left out of the
 * OrderTO is replaced away, whereas dinnerOrdering sends only the new goods.
 */
@UniqueKey("lsApi")
public interface OrderApi {

    /** 正餐下单：传增量菜品信息、全量优惠信息，返回下单后的订单 */
    @POST("/api/v1/orders/dinner/ordering")
    Observable<RestThriftResponse<OrderTO>> dinnerOrdering(@Body OrderTO orderTO);

    /** 正餐存单：只传需要暂存的菜品与优惠（已下单的不存），返回是否存好 */
    @POST("/api/v1/carts/dinner/save")
    Observable<ApiResponse<Boolean>> saveDinnerCart(@Body OrderTO orderTO);

    /** 按订单号查订单：queryAll 为 true 时带菜品、优惠、支付等全部内容，否则只有订单基本信息 */
    @GET("/api/v1/order/query-order")
    Observable<RestThriftResponse<OrderTO>> queryOrder(@Query("orderId") String orderId, @Query("queryAll") boolean queryAll);

    /** 整单优惠更新：以订单 TO 中的全量优惠替换订单的优惠并重算金额，返回订单版本 */
    @POST("/api/v1/order/update/discount")
    Observable<ApiResponse<Integer>> updateOrderDiscount(@Body OrderTO orderTO);

    /** 优惠与菜品一起更新（拆分了已下单菜品时）：以订单 TO 中的全量菜品与优惠替换并重算金额，返回订单版本 */
    @POST("/api/v1/order/update/discount_goods")
    Observable<ApiResponse<Integer>> updateOrderDiscountAndGoods(@Body OrderTO orderTO);

    /** 撤单：按订单号与撤单原因撤掉整单，返回撤单后的订单 */
    @POST("/api/v1/order/cancel")
    Observable<RestThriftResponse<OrderTO>> cancelOrder(@Query("orderId") String orderId, @Query("reason") String reason);

    /** 打印预结单：返回是否已打印 */
    @POST("/api/v1/order/pre-bill/print")
    Observable<ApiResponse<Boolean>> printPreBill(@Query("orderId") String orderId);

    /** 催菜：按菜品号与份数催菜，返回订单版本 */
    @POST("/api/v1/order/goods/urge")
    Observable<ApiResponse<Integer>> urgeGoods(@Body GoodsOperateReq req);

    /** 起菜：按菜品号与份数起菜，返回订单版本 */
    @POST("/api/v1/order/goods/serve")
    Observable<ApiResponse<Integer>> serveGoods(@Body GoodsOperateReq req);

    /** 退菜：按菜品号与份数退菜，返回订单版本 */
    @POST("/api/v1/order/goods/retreat")
    Observable<ApiResponse<Integer>> retreatGoods(@Body GoodsOperateReq req);

    /** 撤销退菜：按菜品号把已退的菜恢复为已下单，返回订单版本 */
    @POST("/api/v1/order/goods/retreat/cancel")
    Observable<ApiResponse<Integer>> cancelRetreatGoods(@Body GoodsOperateReq req);

    /** 正餐结账：订单号、版本，是否打印结账单、是否强制执行 */
    @POST("/api/v1/orders/dinner/checkout")
    Observable<ApiResponse<Boolean>> checkoutDinner(@Body OrderTO orderTO);

    /** 计时服务费停止计时：按订单号、订单版本与结束时间停表，返回订单版本 */
    @POST("/api/v1/orders/service_fee/time/stop")
    Observable<ApiResponse<Integer>> stopTimeServiceFee(@Body StopTimeServiceFeeReq req);
}
