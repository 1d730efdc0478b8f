/*
 * 云端（rmsAPI）帐号接口：健康检测、帐号信息、帐号可登录的商户、收银登录校验商户号、
 * 门店核心信息（按请求头里的商户号与登录 token）、短帐号登录
 */
package com.sankuai.ng.account.waiter.net;

import com.sankuai.ng.account.waiter.to.AccountInfoTO;
import com.sankuai.ng.account.waiter.to.PoiListTo;
import com.sankuai.ng.account.waiter.to.PoiTO;
import com.sankuai.ng.account.waiter.to.ResultTO;
import com.sankuai.ng.account.waiter.to.ShortAccountLoginResultTO;
import com.sankuai.ng.account.waiter.to.ShortAccountLoginTO;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;

import io.reactivex.Observable;

@UniqueKey("rmsAPI")
public interface RmsApi {

    /**
     * The response is a raw ApiResponse with no payload type.
     */
    @GET("/api/v1/cashier/health-check")
    Observable<ApiResponse> healthCheck();

    @GET("/api/v1/account/info")
    Observable<ApiResponse<AccountInfoTO>> getAccountInfo(@Query("accountId") String accountId);

    /**
     * The login token goes in the query, not a header; the result lists merchants with their
     * numbers and names.
     */
    @GET("/api/v1/account/merchants")
    Observable<ApiResponse<PoiListTo>> getLoggedMerchants(@Query("token") String token);

    /**
     * Takes the merchant number and token as query values; the verdict is in ResultTO.result.
     */
    @GET("/api/v1/cashier/login")
    Observable<ApiResponse<ResultTO>> cashierLogin(@Query("merchantNo") String merchantNo, @Query("token") String token);

    /**
     * Takes no parameters; the server picks the store from the request context.
     */
    @GET("/api/v1/poi/core-info")
    Observable<ApiResponse<PoiTO>> queryCoreInfo();

    /**
     * The request object is sent as the JSON body; the result carries the token and business
     * account id.
     */
    @POST("/api/v1/account/short-login")
    Observable<ApiResponse<ShortAccountLoginResultTO>> shortAccountLogin(@Body ShortAccountLoginTO shortAccountLoginTO);
}
