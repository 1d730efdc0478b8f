package com.sankuai.ng.business.common.mrnbridge.api

/**
 * 请求参数类
 *
 * 提供 JSBridge 请求参数的数据结构，封装了以下内容：
 * - 参数：具体的参数内容
 *
 */
data class Args(
    var params: String? = null, // 具体的参数内容
    var _mt: SceneToken? = null,
)
