/*
 * Decodes params with a kotlinx DeserializationStrategy. paramsAdapterFor supplies the strategy
 * from its module lookup, and create() supplies it from a reified type.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.api.Args
import com.sankuai.ng.kmp.common.utils.JsonUtil
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/**
 * 基于 [DeserializationStrategy] 的参数适配器。
 *
 */
@PublishedApi
internal class SerializerParamsAdapter<P>(
    private val paramsDeserializer: DeserializationStrategy<P>
) : ParamsAdapter<P> {

    @Suppress("UNCHECKED_CAST")
    override fun adapt(args: Args?): P {
        // When args or params is absent, decoding is skipped and null is returned, whatever P is.
        // Decoding uses JsonUtil.getJson(), the same instance whose module the serializer
        // was found in.
        return args?.params?.let { JsonUtil.getJson().decodeFromString(paramsDeserializer, it) } as P
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        public inline fun <reified P : Any> create(): SerializerParamsAdapter<P> = SerializerParamsAdapter(
            JsonUtil.getJson().serializersModule.serializer(
                type = if (typeOf<P>().arguments.isNotEmpty()) object : TypeToken<P>() {}.type else P::class.java
            ) as KSerializer<P>
        )
    }
}
