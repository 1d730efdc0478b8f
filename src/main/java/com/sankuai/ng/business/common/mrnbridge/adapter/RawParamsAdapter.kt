/*
 * Returns the params string untouched, or null when args or params is absent; it is chosen for
 * nullable String.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.sankuai.ng.business.common.mrnbridge.api.Args

/**
 * 可空 String 参数适配器，支持透传可为 null 的原始 JSON 字符串。
 */
public object RawParamsAdapter : ParamsAdapter<String?> {
    override fun adapt(args: Args?): String? = args?.params
}
