/*
 * Hooks CouponPayCancelJsonMapper onto a RawResponse stream via flatMap, so every raw response
 * becomes one ApiResponse<CouponPayCancelResp>. A parse failure reaches subscribers as onError.
 */
package com.sankuai.ng.kmp.groupcoupon.service

import com.sankuai.ng.common.network.ApiResponse
import com.sankuai.ng.common.network.RawResponse
import com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon.CouponPayCancelResp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * CouponPayCancelResp 的响应转换器，处理JSON响应类型的请求。
 */
object CouponPayCancelResponseTransformer :
    ObservableTransformer<RawResponse, ApiResponse<CouponPayCancelResp>> {

    /**
     * 应用响应转换器
     *
     * 使用flatMap方式交由CouponPayCancelJsonMapper处理JSON映射
     *
     * @param upstream 响应流
     * @return 转换后的响应流
     */
    override fun apply(upstream: Observable<RawResponse>): ObservableSource<ApiResponse<CouponPayCancelResp>> {
        // Because the mapper emits through Observable.just, each raw response produces exactly one
        // parsed item downstream.
        return upstream.flatMap(CouponPayCancelJsonMapper)
    }
}
