/*
 * Declares a Retrofit-style endpoint, routed under the lsApi key, that posts a call-service
 * request and emits the server's Boolean result.
 */
package com.sankuai.ng.business.callnumber.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.POST;

import io.reactivex.Observable;

@UniqueKey("lsApi")
public interface CallServiceApi {

    @POST("/api/v1/kds/saas/control/order/call/service")
    Observable<ApiResponse<Boolean>> callService();

}
