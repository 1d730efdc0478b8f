/*
 * Routes events between native code and bundles. Callbacks are stored per event name, and each
 * outgoing registration or message becomes an EVENT request passed to eventEmitter. Incoming
 * actions come through handleAction, which adds a forwarder for a remote register, drops a match
 * on unregister, fans a message out to every callback under its name, and replays stored
 * registrations on request. While eventEmitter is null, sends are only logged, but registrations
 * stay stored for a later replay.
 */
package com.sankuai.ng.business.common.mrnbridge.api.event

import com.sankuai.ng.business.common.mrnbridge.api.ApiMethod
import com.sankuai.ng.business.common.mrnbridge.api.ApiRequest
import com.sankuai.ng.business.common.mrnbridge.api.ApiType
import com.sankuai.ng.business.common.mrnbridge.api.Args
import com.sankuai.ng.business.common.mrnbridge.api.BundleTaskArgs
import com.sankuai.ng.business.common.mrnbridge.api.RequestHandler
import com.sankuai.ng.business.common.mrnbridge.api.RequestMetrics
import com.sankuai.ng.business.common.mrnbridge.api.RxEventParams
import com.sankuai.ng.kmp.common.logger.KmpLogger
import com.sankuai.ng.kmp.common.utils.JsonUtil
import com.sankuai.ng.kmp.common.utils.TimeUtils
import kotlinx.serialization.encodeToString

internal object RxEventBridgeManager: ApiMethod {
    override val name: String
        get() = RX_EVENT_ACTION

    override val type: ApiType
        get() = ApiType.EVENT

    override val scope: String
        get() = "default"

    private const val LOG_TAG = "RxEventBridgeManager"

    private const val RX_EVENT_ACTION = "action:RxEvent"
    const val REGISTER_ACTION = "register"
    const val UNREGISTER_ACTION = "unregister"
    const val MESSAGE_ACTION = "message"
    private const val CHECK_REGISTER_ACTION = "checkRegister"

    /**
     * Lists may hold several callbacks with the same name and sender, since addCallback never
     * checks for duplicates.
     */
    private val callbacksByName: HashMap<String, ArrayList<RxEventCallback>> = hashMapOf()

    /**
     * Read once per send, so replacing it only affects later sends.
     */
    var eventEmitter: RequestHandler? = null

    /**
     * The inner args carry the event's sender, the target bundle and the start time as a string;
     * the same time goes into the metrics.
     */
    fun emitToBundle(eventParams: RxEventParams, bundleName: String) {
        val start = TimeUtils.currentTime()
        val argsJson = try {
            JsonUtil.getJson().encodeToString(eventParams)
        } catch (e: Exception) {
            // A serialization failure is logged and the request still goes out with null args.
            KmpLogger.d("KtJsonUtil", "toJson:" + e.stackTraceToString())
            null
        }
        val msg = ApiRequest(
            scope = "default",
            type = ApiType.EVENT,
            name = RX_EVENT_ACTION,
            args = Args(argsJson),
            innerArgs = BundleTaskArgs(eventParams.from, bundleName, start.toString()),
            metrics = RequestMetrics(nativeStartTime = start.toString())
        )
        val emitter = eventEmitter
        if (emitter != null) {
            emitter.handleRequest(bundleName, msg)
        } else {
            KmpLogger.d(LOG_TAG, "未设置 eventEmitter")
        }
    }

    /**
     * For example, params named orderChanged from A to B are filed under orderChanged, then sent
     * to bundle B.
     */
    fun addCallback(callback: RxEventCallback) {
        val list = callbacksByName.getOrPut(callback.eventName) {
            arrayListOf()
        }
        list.add(callback)
        emitToTarget(callback.registerParams)
    }

    private fun emitToTarget(params: RxEventParams) {
        emitToBundle(params, params.to)
    }

    /**
     * Sends every stored registration, local or forwarded, to one bundle, so it learns of
     * listeners added before it asked.
     */
    private fun replayCallbacks(bundleName: String) {
        if (!callbacksByName.isNullOrEmpty()) {
            callbacksByName.entries.forEach { entry ->
                if (entry.value.isNotEmpty()) {
                    entry.value.forEach { callback ->
                        emitToBundle(callback.registerParams, bundleName)
                    }
                }
            }
        }
    }

    /**
     * The notice is sent before removal, so the message goes out even when no callback matches.
     */
    fun emitAndRemove(eventParams: RxEventParams, bundleName: String) {
        emitToBundle(eventParams, bundleName)
        removeCallback(eventParams)
    }

    fun removeCallback(callback: RxEventCallback) {
        callbacksByName[callback.eventName]?.remove(callback)
    }

    private fun removeCallback(params: RxEventParams) {
        findCallback(params)?.let { callback ->
            callbacksByName[params.name]?.remove(callback)
        }
    }

    /**
     * Matches on name and sender only, ignoring the target, so the earliest added match wins; no
     * match returns null and removal does nothing.
     */
    private fun findCallback(params: RxEventParams): RxEventCallback? {
        return callbacksByName[params.name]?.firstOrNull { callback ->
            callback.registerParams.name == params.name && callback.registerParams.from == params.from
        }
    }

    fun handleAction(params: RxEventParams) {
        when (params.action) {
            REGISTER_ACTION -> {
                KmpLogger.i(LOG_TAG, "RxEvent ${params.name} 注册 ($params)")
                // The forwarder shares the list with local callbacks, and addCallback also sends
                // these params on to their target bundle.
                addCallback(RemoteEventForwarder(params))
            }
            UNREGISTER_ACTION -> {
                KmpLogger.i(LOG_TAG, "RxEvent ${params.name} 取消注册 ($params)")
                removeCallback(params)
            }
            MESSAGE_ACTION -> {
                KmpLogger.i(LOG_TAG, "RxEvent ${params.name} 消息 ($params)")
                callbacksByName[params.name]?.forEach { callback ->
                    runCatching {
                        callback.onEvent(params)
                    }.onFailure {
                        KmpLogger.d(LOG_TAG, "RxEvent ${params.name} 消息分发时发生异常")
                        KmpLogger.e(LOG_TAG, it)
                    }
                }
            }
            CHECK_REGISTER_ACTION -> {
                KmpLogger.i(LOG_TAG, "RxEvent ${params.name} 拉取已注册监听 ($params)")
                // The replay goes to the requesting bundle, taken from the params' sender.
                replayCallbacks(params.from)
            }
            else -> {
                KmpLogger.e(LOG_TAG, "RxEvent ${params.name} 收到不合法的操作类型")
            }
        }
    }

}
