/*
 * Registers the member bridges: four query methods from NativeMemberBridge go to ApiRegistry,
 * while the label update event channel is added to RxEventBridgeManager as a callback.
 */
package com.sankuai.ng.bussiness.common.mrnbridge.member

import com.sankuai.ng.business.common.mrnbridge.api.ApiRegistry
import com.sankuai.ng.business.common.mrnbridge.api.event.RxEventBridgeManager
import com.sankuai.ng.bussiness.common.mrnbridge.member.event.postMemberLabelUpdateEventChannel
import com.sankuai.ng.bussiness.common.mrnbridge.member.info.NativeMemberBridge

object MemberBridgeRegistry {

    fun registerBridges() {
        // Each NativeMemberBridge call runs here at registration time, and its return value is
        // what gets registered.
        ApiRegistry.register(NativeMemberBridge.queryMemberInfo())
        ApiRegistry.register(NativeMemberBridge.queryCardInfo())
        ApiRegistry.register(NativeMemberBridge.queryMemberLabels())
        ApiRegistry.register(NativeMemberBridge.queryPortraitInfo())

        // Goes to RxEventBridgeManager rather than ApiRegistry because this channel handles
        // incoming events instead of answering calls.
        RxEventBridgeManager.addCallback(postMemberLabelUpdateEventChannel)
    }
}
