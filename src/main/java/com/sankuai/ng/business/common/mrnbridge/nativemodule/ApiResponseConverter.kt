/*
 * Turns an ApiResponse into a React Native map carrying callbackId, code, msg and data, plus a
 * nested innerData map and a metrics map.
 */
package com.sankuai.ng.business.common.mrnbridge.nativemodule

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.sankuai.ng.business.common.mrnbridge.api.ApiResponse
import com.sankuai.ng.kmp.common.utils.TimeUtils

fun toWritableMap(response: ApiResponse): WritableMap {
    val map = Arguments.createMap()
    map.putString("callbackId", response.callbackId)
    map.putInt("code", response.code)
    map.putString("msg", response.msg)
    map.putString("data", response.data)
    val innerDataMap = Arguments.createMap()
    innerDataMap.putString("taskId", response.innerData.taskId)
    map.putMap("innerData", innerDataMap)
    val metricsMap = Arguments.createMap()
    metricsMap.putString("nativeStartTime", response.metrics.nativeStartTime)
    // nativeEndTime is stamped with the current time when this conversion runs.
    metricsMap.putString("nativeEndTime", TimeUtils.currentTime().toString())
    map.putMap("metrics", metricsMap)
    return map
}
