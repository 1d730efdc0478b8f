/*
 * Lets an ng interceptor run inside a Meituan retrofit chain. The chain is wrapped in
 * NgChainAdapter, and the ng response is wrapped back with
 * NgRequestConverter.NgRawResponseAdapter.
 */
package com.sankuai.ng.business.common.mrn.net

import com.sankuai.meituan.retrofit2.Interceptor
import com.sankuai.meituan.retrofit2.raw.RawResponse
import com.sankuai.ng.common.network.interceptor.HostReplaceInterceptor
import com.sankuai.ng.common.network.interceptor.HttpLogInterceptor
import com.sankuai.ng.common.network.interceptor.PathFlagInterceptor
import com.sankuai.ng.common.network.log.HttpLogPrinter
import com.sankuai.ng.commonutils.StringUtils2

class NgInterceptorBridge(private val ngInterceptor: com.sankuai.ng.retrofit2.Interceptor) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): RawResponse {
        // Host-replace and path-flag interceptors are bypassed when the request has a non-empty
        // hideBaseURL header; the request proceeds unchanged and the ng interceptor never sees it.
        if ((ngInterceptor is HostReplaceInterceptor || ngInterceptor is PathFlagInterceptor) && StringUtils2.isNotEmpty(
                chain.request().header("hideBaseURL")
            )
        ) {
            return chain.proceed(chain.request())
        }
        val ngResponse = ngInterceptor.intercept(NgChainAdapter(chain))
        // Flushes the log printer only after the HttpLogInterceptor returns normally; if intercept
        // throws, no flush happens.
        if (ngInterceptor is HttpLogInterceptor) HttpLogPrinter.flush()
        return NgRequestConverter.NgRawResponseAdapter(ngResponse)
    }
}
