/*
 * Declares the control-verification endpoint that checks a service package by its numeric service
 * id, returning a string-wrapped ApiResponse.
 */
package com.sankuai.ng.waiter.ordertaking.network;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.ConnectTimeout;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Query;

import io.reactivex.Observable;

@UniqueKey("rmsAPI")
public interface ControlVerifyApi {

    /**
     * The connect timeout is set on this call only. A timeout becomes an error that fails the
     * whole zip in refreshControl.
     */
    @ConnectTimeout(timeout = 3000L)
    @GET("/api/v1/control/verify/v2")
    Observable<ApiResponse<String>> verifyService(@Query("serviceId") int serviceId);
}
