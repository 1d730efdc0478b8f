/*
 * Adds both permission check channels and both permission request channels to ApiRegistry in one
 * call, so the whole permission bridge is registered through registerBridges alone.
 */
package com.sankuai.ng.business.common.mrnbridge.permission

import com.sankuai.ng.business.common.mrnbridge.api.ApiRegistry

object PermissionBridgeRegistry {

    fun registerBridges() {
        ApiRegistry.register(checkPermissionChannel)
        ApiRegistry.register(checkPermissionWithSaasControlChannel)
        ApiRegistry.register(requestPermissionChannel)
        ApiRegistry.register(requestPermissionWithSaasControlChannel)
    }
}
