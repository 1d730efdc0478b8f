/*
 * Holds one shared, mutable app environment config and turns it into JSON. Callers set fields on
 * configInstance, then toJson encodes that same object with JsonUtil.getJson().
 */
package com.sankuai.ng.business.common.mrnbridge.info.init

import com.sankuai.ng.kmp.common.logger.KmpLogger
import com.sankuai.ng.kmp.common.utils.JsonUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.StringFormat
import kotlinx.serialization.encodeToString

/**
 * APP环境配置
 */
@Serializable
data class MrnAppEnvConfig(
    var isDebug: Boolean,
    var appCode: Int,
    var routerScheme: String,
    var routerHost: String,
    var routerPathMrn: String,
    var routerPathNative: String,
) {


    companion object {

        @JvmStatic
        val configInstance = MrnAppEnvConfig(false, 0, "", "", "", "")

        /**
         * 将配置序列化为 JSON，失败时返回空字符串
         */
        fun toJson(): String {
            val config = configInstance
            return try {
                val format: StringFormat = JsonUtil.getJson()
                format.encodeToString(config)
            } catch (e: Exception) {
                // Any Exception during encoding is logged with its stack trace and returns an
                // empty string instead of being thrown.
                KmpLogger.dt("KtJsonUtil", "toJson:${e.stackTraceToString()}")
                ""
            }
        }

    }


}
