/*
 * Keeps a process-wide map from method name to ApiMethod, filled by register and read by
 * ApiCallManager through find. RxEventBridgeManager is registered when the object first
 * initializes.
 */
package com.sankuai.ng.business.common.mrnbridge.api

import com.sankuai.ng.business.common.mrnbridge.api.event.RxEventBridgeManager
import com.sankuai.ng.kmp.common.logger.KmpLogger

object ApiRegistry {
    private const val TAG = "ApiManager"
    private val methods = HashMap<String, ApiMethod>()

    init {
        // 注册事件总线
        register(RxEventBridgeManager)
    }

    fun register(method: ApiMethod) {
        // 不允许重复注册
        if (methods[method.name] != null) {
            // Registering a name twice fails here, so unregister the name first to replace its
            // method.
            throw IllegalStateException("该方法已注册")
        }
        methods[method.name] = method
        KmpLogger.info(TAG, "注册方法：${method.name} (type=${method.type}, scope=${method.scope})")
    }

    fun unregister(name: String) {
        if (methods.containsKey(name)) {
            methods.remove(name)
            KmpLogger.info(TAG, "反注册方法：$name")
        }
    }

    fun find(name: String): ApiMethod? {
        return methods[name]
    }
}
