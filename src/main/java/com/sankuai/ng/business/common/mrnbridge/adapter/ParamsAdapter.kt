/*
 * P is declared out, so an adapter for String can serve where one for String? is expected.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.sankuai.ng.business.common.mrnbridge.api.Args

/**
 * 参数适配器接口：将 Args（原始 JSON 字符串）转换为强类型参数对象 P。
 */
public interface ParamsAdapter<out P> {
    public fun adapt(args: Args?): P
}
