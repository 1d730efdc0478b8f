/*
 * Declares the Retrofit-style calls, routed under the lsApi key, that read and write
 * kitchen-display configuration on the server. They cover listing general and TV configs, querying
 * a single config category, saving the call timeout and the customer and rider notification flags,
 * managing a device by IP and app code, and reading the call-order setting. Each call returns an
 * RxJava stream of ApiResponse. The call-order setting query returns a Flowable and the rest
 * return Observables. The calls share no state beyond the JSON header constant.
 */
package com.sankuai.ng.business.callnumber.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Headers;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;
import com.sankuai.sjst.rms.ls.kds.bo.KdsConfig;
import com.sankuai.sjst.rms.ls.kds.bo.KdsTVConfig;
import com.sankuai.sjst.rms.ls.kds.resp.QueryKdsConfigResp;
import com.sankuai.sjst.rms.ls.kds.to.CommonConfigTO;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

/**
 * 服务提供的有关配置的api
 */
@UniqueKey("lsApi")
public interface KdsConfigApi {

    String CONTENT_TYPE_JSON = "Content-Type: application/json;charset=utf-8";

    /**
     * 获取配置列表
     */
    @GET("/api/v1/kds/config/list")
    Observable<ApiResponse<List<CommonConfigTO>>> listConfigs();

    /**
     * 保存kds叫号时间
     *
     * @param timeout 时间
     */
    @Headers(CONTENT_TYPE_JSON)
    @POST("/api/v1/kds/config/call/order/timeout/save")
    Observable<ApiResponse<Void>> saveCallOrderTimeout(@Body int timeout);

    /**
     * 获取配置
     */
    @GET("/api/v1/kds/config/queryV2")
    Observable<ApiResponse<QueryKdsConfigResp>> queryKdsConfig(@Query("kdsConfigCategory") int kdsConfigCategory,
                                                               @Query("kdsQueryConfigMessage") String kdsQueryConfigMessage);

    /**
     * 配置是否通知顾客
     */
    @Headers(CONTENT_TYPE_JSON)
    @POST("/api/v1/kds/config/notify-customer/save")
    Observable<ApiResponse<Boolean>> saveNotifyCustomerConfig(@Body KdsConfig kdsConfig);

    /**
     * 配置是否通知骑手
     */
    @Headers(CONTENT_TYPE_JSON)
    @POST("/api/v1/kds/config/notify-rider/save")
    Observable<ApiResponse<Boolean>> saveNotifyRiderConfig(@Body KdsConfig kdsConfig);

    /**
     * 设备连接
     */
    @POST("/api/v1/devices/connect")
    Observable<ApiResponse<Boolean>> connectDevice(@Query("ip") String ip, @Query("appCode") int appCode);

    /**
     * 设备断连
     */
    @POST("/api/v1/devices/disconnect")
    Observable<ApiResponse<Boolean>> disconnectDevice(@Query("ip") String ip, @Query("appCode") int appCode);

    /**
     * 删除kds设备
     */
    @POST("/api/v1/devices/delete")
    Observable<ApiResponse<Boolean>> deleteDevice(@Query("ip") String ip, @Query("appCode") int appCode);

    /**
     * 获取TV配置列表
     */
    @GET("/api/v1/kds/config/tv/list")
    Observable<ApiResponse<List<KdsTVConfig>>> listTvConfigs();

    /**
     * 获取叫号设置
     */
    @GET("/api/v1/kds/setting/callorder/query")
    @Headers(CONTENT_TYPE_JSON)
    Flowable<ApiResponse<CallOrderSetting>> getCallOrderSettingObservable();
}
