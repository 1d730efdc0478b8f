/*
 * Turns a RawResponse body into ApiResponse<AllDealInfoRes>. The shared JSON instance decodes the
 * body into a KmpApiResponse wrapper, and ApiResponseConverter then converts that wrapper. apply
 * only delegates to parseJsonResponse. A missing body and a failed decode both end in an
 * ApiException typed BUSINESS, so only the log lines tell them apart. Success comes back as a
 * single-item Observable.
 */
package com.sankuai.ng.kmp.groupcoupon.service

import com.sankuai.ng.common.network.ApiResponse
import com.sankuai.ng.common.network.RawResponse
import com.sankuai.ng.common.network.exception.ApiException
import com.sankuai.ng.common.network.exception.ErrorType
import com.sankuai.ng.kmp.common.logger.Logger2.KmpLogger
import com.sankuai.ng.kmp.common.net.ApiResponseConverter
import com.sankuai.ng.kmp.common.net.KmpApiResponse
import com.sankuai.ng.kmp.common.utils.JsonUtil
import com.sankuai.ng.kmp.groupcoupon.bean.AllDealInfoRes
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlinx.serialization.decodeFromString

/**
 * AllDealInfoRes 的 JSON 响应映射器，负责：
 * 1. 解析服务端返回的 JSON 字符串
 * 2. 转换为 AllDealInfoRes 业务对象
 * 3. 统一错误处理和响应包装
 */
object AllDealInfoJsonMapper : Function<RawResponse, ObservableSource<ApiResponse<AllDealInfoRes>>> {

    /**
     * 将网络响应映射为 ApiResponse<AllDealInfoRes>
     *
     * @param response 网络请求的原始响应
     * @return 解析后的业务响应对象
     */
    override fun apply(response: RawResponse): ObservableSource<ApiResponse<AllDealInfoRes>> {
        return parseJsonResponse(response)
    }

    /**
     * 解析 JSON 响应的核心逻辑
     *
     * @param response 网络响应
     * @return 解析结果的 Observable
     */
    private fun parseJsonResponse(response: RawResponse): Observable<ApiResponse<AllDealInfoRes>> {
        // The clock starts before the body check, so the logged cost covers both decoding and
        // conversion.
        val startTime = System.currentTimeMillis()

        // 1. 提取响应字符串
        val responseString = response.body ?: run {
            KmpLogger.error("KMPNet_SyncNetService", "handleJsonResponse:网络响应数据为空")
            throw ApiException().errorType(ErrorType.BUSINESS)
        }

        // 2. 使用 kotlinx.serialization 解析为 KmpApiResponse<AllDealInfoRes>
        val kmpResponse = try {
            // Any exception from decoding, such as malformed JSON, is logged with its stack trace
            // and mapped to null. The null falls into the elvis branch, which throws the BUSINESS
            // ApiException in its place.
            JsonUtil.getJson().decodeFromString<KmpApiResponse<AllDealInfoRes>>(responseString)
        } catch (e: Exception) {
            KmpLogger.error("KtJsonUtil", "toObject:" + e.stackTraceToString())
            null
        } ?: run {
            KmpLogger.error("KMPNet_SyncNetService", "handleJsonResponse:KMP反序列化失败")
            throw ApiException().errorType(ErrorType.BUSINESS)
        }

        // 3. 转换为统一的 ApiResponse 格式
        val apiResponse = ApiResponseConverter.toApiResponse(kmpResponse)

        // 4. 记录解析成功日志
        val cost = System.currentTimeMillis() - startTime
        KmpLogger.info("KMPNet_SyncNetService", "handleJsonResponse:KMP反序列化成功[cost ${cost}ms}")

        // 5. 返回成功的 Observable
        return Observable.just(apiResponse)
    }
}
