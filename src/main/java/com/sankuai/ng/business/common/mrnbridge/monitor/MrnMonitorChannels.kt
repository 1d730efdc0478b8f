/*
 * Declares four synchronous bridge methods in scope "mrn". Each decodes the caller's parameters
 * into a MrnMonitorInfo, hands it to the RmsMonitorManager singleton and returns Unit. They differ
 * only in their name and in which RmsMonitorManager call they make: report, recordStart, recordEvent or
 * recordEnd. Each is a top-level value built once, and MrnMonitorRegistrar passes all four to
 * ApiRegistry.
 */
package com.sankuai.ng.business.common.mrnbridge.monitor

import com.google.gson.reflect.TypeToken
import com.sankuai.ng.business.common.monitor.RmsMonitorManager
import com.sankuai.ng.business.common.mrnbridge.SyncBridgeMethod
import com.sankuai.ng.business.common.mrnbridge.adapter.AdapterFactory
import kotlin.reflect.typeOf

// Generic types go through a TypeToken to keep their type arguments; plain classes are passed directly.
val reportChannel: SyncBridgeMethod<MrnMonitorInfo, Unit> = SyncBridgeMethod.createWithAdapters(
    name = "monitorReport",
    scope = "mrn",
    paramsAdapter = AdapterFactory.paramsAdapterFor(
        if (typeOf<MrnMonitorInfo>().arguments.isNotEmpty()) object : TypeToken<MrnMonitorInfo>() {}.type else MrnMonitorInfo::class.java,
        typeOf<MrnMonitorInfo>().isMarkedNullable
    ),
    resultAdapter = AdapterFactory.resultAdapterFor(
        if (typeOf<Unit>().arguments.isNotEmpty()) object : TypeToken<Unit>() {}.type else Unit::class.java,
        typeOf<Unit>().isMarkedNullable
    ),
    handler = { params: MrnMonitorInfo -> RmsMonitorManager.getInstance().report(params) }
)

/**
 * Uses the same adapters as reportChannel; the decoded record goes to recordStart.
 */
val recordStartChannel: SyncBridgeMethod<MrnMonitorInfo, Unit> = SyncBridgeMethod.createWithAdapters(
    name = "monitorRecordStart",
    scope = "mrn",
    paramsAdapter = AdapterFactory.paramsAdapterFor(
        if (typeOf<MrnMonitorInfo>().arguments.isNotEmpty()) object : TypeToken<MrnMonitorInfo>() {}.type else MrnMonitorInfo::class.java,
        typeOf<MrnMonitorInfo>().isMarkedNullable
    ),
    resultAdapter = AdapterFactory.resultAdapterFor(
        if (typeOf<Unit>().arguments.isNotEmpty()) object : TypeToken<Unit>() {}.type else Unit::class.java,
        typeOf<Unit>().isMarkedNullable
    ),
    handler = { params: MrnMonitorInfo -> RmsMonitorManager.getInstance().recordStart(params) }
)

/**
 * Uses the same adapters; the decoded record goes to recordEvent.
 */
val recordChannel: SyncBridgeMethod<MrnMonitorInfo, Unit> = SyncBridgeMethod.createWithAdapters(
    name = "monitorRecord",
    scope = "mrn",
    paramsAdapter = AdapterFactory.paramsAdapterFor(
        if (typeOf<MrnMonitorInfo>().arguments.isNotEmpty()) object : TypeToken<MrnMonitorInfo>() {}.type else MrnMonitorInfo::class.java,
        typeOf<MrnMonitorInfo>().isMarkedNullable
    ),
    resultAdapter = AdapterFactory.resultAdapterFor(
        if (typeOf<Unit>().arguments.isNotEmpty()) object : TypeToken<Unit>() {}.type else Unit::class.java,
        typeOf<Unit>().isMarkedNullable
    ),
    handler = { params: MrnMonitorInfo -> RmsMonitorManager.getInstance().recordEvent(params) }
)

/**
 * Uses the same adapters; recordEnd receives the record together with a fixed false second
 * argument on every call.
 */
val recordEndChannel: SyncBridgeMethod<MrnMonitorInfo, Unit> = SyncBridgeMethod.createWithAdapters(
    name = "monitorRecordEnd",
    scope = "mrn",
    paramsAdapter = AdapterFactory.paramsAdapterFor(
        if (typeOf<MrnMonitorInfo>().arguments.isNotEmpty()) object : TypeToken<MrnMonitorInfo>() {}.type else MrnMonitorInfo::class.java,
        typeOf<MrnMonitorInfo>().isMarkedNullable
    ),
    resultAdapter = AdapterFactory.resultAdapterFor(
        if (typeOf<Unit>().arguments.isNotEmpty()) object : TypeToken<Unit>() {}.type else Unit::class.java,
        typeOf<Unit>().isMarkedNullable
    ),
    handler = { params: MrnMonitorInfo -> RmsMonitorManager.getInstance().recordEnd(params, false) }
)
