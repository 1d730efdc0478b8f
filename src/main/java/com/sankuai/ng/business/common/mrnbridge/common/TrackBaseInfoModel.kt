/*
 * trackBaseInfo 桥交给页面的埋点基础信息：门店、账号、本地服务版本、环境、当前订单与离线埋点开关。
 */
package com.sankuai.ng.business.common.mrnbridge.common

import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx.serialization decoding fails unless all nine keys are
 * present; encoding always writes all nine.
 */
@Serializable
data class TrackBaseInfoModel(
    val tenantId: Int,
    val safeUserName: String,
    val lsVersion: String,
    val environmentType: Int,
    val shopDelType: Int,
    val orderSrvFlowId: String,
    val orderBizType: Int,
    val versionName: String,
    val offLineTrackSwitch: Boolean
)
