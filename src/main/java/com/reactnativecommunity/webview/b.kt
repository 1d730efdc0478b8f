/*
 * Registers the WebView view manager and native module with React Native. Each call returns a new
 * one-element list, and the module receives the given context.
 */
package com.reactnativecommunity.webview

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.ReactPackage

class b : ReactPackage {
    public override fun createViewManagers(reactContext: ReactApplicationContext): List<RNCWebViewManager> {
        return listOf(RNCWebViewManager())
    }

    public override fun createNativeModules(reactContext: ReactApplicationContext): List<RNCWebViewModule> {
        return listOf(RNCWebViewModule(reactContext))
    }
}
