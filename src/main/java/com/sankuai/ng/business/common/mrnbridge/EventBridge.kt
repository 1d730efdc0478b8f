/*
 * Turns incoming events into typed calls. onEvent wraps the event's data in Args, converts it with
 * the params adapter, and passes the result and the event's from value to the abstract handle. The
 * create factory builds that adapter from the reified type P, as BridgeMethod does, and wraps a
 * lambda as the handler.
 */
package com.sankuai.ng.business.common.mrnbridge

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.business.common.mrnbridge.adapter.ParamsAdapter
import com.sankuai.ng.business.common.mrnbridge.api.Args
import com.sankuai.ng.business.common.mrnbridge.api.RxEventParams
import com.sankuai.ng.business.common.mrnbridge.api.event.RxEventBaseCallback
import kotlin.reflect.typeOf

abstract class EventBridge<P>(
    name: String,
    from: String,
    paramsAdapter: ParamsAdapter<out P>
) : RxEventBaseCallback(name, from) {

    /**
     * The cast narrows the out-projected adapter so that adapt can be typed as returning P.
     */
    private val params = paramsAdapter as ParamsAdapter<P>

    override fun onEvent(event: RxEventParams) {
        handle(params.adapt(Args(event.data)), event.from)
    }

    abstract fun handle(p: P, from: String)

    companion object {

        inline fun <reified P> create(
            name: String,
            from: String,
            paramsAdapter: ParamsAdapter<out P> =
                AdapterFactory.paramsAdapterFor(
                    if (typeOf<P>().arguments.isNotEmpty()) object : TypeToken<P>() {}.type
                    else P::class.java,
                    typeOf<P>().isMarkedNullable
                ),
            noinline handle: (P, String) -> Unit
        ): EventBridge<P> {
            return object : EventBridge<P>(name, from, paramsAdapter) {
                override fun handle(p: P, from: String) {
                    handle.invoke(p, from)
                }
            }
        }
    }
}
