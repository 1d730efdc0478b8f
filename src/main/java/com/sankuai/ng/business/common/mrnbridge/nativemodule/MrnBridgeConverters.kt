/*
 * Translates between React Native maps and the bridge request types. parseRequest reads an
 * incoming map into an ApiRequest and hands each nested section to its own parse function, while
 * toWritableMap writes an ApiRequest back out as a map. Optional sections become null when their
 * key is absent. Required keys are forced with !! and throw when their value is null. Both
 * directions use the same key names, such as "_mt" for the scene token.
 */
package com.sankuai.ng.business.common.mrnbridge.nativemodule

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.sankuai.ng.business.common.mrnbridge.api.ApiRequest
import com.sankuai.ng.business.common.mrnbridge.api.ApiType
import com.sankuai.ng.business.common.mrnbridge.api.Args
import com.sankuai.ng.business.common.mrnbridge.api.BundleTaskArgs
import com.sankuai.ng.business.common.mrnbridge.api.Position
import com.sankuai.ng.business.common.mrnbridge.api.RequestMetrics
import com.sankuai.ng.business.common.mrnbridge.api.SceneToken
import com.sankuai.ng.business.common.mrnbridge.api.UiArgs
import com.sankuai.ng.kmp.common.utils.TimeUtils

/**
 * Returns null only for a null map. Otherwise params and the scene token are each null when their
 * key is missing: a map with "params" but no "_mt" yields Args with a null payload.
 */
fun parseParams(map: ReadableMap?): Args? {
    return if (map != null) {
        val params = map.getStringOrNull("params")
        val metrics = map.getMapOrNull("_mt")
        val sceneToken = if (metrics != null) {
            metrics.getStringOrNull("sceneToken")?.let(::SceneToken)
        } else {
            null
        }
        Args(
            params = params,
            _mt = sceneToken,
        )
    } else {
        null
    }
}

/**
 * Once the map exists, pageId, viewId and position must all be present. The four position numbers
 * are read as doubles and passed to Position by name.
 */
fun parseUiArgs(map: ReadableMap?): UiArgs? {
    return if (map != null) {
        val pageId = map.getString("pageId")!!
        val viewId = map.getString("viewId")!!
        val positionMap = map.getMap("position")!!
        val position = Position(
            top = positionMap.getDouble("top"),
            left = positionMap.getDouble("left"),
            weight = positionMap.getDouble("weight"),
            height = positionMap.getDouble("height")
        )
        UiArgs(pageId, viewId, position)
    } else {
        null
    }
}

/**
 * taskId and bundleName are required, while from may be absent.
 */
fun parseInnerArgs(map: ReadableMap?): BundleTaskArgs? {
    return if (map != null) {
        BundleTaskArgs(
            from = map.getStringOrNull("from"),
            taskId = map.getString("taskId")!!,
            bundleName = map.getString("bundleName")!!
        )
    } else {
        null
    }
}

/**
 * feStartTime comes from the caller, while msiStartTime is stamped with the current time at the
 * moment this parse runs.
 */
fun parseMetrics(map: ReadableMap?): RequestMetrics? {
    return if (map != null) {
        RequestMetrics(
            feStartTime = map.getStringOrNull("feStartTime"),
            msiStartTime = TimeUtils.currentTime().toString()
        )
    } else {
        null
    }
}

/**
 * innerArgs and metrics are mandatory: if either map is missing, its parser returns null and the
 * !! throws. args and uiArgs stay optional and may be null.
 */
fun parseRequest(map: ReadableMap): ApiRequest {
    return ApiRequest(
        scope = map.getString("scope")!!,
        type = ApiType.parse(map.getString("type")!!),
        name = map.getString("name")!!,
        callbackId = map.getStringOrNull("callbackId"),
        args = parseParams(map.getMapOrNull("args")),
        uiArgs = parseUiArgs(map.getMapOrNull("uiArgs")),
        innerArgs = parseInnerArgs(map.getMapOrNull("innerArgs"))!!,
        metrics = parseMetrics(map.getMapOrNull("metrics"))!!
    )
}

/**
 * Always writes name, scope and callbackId, and writes args and uiArgs only when present. "_mt" is
 * nested only when a scene token payload exists. The innerArgs map always carries from and taskId,
 * and the metrics map carries all three timestamps.
 */
fun toWritableMap(request: ApiRequest): WritableMap {
    val map = Arguments.createMap()
    map.putString("name", request.name)
    map.putString("scope", request.scope)
    map.putString("callbackId", request.callbackId)
    request.args?.let { args ->
        val argsMap = Arguments.createMap()
        argsMap.putString("params", args.params)
        args._mt?.let {
            val payload = Arguments.createMap()
            payload.putString("sceneToken", it.sceneToken)
            argsMap.putMap("_mt", payload)
        }
        map.putMap("args", argsMap)
    }
    request.uiArgs?.let { uiArgs ->
        val uiArgsMap = Arguments.createMap()
        uiArgsMap.putString("pageId", uiArgs.pageId)
        uiArgsMap.putString("viewId", uiArgs.viewId)
        val positionMap = Arguments.createMap()
        positionMap.putDouble("top", uiArgs.position.top)
        positionMap.putDouble("weight", uiArgs.position.weight)
        positionMap.putDouble("left", uiArgs.position.left)
        positionMap.putDouble("height", uiArgs.position.height)
        uiArgsMap.putMap("position", positionMap)
        map.putMap("uiArgs", uiArgsMap)
    }
    val innerArgsMap = Arguments.createMap()
    innerArgsMap.putString("from", request.innerArgs.from)
    innerArgsMap.putString("taskId", request.innerArgs.taskId)
    map.putMap("innerArgs", innerArgsMap)
    val metricsMap = Arguments.createMap()
    metricsMap.putString("nativeStartTime", request.metrics.nativeStartTime)
    metricsMap.putString("msiStartTime", request.metrics.msiStartTime)
    metricsMap.putString("feStartTime", request.metrics.feStartTime)
    map.putMap("metrics", metricsMap)
    return map
}
