/*
 * Declares HTTP POST calls for refunding and rejecting delivery orders. Each call sends its
 * parameter object as the request body and returns an Observable of ApiResponse.
 */
package com.sankuai.ng.waimai.sdk.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.waimai.sdk.api.bean.request.OrderAbortAgreeV2Param;
import com.sankuai.ng.waimai.sdk.api.bean.request.RefundParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.RejectOrderParam;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmRefundResultTO;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

@UniqueKey("lsApi")
public interface OrderRefundApi {

    @POST("/api/v3/waimai/orders/refund/direct")
    @NonNull
    Observable<ApiResponse<Object>> directRefund(@Body OrderAbortAgreeV2Param orderAbortAgreeV2Param);

    /**
     * Only this call carries a typed payload, WmRefundResultTO. The other calls yield an untyped
     * Object.
     */
    @POST("/api/v3/waimai/orders/refund/partial/confirm")
    @NonNull
    Observable<ApiResponse<WmRefundResultTO>> confirmPartialRefund(@Body RefundParam refundParam);

    @POST("/api/v3/waimai/orders/refund/direct")
    @NonNull
    Observable<ApiResponse<Object>> rejectOrder(@Body RejectOrderParam rejectOrderParam);

}
