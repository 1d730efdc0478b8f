/*
 * 本地服务的团购券接口（旧版）：核销（v2）、核销结果查询、单张撤销（返回订单版本号）与批量撤销。
 * 由 WaiterNetworkManager.getRoutedApi 按当前通道取得。
 */
package com.sankuai.ng.sdk.groupcoupon.net;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import io.reactivex.Observable;

/**
 * Every route sits under /api/v1 except payCoupon, which uses /api/v2. Each call posts its request
 * object as the body, and a Converter turns it into a RequestBody.
 */
public interface CouponApiFactory {

    @POST("/api/v2/order/pay/coupon")
    Observable<ApiResponse<CouponPayRespV2>> payCoupon(@Body CouponPayReqV2 req);

    @POST("/api/v1/order/pay/result")
    Observable<ApiResponse<PayQueryResp>> queryPayResult(@Body PayQueryReq req);

    /**
     * Unboxing the Integer payload into an int fails on a null payload, so check the response
     * before unboxing.
     */
    @POST("/api/v1/order/pay/coupon/cancel")
    Observable<ApiResponse<Integer>> cancelCouponPay(@Body CouponPayCancelReq req);

    /**
     * Batch form of cancelCouponPay. Unlike the single cancel, it returns a response object
     * instead of a bare Integer.
     */
    @POST("/api/v1/order/pay/coupons/cancel")
    Observable<ApiResponse<CouponPayBatchCancelResp>> batchCancelCouponPay(@Body CouponPayBatchCancelReq req);
}
