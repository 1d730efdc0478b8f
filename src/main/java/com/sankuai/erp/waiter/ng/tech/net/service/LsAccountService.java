/*
 * Declares the account POST endpoints under the "lsNgApi" key: login, logout, login control and
 * unbinding this POS.
 */
package com.sankuai.erp.waiter.ng.tech.net.service;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import rx.Observable;

@UniqueKey("lsNgApi")
public interface LsAccountService {

    /**
     * Only login sends a LoginReq and returns a RestThriftResponse wrapping UserTO. The other
     * endpoints return ApiResponse<Boolean>, so callers unwrap login differently.
     */
    @POST("/api/v1/account/login")
    Observable<RestThriftResponse<UserTO>> login(@Body LoginReq loginReq);


    /**
     * logout and unbindSelf send no request body.
     */
    @POST("/api/v1/account/logout")
    Observable<ApiResponse<Boolean>> logout();

    /**
     * 请求给 LS 进行登录控制
     */
    @POST("/api/v1/account/login/control")
    Observable<ApiResponse<Boolean>> loginControl(@Body UserTO userTO);

    @POST("/api/v1/pos/unbind-self")
    Observable<ApiResponse<Boolean>> unbindSelf();

}
