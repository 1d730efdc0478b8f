package com.sankuai.ng.business.common.mrnbridge.api

/**
 * 响应耗时
 *
 */
data class ResponseMetrics(
    /**
     * 收到MSI请求时Native侧的时间戳
     */
    var nativeStartTime: String? = null,
    /**
     * 响应给RN侧时Native侧的时间戳
     */
    var nativeEndTime: String? = null
)
