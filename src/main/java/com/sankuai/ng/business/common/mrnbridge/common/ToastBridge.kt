/*
 * Exposes a synchronous showToast bridge in the default scope that shows the string param as a
 * toast through ToastUtils.
 */
package com.sankuai.ng.business.common.mrnbridge.common

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.SyncBridgeMethod
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.commonutils.ToastUtils
import kotlin.reflect.typeOf

/**
 * Unlike the loading bridges, the handler calls ToastUtils directly on the thread that invoked the
 * bridge, with no post to the main looper.
 */
val showToastBridge =
    SyncBridgeMethod.createWithAdapters(
        name = "showToast",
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
            ToastUtils.show(params)
        }
    )
