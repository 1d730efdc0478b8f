/*
 * KMP 网络层的通用请求：按路径发 GET / POST，JSON 应答给出原文，Thrift 应答给出原始字节，由 NetCallAdapter 解析。
 */
package com.sankuai.ng.kmp.common.net.api

import com.sankuai.ng.common.network.KmpJsonResponseBodyWrapper
import com.sankuai.ng.common.network.KmpThriftResponseBodyWrapper
import com.sankuai.ng.retrofit2.http.Body
import com.sankuai.ng.retrofit2.http.GET
import com.sankuai.ng.retrofit2.http.HeaderMap
import com.sankuai.ng.retrofit2.http.POST
import com.sankuai.ng.retrofit2.http.Path
import com.sankuai.ng.retrofit2.http.QueryMap
import io.reactivex.Observable

/**
 * Path-generic service interface with JSON and Thrift variants of GET and POST. The variants
 * differ only in the wrapper type the Observable emits, which decides how the body is decoded
 * later. Unlike LsApi and RmsApi, it carries no UniqueKey.
 */
interface RequestApi {

    /**
     * The whole path, slashes included, comes from the caller, because encoded = true leaves it
     * unescaped.
     */
    @GET("{path}")
    fun get(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>?,
        @HeaderMap headers: Map<String, String>?
    ): Observable<KmpJsonResponseBodyWrapper>

    /**
     * Same path handling as get, plus a nullable body object that is sent as the request body.
     */
    @POST("{path}")
    fun post(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>?,
        @HeaderMap headers: Map<String, String>?,
        @Body body: Any?
    ): Observable<KmpJsonResponseBodyWrapper>

    /**
     * Thrift counterpart of get: the request is identical, but the response comes wrapped as
     * KmpThriftResponseBodyWrapper.
     */
    @GET("{path}")
    fun getThrift(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>?,
        @HeaderMap headers: Map<String, String>?
    ): Observable<KmpThriftResponseBodyWrapper>

    /**
     * Thrift counterpart of post, with the same path, query, header and body handling.
     */
    @POST("{path}")
    fun postThrift(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap query: Map<String, @JvmSuppressWildcards Any>?,
        @HeaderMap headers: Map<String, String>?,
        @Body body: Any?
    ): Observable<KmpThriftResponseBodyWrapper>
}
