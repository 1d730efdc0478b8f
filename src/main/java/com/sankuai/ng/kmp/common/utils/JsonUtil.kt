/*
 * Encodes and decodes through one shared kotlinx Json configuration. A failure is logged with its
 * stack trace at debug level, and the call returns null instead of throwing.
 */
package com.sankuai.ng.kmp.common.utils

import com.sankuai.ng.kmp.common.logger.KmpLogger
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

@Suppress("MemberVisibilityCanBePrivate")
object JsonUtil {
    const val TAG = "KtJsonUtil"
    /**
     * Decoding ignores unknown keys and coerces invalid values to property defaults, while
     * encoding writes default values and omits null properties.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        prettyPrint = false
        coerceInputValues = true
        encodeDefaults = true
        explicitNulls = false
    }

    /**
     * This accessor is public because the public inline reified functions below cannot reference
     * the private json property.
     */
    fun getJson() = json

    inline fun <reified T> toJson(data: T): String? {
        return try {
            val format = getJson()
            format.encodeToString(format.serializersModule.serializer(), data)
        } catch (e: Exception) {
            KmpLogger.d(TAG, "toJson:" + e.stackTraceToString())
            null
        }
    }

    inline fun <reified T> fromJson(data: String): T? {
        return try {
            val format = getJson()
            format.decodeFromString(format.serializersModule.serializer(), data)
        } catch (e: Exception) {
            KmpLogger.d(TAG, "toObject:" + e.stackTraceToString())
            null
        }
    }

}
