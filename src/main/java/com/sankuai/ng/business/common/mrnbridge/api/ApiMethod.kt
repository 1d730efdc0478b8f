/*
 * Common identity of bridge methods, and ApiRegistry keys them by name.
 */
package com.sankuai.ng.business.common.mrnbridge.api

interface ApiMethod {
    /**
     * Api名称
     */
    val name: String

    /**
     * Api类型
     */
    val type: ApiType

    /**
     * Api作用域
     */
    val scope: String
}
