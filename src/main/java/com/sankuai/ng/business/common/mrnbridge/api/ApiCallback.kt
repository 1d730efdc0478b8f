/*
 * Completion channel that an asynchronous CallbackMethod uses to report its success or error
 * result.
 */
package com.sankuai.ng.business.common.mrnbridge.api

interface ApiCallback {
    fun getCallbackId(): String
    fun onSuccess(result: String)
    fun onError(code: Int, msg: String)
}
