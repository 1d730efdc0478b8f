/*
 * Copies nullable collections into new ones, and a null source becomes an empty collection.
 */
package com.sankuai.ng.kmp.common.utils

import java.util.LinkedHashSet

fun <T> copyList(list: List<T>?): List<T> {
    return list?.toList() ?: emptyList()
}

fun <T> copySet(set: Set<T>?): Set<T> {
    // Copying into a LinkedHashSet keeps the source's iteration order.
    return set?.toCollection(LinkedHashSet()) ?: LinkedHashSet()
}

fun <K, V> copyMap(map: Map<out K?, V?>?): Map<K, V> {
    val result = mutableMapOf<K, V>()
    // An entry whose key or value is null is dropped, so {a=1, b=null} becomes {a=1}.
    map?.forEach { (key, value) ->
        if (key != null && value != null) {
            result[key] = value
        }
    }
    return result
}
