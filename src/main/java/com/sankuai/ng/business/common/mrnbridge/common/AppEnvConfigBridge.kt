package com.sankuai.ng.business.common.mrnbridge.common

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.SyncBridgeMethod
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.business.common.mrnbridge.info.init.MrnAppEnvConfig
import kotlin.reflect.typeOf

/**
 * 获取app环境信息
 */
val appEnvConfigBridge =
    SyncBridgeMethod.createWithAdapters(
        name = "getAppEnvConfig",
        scope = "default",
        paramsAdapter = AdapterFactory.paramsAdapterFor(
            if (typeOf<Unit>().arguments.isNotEmpty()) (object : TypeToken<Unit>() {}).type else Unit::class.java,
            typeOf<Unit>().isMarkedNullable
        ),
        resultAdapter = AdapterFactory.resultAdapterFor(
            if (typeOf<MrnAppEnvConfig>().arguments.isNotEmpty()) (object : TypeToken<MrnAppEnvConfig>() {}).type else MrnAppEnvConfig::class.java,
            typeOf<MrnAppEnvConfig>().isMarkedNullable
        ),
        handler = { _: Unit -> MrnAppEnvConfig.configInstance },
    )
