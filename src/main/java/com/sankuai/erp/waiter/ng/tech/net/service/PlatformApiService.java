/*
 * Posts FingerPrintParams as the request body under a JSON content type and reads a Boolean inside
 * the platform's ApiResponse envelope.
 */
package com.sankuai.erp.waiter.ng.tech.net.service;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.ng.tech.mtguard.bean.FingerPrintParams;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.Headers;
import com.sankuai.ng.retrofit2.http.POST;

@UniqueKey("platformApi")
public interface PlatformApiService {

    static final String CONTENT_TYPE_JSON = "Content-Type: application/json";

    @Headers(CONTENT_TYPE_JSON)
    @POST("/api/v1/fingerprint")
    rx.Observable<ApiResponse<Boolean>> submitFingerPrint(@Body FingerPrintParams fingerPrintParams);
}
