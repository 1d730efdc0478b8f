package com.sankuai.ng.business.common.mrnbridge.api

/**
 * 请求耗时
 *
 */
data class RequestMetrics(
    /**
     * 发起请求时RN侧的时间戳
     */
    var feStartTime: String? = null,
    /**
     * 收到请求时Native侧的时间戳
     */
    var nativeStartTime: String? = null,
    /**
     * 请求转发到MSI时的时间戳
     */
    var msiStartTime: String? = null
)
