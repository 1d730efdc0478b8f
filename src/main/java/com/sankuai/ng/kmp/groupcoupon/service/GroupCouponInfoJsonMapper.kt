/*
 * Converts a RawResponse into ApiResponse<GroupCouponInfo> in two stages. The body is first
 * decoded into KmpApiResponse<GroupCouponInfo> with the shared JSON configuration, and
 * ApiResponseConverter then turns that into the common ApiResponse. apply is a thin pass-through
 * to parseJsonResponse. Both a null body and a decode failure throw ApiException with
 * ErrorType.BUSINESS, and a successful parse is emitted once.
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
import com.sankuai.ng.kmp.groupcoupon.bean.GroupCouponInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlinx.serialization.decodeFromString

/**
 * GroupCouponInfo 的 JSON 响应映射器，负责：
 * 1. 解析服务端返回的 JSON 字符串
 * 2. 转换为 GroupCouponInfo 业务对象
 * 3. 统一错误处理和响应包装
 */
object GroupCouponInfoJsonMapper : Function<RawResponse, ObservableSource<ApiResponse<GroupCouponInfo>>> {

    /**
     * 将网络响应映射为 ApiResponse<GroupCouponInfo>
     *
     * @param response 网络请求的原始响应
     * @return 解析后的业务响应对象
     */
    override fun apply(response: RawResponse): ObservableSource<ApiResponse<GroupCouponInfo>> {
        return parseJsonResponse(response)
    }

    /**
     * 解析 JSON 响应的核心逻辑
     *
     * @param response 网络响应
     * @return 解析结果的 Observable
     */
    private fun parseJsonResponse(response: RawResponse): Observable<ApiResponse<GroupCouponInfo>> {
        // Timing begins before the body is read, so the reported cost includes the decode and the
        // conversion.
        val startTime = System.currentTimeMillis()

        // 1. 提取响应字符串
        val responseString = response.body ?: run {
            KmpLogger.error("KMPNet_SyncNetService", "handleJsonResponse:网络响应数据为空")
            throw ApiException().errorType(ErrorType.BUSINESS)
        }

        // 2. 使用 kotlinx.serialization 解析为 KmpApiResponse<GroupCouponInfo>
        val kmpResponse = try {
            // Failures here never escape directly. The catch logs the stack trace and yields null,
            // and the elvis branch then replaces the failure with a BUSINESS ApiException.
            JsonUtil.getJson().decodeFromString<KmpApiResponse<GroupCouponInfo>>(responseString)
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
