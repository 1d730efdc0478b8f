/*
 * Declares the single GET health-check call that NetworkManager runs to decide whether the
 * "rmsAPI" backend is reachable.
 */
package com.sankuai.ng.common.network;

import com.sankuai.ng.retrofit2.http.GET;

/**
 * 健康检测接口
 */
@UniqueKey(value = "rmsAPI")
public interface HealthCheckApi {

    @GET(value = "/api/v1/cashier/health-check")
    com.sankuai.ng.retrofit2.Call<ApiResponse> checkHealth();
}
