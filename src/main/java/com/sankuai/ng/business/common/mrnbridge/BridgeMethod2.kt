/*
 * Turns a subclass's Single-returning handle(params) into the callback style of handle(params,
 * callback). Each call subscribes, keeps its Disposable in pendingCalls under callback.name, and
 * clears that entry on success or error. cancel(callbackId) disposes the stored entry, which
 * reports error 101 to the same callback. The companion wraps a BridgeHandler in an instance, with
 * adapters taken from reified types, from explicit Types, or passed in directly.
 */
package com.sankuai.ng.business.common.mrnbridge

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.adapter.ParamsAdapter
import com.sankuai.ng.business.common.mrnbridge.adapter.ResultAdapter
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.business.common.mrnbridge.api.ApiException
import com.sankuai.ng.kmp.common.logger.KmpLogger
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.lang.reflect.Type
import kotlin.reflect.typeOf

/**
 * RxJava 响应式方法基类。
 * 子类实现 [BridgeHandler.handle] 返回 [Single]，结果通过回调返回；
 * 按 callbackId 记录订阅，以便 [cancel] 取消调用。
 */
public abstract class BridgeMethod2<P, R>(
    name: String,
    scope: String,
    paramsAdapter: ParamsAdapter<P>,
    resultAdapter: ResultAdapter<R>
) : AsyncBridgeMethod<P, R>(name, scope, paramsAdapter, resultAdapter), BridgeHandler<P, R> {

    /**
     * Holds in-flight calls keyed by callback.name, from onSubscribe until success, error or
     * cancel, so cancel can only find calls that are still running.
     */
    private val pendingCalls = HashMap<String, Disposable>()

    /**
     * Subscribes and returns at once; the outcome reaches the caller only through callback, as the
     * result, an error code, or 101 after cancel.
     */
    public override fun handle(params: P, callback: Callback<R>) {
        handle(params)
            .doOnDispose {
                KmpLogger.info(name, "方法调用已被取消，callbackId: ${callback.name}")
                callback.onError(101, "用户操作取消")
            }
            .subscribe(object : SingleObserver<R> {
                override fun onSubscribe(d: Disposable) {
                    // Stored before any result arrives, so a Single that finishes synchronously
                    // adds and removes its entry within this same handle call.
                    pendingCalls[callback.name] = d
                }

                override fun onSuccess(t: R & Any) {
                    // Removed before the callback runs, so a later cancel with this id only logs a
                    // warning.
                    pendingCalls.remove(callback.name)
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    pendingCalls.remove(callback.name)
                    if (e is ApiException) {
                        // A null message is sent as an empty string.
                        callback.onError(e.code, e.message ?: "")
                    } else {
                        // The throwable's own message is not forwarded; only this fixed text and
                        // code 500 reach the caller.
                        callback.onError(500, "方法执行发生异常")
                    }
                }
            })
    }

    /**
     * An unknown or already finished id is only logged, and no callback is called. For a found id,
     * dispose() fires the doOnDispose hook, and the entry is then dropped.
     */
    override fun cancel(callbackId: String) {
        val disposable = pendingCalls[callbackId]
        if (disposable != null) {
            disposable.dispose()
            pendingCalls.remove(callbackId)
        } else {
            KmpLogger.warn(name, "取消失败，未找到callbackId: $callbackId")
        }
    }

    public companion object {

        /**
         * 内联类型推导工厂方法，根据 P/R 的实际类型选择参数与结果适配器。
         *
         * @param name 方法名。
         * @param scope 作用域。
         * @param handler 方法处理器，接收反序列化后的参数，返回 [Single] 类型的结果。
         */
        @JvmStatic
        public inline fun <reified P, reified R> createInferred(
            name: String,
            scope: String,
            handler: BridgeHandler<P, R>
        ): BridgeMethod2<P, R> {
            // A generic type needs a TypeToken to keep its arguments, so List<Order> becomes a
            // ParameterizedType while plain Order uses its Class. Nullability comes from the
            // KType: String? picks RawParamsAdapter, and String picks StringParamsAdapter.
            val paramsType: Type = if (typeOf<P>().arguments.isNotEmpty()) object : TypeToken<P>() {}.type else P::class.java
            val paramsAdapter = AdapterFactory.paramsAdapterFor<P>(paramsType, typeOf<P>().isMarkedNullable)
            val resultType: Type = if (typeOf<R>().arguments.isNotEmpty()) object : TypeToken<R>() {}.type else R::class.java
            val resultAdapter = AdapterFactory.resultAdapterFor<R>(resultType, typeOf<R>().isMarkedNullable)
            return createWithAdapters(name, scope, paramsAdapter, resultAdapter, handler)
        }

        /**
         * 内联类型推导工厂方法（命名区分版本），行为与 [createInferred] 相同。
         */
        @JvmStatic
        public inline fun <reified P, reified R> createInferredAlt(
            name: String,
            scope: String,
            handler: BridgeHandler<P, R>
        ): BridgeMethod2<P, R> {
            // Same type and adapter selection as createInferred, step for step.
            val paramsType: Type = if (typeOf<P>().arguments.isNotEmpty()) object : TypeToken<P>() {}.type else P::class.java
            val paramsAdapter = AdapterFactory.paramsAdapterFor<P>(paramsType, typeOf<P>().isMarkedNullable)
            val resultType: Type = if (typeOf<R>().arguments.isNotEmpty()) object : TypeToken<R>() {}.type else R::class.java
            val resultAdapter = AdapterFactory.resultAdapterFor<R>(resultType, typeOf<R>().isMarkedNullable)
            return createWithAdapters(name, scope, paramsAdapter, resultAdapter, handler)
        }

        /**
         * 基于 [Type] 显式类型构建版本。
         *
         * 适配器由 [paramsAdapterFor] / [resultAdapterFor] 按可空类型决定。
         */
        @JvmStatic
        public fun <P, R> createTyped(
            name: String,
            scope: String,
            paramsClazz: Type,
            resultClazz: Type,
            handler: BridgeHandler<P, R>
        ): BridgeMethod2<P, R> {
            // isNullable is fixed to true, so a String type gets RawParamsAdapter and
            // NullSafeStringResultAdapter.
            return createWithAdapters(
                name = name,
                scope = scope,
                paramsAdapter = AdapterFactory.paramsAdapterFor(paramsClazz, true),
                resultAdapter = AdapterFactory.resultAdapterFor(resultClazz, true),
                handler = handler
            )
        }

        @JvmStatic
        public fun <P, R> createWithAdapters(
            name: String,
            scope: String,
            paramsAdapter: ParamsAdapter<P>,
            resultAdapter: ResultAdapter<R>,
            handler: BridgeHandler<P, R>
        ): BridgeMethod2<P, R> {
            // 将 handler 包装为 BridgeMethod2 实例，委托给 handler 处理业务逻辑
            return object : BridgeMethod2<P, R>(name, scope, paramsAdapter, resultAdapter) {
                override fun handle(params: P): Single<R> = handler.handle(params)
            }
        }
    }
}
