/*
 * Declares the order calls, routed under the lsApi key. There are two list queries, one returning
 * full details and one returning only trade numbers. There are also three actions, pickup,
 * temporary-order creation and calling a number, each emitting the affected CNOrder in an
 * ApiResponse on an RxJava Observable. Every call posts a JSON body.
 */
package com.sankuai.ng.business.callnumber.api;

import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.bean.OrderListRequest;
import com.sankuai.ng.business.callnumber.bean.OrderListResponse;
import com.sankuai.ng.business.callnumber.bean.OrderNoListRequest;
import com.sankuai.ng.business.callnumber.bean.OrderNoListResponse;
import com.sankuai.ng.business.callnumber.bean.OrderRequest;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.Headers;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.sjst.rms.ls.kds.req.CreateTemporaryOrderReq;

import io.reactivex.Observable;

/**
 * 订单相关 api接口
 */
@UniqueKey("lsApi")
public interface CallOrderApi {

    /**
     * Same header text as the KdsConfigApi constant, declared again as a compile-time constant so
     * these annotations can use it.
     */
    String CONTENT_TYPE_JSON = "Content-Type: application/json;charset=utf-8";

    /**
     * Returns full order details wrapped in an OrderListResponse; compare the lighter trade-number
     * list below.
     */
    @Headers(CONTENT_TYPE_JSON)
    @POST("/api/v1/kds/call/order/detail/list")
    Observable<ApiResponse<OrderListResponse>> queryCallOrderDetails(@Body OrderListRequest req);

    /**
     * Answers with an OrderNoListResponse holding trade numbers instead of full order details.
     */
    @Headers(CONTENT_TYPE_JSON)
    @POST("/api/v1/kds/call/order/tradeno/list")
    Observable<ApiResponse<OrderNoListResponse>> queryCallOrderTradeNos(@Body OrderNoListRequest req);

    /**
     * 取餐
     */
    @Headers(CONTENT_TYPE_JSON)
    @POST("/api/v1/callOrder/order/pickup")
    Observable<ApiResponse<CNOrder>> pickupOrder(@Body OrderRequest req);


    /**
     * 创建临时订单
     */
    @Headers(CONTENT_TYPE_JSON)
    @POST("/api/v1/kds/callOrder/create-temporary-order")
    Observable<ApiResponse<CNOrder>> createTemporaryOrder(@Body CreateTemporaryOrderReq req);

    /**
     * 叫号
     */
    @Headers(CONTENT_TYPE_JSON)
    @POST("/api/v1/callOrder/order/call")
    Observable<ApiResponse<CNOrder>> callOrder(@Body OrderRequest req);
}
