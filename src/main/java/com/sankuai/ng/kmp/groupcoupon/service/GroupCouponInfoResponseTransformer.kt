/*
 * Wires GroupCouponInfoJsonMapper into a RawResponse stream with flatMap, producing one
 * ApiResponse<GroupCouponInfo> per raw response. A parse failure thrown by the mapper surfaces
 * downstream as onError.
 */
package com.sankuai.ng.kmp.groupcoupon.service

import com.sankuai.ng.common.network.ApiResponse
import com.sankuai.ng.common.network.RawResponse
import com.sankuai.ng.kmp.groupcoupon.bean.GroupCouponInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * GroupCouponInfo 的响应转换器，处理JSON响应类型的请求。
 */
object GroupCouponInfoResponseTransformer :
    ObservableTransformer<RawResponse, ApiResponse<GroupCouponInfo>> {

    /**
     * 应用响应转换器
     *
     * 使用flatMap方式处理JSON映射
     *
     * @param upstream 响应流
     * @return 转换后的响应流
     */
    override fun apply(upstream: Observable<RawResponse>): ObservableSource<ApiResponse<GroupCouponInfo>> {
        // flatMap accepts the mapper's ObservableSource result, and because that result is
        // Observable.just, the item count is unchanged.
        return upstream.flatMap(GroupCouponInfoJsonMapper)
    }
}
