/*
 * Parses a RawResponse into ApiResponse<CouponPayBatchCancelResp>. The body is decoded with the
 * shared JSON instance into a KmpApiResponse wrapper, which ApiResponseConverter then maps to the
 * common response type. apply only forwards to parseJsonResponse. Whether the body is absent or
 * cannot be decoded, the caller receives an ApiException typed BUSINESS, and the cause is visible
 * only in the log. A success is wrapped as a one-item Observable.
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
import com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon.CouponPayBatchCancelResp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlinx.serialization.decodeFromString

/**
 * CouponPayBatchCancelResp 的 JSON 响应映射器，负责：
 * 1. 解析服务端返回的 JSON 字符串
 * 2. 转换为 CouponPayBatchCancelResp 业务对象
 * 3. 统一错误处理和响应包装
 */
object CouponPayBatchCancelJsonMapper : Function<RawResponse, ObservableSource<ApiResponse<CouponPayBatchCancelResp>>> {

    /**
     * 将网络响应映射为 ApiResponse<CouponPayBatchCancelResp>
     *
     * @param response 网络请求的原始响应
     * @return 解析后的业务响应对象
     */
    override fun apply(response: RawResponse): ObservableSource<ApiResponse<CouponPayBatchCancelResp>> {
        return parseJsonResponse(response)
    }

    /**
     * 解析 JSON 响应的核心逻辑
     *
     * @param response 网络响应
     * @return 解析结果的 Observable
     */
    private fun parseJsonResponse(response: RawResponse): Observable<ApiResponse<CouponPayBatchCancelResp>> {
        // The start time is taken before the body check, so the logged cost spans both decoding
        // and conversion.
        val startTime = System.currentTimeMillis()

        // 1. 提取响应字符串
        val responseString = response.body ?: run {
            KmpLogger.error("KMPNet_SyncNetService", "handleJsonResponse:网络响应数据为空")
            throw ApiException().errorType(ErrorType.BUSINESS)
        }

        // 2. 使用 kotlinx.serialization 解析为 KmpApiResponse<CouponPayBatchCancelResp>
        val kmpResponse = try {
            // Any exception thrown while decoding, for example from JSON that does not match the
            // response class, is logged with its stack trace and turned into null. The elvis
            // branch then throws the BUSINESS ApiException instead.
            JsonUtil.getJson().decodeFromString<KmpApiResponse<CouponPayBatchCancelResp>>(responseString)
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
