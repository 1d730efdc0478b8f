/*
 * Declares one GET call, /api/v1/pos/master, returning an Observable of ApiResponse wrapping
 * DeviceInfoTO, under the UniqueKey lsNgApi.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

@UniqueKey("lsNgApi")
public interface PosMasterApi {
    @GET("/api/v1/pos/master")
    rx.Observable<ApiResponse<DeviceInfoTO>> getPosMaster();
}
