/*
 * 云端内容审核（敏感词检查）接口，在 rmsAPI 上
 */
package com.sankuai.ng.business.common.sensitive;

import com.sankuai.ng.business.common.sensitive.bean.SensitiveCheckReq;
import com.sankuai.ng.business.common.sensitive.bean.SensitiveCheckResponse;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;

import io.reactivex.Observable;

@UniqueKey("rmsAPI")
interface SensitiveCheckApi {

    /**
     * The leading slash makes the path start at the host root of the rmsAPI base URL; the request
     * object is sent as the POST body and the reply comes wrapped in ApiResponse.
     */
    @POST("/api/v1/content/audit/text")
    Observable<ApiResponse<SensitiveCheckResponse>> check(@Body SensitiveCheckReq request);
}
