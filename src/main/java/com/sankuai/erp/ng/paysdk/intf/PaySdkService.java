/*
 * 在线支付SDK的支付网关接口（与 PaymentApi 同一网关，走 rmsAPI）：流水号、支付、查询、取消、退款、
 * 智能POS预支付/撤销和支付异常打标。
 */
package com.sankuai.erp.ng.paysdk.intf;

import com.sankuai.erp.ng.paysdk.param.AddPayExceptionTagReq;
import com.sankuai.erp.ng.paysdk.param.BatchTradeNoReq;
import com.sankuai.erp.ng.paysdk.param.BatchTradeNoResp;
import com.sankuai.erp.ng.paysdk.param.BooleanResultBean;
import com.sankuai.erp.ng.paysdk.param.CancelBean;
import com.sankuai.erp.ng.paysdk.param.CancelForRmsPosReq;
import com.sankuai.erp.ng.paysdk.param.CancelResultBean;
import com.sankuai.erp.ng.paysdk.param.GetPayBaseInfoReq;
import com.sankuai.erp.ng.paysdk.param.GetPayBaseInfoResp;
import com.sankuai.erp.ng.paysdk.param.GetRefundNoBean;
import com.sankuai.erp.ng.paysdk.param.GetTradeNoBean;
import com.sankuai.erp.ng.paysdk.param.PayBean;
import com.sankuai.erp.ng.paysdk.param.PayResultBean;
import com.sankuai.erp.ng.paysdk.param.PrePayForRmsPosReq;
import com.sankuai.erp.ng.paysdk.param.RefundBean;
import com.sankuai.erp.ng.paysdk.param.RefundNoBean;
import com.sankuai.erp.ng.paysdk.param.RefundResultBean;
import com.sankuai.erp.ng.paysdk.param.RefundStatusBean;
import com.sankuai.erp.ng.paysdk.param.TradeNoBean;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * 在线支付接口
 */
@UniqueKey("rmsAPI")
public interface PaySdkService {

    /**
     * Fetches one trade number; getPayStatus and queryRefundStatus later identify the payment by a
     * trade number sent as a long query parameter.
     */
    @POST("/api/v1/payments/tradeno")
    Observable<ApiResponse<TradeNoBean>> getTradeNo(@Body GetTradeNoBean getTradeNoBean);

    /**
     * Plural path tradenos: a request body and response type separate from getTradeNo's single
     * number.
     */
    @POST("/api/v1/payments/tradenos")
    Observable<ApiResponse<BatchTradeNoResp>> getBatchTradeNos(@Body BatchTradeNoReq batchTradeNoReq);

    /**
     * Posts a GetPayBaseInfoReq and returns GetPayBaseInfoResp, wrapped in the network library's
     * ApiResponse like every call here.
     */
    @POST("/api/v1/payments/pay-base-info")
    Observable<ApiResponse<GetPayBaseInfoResp>> getPayBaseInfo(@Body GetPayBaseInfoReq getPayBaseInfoReq);

    /**
     * Posts the pay request to micropay; the returned PayResultBean's payStatus carries the
     * OnlinePayStatusEnum values.
     */
    @POST("/api/v1/payments/micropay")
    Observable<ApiResponse<PayResultBean>> pay(@Body PayBean payBean);

    /**
     * GET with the trade number as query parameter tradeno; it returns the same PayResultBean type
     * as pay, so one result handler serves both paying and polling.
     */
    @GET("/api/v1/payments/query-payment")
    Observable<ApiResponse<PayResultBean>> getPayStatus(@Query("tradeno") long tradeNo);

    /**
     * Cancels by posting a CancelBean; CancelResultBean.state holds the cancel status values.
     */
    @POST("/api/v1/payments/cancel")
    Observable<ApiResponse<CancelResultBean>> cancelPay(@Body CancelBean cancelBean);

    /**
     * Gets a refund number; queryRefundStatus needs it together with the trade number.
     */
    @POST("/api/v1/payments/refunds/tradeno")
    Observable<ApiResponse<RefundNoBean>> getRefundNo(@Body GetRefundNoBean getRefundNoBean);

    /**
     * The RefundResultBean status follows RefundStatusEnum.
     */
    @POST("/api/v1/payments/refund")
    Observable<ApiResponse<RefundResultBean>> refund(@Body RefundBean refundBean);

    /**
     * Both numbers go as query parameters, tradeno and refundno.
     */
    @GET("/api/v1/payments/refunds/query")
    Observable<ApiResponse<RefundStatusBean>> queryRefundStatus(@Query("tradeno") long tradeNo, @Query("refundno") long refundNo);

    /**
     * Answers with a bare Boolean, unlike addPayExceptionTag, which wraps its flag in
     * BooleanResultBean.
     */
    @POST("/api/v1/payments/rms-pos/prepay")
    Observable<ApiResponse<Boolean>> prePayForRmsPos(@Body PrePayForRmsPosReq req);

    /**
     * Also answers with a bare Boolean.
     */
    @POST("/api/v1/payments/rms-pos/cancel")
    Observable<ApiResponse<Boolean>> cancelForRmsPos(@Body CancelForRmsPosReq req);

    /**
     * Whether tagging succeeded is read from BooleanResultBean.result, not from a bare Boolean.
     */
    @POST("/api/v1/payments/exception-tag")
    Observable<ApiResponse<BooleanResultBean>> addPayExceptionTag(@Body AddPayExceptionTagReq req);
}
