/*
 * Declares the calls that bind and unbind a push token with the server. Both send the same
 * TokenBindRequest body and return an RxJava Observable.
 */
package com.sankuai.ng.common.push.net;

import com.google.gson.JsonObject;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.HTTP;
import com.sankuai.ng.retrofit2.http.POST;

import io.reactivex.Observable;

@UniqueKey("rmsAPI")
public interface TokenBindApi {

    @POST(value = "/api/v1/pushes/bind-token")
    Observable<ApiResponse<JsonObject>> bindToken(@Body TokenBindRequest body);

    @HTTP(method = "DELETE", path = "/api/v1/pushes/unbind-token", hasBody = true)
    Observable<ApiResponse<JsonObject>> unbindToken(@Body TokenBindRequest body);

}
