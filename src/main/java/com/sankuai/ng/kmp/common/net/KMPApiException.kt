/*
 * KMP 网络请求失败时抛给调用方的异常：带接口错误码与错误信息，原始异常为 cause。
 */
package com.sankuai.ng.kmp.common.net

/**
 * errorMsg is also the Exception message, and errorCode defaults to -1 when it is not given.
 */
class KMPApiException(
    val errorCode: Int = -1,
    val errorMsg: String? = null,
    cause: Throwable? = null
) : Exception(errorMsg, cause)
