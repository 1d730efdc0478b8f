/*
 * 桥方法执行失败：带状态码（见 ApiErrorCodes）和说明，ApiCallManager 把它转成同码的错误响应。
 */
package com.sankuai.ng.business.common.mrnbridge.api

/**
 * code is a public read-only property; message and cause pass straight to Exception, with cause
 * defaulting to null.
 */
class ApiException(
    val code: Int,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
