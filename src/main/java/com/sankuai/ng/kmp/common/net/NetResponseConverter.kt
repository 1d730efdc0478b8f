/*
 * 把 KMP 解析出的应答（JSON 的 KmpApiResponse、Thrift 的 RestThriftResponse）转成宿主的 ApiResponse，
 * 交给 ApiTransformers 按错误码处理。
 */
package com.sankuai.ng.kmp.common.net

import com.sankuai.ng.common.network.ApiResponse
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse

/**
 * Stateless mapping from KMP-decoded responses into the host ApiResponse, copying code, message
 * and data field by field.
 */
object NetResponseConverter {

    fun <T> toApiResponse(response: KmpApiResponse<T>): ApiResponse<T> {
        val apiResponse = ApiResponse<T>()
        apiResponse.errorCode = response.code
        apiResponse.setErrorMessage(response.message)
        apiResponse.data = response.data
        return apiResponse
    }

    fun toApiResponse(response: RestThriftResponse<*>): ApiResponse<Any> {
        val apiResponse = ApiResponse<Any>()
        // When status is null, the error code and message keep ApiResponse's own defaults and only
        // data is copied.
        response.status?.let {
            apiResponse.errorCode = it.code
            apiResponse.setErrorMessage(it.message)
        }
        apiResponse.data = response.data
        return apiResponse
    }
}
