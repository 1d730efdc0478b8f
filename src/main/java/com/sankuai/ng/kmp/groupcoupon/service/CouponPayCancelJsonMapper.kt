/*
 * Maps a RawResponse to ApiResponse<CouponPayCancelResp>. The shared JSON instance decodes the
 * body into KmpApiResponse<CouponPayCancelResp>, and ApiResponseConverter converts that into the
 * common ApiResponse. apply delegates entirely to parseJsonResponse. A null body and a decode
 * error both throw an ApiException with ErrorType.BUSINESS, so only the log lines tell them apart.
 * A successful result is emitted once.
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
import com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon.CouponPayCancelResp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlinx.serialization.decodeFromString

/**
 * CouponPayCancelResp 的 JSON 响应映射器，负责：
 * 1. 解析服务端返回的 JSON 字符串
 * 2. 转换为 CouponPayCancelResp 业务对象
 * 3. 统一错误处理和响应包装
 */
object CouponPayCancelJsonMapper : Function<RawResponse, ObservableSource<ApiResponse<CouponPayCancelResp>>> {

    /**
     * 将网络响应映射为 ApiResponse<CouponPayCancelResp>
     *
     * @param response 网络请求的原始响应
     * @return 解析后的业务响应对象
     */
    override fun apply(response: RawResponse): ObservableSource<ApiResponse<CouponPayCancelResp>> {
        return parseJsonResponse(response)
    }

    /**
     * 解析 JSON 响应的核心逻辑
     *
     * @param response 网络响应
     * @return 解析结果的 Observable
     */
    private fun parseJsonResponse(response: RawResponse): Observable<ApiResponse<CouponPayCancelResp>> {
        // The timer starts before the body check, so the reported cost includes both the decode
        // and the conversion.
        val startTime = System.currentTimeMillis()

        // 1. 提取响应字符串
        val responseString = response.body ?: run {
            KmpLogger.error("KMPNet_SyncNetService", "handleJsonResponse:网络响应数据为空")
            throw ApiException().errorType(ErrorType.BUSINESS)
        }

        // 2. 使用 kotlinx.serialization 解析为 KmpApiResponse<CouponPayCancelResp>
        val kmpResponse = try {
            // A decode exception of any kind is logged with its stack trace and replaced by null.
            // The null falls through to the elvis branch, which throws the BUSINESS ApiException.
            JsonUtil.getJson().decodeFromString<KmpApiResponse<CouponPayCancelResp>>(responseString)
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
