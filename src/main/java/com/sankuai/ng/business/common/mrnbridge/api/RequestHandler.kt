/*
 * Functional interface, so a lambda can receive a named ApiRequest.
 */
package com.sankuai.ng.business.common.mrnbridge.api

/**
 * 回调接口
 *
 */
fun interface RequestHandler {
    fun handleRequest(name: String, request: ApiRequest)
}
