/*
 * 本地服务（lsApi）的支付接口：记一笔线下支付（现金等）、撤销一笔线下支付；在线支付的结果保存、撤销前的预撤销与撤销结果保存；
 * 按交易号查询支付结果。
 * 请求与应答为 JSON。
 */
package com.sankuai.ng.deal.pay.sdk.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import io.reactivex.Observable;

@UniqueKey("lsApi")
public interface PayApi {

    @POST("/api/v1/order/pay/offline/save")
    Observable<ApiResponse<AccountingPayResp>> offlinePay(@Body AccountingPayReq req);

    /**
     * Shares AccountingPayReq and AccountingPayResp with offlinePay; only the path differs between
     * the two.
     */
    @POST("/api/v1/order/pay/offline/cancel")
    Observable<ApiResponse<AccountingPayResp>> offlinePayCancel(@Body AccountingPayReq req);

    @POST("/api/v1/order/pay/online/save")
    Observable<ApiResponse<OnlinePayResp>> saveOnlinePay(@Body OnlinePayTO req);

    @POST("/api/v1/order/pay/cancel/pre")
    Observable<ApiResponse<OnlinePayResp>> preCancelPay(@Body PayCancelReq req);

    /**
     * Shares PayCancelReq and OnlinePayResp with preCancelPay, so the pre-cancel step and the
     * cancel step differ only by path.
     */
    @POST("/api/v1/order/pay/cancel")
    Observable<ApiResponse<OnlinePayResp>> saveCancelPay(@Body PayCancelReq req);

    @POST("/api/v1/order/pay/result")
    Observable<ApiResponse<PayQueryResp>> queryPay(@Body PayQueryReq req);
}
