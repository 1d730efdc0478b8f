/*
 * KMP 访问本地服务的通用 GET：路径、查询参数、请求头由调用方给出，应答体原文交给调用方解析。
 */
package com.sankuai.ng.kmp.common.net.api

import com.sankuai.ng.common.network.NetResponse
import com.sankuai.ng.common.network.UniqueKey
import com.sankuai.ng.retrofit2.http.GET
import com.sankuai.ng.retrofit2.http.HeaderMap
import com.sankuai.ng.retrofit2.http.Path
import com.sankuai.ng.retrofit2.http.QueryMap
import io.reactivex.Observable

/**
 * Service interface registered under the key lsApi, with a single GET whose whole path comes from
 * the caller and whose response is a NetResponse.
 */
@UniqueKey("lsApi")
interface LsApi {

    /**
     * encoded = true leaves the path value unescaped, so slashes inside it stay path separators
     * and one argument can span several segments.
     */
    @GET("{path}")
    fun get(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>?,
        @HeaderMap headers: Map<String, String>?
    ): Observable<NetResponse>
}
