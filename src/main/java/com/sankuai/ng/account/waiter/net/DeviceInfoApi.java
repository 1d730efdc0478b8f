/*
 * 向一台本地服务询问它所在主收银的设备信息（localserverApi：发往 DeviceDiscoverManager 记下的 IP）
 */
package com.sankuai.ng.account.waiter.net;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

import io.reactivex.Observable;

@UniqueKey("localserverApi")
public interface DeviceInfoApi {

    /**
     * Same path as LsApi.getMasterDeviceInfo, but this one passes the force flag and goes to the
     * host chosen by WaiterRequestProvider.
     */
    @GET("/api/v1/pos/master")
    Observable<ApiResponse<DeviceInfoTO>> getMasterDeviceInfo(@Query("force") boolean force);
}
