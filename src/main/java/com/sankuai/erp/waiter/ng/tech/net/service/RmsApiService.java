package com.sankuai.erp.waiter.ng.tech.net.service;

import com.google.gson.JsonElement;
import com.sankuai.erp.waiter.ng.bean.CommonResultTo;
import com.sankuai.erp.waiter.ng.bean.PoiInfoTo;
import com.sankuai.erp.waiter.ng.bean.PoiListTo;
import com.sankuai.erp.waiter.ng.load.bean.AccountInfoTO;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.c;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Query;

import rx.e;

/**
 * Requests resolve under the "rmsApi" key, shared with PosUpgradeService. All calls except
 * healthCheck return an e stream; healthCheck returns c with a raw ApiResponse.
 */
@UniqueKey(a = "rmsApi")
public interface RmsApiService {

    /**
     * Account info for the currently logged-in account; takes no parameters.
     */
    @GET(a = "/api/v1/permissions/accounts/myself")
    e<ApiResponse<AccountInfoTO>> getAccountInfo();

    /**
     * 获取账号下所有可登录门店
     *
     * @param bsid 服务器返回的B端登录后的bsid
     * @return 账号 所有可登录门店
     */
    @GET(a = "/api/v1/cashier/logged/merchants")
    e<ApiResponse<PoiListTo>> getLoggedMerchants(@Query(a = "bsid") String bsid);

    /**
     * 登陆并绑定pos
     *
     * @param merchantNo 门店id
     * @param bsid       服务器返回的B端登录后的bsid
     */
    @GET(a = "/api/v1/cashier/login")
    e<ApiResponse<CommonResultTo>> login(@Query(a = "merchantNo") String merchantNo, @Query(a = "bsid") String bsid);

    /**
     * 获取设备列表数据
     *
     * @return 设备列表数据
     */
    @GET(a = "/api/v1/devices/dx/ls")
    e<ApiResponse<JsonElement>> getDeviceList();

    /**
     * 查询门店核心信息
     *
     * @return 门店核心信息
     */
    @GET(a = "/api/v1/pois/query-core-info")
    e<ApiResponse<PoiInfoTo>> queryPoiCoreInfo();


    /**
     * 健康检查接口，无入参。
     *
     * @return 响应
     */
    @GET(a = "/api/v1/cashier/health-check")
    c<ApiResponse> healthCheck();


}
