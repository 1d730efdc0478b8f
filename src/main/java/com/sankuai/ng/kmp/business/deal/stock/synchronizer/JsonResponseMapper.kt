/*
 * Decodes a raw network response body as JSON into a KmpApiResponse of goods sale plans, converts
 * it to an ApiResponse and emits it as a single-item Observable. A missing body and a failed
 * decode both end in a BUSINESS ApiException, which the surrounding flatMap delivers as an error.
 */
package com.sankuai.ng.kmp.business.deal.stock.synchronizer

import com.sankuai.ng.common.network.ApiResponse
import com.sankuai.ng.common.network.NetResponse
import com.sankuai.ng.common.network.exception.ApiException
import com.sankuai.ng.common.network.exception.ErrorType
import com.sankuai.ng.kmp.business.deal.stock.beans.KtGoodsSalePlanResp
import com.sankuai.ng.kmp.common.logger.KmpLogger
import com.sankuai.ng.kmp.common.net.KmpApiResponse
import com.sankuai.ng.kmp.common.net.NetResponseConverter
import com.sankuai.ng.kmp.common.utils.JsonUtil
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlinx.serialization.decodeFromString

object JsonResponseMapper : Function<NetResponse, ObservableSource<ApiResponse<KtGoodsSalePlanResp>?>> {
    override fun apply(netResponse: NetResponse): ObservableSource<ApiResponse<KtGoodsSalePlanResp>?> {
        // Start time for the cost in ms that is logged after a successful decode.
        val startTask = System.currentTimeMillis()
        val netResponseBody = netResponse.body // 等同于 json text
        return if (netResponseBody == null) {
            KmpLogger.error("KMPNet_SyncNetService", "handleJsonResponse:网络响应数据为空")
            throw ApiException().errorType(ErrorType.BUSINESS)
        } else {
            // Decode errors are logged with their stack trace and mapped to null, so the caller
            // sees only the generic BUSINESS error below.
            val response1 = try {
                val format = JsonUtil.getJson()
                format.decodeFromString<KmpApiResponse<KtGoodsSalePlanResp>>(netResponseBody)
            } catch (e: Exception) {
                KmpLogger.error("KtJsonUtil", "toObject:${e.stackTraceToString()}")
                null
            }
            if (response1 == null) {
                KmpLogger.error("KMPNet_SyncNetService", "handleJsonResponse:KMP反序列化失败")
                throw ApiException().errorType(ErrorType.BUSINESS)
            } else {
                val resp = NetResponseConverter.toApiResponse(response1) // 将 KmpApiResponse 转为 ApiResponse
                KmpLogger.info("KMPNet_SyncNetService", "handleJsonResponse:KMP反序列化成功[cost ${System.currentTimeMillis() - startTask}ms}")
                Observable.just(resp)
            }
        }
    }
}
