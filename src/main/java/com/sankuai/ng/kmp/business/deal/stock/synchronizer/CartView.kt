/*
 * Rx transformer that turns each raw network response into a typed goods sale-plan response by
 * flat-mapping it through JsonResponseMapper; anything the mapper throws becomes the stream's
 * error.
 */
package com.sankuai.ng.kmp.business.deal.stock.synchronizer

import com.sankuai.ng.common.network.ApiResponse
import com.sankuai.ng.common.network.NetResponse
import com.sankuai.ng.kmp.business.deal.stock.beans.KtGoodsSalePlanResp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

object CartView : ObservableTransformer<NetResponse, ApiResponse<KtGoodsSalePlanResp>> {
    override fun apply(upstream: Observable<NetResponse>): ObservableSource<ApiResponse<KtGoodsSalePlanResp>?> =
        upstream.flatMap(JsonResponseMapper)
}
