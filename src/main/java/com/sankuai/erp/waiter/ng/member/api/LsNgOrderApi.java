/*
 * Declares the order-side member endpoints that a client proxy turns into HTTP calls: payment
 * result lookup, member discount and price, member login, binding and logout, and member prepay,
 * pay and pay cancellation on v1 and v2 paths. Each method maps one path to one request, sent
 * either as a body object or as query parameters, and returns an rx Observable of the parsed
 * reply. Most replies are wrapped in ApiResponse, with an Integer payload unless a typed response
 * exists. queryOrder alone returns a RestThriftResponse and sets its own Content-Type header.
 */
package com.sankuai.erp.waiter.ng.member.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Headers;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayResp;

import rx.Observable;

/**
 * ng会员相关操作
 */
@UniqueKey("lsNgApi")
public interface LsNgOrderApi {

    /**
     * Header string kept as a compile-time constant so it can be passed to a Headers annotation,
     * as queryOrder does.
     */
    String CONTENT_TYPE_JSON = "Content-Type: application/json;charset=utf-8";
    /**
     * The same form of header, for a Thrift body type.
     */
    String CONTENT_TYPE_THRIFT = "Content-Type: application/x-thrift";

    /**
     * 查询支付状态
     */
    @POST("/api/v1/order/pay/result")
    Observable<ApiResponse<PayQueryResp>> queryPayResult(@Body PayQueryReq queryReq);

    /**
     * 查询会员折扣
     */
    @POST("/api/v1/orders/vip/discount")
    Observable<ApiResponse<Integer>> queryVipDiscount(@Body VipDiscountReq discountReq);
    /**
     * 会员登录
     */
    @POST("/api/v1/orders/vip/login")
    Observable<ApiResponse<Integer>> vipLogin(@Body VipLoginReq loginReq);

    /**
     * 取消会员支付
     */
    @POST("/api/v1/orders/vip/pay/cancel")
    Observable<ApiResponse<Integer>> cancelVipPay(@Body VipPayBackReq payBackReq);

    /**
     * 会员支付
     */
    @POST("/api/v1/orders/vip/pay")
    Observable<ApiResponse<Integer>> vipPay(@Body VipPayReq payReq);

    /**
     * Second pay version: it takes VipPayReqV2 but still returns only an Integer payload.
     */
    @POST("api/v2/orders/vip/pay")
    Observable<ApiResponse<Integer>> vipPayV2(@Body VipPayReqV2 payReq);

    /**
     * 会员预支付
     */
    @POST("/api/v1/orders/vip/prepay")
    Observable<ApiResponse<VipPrePayResp>> vipPrePay(@Body VipPrePayReq prePayReq);

    /**
     * 会员退出(会员注销)
     */
    @POST("/api/v1/orders/vip/logout")
    Observable<ApiResponse<Integer>> vipLogout(@Query("orderId") String orderId,
                            @Query("orderVersion") int orderVersion);

    /**
     * 会员取价
     */
    @POST("/api/v1/orders/vip/price")
    Observable<ApiResponse<Integer>> queryVipPrice(@Query("orderId") String orderId,
                                                      @Query("orderVersion") Integer orderVersion);

    /**
     * The JSON header is fixed here. queryAll goes out as a true or false query string, and the
     * reply uses the Thrift REST wrapper holding an OrderTO instead of ApiResponse.
     */
    @Headers(LsNgOrderApi.CONTENT_TYPE_JSON)
    @GET("/api/v1/order/query-order")
    Observable<RestThriftResponse<OrderTO>> queryOrder(@Query("orderId") String orderId,
            @Query("queryAll")boolean queryAll);

    /**
     * Shares VipLoginReq with vipLogin but returns the full VipLoginResp rather than an Integer.
     */
    @POST("/api/v1/orders/vip/bind")
    Observable<ApiResponse<VipLoginResp>> bindVip(@Body VipLoginReq loginReq);

    /**
     * Takes the same body as cancelVipPay, but the v2 path returns a VipPayBackResp instead of an
     * Integer.
     */
    @POST("/api/v2/orders/vip/pay/cancel")
    Observable<ApiResponse<VipPayBackResp>> cancelVipPayV2(@Body VipPayBackReq payBackReq);
}
