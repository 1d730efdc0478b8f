/*
 * Picks a ParamsAdapter or ResultAdapter from a Java Type and a nullability flag. The checks run
 * in order: Void, Unit, String (nullable first), a kotlinx serializer from JsonUtil.getJson()'s module,
 * and finally a Gson or Object fallback. The inline create functions take the Type and the flag
 * from a reified parameter and hand them to the same selection.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.kmp.common.utils.JsonUtil
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import java.lang.reflect.Type
import kotlin.reflect.typeOf

/*
 * 适配器工厂：根据类型与可空标记自动选择适配器实例。
 *
 * 优先级：
 * 1. Void -> NullHandler / Unit -> UnitHandler / String -> StringParamsAdapter/StringResultAdapter（零开销）
 * 2. @Serializable 类型 -> SerializerParamsAdapter/SerializerResultAdapter（kotlinx.serialization）
 * 3. 其他（JsonObject/复杂泛型）-> GsonParamsAdapter/ObjectResultAdapter（兜底）
 */

object AdapterFactory {

    public inline fun <reified P> createParamsAdapter(): ParamsAdapter<P> = paramsAdapterFor(
        clazz = if (typeOf<P>().arguments.isNotEmpty()) object : TypeToken<P>() {}.type else P::class.java,
        isNullable = typeOf<P>().isMarkedNullable
    )

    /**
     * The casts are unchecked, so clazz must match P. For example, String with the default isNullable
     * true yields RawParamsAdapter, which returns null when params is missing instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <P> paramsAdapterFor(clazz: Type, isNullable: Boolean = true): ParamsAdapter<P> = when {
        clazz == Void::class.java -> NullHandler as ParamsAdapter<P>
        clazz == Unit::class.java -> UnitHandler as ParamsAdapter<P>
        clazz == String::class.java && isNullable -> RawParamsAdapter as ParamsAdapter<P>
        clazz == String::class.java -> StringParamsAdapter as ParamsAdapter<P>
        else -> {
            // serializerOrNull gives null for types without a serializer, which sends them to Gson.
            // With isNullable set, the serializer is wrapped so that it also accepts JSON null.
            val serializer = JsonUtil.getJson().serializersModule.serializerOrNull(clazz)
                ?.let { if (isNullable) it.nullable else it }
            if (serializer != null) {
                // 有序列化器的类型：@Serializable 类、内置序列化器等
                SerializerParamsAdapter(serializer) as ParamsAdapter<P>
            } else {
                // 无序列化器的类型（如 JsonObject）：Gson fallback
                GsonParamsAdapter(clazz)
            }
        }
    }

    public inline fun <reified R> createResultAdapter(): ResultAdapter<R> = resultAdapterFor(
        clazz = if (typeOf<R>().arguments.isNotEmpty()) object : TypeToken<R>() {}.type else R::class.java,
        isNullable = typeOf<R>().isMarkedNullable
    )

    @Suppress("UNCHECKED_CAST")
    public fun <R> resultAdapterFor(clazz: Type, isNullable: Boolean = true): ResultAdapter<R> = when {
        clazz == Void::class.java -> NullResultConverter as ResultAdapter<R>
        clazz == Unit::class.java -> EmptyResultConverter as ResultAdapter<R>
        clazz == String::class.java && isNullable -> NullSafeStringResultAdapter as ResultAdapter<R>
        clazz == String::class.java -> StringResultAdapter as ResultAdapter<R>
        else -> {
            val serializer = JsonUtil.getJson().serializersModule.serializerOrNull(clazz)
                ?.let { if (isNullable) it.nullable else it }
            if (serializer != null) {
                SerializerResultAdapter(serializer) as ResultAdapter<R>
            } else {
                // This is used for any type without a serializer; it encodes whatever object it gets,
                // so R is not checked.
                ObjectResultAdapter as ResultAdapter<R>
            }
        }
    }
}
