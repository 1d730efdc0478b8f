/*
 * Collects the common bridge methods, defined as top-level values in this package, and hands each
 * to ApiRegistry.
 */
package com.sankuai.ng.business.common.mrnbridge.common

import com.sankuai.ng.business.common.mrnbridge.api.ApiRegistry

/**
 * MRN 通用 Bridge 注册入口。
 */
object BridgeRegistry {

    /**
     * Reading each value loads its file first, so the bridges are built here if they were not
     * built earlier.
     */
    fun registerAll() {
        ApiRegistry.register(appEnvConfigBridge)
        ApiRegistry.register(logBridge)
        ApiRegistry.register(showToastBridge)
        ApiRegistry.register(trackBaseInfoBridge)
        ApiRegistry.register(showLoadingBridge)
        ApiRegistry.register(dismissLoadingBridge)
        ApiRegistry.register(currentTimeBridge)
    }
}
