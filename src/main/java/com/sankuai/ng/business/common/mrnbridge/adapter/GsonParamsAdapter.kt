/*
 * Decodes params through JsonUtils.fromJson into the Type fixed at construction, for types that
 * have no serializer.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.api.Args
import com.sankuai.ng.commonutils.JsonUtils
import java.lang.reflect.Type
import kotlin.reflect.typeOf

/**
 * 使用 Gson 通配反序列化的 ParamsAdapter，用于非 @Serializable 类型。
 */
public class GsonParamsAdapter<P>(private val paramsType: Type) : ParamsAdapter<P> {

    /**
     * Missing args and missing params both throw IllegalArgumentException instead of yielding
     * null.
     */
    override fun adapt(args: Args?): P = JsonUtils.fromJson(args?.params ?: throw IllegalArgumentException("args is null"), paramsType)

    public companion object {
        public inline fun <reified T : Any> create(): GsonParamsAdapter<T> {
            // A type with type arguments goes through a TypeToken to keep them; a plain type uses
            // its Class.
            val type = if (typeOf<T>().arguments.isNotEmpty()) object : TypeToken<T>() {}.type else T::class.java
            return GsonParamsAdapter(type)
        }
    }
}
