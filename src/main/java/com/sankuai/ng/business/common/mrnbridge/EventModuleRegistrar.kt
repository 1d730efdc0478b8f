/*
 * Points RxEventBridgeManager's event emitter at MrnRequestDispatcher, and sets it again on every
 * register() call.
 */
package com.sankuai.ng.business.common.mrnbridge

import com.sankuai.ng.business.common.mrnbridge.api.event.RxEventBridgeManager
import com.sankuai.ng.business.common.mrnbridge.nativemodule.MrnRequestDispatcher

/**
 * Event 模块桥接注册器。
 *
 * 将 [MrnRequestDispatcher] 设为 [RxEventBridgeManager] 的事件发射器。
 */
internal object EventModuleRegistrar {

    fun register() {
        RxEventBridgeManager.eventEmitter = MrnRequestDispatcher
    }
}
