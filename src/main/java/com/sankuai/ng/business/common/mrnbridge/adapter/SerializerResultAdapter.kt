/*
 * Encodes results to JSON text with a kotlinx SerializationStrategy through the default Json
 * instance. The strategy comes from resultAdapterFor, wrapped as nullable when asked.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * 基于 [SerializationStrategy] 的结果适配器。
 *
 */
@PublishedApi
internal class SerializerResultAdapter<R>(
    private val resultSerializer: SerializationStrategy<R>
) : ResultAdapter<R> {

    override fun encode(result: R): String {
        return Json.encodeToString(resultSerializer, result)
    }

    public companion object {
        /**
         * serializer<P>() throws for types without a serializer, and it looks in Json's own module
         * rather than JsonUtil.json's.
         */
        public inline fun <reified P : Any> create(): SerializerResultAdapter<P> = SerializerResultAdapter(
            @Suppress("UNCHECKED_CAST")
            Json.serializersModule.serializer<P>() as KSerializer<P>
        )
    }
}
