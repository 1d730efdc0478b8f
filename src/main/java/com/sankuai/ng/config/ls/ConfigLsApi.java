/*
 * 向本地服务（lsApi）拉取门店配置：按模块取配置（syncbymodule，modules 为逗号分隔的配置模块），
 * 端上已有的配置版本号放在请求头 cv 里；登录初始化（account/login/init）的应答带本次登录写入的配置；
 * 预同步配置的确认（configs/ack）
 */
package com.sankuai.ng.config.ls;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Header;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.sjst.rms.ls.config.model.ConfigAckReq;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.login.to.LoginInitResp;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * Each method's annotations alone describe its HTTP request, and the Retrofit-style layer builds
 * the call. getAllConfigs, getConfigs and getIncrementalConfigs all use the syncbymodule path; the
 * first sends no cv header, while the other two send the same cv header and modules query.
 * loginInit and fetchConfig differ the same way on account/login/init. Because cv is a primitive
 * long, a cv variant always sends a header value. Only ackConfig is a POST with a serialized body,
 * and it returns an Observable where the others return Flowable.
 */
@UniqueKey("lsApi")
public interface ConfigLsApi {

    /**
     * 全量拉取所列模块的配置
     */
    @GET("/api/v1/configs/syncbymodule")
    Flowable<ApiResponse<ConfigRespThrift>> getAllConfigs(@Query("modules") String modules);

    /**
     * 从版本 cv 起拉取所列模块的配置
     */
    @GET("/api/v1/configs/syncbymodule")
    Flowable<ApiResponse<ConfigRespThrift>> getConfigs(@Header("cv") long cv, @Query("modules") String modules);

    /**
     * 初始化后从版本 cv 起补充拉取所列模块的配置
     */
    @GET("/api/v1/configs/syncbymodule")
    Flowable<ApiResponse<ConfigRespThrift>> getIncrementalConfigs(@Header("cv") long cv, @Query("modules") String modules);

    /**
     * 登录初始化
     */
    @GET("/api/v1/account/login/init")
    Flowable<ApiResponse<LoginInitResp>> loginInit(@Query("modules") String modules, @Query("traceId") String traceId);

    /**
     * 带端上配置版本 cv 的登录初始化
     */
    @GET("/api/v1/account/login/init")
    Flowable<ApiResponse<LoginInitResp>> fetchConfig(@Header("cv") long cv, @Query("modules") String modules,
                                                     @Query("traceId") String traceId);

    /**
     * 确认已收到预同步的配置版本
     */
    @POST("/api/v1/configs/ack")
    Observable<ApiResponse<Boolean>> ackConfig(@Body ConfigAckReq configAckReq);
}
