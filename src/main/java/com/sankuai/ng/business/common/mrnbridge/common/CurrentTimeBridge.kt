/*
 * Registers a synchronous bridge method named "getCurrentTime" that takes no parameters and
 * returns the current time as a string. Neither Unit nor String has type arguments or is nullable,
 * so each adapter is built from the plain Java class with nullable set to false.
 */
package com.sankuai.ng.business.common.mrnbridge.common

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.mrnbridge.SyncBridgeMethod
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import com.sankuai.ng.common.time.TimeManager
import kotlin.reflect.typeOf

/**
 * 获取当前时间，以字符串返回
 */
val currentTimeBridge: SyncBridgeMethod<Unit, String> =
    SyncBridgeMethod.createWithAdapters<Unit, String>(
        "getCurrentTime",
        scope = "default",
        // 带泛型参数的类型需通过 TypeToken 取得完整 Type
        paramsAdapter = AdapterFactory.paramsAdapterFor(
            if (typeOf<Unit>().arguments.isNotEmpty()) object : TypeToken<Unit>() {}.type else Unit::class.java,
            typeOf<Unit>().isMarkedNullable
        ),
        resultAdapter = AdapterFactory.resultAdapterFor(
            if (typeOf<String>().arguments.isNotEmpty()) object : TypeToken<String>() {}.type else String::class.java,
            typeOf<String>().isMarkedNullable
        )
    ) {
        // Gets the millisecond count from TimeManager and writes it as a decimal string, e.g. 1234
        // becomes "1234".
        TimeManager.getInstance().currentTimeMillis().toString()
    }
