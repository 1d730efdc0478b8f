/*
 * Returns the params string unchanged; it is chosen for non-null String parameters.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.sankuai.ng.business.common.mrnbridge.api.Args

/**
 * String 参数适配器，零开销快速路径，直接获取 params JSON 字符串。
 */
public object StringParamsAdapter : ParamsAdapter<String> {
    override fun adapt(args: Args?): String {
        // Null args or params throw IllegalArgumentException, while an empty string passes
        // through.
        return args?.params ?: throw IllegalArgumentException("args is null")
    }
}
