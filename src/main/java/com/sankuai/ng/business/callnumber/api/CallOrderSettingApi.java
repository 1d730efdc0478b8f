package com.sankuai.ng.business.callnumber.api;

import com.sankuai.ng.business.callnumber.bean.setting.CallOrderDefaultSettingQueryResp;
import com.sankuai.ng.business.callnumber.bean.setting.CallOrderSettingModifyReq;
import com.sankuai.ng.business.callnumber.bean.setting.CallOrderSettingModifyResp;
import com.sankuai.ng.business.callnumber.bean.setting.CallOrderSettingQueryResp;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * 叫号器设置相关API
 */
@UniqueKey("rmsAPI")
public interface CallOrderSettingApi {

    /**
     * 查询叫号器设置
     */
    @GET("/api/v1/kds/setting/callorder/query")
    Observable<ApiResponse<CallOrderSettingQueryResp>> getCallOrderSetting();

    /**
     * 保存叫号器设置
     */
    @POST("/api/v1/kds/setting/callorder/modify")
    Observable<ApiResponse<CallOrderSettingModifyResp>> modifyCallOrderSetting(@Body CallOrderSettingModifyReq req);

    /**
     * 查询默认叫号器设置
     */
    @GET("/api/v1/kds/setting/callorder/default/query")
    Observable<ApiResponse<CallOrderDefaultSettingQueryResp>> getDefaultCallOrderSetting();
}
