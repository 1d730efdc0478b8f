/*
 * Passes a String result through unchanged and turns null into the JSON literal null.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

/**
 * null 安全的 String 结果适配器，null 替换为 "null" 字面量。
 */
public object NullSafeStringResultAdapter : ResultAdapter<String?> {
    override fun encode(result: String?): String = result ?: "null"
}
