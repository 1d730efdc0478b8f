/*
 * Exposes the bridge to React Native as a package with no view managers and one native module: a
 * new MEPNativeMrnBridge built for each React application context passed in.
 */
package com.sankuai.ng.business.common.mrnbridge.nativemodule

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class MrnPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        return mutableListOf()
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return mutableListOf(MEPNativeMrnBridge(reactContext))
    }
}
