/*
 * React Native 侧调用原生桥方法的入口模块（由 MrnPackage 交给 RN 宿主）。页面把请求表（scope/type/name/
 * callbackId/args/innerArgs/metrics）交进来：同步方法经 ApiCallManager.execute 直接返回响应表；
 * 异步、事件、取消请求经 ApiCallManager.dispatch 处理，响应表由 promise 交回。
 */
package com.sankuai.ng.business.common.mrnbridge.nativemodule

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.sankuai.ng.business.common.mrnbridge.api.ApiCallManager

class MEPNativeMrnBridge(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript looks the module up by this exact name, so changing it breaks the RN callers.
     */
    override fun getName(): String = "MEPNativeMrnBridge"

    /**
     * Blocking synchronous: the JS caller waits until execute returns, so a slow handler stalls
     * the JS thread.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun invokeSync(request: ReadableMap): WritableMap {
        return toWritableMap(ApiCallManager.execute(parseRequest(request)))
    }

    @ReactMethod
    fun invoke(request: ReadableMap, promise: Promise) {
        // The callback only resolves, never rejects, so any response dispatch hands back, failed
        // or not, reaches JS as a resolved map.
        ApiCallManager.dispatch(parseRequest(request)) { response ->
            promise.resolve(toWritableMap(response))
        }
    }
}
