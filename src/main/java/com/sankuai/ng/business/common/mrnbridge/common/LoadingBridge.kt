/*
 * Gives bundles a non-cancelable loading dialog. showLoading opens at most one visible dialog per
 * current activity, with the string param as its text, and dismissLoading closes every tracked
 * dialog. Both handlers only post their work to the main looper and return Unit before it runs.
 * The dialog map is touched only inside those posted blocks, so it is used from the main thread
 * alone.
 */
package com.sankuai.ng.business.common.mrnbridge.common

import android.os.Handler
import android.os.Looper
import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.SyncBridgeMethod
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.common.log.Logger2
import com.sankuai.ng.common.utils.ActivityUtils
import com.sankuai.ng.common.widget.mobile.base.BaseLoadingDialog
import java.lang.ref.WeakReference
import kotlin.reflect.typeOf

const val LOADING_TAG = "native_loading"

/**
 * Keyed by the activity's hashCode; a weakly held dialog may already be collected, and only
 * dismissAllLoading clears entries.
 */
private val loadingDialogs = hashMapOf<Int, WeakReference<BaseLoadingDialog>>()

val showLoadingBridge =
    SyncBridgeMethod.createWithAdapters(
        name = "showLoading",
        scope = "default",
        paramsAdapter = AdapterFactory.paramsAdapterFor(
            if (typeOf<String>().arguments.isNotEmpty()) (object : TypeToken<String>() {}).type else String::class.java,
            typeOf<String>().isMarkedNullable
        ),
        resultAdapter = AdapterFactory.resultAdapterFor(
            if (typeOf<Unit>().arguments.isNotEmpty()) (object : TypeToken<Unit>() {}).type else Unit::class.java,
            typeOf<Unit>().isMarkedNullable
        ),
        handler = { params: String ->
            Handler(Looper.getMainLooper()).post {
                showLoadingDialog(params)
            }
            Unit
        }
    )

val dismissLoadingBridge =
    SyncBridgeMethod.createWithAdapters(
        name = "dismissLoading",
        scope = "default",
        paramsAdapter = AdapterFactory.paramsAdapterFor(
            if (typeOf<Unit>().arguments.isNotEmpty()) (object : TypeToken<Unit>() {}).type else Unit::class.java,
            typeOf<Unit>().isMarkedNullable
        ),
        resultAdapter = AdapterFactory.resultAdapterFor(
            if (typeOf<Unit>().arguments.isNotEmpty()) (object : TypeToken<Unit>() {}).type else Unit::class.java,
            typeOf<Unit>().isMarkedNullable
        ),
        handler = { _: Unit ->
            Handler(Looper.getMainLooper()).post {
                dismissAllLoading()
            }
            Unit
        }
    )

/**
 * Does nothing when there is no current activity.
 */
private fun showLoadingDialog(params: String) {
    val acitvity = ActivityUtils.currentActivity()
    acitvity?.let {
        val key = acitvity.hashCode()
        // A stored dialog is reused only while it is still alive and showing; a hidden or
        // collected one is replaced.
        val dialog = loadingDialogs[key]?.get()?.takeIf { it.isShowing }
        if (dialog != null) {
            return
        }

        // The dialog is shown before its weak reference is stored, overwriting any stale entry
        // under the same key.
        loadingDialogs[key] = BaseLoadingDialog(ActivityUtils.currentContext()).apply {
            setCancelable(false)
            setMessage(params)
            show()
        }.let { WeakReference(it) }
        Logger2.info(LOADING_TAG, "showLoading")
    }
}

private fun dismissAllLoading() {
    // An explicit iterator allows removal during the loop; a collected dialog is skipped, but its
    // entry is still logged and removed.
    val it = loadingDialogs.entries.iterator()
    while (it.hasNext()) {
        val item = it.next()
        item.value.get()?.dismiss()
        Logger2.info(LOADING_TAG, "dismissLoading")
        it.remove()
    }
}
