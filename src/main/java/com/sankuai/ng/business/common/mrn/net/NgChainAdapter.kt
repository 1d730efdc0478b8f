/*
 * Presents a Meituan retrofit interceptor chain as an ng chain. Requests are converted through
 * NgRequestConverter in both directions, and the Meituan response is wrapped as an ng RawResponse.
 * request() converts again on every call.
 */
package com.sankuai.ng.business.common.mrn.net

import com.sankuai.meituan.retrofit2.Interceptor
import com.sankuai.ng.retrofit2.Request

internal class NgChainAdapter(private val chain: Interceptor.Chain) : com.sankuai.ng.retrofit2.Interceptor.Chain {
    override fun request(): Request {
        return NgRequestConverter.convert2NgRequest(chain.request())
    }

    override fun proceed(request: Request): com.sankuai.ng.retrofit2.raw.RawResponse {
        val response = chain.proceed(NgRequestConverter.toMeituanRequest(request))
        return NgRequestConverter.NgRawResponseWrapper(response)
    }
}
