/*
 * Encodes any result, null included, by passing it to JsonUtils.toJson; resultAdapterFor uses it
 * as the last resort.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.sankuai.ng.commonutils.JsonUtils

/**
 * 兜底结果适配器：使用 Gson 将任意 Java 返回值编码为 JSON 字符串。
 */
public object ObjectResultAdapter : ResultAdapter<Any?> {
    override fun encode(result: Any?): String = JsonUtils.toJson(result)
}
