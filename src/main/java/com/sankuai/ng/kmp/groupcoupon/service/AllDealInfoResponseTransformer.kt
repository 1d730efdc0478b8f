/*
 * Attaches AllDealInfoJsonMapper to a stream of RawResponse through flatMap, so each raw response
 * becomes one ApiResponse<AllDealInfoRes>. An ApiException thrown while parsing ends the stream
 * through onError rather than escaping the call.
 */
package com.sankuai.ng.kmp.groupcoupon.service

import com.sankuai.ng.common.network.ApiResponse
import com.sankuai.ng.common.network.RawResponse
import com.sankuai.ng.kmp.groupcoupon.bean.AllDealInfoRes
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * AllDealInfoRes 的响应转换器，处理JSON响应类型的请求。
 */
object AllDealInfoResponseTransformer :
    ObservableTransformer<RawResponse, ApiResponse<AllDealInfoRes>> {

    /**
     * 应用响应转换器
     *
     * 使用flatMap方式处理JSON映射
     *
     * @param upstream 响应流
     * @return 转换后的响应流
     */
    override fun apply(upstream: Observable<RawResponse>): ObservableSource<ApiResponse<AllDealInfoRes>> {
        // The mapper answers with Observable.just, so each upstream item yields exactly one
        // downstream item.
        return upstream.flatMap(AllDealInfoJsonMapper)
    }
}
