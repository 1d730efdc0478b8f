/*
 * Applies CouponPayBatchCancelJsonMapper to each RawResponse with flatMap, giving one
 * ApiResponse<CouponPayBatchCancelResp> per response. Exceptions the mapper throws end the stream
 * with onError.
 */
package com.sankuai.ng.kmp.groupcoupon.service

import com.sankuai.ng.common.network.ApiResponse
import com.sankuai.ng.common.network.RawResponse
import com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon.CouponPayBatchCancelResp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * CouponPayBatchCancelResp 的响应转换器，处理JSON响应类型的请求。
 */
object CouponPayBatchCancelResponseTransformer :
    ObservableTransformer<RawResponse, ApiResponse<CouponPayBatchCancelResp>> {

    /**
     * 应用响应转换器
     *
     * 使用flatMap方式交由CouponPayBatchCancelJsonMapper处理JSON映射
     *
     * @param upstream 响应流
     * @return 转换后的响应流
     */
    override fun apply(upstream: Observable<RawResponse>): ObservableSource<ApiResponse<CouponPayBatchCancelResp>> {
        // The mapper returns Observable.just, so flatMap keeps a one-to-one mapping between raw
        // responses and parsed responses.
        return upstream.flatMap(CouponPayBatchCancelJsonMapper)
    }
}
