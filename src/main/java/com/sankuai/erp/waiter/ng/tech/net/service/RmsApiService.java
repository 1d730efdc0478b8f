/*
 * Declares the GET endpoints under the "rmsApi" key. They cover account info, listing and logging
 * into merchants with a bsid, the device list, store core info and a health check. Every method
 * but healthCheck returns an rx Observable. healthCheck returns a Call holding a raw ApiResponse.
 */
package com.sankuai.erp.waiter.ng.tech.net.service;

import com.google.gson.JsonElement;
import com.sankuai.erp.waiter.ng.bean.CommonResultTo;
import com.sankuai.erp.waiter.ng.bean.PoiInfoTo;
import com.sankuai.erp.waiter.ng.bean.PoiListTo;
import com.sankuai.ng.account.waiter.to.AccountInfoTO;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Query;

import rx.Observable;

/**
 * This key is the same "rmsApi" key that PosUpgradeService uses.
 */
@UniqueKey("rmsApi")
public interface RmsApiService {

    /**
     * Takes no parameters. getDeviceList returns an untyped JsonElement, so callers must parse its
     * shape themselves.
     */
    @GET("/api/v1/permissions/accounts/myself")
    Observable<ApiResponse<AccountInfoTO>> getAccountInfo();

    /**
     * 获取账号下所有可登录门店
     *
     * @param bsid 服务器返回的B端登录后的bsid
     * @return 账号 所有可登录门店
     */
    @GET("/api/v1/cashier/logged/merchants")
    Observable<ApiResponse<PoiListTo>> getLoggedMerchants(@Query("bsid") String bsid);

    /**
     * 登陆并绑定pos
     *
     * @param merchantNo 门店id
     * @param bsid       服务器返回的B端登录后的bsid
     */
    @GET("/api/v1/cashier/login")
    Observable<ApiResponse<CommonResultTo>> login(@Query("merchantNo") String merchantNo, @Query("bsid") String bsid);

    /**
     * 获取设备列表数据
     *
     * @return 设备列表数据
     */
    @GET("/api/v1/devices/dx/ls")
    Observable<ApiResponse<JsonElement>> getDeviceList();

    /**
     * 查询门店核心信息
     *
     * @return 门店核心信息
     */
    @GET("/api/v1/pois/query-core-info")
    Observable<ApiResponse<PoiInfoTo>> queryPoiCoreInfo();


    /**
     * 健康检查接口，无入参。
     *
     * @return 响应
     */
    @GET("/api/v1/cashier/health-check")
    Call<ApiResponse> healthCheck();


}
