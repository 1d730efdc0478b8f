/*
 * Re-emits events for a remote registration, skipping those sent by the registering bundle; each
 * relayed event goes to the registering bundle.
 */
package com.sankuai.ng.business.common.mrnbridge.api.event

import com.sankuai.ng.business.common.mrnbridge.api.RxEventParams

internal class RemoteEventForwarder(registerParams: RxEventParams):
    RxEventCallback(registerParams) {
    override fun onEvent(event: RxEventParams) {
        if (event.from != eventFrom) {
            RxEventBridgeManager.emitToBundle(event, eventFrom)
        }
    }
}
