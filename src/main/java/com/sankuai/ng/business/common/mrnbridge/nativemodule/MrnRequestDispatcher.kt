/*
 * Routes an ApiRequest from native code to React Native contexts kept in a table keyed by bundle
 * name. registerContext and unregisterContext maintain that table, and a later registration under
 * the same name replaces the earlier context. handleRequest passes each chosen context through
 * r.a. dispatchToInstance then sends the request, converted with toWritableMap, under the
 * request's name.
 */
package com.sankuai.ng.business.common.mrnbridge.nativemodule

import android.text.TextUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.meituan.android.mrn.engine.h
import com.meituan.android.mrn.engine.k
import com.meituan.android.mrn.utils.r
import com.sankuai.ng.business.common.mrnbridge.api.ApiRequest
import com.sankuai.ng.business.common.mrnbridge.api.RequestHandler

object MrnRequestDispatcher : RequestHandler {
    private val contexts = hashMapOf<String, ReactApplicationContext>()

    fun registerContext(bundleName: String, context: ReactApplicationContext) {
        contexts[bundleName] = context
    }

    fun unregisterContext(bundleName: String) {
        contexts.remove(bundleName)
    }

    override fun handleRequest(bundleName: String, request: ApiRequest) {
        // An empty bundle name broadcasts the request to every registered context
        if (TextUtils.isEmpty(bundleName)) {
            for (entry in contexts.entries) {
                val manager = r.a(entry.value)
                manager.dispatchToInstance(request)
            }
        } else {
            // For a name that was never registered, contexts[bundleName] is null when it reaches
            // r.a.
            val manager = r.a(contexts[bundleName])
            manager.dispatchToInstance(request)
        }
    }

    /**
     * Does nothing on a null receiver, so the request is dropped without an error.
     */
    private fun h?.dispatchToInstance(request: ApiRequest) {
        if (this != null) {
            k.a(
                this,
                request.name,
                toWritableMap(request),
            )
        }
    }
}
