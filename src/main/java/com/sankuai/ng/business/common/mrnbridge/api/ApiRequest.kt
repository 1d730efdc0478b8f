/*
 * Carries one bridge call's name, type, arguments and callback id into ApiCallManager, whose
 * handlers also write the native start time into metrics.
 */
package com.sankuai.ng.business.common.mrnbridge.api

/**
 * Api请求数据类
 */
data class ApiRequest(
    var scope: String,
    var type: ApiType,
    var name: String,
    var callbackId: String? = null,
    var args: Args? = null,
    var uiArgs: UiArgs? = null,
    var innerArgs: BundleTaskArgs,
    var metrics: RequestMetrics,
) {
    companion object {
        /**
         * Builds a RETURN-type request with empty scope and name, no callback id or args, and
         * fresh metrics.
         */
        fun createDefault(): ApiRequest {
            return ApiRequest(
                metrics = RequestMetrics(),
                scope = "",
                type = ApiType.RETURN,
                name = "",
                callbackId = null,
                args = null,
                uiArgs = null,
                innerArgs = BundleTaskArgs(null, "", "")
            )
        }
    }
}
