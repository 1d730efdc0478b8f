/*
 * Bridges an asynchronous RN call to a typed handler. invoke decodes the raw Args with
 * paramsAdapter and passes the typed params to handle. It also wraps the ApiCallback in a Callback
 * whose success path encodes the result into a string with resultAdapter. A decoding failure
 * reports 400 and never reaches handle, an encoding failure reports 500, and handler errors keep
 * their own code. The companion factories build the adapters from reified generics, explicit Types
 * or ready-made adapters, and all of them end in createWithAdapters, which delegates handle to an
 * AsyncHandler.
 */
package com.sankuai.ng.business.common.mrnbridge

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.business.common.mrnbridge.adapter.ParamsAdapter
import com.sankuai.ng.business.common.mrnbridge.adapter.ResultAdapter
import com.sankuai.ng.business.common.mrnbridge.api.ApiCallback
import com.sankuai.ng.business.common.mrnbridge.api.Args
import com.sankuai.ng.business.common.mrnbridge.api.CallbackMethod
import com.sankuai.ng.kmp.common.logger.KmpLogger
import java.lang.reflect.Type
import kotlin.reflect.typeOf

/**
 * RN异步接口抽象类
 */
abstract class AsyncBridgeMethod<P, R>(
    override val name: String,
    override val scope: String,
    private val paramsAdapter: ParamsAdapter<out P>,
    private val resultAdapter: ResultAdapter<in R>
) : CallbackMethod(), AsyncHandler<P, R> {

    /**
     * Typed callback handed to handle; in invoke its name returns the ApiCallback's callbackId,
     * not the method name.
     */
    interface Callback<R> {
        val name: String
        fun onError(code: Int, msg: String)
        fun onSuccess(r: R)
    }

    /**
     * 执行接口方法，通过回调返回结果
     *
     * @param args  参数
     * @param callback 功能回调
     */
    public override fun invoke(args: Args?, callback: ApiCallback) {
        // 解析参数
        val params: P = try {
            // Any Exception thrown while decoding is caught here, so handle only ever receives
            // params the adapter produced.
            paramsAdapter.adapt(args)
        } catch (e: Exception) {
            KmpLogger.e(name, e)
            // Reports code 400 with the exception message, or a fixed fallback text when the
            // message is null.
            callback.onError(400, e.message ?: "参数错误")
            // Returns early so the handler never runs after a decoding failure.
            return
        }
        // handle may complete the callback later on another path; exceptions thrown synchronously
        // from handle are not caught here and leave invoke.
        handle(params, object : Callback<R> {
            override val name: String
                get() = callback.getCallbackId()

            override fun onSuccess(r: R) {
                try {
                    // Encoding happens only on success, so an encode failure is reported as 500
                    // instead of throwing into the handler.
                    val value: String = resultAdapter.encode(r)
                    callback.onSuccess(value)
                } catch (e: java.lang.Exception) {
                    // The qualified name is needed because this Callback has its own name
                    // property, the callback id; logging uses the method name.
                    KmpLogger.e(this@AsyncBridgeMethod.name, e)
                    callback.onError(500, e.message ?: "方法执行发生异常")
                }
            }

            override fun onError(code: Int, msg: String) {
                // Passes the handler's code and message through unchanged.
                callback.onError(code, msg)
            }
        })
    }

    companion object {
        /**
         * Kotlin内联降维变种，根据泛型自动确定参数和结果类的方法（支持泛型嵌套）
         */
        @JvmStatic
        inline fun <reified P, reified R> createInferred(
            name: String,
            scope: String,
            handler: AsyncHandler<P, R>
        ): AsyncBridgeMethod<P, R> {
            // If P has type arguments, for example List<Foo>, a TypeToken captures the full
            // parameterized type; for plain Foo the raw class is enough.
            val pType = if (typeOf<P>().arguments.isNotEmpty()) object : TypeToken<P>() {}.type else P::class.java
            // Kotlin nullability of P, such as Foo?, is forwarded so the adapter knows whether
            // null is acceptable.
            val paramsAdapter = AdapterFactory.paramsAdapterFor<P>(pType, typeOf<P>().isMarkedNullable)
            val rType = if (typeOf<R>().arguments.isNotEmpty()) object : TypeToken<R>() {}.type else R::class.java
            val resultAdapter = AdapterFactory.resultAdapterFor<R>(rType, typeOf<R>().isMarkedNullable)
            return createWithAdapters(name, scope, paramsAdapter, resultAdapter, handler)
        }

        /**
         * Same as createInferred under another name.
         */
        @JvmStatic
        inline fun <reified P, reified R> createInferredVariant(
            name: String,
            scope: String,
            handler: AsyncHandler<P, R>
        ): AsyncBridgeMethod<P, R> = createInferred(name, scope, handler)

        /**
         * Kotlin非内联降维变种，根据Type（GSON方式的Type创建）
         */
        @JvmStatic
        fun <P, R> createWithTypes(
            name: String,
            scope: String,
            paramsClazz: Type,
            resultClazz: Type,
            handler: AsyncHandler<P, R>
        ): AsyncBridgeMethod<P, R> {
            // A java Type carries no Kotlin nullability, so both adapters are always created as
            // nullable.
            val paramsAdapter = AdapterFactory.paramsAdapterFor<P>(paramsClazz, true)
            val resultAdapter = AdapterFactory.resultAdapterFor<R>(resultClazz, true)
            return createWithAdapters(name, scope, paramsAdapter, resultAdapter, handler)
        }

        /**
         * Java方式，根据ParamsAdapter、ResultAdapter生成方法实例，泛型必须手动指定！
         */
        @JvmStatic
        fun <P, R> createWithAdapters(
            name: String,
            scope: String,
            paramsAdapter: ParamsAdapter<out P>,
            resultAdapter: ResultAdapter<in R>,
            handler: AsyncHandler<P, R>
        ): AsyncBridgeMethod<P, R> {
            // Anonymous subclass whose handle simply forwards to the given handler.
            return object : AsyncBridgeMethod<P, R>(name, scope, paramsAdapter, resultAdapter) {
                override fun handle(params: P, callback: Callback<R>) {
                    handler.handle(params, callback)
                }
            }
        }
    }
}
