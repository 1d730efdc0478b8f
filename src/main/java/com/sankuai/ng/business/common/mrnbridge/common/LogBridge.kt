/*
 * Exposes an async log bridge under the mrn scope. It writes a bundle's tag and message to Logger2
 * at the level named by the type field, then reports success through the callback.
 */
package com.sankuai.ng.business.common.mrnbridge.common

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.AsyncBridgeMethod
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.common.log.Logger2
import kotlin.reflect.typeOf

val logBridge = AsyncBridgeMethod.createWithAdapters(
    name = "log",
    scope = "mrn",
    paramsAdapter = AdapterFactory.paramsAdapterFor(
        if (typeOf<LogParams>().arguments.isNotEmpty()) (object : TypeToken<LogParams>() {}).type else LogParams::class.java,
        typeOf<LogParams>().isMarkedNullable
    ),
    resultAdapter = AdapterFactory.resultAdapterFor(
        if (typeOf<Unit>().arguments.isNotEmpty()) (object : TypeToken<Unit>() {}).type else Unit::class.java,
        typeOf<Unit>().isMarkedNullable
    ),
    handler = ::writeLog
)

/**
 * 写入日志到 Logger2
 */
private fun writeLog(params: LogParams, callback: AsyncBridgeMethod.Callback<kotlin.Unit>) {
    // Type names map to levels exactly, and warning goes to warn; any other value, such as trace,
    // falls back to debug.
    when (params.type) {
        "info" -> Logger2.info(params.tag, params.message)
        "verbose" -> Logger2.verbose(params.tag, params.message)
        "error" -> Logger2.error(params.tag, params.message)
        "warning" -> Logger2.warn(params.tag, params.message)
        "monitor" -> Logger2.monitor(params.tag, params.message)
        else -> Logger2.debug(params.tag, params.message)
    }
    // Success is reported on every call, including unknown types, since no branch can fail here.
    callback.onSuccess(Unit)
}
