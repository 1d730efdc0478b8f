/*
 * 本地服务 JSON 应答的外壳（code / message / data），由 kotlinx.serialization 解析。
 */
package com.sankuai.ng.kmp.common.net

import kotlinx.serialization.Serializable

@Serializable
class KmpApiResponse<T>(
    val code: Int = -1,
    val message: String? = null,
    val data: T? = null
)
