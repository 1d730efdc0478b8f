/*
 * Declares the device service's HTTP endpoints as retrofit-style annotated methods: device
 * registration (POST), heartbeat (PUT), info sync (POST), app registration (POST) and poi
 * unbinding (DELETE). Each method returns an RxJava Observable wrapping ApiResponse of its
 * response bean. Four methods send their request bean as the body, while unbindPoi sends deviceId
 * and appCode as int query parameters and has no body. All five carry the same JSON content-type
 * header, and every path is absolute, starting with "/".
 */
package com.sankuai.ng.component.devicesdk.net.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.component.devicesdk.bean.HeartBeatRequestBean;
import com.sankuai.ng.component.devicesdk.bean.HeartBeatResponseBean;
import com.sankuai.ng.component.devicesdk.bean.RegisterAppRequestBean;
import com.sankuai.ng.component.devicesdk.bean.RegisterDeviceRequestBean;
import com.sankuai.ng.component.devicesdk.bean.RegisterDeviceResponseBean;
import com.sankuai.ng.component.devicesdk.bean.ResultResponseBean;
import com.sankuai.ng.component.devicesdk.bean.SyncDeviceInfoRequestBean;
import com.sankuai.ng.component.devicesdk.bean.SyncDeviceInfoResponseBean;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.DELETE;
import com.sankuai.ng.retrofit2.http.Headers;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.PUT;
import com.sankuai.ng.retrofit2.http.Query;

import io.reactivex.Observable;

@UniqueKey("rmsAPI")
public interface DeviceApi {

    /**
     * Written in the "Name: value" form that Headers takes, and kept a compile-time constant so
     * that it can be used inside the annotations.
     */
    String CONTENT_TYPE = "Content-Type: application/json";

    /**
     * 注册设备
     *
     * @param requestBean 请求体
     * @return ApiResponse<RegisterDeviceResponseBean>
     */
    @POST("/api/v1/devices/register")
    @Headers(CONTENT_TYPE)
    Observable<ApiResponse<RegisterDeviceResponseBean>> registerDevice(@Body RegisterDeviceRequestBean requestBean);

    /**
     * 设备心跳上报
     *
     * @param requestBean 请求体
     * @return ApiResponse<HeartBeatResponseBean>
     */
    @PUT("/api/v1/devices/app/heartbeat/active")
    @Headers(CONTENT_TYPE)
    Observable<ApiResponse<HeartBeatResponseBean>> heartBeat(@Body HeartBeatRequestBean requestBean);

    /**
     * 同步设备信息
     *
     * @param requestBean 请求体
     * @return ApiResponse<SyncDeviceInfoResponseBean>
     */
    @POST("/api/v1/devices/app/info/sync")
    @Headers(CONTENT_TYPE)
    Observable<ApiResponse<SyncDeviceInfoResponseBean>> syncDeviceInfo(@Body SyncDeviceInfoRequestBean requestBean);

    /**
     * 注册app
     *
     * @param requestBean 请求体
     * @return ApiResponse<ResultResponseBean>
     */
    @POST("/api/v1/devices/app/register")
    @Headers(CONTENT_TYPE)
    Observable<ApiResponse<ResultResponseBean>> registerApp(@Body RegisterAppRequestBean requestBean);

    /**
     * 解绑门店
     *
     * @param deviceId
     * @param appCode
     * @return
     */
    @DELETE("/api/v1/devices/app/unbind/poi")
    @Headers(CONTENT_TYPE)
    Observable<ApiResponse<ResultResponseBean>> unbindPoi(@Query("deviceId") int deviceId, @Query("appCode") int appCode);


}
