/*
 * KMP 访问云端（rmsAPI）的通用 GET / POST：应答体原文交给 NetCallAdapter 解析。
 */
package com.sankuai.ng.kmp.common.net.api

import com.sankuai.ng.common.network.KmpJsonResponseBodyWrapper
import com.sankuai.ng.common.network.UniqueKey
import com.sankuai.ng.retrofit2.http.Body
import com.sankuai.ng.retrofit2.http.GET
import com.sankuai.ng.retrofit2.http.HeaderMap
import com.sankuai.ng.retrofit2.http.POST
import com.sankuai.ng.retrofit2.http.Path
import com.sankuai.ng.retrofit2.http.QueryMap
import io.reactivex.Observable

/**
 * Registered under the key rmsAPI. It mirrors the JSON get and post of RequestApi with identical
 * signatures and wrapper type, so the visible difference is the UniqueKey.
 */
@UniqueKey("rmsAPI")
interface RmsApi {

    /**
     * encoded = true passes the path unescaped, so it may hold several segments.
     */
    @GET("{path}")
    fun get(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>?,
        @HeaderMap headers: Map<String, String>?
    ): Observable<KmpJsonResponseBodyWrapper>

    /**
     * Same as get, plus a nullable body object sent as the request body.
     */
    @POST("{path}")
    fun post(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>?,
        @HeaderMap headers: Map<String, String>?,
        @Body body: Any?
    ): Observable<KmpJsonResponseBodyWrapper>
}
