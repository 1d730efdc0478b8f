/*
 * Declares the five order-service endpoints that CouponPayModelImpl uses for group-coupon consume,
 * consume query, single revoke, batch revoke and revoke query. Each method posts its request
 * object as the HTTP body and returns an Observable of ApiResponse. The path carries each
 * endpoint's version, so v3, v2 and v1 endpoints are mixed. Only pay adds a header, forceOperate.
 */
package com.sankuai.ng.sdk.groupcoupon.net;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.Header;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import io.reactivex.Observable;

/**
 * Callers obtain an instance through ApiProvider.getApi. The int sent as forceOperate comes from
 * CouponPayModelImpl.pay, which sends 1 for a forced operation and 2 otherwise.
 */
@UniqueKey("lsApi")
public interface LsOrderApi {

    /**
     * 核销团购券
     *
     * @param req  核销团购券请求参数
     * @param type 请求头 forceOperate
     * @return 核销结果
     */
    @NonNull
    @POST("/api/v2/order/pay/coupon")
    Observable<ApiResponse<CouponPayRespV2>> pay(@Body CouponPayReqV2 req, @Header("forceOperate") int type);

    /**
     * 团购券核销查询接口（已核销的券查询）
     *
     * @param req 团购券核销查询请求参数，支持根据Code或者TradeNo查询
     * @return 团购券核销查询结果
     */
    @POST("/api/v1/order/pay/result")
    @NonNull
    Observable<ApiResponse<PayQueryResp>> queryPay(@Body PayQueryReq req);

    /**
     * 取消团购券核销接口
     *
     * @param req cancelPay parameter
     * @return 核销撤销结果
     */
    @POST("/api/v3/order/pay/coupon/cancel")
    @NonNull
    Observable<ApiResponse<CouponPayCancelResp>> cancelCouponPay(@Body CouponPayCancelReq req);

    /**
     * 批量撤销团购券核销接口
     *
     * @param req req
     * @return 核销撤销结果
     */
    @POST("/api/v1/order/pay/coupons/cancel")
    @NonNull
    Observable<ApiResponse<CouponPayBatchCancelResp>> cancelCouponPayBatch(@Body CouponPayBatchCancelReq req);

    /**
     * 查询团购券撤销结果。
     *
     * @param req req
     * @return resp
     */
    @POST("/api/v1/order/pay/refund/result")
    Observable<ApiResponse<PayQueryResp>> queryRefund(@Body PayQueryReq req);
}
