/*
 * Parses the params string into an untyped JsonElement tree.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.sankuai.ng.business.common.mrnbridge.api.Args
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * 原始 JSON 参数适配器，将 params JSON 字符串直接解析为 [JsonElement]，无参数时返回 [JsonNull]。
 */
public object JsonElementParamsAdapter : ParamsAdapter<JsonElement> {
    override fun adapt(args: Args?): JsonElement {
        val json = args?.params
        // Null args and null params both give JsonNull; malformed text makes parseToJsonElement
        // throw.
        if (json == null) return JsonNull
        return Json.parseToJsonElement(json)
    }
}
