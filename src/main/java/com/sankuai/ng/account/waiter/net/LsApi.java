/*
 * 本地服务（lsApi）的帐号接口：把登录用户交给本地服务做登录控制，退出登录，取主收银的设备信息
 */
package com.sankuai.ng.account.waiter.net;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import io.reactivex.Observable;

@UniqueKey("lsApi")
public interface LsApi {

    /**
     * Gives the signed-in user to the local server and returns its Boolean verdict inside the
     * ApiResponse.
     */
    @POST("/api/v1/account/login/control")
    Observable<ApiResponse<Boolean>> loginControl(@Body UserTO userTO);

    /**
     * Takes no body; the payload type is Object because only the response status is typed.
     */
    @POST("/api/v1/account/logout")
    Observable<ApiResponse<Object>> logout();

    /**
     * Asks the current local server, with no force flag, unlike DeviceInfoApi.
     */
    @GET("/api/v1/pos/master")
    Observable<ApiResponse<DeviceInfoTO>> getMasterDeviceInfo();
}
