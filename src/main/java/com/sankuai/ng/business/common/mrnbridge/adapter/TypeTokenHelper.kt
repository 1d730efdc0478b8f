/*
 * Resolves the reflection Type of a reified T, keeping its type arguments when it has any.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.typeOf

/**
 * Generic types go through a TypeToken so their type arguments are kept;
 * plain types use their class directly.
 */
inline fun <reified T> resolveType(): Type {
    return if (typeOf<T>().arguments.isNotEmpty()) {
        // The anonymous subclass records the full T, so List<String> keeps String instead of
        // becoming plain List.
        val typeToken = object : TypeToken<T>() {}
        typeToken.type
    } else {
        T::class.java
    }
}
