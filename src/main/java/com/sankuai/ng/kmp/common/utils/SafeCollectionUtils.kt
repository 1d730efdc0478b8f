/*
 * Casts untyped lists and maps to the requested types, turning null into an empty collection, and
 * fills %@ placeholders in strings.
 */
package com.sankuai.ng.kmp.common.utils

@Suppress("UNCHECKED_CAST")
fun <T> nullToEmptyList(list: List<*>?): List<T> {
    return (list as List<T>?) ?: emptyList()
}

@Suppress("UNCHECKED_CAST")
fun <T> nullToEmptyListAsIs(list: List<*>?): List<T> {
    return (list as List<T>?) ?: emptyList()
}

@Suppress("UNCHECKED_CAST")
fun <K, V> nullToEmptyMap(map: Map<*, *>?): Map<K, V> {
    return (map as Map<K, V>?) ?: emptyMap()
}

// 用 args 依次替换字符串中的 %@，个数不匹配时原样返回
fun String.replacePlaceholders(vararg args: Any): String {
    if (args.isEmpty()) return this
    // n placeholders split the text into n+1 pieces: "a%@b%@c" gives [a, b, c], so it needs
    // exactly two args and yields a + args[0] + b + args[1] + c.
    val split = this.split(Regex("%@"))
    if (args.size != split.size - 1) return this
    var result = ""
    split.withIndex().forEach {
        result += it.value
        if (it.index < args.size) {
            result += args[it.index]
        }
    }
    return result
}
