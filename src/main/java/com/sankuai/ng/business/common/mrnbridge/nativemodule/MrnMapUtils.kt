/*
 * Small helpers on React Native maps. The getters check hasKey first and return null for an absent
 * key. createMap runs a builder block on a fresh WritableMap and returns that map.
 */
package com.sankuai.ng.business.common.mrnbridge.nativemodule

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

fun ReadableMap.getMapOrNull(name: String): ReadableMap? {
    return if (this.hasKey(name)) this.getMap(name) else null
}

fun ReadableMap.getStringOrNull(name: String): String? {
    return if (this.hasKey(name)) this.getString(name) else null
}

inline fun createMap(action: WritableMap.() -> Unit): WritableMap {
    val map = Arguments.createMap()
    map.action()
    return map
}
