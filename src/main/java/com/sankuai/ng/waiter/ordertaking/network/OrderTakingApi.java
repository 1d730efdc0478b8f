/*
 * Declares the order-taking HTTP endpoints as annotated interface methods that return the raw
 * ApiResponse wrapper; OrderTakingApiServiceImpl unwraps and schedules them. The id or taskId path
 * segment carries the order id. Status, paging, oversell, check and excess-rule values go as query
 * parameters, and the control-expiry query sends its request object as the body. Accept receives
 * the integer enum codes that the service derives from its boolean flags, plus needCheck as a
 * plain boolean.
 */
package com.sankuai.ng.waiter.ordertaking.network;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Path;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.ng.business.common.control.beans.QueryControlUrlExpiredTimeReq;
import com.sankuai.ng.business.common.control.beans.QueryControlUrlExpiredTimeResp;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.Observable;

/**
 * Tags this interface with the lsApi key for ApiClient; ControlVerifyApi carries rmsAPI instead.
 */
@UniqueKey("lsApi")
public interface OrderTakingApi {

    /**
     * 分页查询订单
     */
    @GET("/api/v1/odc/orders")
    Observable<ApiResponse<OdcOrderItemList>> listOrders(@Query("status") int type,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize);

    /**
     * order详情
     */
    @GET("/api/v1/odc/orders/{id}")
    Observable<ApiResponse<OdcOrderDetail>> getOrder(@Path("id") long id);


    /**
     * 接单
     */
    @POST("/api/v1/odc/orders/{taskId}/acceptV2")
    Observable<ApiResponse<OrderTO>> acceptOrder(@Path("taskId") long orderId,
                                                 @Query("allowOversold") int allowOversold,
                                                 @Query("needCheck") boolean needCheck,
                                                 @Query("excessRuleType") int excessRuleType);

    /**
     * 查询管控接口的过期时间
     */
    @POST("/api/v1/control/verify/query-url-expired-time")
    Observable<ApiResponse<QueryControlUrlExpiredTimeResp>> queryControlUrlExpiredTime(@Body QueryControlUrlExpiredTimeReq req);


    /**
     * Rejects the order named by the path segment. After unwrapping, the Boolean body is what
     * rejectOrder in the service emits.
     */
    @POST("/api/v1/odc/orders/{taskId}/reject")
    Observable<ApiResponse<Boolean>> rejectOrder(@Path("taskId") long orderId);

}
