/*
 * Returns a String result as is, without adding JSON quotes.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

/**
 * String 结果适配器，零开销快速路径，直接返回 result 字符串。
 */
public object StringResultAdapter : ResultAdapter<String> {
    override fun encode(result: String): String = result
}
