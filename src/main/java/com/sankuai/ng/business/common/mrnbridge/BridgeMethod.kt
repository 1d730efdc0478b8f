/*
 * Wraps a suspending handler as a callback-based bridge method. Each handle call launches a
 * coroutine that runs the suspend handle and reports the outcome through the callback. The
 * coroutine's Job is kept under the callback's name so cancel can stop it. The companion factories
 * build the adapters from reified types and delegate the suspend handle to a supplied
 * SuspendHandler. pendingCalls is shared by every instance, so callback names must differ across
 * methods for cancel to reach the right call.
 */
package com.sankuai.ng.business.common.mrnbridge

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.business.common.mrnbridge.adapter.ParamsAdapter
import com.sankuai.ng.business.common.mrnbridge.adapter.ResultAdapter
import com.sankuai.ng.business.common.mrnbridge.api.ApiException
import com.sankuai.ng.kmp.common.logger.Logger2
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.bh
import kotlinx.coroutines.launch

/**
 * 允许协程挂起的BridgeMethod
 */
abstract class BridgeMethod<P, R>(
    name: String,
    scope: String,
    paramsAdapter: ParamsAdapter<out P>,
    resultAdapter: ResultAdapter<in R>
) :
    AsyncBridgeMethod<P, R>(name, scope, paramsAdapter, resultAdapter),
    SuspendHandler<P, R> {

    companion object {

        // 存储每个callbackId对应的协程Job
        private val pendingCalls: MutableMap<String, Job> = Collections.synchronizedMap(HashMap<String, Job>())

        @JvmStatic
        inline fun <reified P, reified R> createTyped(
            name: String,
            scope: String,
            handler: SuspendHandler<P, R>
        ): BridgeMethod<P, R> {
            // When P has type arguments, e.g. List<Item>, an anonymous TypeToken captures the full
            // generic type; a plain type such as String has none, so P::class.java is passed
            // with P's nullability instead.
            val paramType =
                if (typeOf<P>().arguments.isNotEmpty()) object : TypeToken<P>() {}.type
                else P::class.java
            val paramsAdapter: ParamsAdapter<P> = AdapterFactory.paramsAdapterFor(paramType, typeOf<P>().isMarkedNullable)
            val resultType =
                if (typeOf<R>().arguments.isNotEmpty()) object : TypeToken<R>() {}.type
                else Any::class.java
            val resultAdapter: ResultAdapter<R> = AdapterFactory.resultAdapterFor(resultType, typeOf<R>().isMarkedNullable)
            return create3(name, scope, paramsAdapter, resultAdapter, handler)
        }

        @JvmStatic
        inline fun <reified P, reified R> createTypedCollection(
            name: String,
            scope: String,
            handler: SuspendHandler<P, R>
        ): BridgeMethod<P, R> {
            val paramType =
                if (typeOf<P>().arguments.isNotEmpty()) object : TypeToken<P>() {}.type
                else P::class.java
            // Builds the same adapters as createTyped, but passes P and R as explicit type
            // arguments to the factory.
            val paramsAdapter = AdapterFactory.paramsAdapterFor<P>(paramType, typeOf<P>().isMarkedNullable)
            val resultType =
                if (typeOf<R>().arguments.isNotEmpty()) object : TypeToken<R>() {}.type
                else Any::class.java
            val resultAdapter = AdapterFactory.resultAdapterFor<R>(resultType, typeOf<R>().isMarkedNullable)
            return create3(name, scope, paramsAdapter, resultAdapter, handler)
        }

        @JvmStatic
        fun <P, R> create3(
            name: String,
            scope: String,
            paramsAdapter: ParamsAdapter<out P>,
            resultAdapter: ResultAdapter<in R>,
            handler: SuspendHandler<P, R>
        ): BridgeMethod<P, R> {
            // The anonymous subclass takes the suspend handle from handler, while the callback
            // handle comes from BridgeMethod.
            return object : BridgeMethod<P, R>(name, scope, paramsAdapter, resultAdapter),
                SuspendHandler<P, R> by handler {}
        }
    }

    // 创建协程作用域
    private val coroutineScope = CoroutineScope(bh.a())

    /**
     * Returns as soon as the coroutine is launched; the result arrives only through callback.
     */
    override fun handle(param: P, callback: Callback<R>) {
        // value不能抛出NoSuchElementException，如果key不存在实际上是确实没有这个pendingCall，put就完事了。如果key存在的
        // 话get不会空，并且get空的情况下remove空也是OK的
        val pendingCall = coroutineScope.launch(start = CoroutineStart.LAZY) {
            try {
                callback.onSuccess(handle(param))
            } catch (e: ApiException) {
                // ApiException keeps its own code, and a null message becomes an empty string.
                callback.onError(e.code, e.message.orEmpty())
            } catch (e: CancellationException) {
                Logger2.KmpLogger.info(name2, "方法调用已被取消，callbackId: ${callback.name}")
                // Cancellation, for example through cancel with this callback's name, is reported
                // as code 101.
                callback.onError(101, "用户操作取消")
            } catch (e: Throwable) {
                // Any other failure becomes code 500 with a fixed message, and the exception is
                // not forwarded.
                callback.onError(500, "方法执行发生异常")
            } finally {
                // Removing in finally drops the entry whether the call succeeded, failed or was
                // cancelled.
                pendingCalls.remove(callback.name)
            }
        }
        pendingCalls[callback.name] = pendingCall
        pendingCall.start()
    }

    override fun cancel(callbackId: String) {
        // An unknown id only logs a warning, and the remove after it then does nothing.
        pendingCalls[callbackId]?.cancel() ?: Logger2.KmpLogger.warn(name2, "取消失败，未找到callbackId: ${callbackId}")
        pendingCalls.remove(callbackId)
    }
}
