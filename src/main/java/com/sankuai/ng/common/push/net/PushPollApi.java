/*
 * Declares the push polling endpoints under the "rmsAPI" key. There are two pulls against the same
 * path that differ only in their query parameters, and a DELETE that acknowledges received
 * messages.
 */
package com.sankuai.ng.common.push.net;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.common.push.bean.PollingResult;
import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.HTTP;
import com.sankuai.ng.retrofit2.http.Query;

import io.reactivex.Observable;

@UniqueKey("rmsAPI")
public interface PushPollApi {

    /**
     * Returns a Call rather than an Observable because DefaultPullMsgHandler runs it synchronously
     * with execute() on the polling thread.
     */
    @GET(value = "/api/v1/pushes/pull")
    Call<ApiResponse<PollingResult>> pullSinceTime(@Query(value = "lastTime") Long lastTime, @Query(value = "applicationName") int applicationName);

    @GET(value = "/api/v1/pushes/pull")
    Call<ApiResponse<PollingResult>> pullByBusinessType(@Query(value = "applicationName") int applicationName, @Query(value = "businessType") int businessType);

    @HTTP(method = "DELETE",path = "/api/v1/pushes/ack", hasBody = true)
    Observable<ApiResponse<Object>> ackMessages(@Body AckRequest requestBody);
}
