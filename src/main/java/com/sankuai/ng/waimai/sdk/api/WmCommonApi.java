/*
 * 外卖公共云端接口：按业务类型批量查询外卖服务包卡控状态
 */
package com.sankuai.ng.waimai.sdk.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmControlParam;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmPlatformControlInfoTO;

import io.reactivex.Observable;

@UniqueKey("rmsAPI")
public interface WmCommonApi {

    /**
     * The param object is sent as the POST body, and the reply comes wrapped in ApiResponse, which
     * WmCommonServiceImpl unwraps with ApiTransformers.transformer() before reading it.
     */
    @POST("/api/v1/waimai/service/control/status")
    Observable<ApiResponse<WmPlatformControlInfoTO>> getWmControlStatus(@Body WmControlParam param);
}
