/*
 * Retrofit-style declaration of two POST endpoints for device-rule administration, resolved under
 * the rmsAPI key. Unbinding and updating take different request bodies but both return a z of
 * ApiResponse carrying a DeviceRuleCheckRespTO.
 */
package com.sankuai.ng.business.setting.base.net.api;

import com.sankuai.ng.business.setting.base.net.bean.DeviceRuleCheckReqTO;
import com.sankuai.ng.business.setting.base.net.bean.DeviceRuleCheckRespTO;
import com.sankuai.ng.business.setting.base.net.bean.UpdateDeviceRuleCheckReqTO;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;

import io.reactivex.z;

@UniqueKey("rmsAPI")
public interface DeviceRuleApi {

    /**
     * 操作当前设备解绑
     */
    @POST("/api/v1/admin/devicerule/pos/unbind")
    z<ApiResponse<DeviceRuleCheckRespTO>> unbindDevice(@Body DeviceRuleCheckReqTO bean);

    /**
     * 更新设备信息
     */
    @POST("/api/v1/admin/devicerule/pos/update-device")
    z<ApiResponse<DeviceRuleCheckRespTO>> updateDevice(@Body UpdateDeviceRuleCheckReqTO bean);


}
