/*
 * 本地服务（lsApi）的记账支付接口：记一笔线下支付（现金等）、撤销一笔线下支付。请求与应答为 JSON。
 */
package com.sankuai.ng.deal.pay.sdk.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayResp;

import io.reactivex.Observable;

@UniqueKey("lsApi")
public interface PayApi {

    @POST("/api/v1/order/pay/offline/save")
    Observable<ApiResponse<AccountingPayResp>> offlinePay(@Body AccountingPayReq req);

    @POST("/api/v1/order/pay/offline/cancel")
    Observable<ApiResponse<AccountingPayResp>> offlinePayCancel(@Body AccountingPayReq req);
}
