/*
 * Registering stores the callback and announces it; unregistering sends one unregister notice per
 * bundle, then drops this callback.
 */
package com.sankuai.ng.business.common.mrnbridge.api.event

import com.sankuai.ng.business.common.mrnbridge.api.RxEventParams

fun RxEventBaseCallback.registerCallback() {
    RxEventBridgeManager.addCallback(this)
}

fun RxEventBaseCallback.unregisterFromBundles(toList: List<String>) {
    toList.forEach { bundleName ->
        val unregisterParams = RxEventParams(eventName, eventFrom, bundleName, RxEventBridgeManager.UNREGISTER_ACTION, "")
        RxEventBridgeManager.emitToBundle(unregisterParams, bundleName)
    }
    RxEventBridgeManager.removeCallback(this)
}
