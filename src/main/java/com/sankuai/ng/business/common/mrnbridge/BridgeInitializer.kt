/*
 * Registers the common bridges, then the monitor, then the permission bridges, each time init()
 * runs.
 */
package com.sankuai.ng.business.common.mrnbridge

import com.sankuai.ng.business.common.mrnbridge.common.BridgeRegistry
import com.sankuai.ng.business.common.mrnbridge.monitor.MrnMonitorRegistrar
import com.sankuai.ng.business.common.mrnbridge.permission.PermissionBridgeRegistry

/**
 * Bridge 初始化器。
 */
internal object BridgeInitializer {
    fun init() {
        BridgeRegistry.registerAll()
        MrnMonitorRegistrar.register()
        PermissionBridgeRegistry.registerBridges()
    }
}
