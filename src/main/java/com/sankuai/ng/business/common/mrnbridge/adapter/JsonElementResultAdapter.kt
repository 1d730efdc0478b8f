/*
 * Writes a JsonElement result as JSON text with the default Json instance, so JsonNull becomes
 * null.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * JsonElement 结果适配器。
 *
 * 直接将 [JsonElement] 序列化为 JSON 字符串。
 */
public object JsonElementResultAdapter : ResultAdapter<JsonElement> {

    override fun encode(result: JsonElement): String {
        return Json.encodeToString(result)
    }
}
