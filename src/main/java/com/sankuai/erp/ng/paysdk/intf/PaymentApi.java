/*
 * Declares the payment backend's HTTP endpoints for the network layer to implement: cancelling an
 * order, fetching pay base info, obtaining trade and refund numbers, paying, refunding, and
 * querying payments and refunds. Each method returns an Observable of ApiResponse wrapping its
 * result bean, and a caller obtains the service from NetworkManager and subscribes, as the refund
 * command does. POST methods send their bean as the request body, while the two query methods are
 * GETs that pass the numbers as query parameters.
 */
package com.sankuai.erp.ng.paysdk.intf;

import com.sankuai.erp.ng.paysdk.param.CancelBean;
import com.sankuai.erp.ng.paysdk.param.CancelResultBean;
import com.sankuai.erp.ng.paysdk.param.GetPayBaseInfoReq;
import com.sankuai.erp.ng.paysdk.param.GetPayBaseInfoResp;
import com.sankuai.erp.ng.paysdk.param.GetRefundNoBean;
import com.sankuai.erp.ng.paysdk.param.GetTradeNoBean;
import com.sankuai.erp.ng.paysdk.param.PayBean;
import com.sankuai.erp.ng.paysdk.param.PayResultBean;
import com.sankuai.erp.ng.paysdk.param.RefundBean;
import com.sankuai.erp.ng.paysdk.param.RefundNoBean;
import com.sankuai.erp.ng.paysdk.param.RefundResultBean;
import com.sankuai.erp.ng.paysdk.param.RefundStatusBean;
import com.sankuai.erp.ng.paysdk.param.TradeNoBean;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Headers;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;

import io.reactivex.Observable;

@UniqueKey("rmsAPI")
public interface PaymentApi {

    String CONTENT_TYPE = "Content-Type: application/json";

    /**
     * 取消订单
     */
    @POST("/api/v1/payments/cancel")
    @Headers({
        CONTENT_TYPE
    })
    Observable<ApiResponse<CancelResultBean>> cancel(@Body CancelBean cancelBean);

    /**获取支付基础信息
     */
    @POST("/api/v1/payments/pay-base-info")
    Observable<ApiResponse<GetPayBaseInfoResp>> payBaseInfo(@Body GetPayBaseInfoReq getPayBaseInfoReq);

    /**
     * 退款申请单
     */
    @POST(" /api/v1/payments/refunds/tradeno")
    Observable<ApiResponse<RefundNoBean>> refundTradeNo(@Body GetRefundNoBean getRefundNoBean);

    /**
     * 计算请求流水号
     */
    @POST(" /api/v1/payments/tradeno")
    Observable<ApiResponse<TradeNoBean>> tradeNo(@Body GetTradeNoBean getTradeNoBean);

    /**
     * 支付
     */
    @POST(" /api/v1/payments/micropay")
    Observable<ApiResponse<PayResultBean>> micropay(@Body PayBean payBean);

    /**
     * 退款
     */
    @POST("/api/v1/payments/refund")
    @Headers({
            CONTENT_TYPE
    })
    Observable<ApiResponse<RefundResultBean>> refund(@Body RefundBean refundBean);

    /**
     * 查询交易记录信息
     *
     * @param tradeno 流水号
     * @return 交易记录对象
     */
    @GET("/api/v1/payments/query-payment")
    Observable<ApiResponse<PayResultBean>> queryPayment(@Query("tradeno") Long tradeno);

    /**
     * 查询退款记录
     *
     * @param tradeno  流水号
     * @param refundNo 退款申请单
     * @return 退款记录
     */
    @GET("/api/v1/payments/refunds/query")
    Observable<ApiResponse<RefundStatusBean>> queryRefund(@Query("tradeno") Long tradeno,
                                                 @Query("refundno") Long refundNo);
}
