/*
 * Bridges a synchronous JSI call to a typed handler. invoke(Args?) decodes with paramsAdapter,
 * calls the typed invoke(P) overload and returns resultAdapter's string encoding. Only decoding
 * failures are wrapped, becoming an ApiException with code 400 and the original exception as
 * cause. Exceptions from the handler or from encoding propagate to the caller as thrown. The
 * companion factories mirror the asynchronous ones and all end in createWithAdapters.
 */
package com.sankuai.ng.business.common.mrnbridge

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.business.common.mrnbridge.adapter.ParamsAdapter
import com.sankuai.ng.business.common.mrnbridge.adapter.ResultAdapter
import com.sankuai.ng.business.common.mrnbridge.api.ApiException
import com.sankuai.ng.business.common.mrnbridge.api.Args
import com.sankuai.ng.business.common.mrnbridge.api.ReturnMethod
import java.lang.reflect.Type
import kotlin.reflect.typeOf

/**
 * RN同步接口抽象类
 */
abstract class SyncBridgeMethod<P, R>(
    override val name: String,
    override val scope: String,
    private val paramsAdapter: ParamsAdapter<out P>,
    private val resultAdapter: ResultAdapter<in R>
) : ReturnMethod(), SyncHandler<P, R> {

    /**
     * JSI同步调用方法入口
     */
    override fun invoke(args: Args?): String {
        // 解析参数
        val params: P = try {
            // Any Exception from decoding is converted below, so the handler never runs with
            // undecoded input.
            paramsAdapter.adapt(args)
        } catch (e: Exception) {
            // Keeps the original exception as cause and uses a fixed fallback text when its
            // message is null.
            throw ApiException(400, e.message ?: "参数错误", e)
        }
        // Resolves to the typed invoke(P) overload from SyncHandler, which subclasses implement.
        val resultEntity = invoke(params)
        // Encoding errors are not caught and reach the JSI caller unchanged.
        return resultAdapter.encode(resultEntity)
    }

    companion object {
        /**
         * Kotlin内联降维变种，根据泛型自动确定参数和结果类的方法（支持泛型嵌套）
         */
        @JvmStatic
        inline fun <reified P, reified R> createInferred(
            name: String,
            scope: String,
            handler: SyncHandler<P, R>
        ): SyncBridgeMethod<P, R> {
            // Parameterized P such as List<Foo> needs a TypeToken for its full type; a plain class
            // uses P::class.java.
            val pType = if (typeOf<P>().arguments.isNotEmpty()) object : TypeToken<P>() {}.type else P::class.java
            // Forwards whether P is declared nullable so the adapter can accept or reject null.
            val paramsAdapter = AdapterFactory.paramsAdapterFor<P>(pType, typeOf<P>().isMarkedNullable)
            val rType = if (typeOf<R>().arguments.isNotEmpty()) object : TypeToken<R>() {}.type else R::class.java
            val resultAdapter = AdapterFactory.resultAdapterFor<R>(rType, typeOf<R>().isMarkedNullable)
            return createWithAdapters(name, scope, paramsAdapter, resultAdapter, handler)
        }

        /**
         * Kotlin内联降维变种，根据泛型自动确定参数和结果类的方法（支持泛型嵌套）
         */
        @JvmStatic
        inline fun <reified P, reified R> createInferredVariant(
            name: String,
            scope: String,
            handler: SyncHandler<P, R>
        ): SyncBridgeMethod<P, R> = createInferred(name, scope, handler)

        /**
         * Kotlin非内联降维变种，根据Type（GSON方式的Type创建）
         */
        @JvmStatic
        fun <P, R> createWithTypes(
            name: String,
            scope: String,
            paramsClazz: Type,
            resultClazz: Type,
            handler: SyncHandler<P, R>
        ): SyncBridgeMethod<P, R> {
            // No Kotlin nullability is known from a Type, so both adapters are always created as
            // nullable.
            val paramsAdapter = AdapterFactory.paramsAdapterFor<P>(paramsClazz, true)
            val resultAdapter = AdapterFactory.resultAdapterFor<R>(resultClazz, true)
            return createWithAdapters(name, scope, paramsAdapter, resultAdapter, handler)
        }

        /**
         * 基于ParamsAdapter、ResultAdapter生成底层接口实例
         */
        @JvmStatic
        fun <P, R> createWithAdapters(
            name: String,
            scope: String,
            paramsAdapter: ParamsAdapter<out P>,
            resultAdapter: ResultAdapter<in R>,
            handler :SyncHandler<P, R>
        ): SyncBridgeMethod<P, R> {
            return object : SyncBridgeMethod<P, R>(name, scope, paramsAdapter, resultAdapter) {
                /**
                 * Delegates the typed call straight to the given handler.
                 */
                override fun invoke(params: P): R = handler.invoke(params)
            }
        }
    }
}
